/*
 * Toolbar-only screen titled Student Leave Request, with up returning via back.
 */
package calrenor.io.rainbowhs;

public class StudentLeaveRequest extends PlainActivity {
    public StudentLeaveRequest() {
        super("Student Leave Request");
    }
}
