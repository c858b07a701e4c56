package calrenor.io.rainbowhs.Model;

/* A staff member's attendance day: the same fields as a student's */
public class StaffMonthlyAttendance extends StudentMonthlyAttendance {
}
