/*
 * Summarises attendance for one month, named and labelled with its year. Absent and late totals
 * are strings, while the counts of attendance-taken, working and total days are ints ready for
 * arithmetic.
 */
package calrenor.io.rainbowhs.Model;

public class AttendaceAnalysis {
    private String monthName;
    private String monthandYear;
    private String absentCount;
    private String lateCount;
    private int attendanceTakenDays;
    private int workingDays;
    private int totalDays;

    public String getMonthName() {
        return monthName;
    }

    public String getMonthandYear() {
        return monthandYear;
    }

    public String getAbsentCount() {
        return absentCount;
    }

    public String getLateCount() {
        return lateCount;
    }

    public int getAttendanceTakenDays() {
        return attendanceTakenDays;
    }

    public int getWorkingDays() {
        return workingDays;
    }

    public int getTotalDays() {
        return totalDays;
    }
}
