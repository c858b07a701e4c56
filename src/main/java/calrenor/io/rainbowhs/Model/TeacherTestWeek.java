/*
 * Leaf of the TestCategory tree: it holds only the week of month, as text.
 */
package calrenor.io.rainbowhs.Model;

public class TeacherTestWeek {
    private String weekOfMonth;

    public String getWeekOfMonth() {
        return weekOfMonth;
    }
}
