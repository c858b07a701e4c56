/*
 * Toolbar-only screen titled Student Diary, with up acting as back.
 */
package calrenor.io.rainbowhs;

public class StudentDiary extends PlainActivity {
    public StudentDiary() {
        super("Student Diary");
    }
}
