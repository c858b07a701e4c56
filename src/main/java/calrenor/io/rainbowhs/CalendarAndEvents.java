/*
 * Activity whose only code passes "Calendar and Events" to the PlainActivity constructor.
 */
package calrenor.io.rainbowhs;

public class CalendarAndEvents extends PlainActivity {
    public CalendarAndEvents() {
        super("Calendar and Events");
    }
}
