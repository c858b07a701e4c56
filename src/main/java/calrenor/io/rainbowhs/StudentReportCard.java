/*
 * Toolbar-only screen titled Student Report Card, built entirely by PlainActivity.
 */
package calrenor.io.rainbowhs;

public class StudentReportCard extends PlainActivity {
    public StudentReportCard() {
        super("Student Report Card");
    }
}
