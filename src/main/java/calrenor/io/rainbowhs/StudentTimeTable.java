/*
 * Screen that only hands its title "Student Time Table" to PlainActivity.
 */
package calrenor.io.rainbowhs;

public class StudentTimeTable extends PlainActivity {
    public StudentTimeTable() {
        super("Student Time Table");
    }
}
