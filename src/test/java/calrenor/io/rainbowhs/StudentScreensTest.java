/*
 * Drives the student's screens the way a user does. Each test signs in as a stub student, picks a
 * bottom tab with tab(), and taps views with click(), which returns the intent that was started.
 * The test then compares what is shown with the stub's data. settle() runs pending main-looper
 * work after every step. rows() flattens a RecyclerView into "text" or "text:icon" strings. For
 * attendance, days() waits until the screen has swapped in a new adapter, and checkMonth()
 * recomputes the expected monthly figures from the calendar.
 */
package calrenor.io.rainbowhs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SearchView;
import android.widget.Spinner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import calrenor.io.rainbowhs.Utils.MonthYearPickerDialog;

/** The student's screens, each job run from StudentHome as the app opens it, on the stub's data. */
@Config(qualifiers = "w1000dp-h2000dp")
public class StudentScreensTest extends AppTestBase {

    /* Runs posted work, layouts and the Course tab's 2 s reveal; ButterKnife takes the next click only after it */
    @After
    public void settle() {
        // Advances the paused main looper's clock by 2 s, running every task due by then, so
        // delayed reveals and layouts happen before views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static StudentHome home() throws Exception {
        return (StudentHome) signIn("student1", "student1pass");
    }

    /**
     * Selects the bottom tab and settles, then returns the root view of the fragment now in the
     * container.
     */
    View tab(StudentHome home, int index) {
        home.selectTab(index);
        settle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /* Clicks a view as the user does; returns the intent it starts */
    Intent click(Activity activity, View view) {
        view.performClick();
        settle();
        // Pops the next started intent; it is null when the click started nothing, which the
        // network test relies on for the Close button.
        return shadowOf(activity).getNextStartedActivity();
    }

    /* "Screen extra extra..." for the screen an intent opens, leaving out extras it lacks */
    static String opened(Intent intent, String... keys) {
        // The greedy pattern drops everything up to the last dot, so
        // "calrenor.io.rainbowhs.StudentAttendance" becomes "StudentAttendance".
        StringBuilder s = new StringBuilder(intent.getComponent().getClassName().replaceFirst(".*\\.", ""));
        for (String key : keys) {
            s.append(' ').append(intent.getStringExtra(key));
        }
        // Missing extras append " null" and are stripped here. For example, keys studentId and
        // courseId on an intent with only studentId 101 give "StudentAttendance 101".
        return s.toString().replace(" null", "");
    }

    /* A list's rows in adapter order, as "text" or, given an image id, "text:icon" */
    List<String> rows(RecyclerView list, int textId, int imageId) {
        settle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for positions without a laid-out holder,
            // so every row must be on screen after settling.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The icon is named by the resource the row's drawable was created from, giving
            // strings such as "Mathematics:ic_bg_maths".
            rows.add(text(row.findViewById(textId)) + (imageId == 0 ? "" : ":" + row.getResources().getResourceEntryName(
                    shadowOf(((ImageView) row.findViewById(imageId)).getDrawable()).getCreatedFromResId())));
        }
        return rows;
    }

    static boolean dialogsClosed() {
        // True when no dialog shown so far is still open, including when none was ever shown.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    StudentAttendance attendance(String user) throws Exception {
        StudentHome home = (StudentHome) signIn(user, user + "pass");
        // Index 3 is My School; the password follows the stub's user+"pass" pattern, and the
        // started intent is opened as the screen.
        return (StudentAttendance) open(click(home, tab(home, 3).findViewById(R.id.ll_attendance)));
    }

    /* The day rows once the screen has re-read them after an action */
    List<String> days(StudentAttendance screen, Runnable action) throws Exception {
        // The old adapter is kept so the wait ends only once the screen has set a new one after
        // the action, and any loading dialog has closed.
        RecyclerView.Adapter before = screen.rvDetails.getAdapter();
        action.run();
        waitFor(() -> screen.rvDetails.getAdapter() != before && dialogsClosed());
        return rows(screen.rvDetails, R.id.tv_date, R.id.iv_attendance);
    }

    static List<String> only(List<String> rows, String icon) {
        // Matches the icon suffix exactly, so "absent" does not also pick up
        // ":ic_att_leaverequest" rows.
        return rows.stream().filter(row -> row.endsWith(":ic_att_" + icon)).collect(Collectors.toList());
    }

    /* The shown month's figures against the calendar (school days Mon-Fri) and its day rows under All */
    static void checkMonth(StudentAttendance screen, YearMonth month, List<String> all) {
        assertEquals(month.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + month.getYear(), text(screen.tvDateSelector));
        int schoolDays = 0, taken = 0;
        // Walks every day of the month; weekdays 1 to 5 are school days, and only those not after
        // today count as taken. A 30-day month starting on a Monday has 22 school days, so it
        // shows 8 holidays.
        for (LocalDate d = month.atDay(1); d.getMonth() == month.getMonth(); d = d.plusDays(1)) {
            schoolDays += d.getDayOfWeek().getValue() <= 5 ? 1 : 0;
            taken += d.getDayOfWeek().getValue() <= 5 && !d.isAfter(LocalDate.now()) ? 1 : 0;
        }
        // Leave days count as absent. Every All row must be late, absent or leave, so present days
        // never appear as rows.
        int absent = only(all, "absent").size() + only(all, "leaverequest").size();
        assertEquals(only(all, "late").size() + absent, all.size());
        // Late days count as present. With 15 days taken, 2 absent and 1 leave, the screen must
        // show 12 present and 3 absent.
        assertEquals(asList(taken - absent + "", absent + "", month.lengthOfMonth() - schoolDays + ""),
                asList(text(screen.tvMonthlyPresent), text(screen.tvMonthlyAbsent), text(screen.tvMonthlyHolidays)));
        for (String row : all) {
            // YearMonth prints as yyyy-MM, so each row's date must begin with the shown month.
            assertTrue(row, row.startsWith(month.toString()));
        }
    }

    static double sum(Line line) {
        return line.getValues().stream().mapToDouble(PointValue::getY).sum();
    }

    @Test
    public void courseTabListsSubjectsAndOpensTheTappedSubjectsChapters() throws Exception {
        StudentHome home = home();
        View tab = tab(home, 1);
        LinearLayout courses = tab.findViewById(R.id.ll_base_layout);
        // The two course blocks (CBSE and IIT Foundation) are added after loading, so reading them
        // earlier would find too few children.
        waitFor(() -> courses.getChildCount() == 2);
        RecyclerView mine = tab.findViewById(R.id.rv_courses);
        assertEquals(asList("Mathematics:ic_bg_maths", "Science:ic_bg_science", "English:ic_bg_english", "Hindi:ic_bg_hindi"),
                rows(mine, R.id.tv_subName, R.id.img_sub));
        View iit = courses.getChildAt(1);
        Spinner classes = iit.findViewById(R.id.sp_classes);
        assertEquals(asList("CBSE", "IIT Foundation", "Class 9", "Class 10"), asList(text(courses.getChildAt(0).findViewById(R.id.tv_courseName)),
                text(iit.findViewById(R.id.tv_courseName)), classes.getItemAtPosition(0), classes.getItemAtPosition(1)));
        // Choosing the second class, Class 10, refills the IIT subject list that is read next.
        classes.setSelection(1);
        RecyclerView subjects = iit.findViewById(R.id.rv_coursesList);
        assertEquals(asList("Physics:ic_bg_physics", "Biology:ic_bg_biology", "Computer Basics:ic_bg_generic"),
                rows(subjects, R.id.tv_subName, R.id.img_sub));
        assertEquals("StudentCourseSubChapListing 2202 Biology 2 22 Class 10", opened(click(home, subjects.findViewHolderForAdapterPosition(1).itemView),
                "subjectId", "subjectName", "courseId", "classId", "className"));
        // the student's elective (electiveGroupId other than NA) goes with the student's own course and class
        assertEquals("StudentCourseSubChapListing 1104 1 11 Class 6", opened(click(home, mine.findViewHolderForAdapterPosition(3).itemView),
                "subjectId", "courseId", "classId", "className"));
    }

    @Test
    public void testsTabSwitchesPagesAndOpensReports() throws Exception {
        StudentHome home = home();
        View tab = tab(home, 2);
        // The TabLayout's first child is the strip holding one view per tab, so clicking its child
        // acts like tapping that tab.
        ViewGroup tabs = (ViewGroup) ((TabLayout) tab.findViewById(R.id.tablayout)).getChildAt(0);
        ViewPager pager = tab.findViewById(R.id.pager);
        // Going to page 1 first and then back to 0 makes both clicks real page changes.
        for (int page : new int[] {1, 0}) {
            tabs.getChildAt(page).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        // back on the tab, its pages are its own: none are left from before in the screen's fragments
        tab(home, 1);
        tab = tab(home, 2);
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
        assertEquals("StudentAnalytics", opened(click(home, tab.findViewById(R.id.tv_reports))));
    }

    @Test
    public void mySchoolEntriesOpenTheirScreensWithTheStudentsIds() throws Exception {
        StudentHome home = home();
        View tab = tab(home, 3);
        // The entries are tapped in this order to match the expected list; only the report card
        // carries course, class and section ids.
        int[] entries = {R.id.ll_attendance, R.id.ll_diary, R.id.ll_timetable, R.id.ll_calendar, R.id.ll_reportcard, R.id.ll_gallery, R.id.ll_circular};
        List<String> screens = new ArrayList<>();
        for (int entry : entries) {
            screens.add(opened(click(home, tab.findViewById(entry)), "studentId", "courseId", "classId", "sectionId"));
        }
        assertEquals(asList("StudentAttendance 101", "StudentDiary 101", "StudentTimeTable", "CalendarAndEvents", "StudentReportCard 101 1 11 111",
                "GalleryView", "StudentCirculars"), screens);
    }

    @Test
    public void attendanceShowsTotalsChartDaysAndThePickedMonth() throws Exception {
        StudentAttendance screen = attendance("student1");
        waitFor(() -> screen.rvDetails.getAdapter() != null && !text(screen.tvMonthlyHolidays).isEmpty() && dialogsClosed());
        // student1 has 3 late days, 2 absent and 1 leave day, all within the stub's months
        int days = Integer.parseInt(text(screen.tvTotalWorkingDays).split("/")[0]);
        // The percentage is present over working days, rounded to two decimals. With 20 days, 17
        // are present, giving Math.round(8500)/100f = 85.0 and the text "85.0 %".
        assertEquals(asList("3", "3", days - 3 + "", Math.round((days - 3) * 100f / days * 100) / 100f + " %"),
                asList(text(screen.tvTotalAbsentDays), text(screen.tvTotalLateDays), text(screen.tvTotalPresentDays),
                        text(screen.tvTotalAttendancePercentage)));
        List<Line> lines = screen.chart.getLineChartData().getLines();
        // The first two lines each sum to 3 and the third to the present total, so the chart's
        // monthly points add up to the totals above.
        assertEquals(asList(3.0, 3.0, days - 3.0), asList(sum(lines.get(0)), sum(lines.get(1)), sum(lines.get(2))));
        List<AxisValue> months = screen.chart.getLineChartData().getAxisXBottom().getValues();
        // The x axis ends with the current month's name.
        assertEquals(LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.US), new String(months.get(months.size() - 1).getLabelAsChars()));

        YearMonth month = YearMonth.now();
        List<String> all = rows(screen.rvDetails, R.id.tv_date, R.id.iv_attendance);
        // The All rows are read first; spinner positions 1 and 2 then keep only late and only
        // absent days, as the comparison further down checks.
        List<String> late = days(screen, () -> screen.spView.setSelection(1));
        List<String> absent = days(screen, () -> screen.spView.setSelection(2));
        checkMonth(screen, month, all);
        // the previous month, picked as the user does, is re-read (the filter still on Only Absent)
        YearMonth before = month.minusMonths(1);
        Locale.setDefault(Locale.FRANCE); // the picked month's English name reads on a device in another language (Robolectric resets it per test)
        List<String> absentBefore = days(screen, () -> {
            screen.tvDateSelector.performClick();
            settle();
            // The picker is a dialog fragment found by its tag; its custom view holds two
            // NumberPickers, month then year.
            AlertDialog picker = (AlertDialog) ((MonthYearPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog")).getDialog();
            ViewGroup pickers = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
            ((NumberPicker) pickers.getChildAt(0)).setValue(before.getMonthValue());
            ((NumberPicker) pickers.getChildAt(1)).setValue(before.getYear());
            // The positive button applies the chosen month, and days() waits for the screen to
            // reload that month's rows.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        List<String> lateBefore = days(screen, () -> screen.spView.setSelection(1));
        // Position 0 returns to All, so checkMonth sees the full day list of the previous month.
        List<String> allBefore = days(screen, () -> screen.spView.setSelection(0));
        checkMonth(screen, before, allBefore);
        assertFalse(allBefore.isEmpty());
        // the filters keep just their kind of day; over the two months both kinds occur
        assertEquals(asList(only(all, "late"), only(all, "absent"), only(allBefore, "late"), only(allBefore, "absent")),
                asList(late, absent, lateBefore, absentBefore));
        // At least one late and one absent day must occur over the two months, so the filter
        // comparisons are not met merely by empty lists.
        assertTrue(late.size() + lateBefore.size() > 0 && absent.size() + absentBefore.size() > 0);

        assertEquals("StudentLeaveRequest 101", opened(click(screen, screen.findViewById(R.id.tv_leaveRequest)), "studentId"));
    }

    @Test
    public void attendanceOfAStudentWithNoneTakenSaysSo() throws Exception {
        StudentAttendance screen = attendance("student4");
        // student4 has no attendance taken, so the not-taken message appears and the chart is
        // hidden.
        waitFor(() -> screen.findViewById(R.id.tv_att_not_taken).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.chart.getVisibility());
    }

    @Test
    public void withoutNetworkAttendanceOffersSettingsAndClose() throws Exception {
        StudentHome home = home();
        // Marks the active network as disconnected Wi-Fi, so the screen's connectivity check fails
        // when it opens.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Intent intent = click(home, tab(home, 3).findViewById(R.id.ll_attendance));
        // Each button gets a fresh screen from the same intent, since the first click may leave
        // the previous one.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Activity screen = open(intent);
            // reduce((a, b) -> b) keeps the most recently shown dialog that is not a
            // ProgressDialog.
            AlertDialog alert = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog)).reduce((a, b) -> b).get();
            assertEquals(asList(home.getString(R.string.error_connect), home.getString(R.string.error_internet)),
                    asList(shadowOf(alert).getTitle().toString(), shadowOf(alert).getMessage().toString()));
            Intent settings = click(screen, alert.getButton(button));
            assertFalse(alert.isShowing());
            // The positive button opens the system Settings screen; the negative one only closes
            // the alert and starts nothing.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? Settings.ACTION_SETTINGS : null, settings == null ? null : settings.getAction());
        }
    }

    @Test
    public void circularsListNewestFirstAndTheSearchFiltersByName() throws Exception {
        StudentHome home = home();
        Activity circulars = open(click(home, tab(home, 3).findViewById(R.id.ll_circular)));
        RecyclerView list = circulars.findViewById(R.id.rv_cc);
        waitFor(() -> list.getAdapter() != null);
        List<String> all = asList("Winter Vacation Schedule", "Class 6-A Parent Teacher Meeting", "Annual Day Celebrations");
        assertEquals(all, rows(list, R.id.tv_name_cc, 0));
        String[] files = {"winter-vacation", "ptm-6a", "annual-day"};
        for (int i = 0; i < files.length; i++) {
            // Tapping a row's attachment icon shows an alert whose WebView loads a viewer URL
            // wrapping that circular's file download address.
            click(circulars, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_attach));
            AlertDialog viewer = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(viewer.isShowing());
            assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=http://school.example/HomeWorkFileDownLoad?filePath=circulars/"
                    + files[i] + ".pdf", shadowOf((WebView) shadowOf(viewer).getView()).getLastLoadedUrl());
            viewer.dismiss();
        }
        SearchView search = circulars.findViewById(R.id.sv_cc);
        // The filter ignores case, so "MEETING" finds "Meeting". The list updates after filtering,
        // hence the wait on its child count.
        search.setQuery("MEETING", false);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(asList("Class 6-A Parent Teacher Meeting"), rows(list, R.id.tv_name_cc, 0));
        // Clearing the query brings back all three circulars in their original newest-first order.
        search.setQuery("", false);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(all, rows(list, R.id.tv_name_cc, 0));
    }

    @Test
    public void featuredShowsTheNameOpensAnalyticsAndKeepsTheChecklist() throws Exception {
        StudentHome home = home();
        View tab = tab(home, 0);
        assertEquals("Asha Rao", text(tab.findViewById(R.id.username_featured)));
        assertEquals("StudentAnalytics", opened(click(home, tab.findViewById(R.id.cv_analytics))));
        EditText entry = tab.findViewById(R.id.et_add_checklist_student);
        // A blank entry is refused with a toast and stores no checklist key at all.
        entry.setText("  ");
        click(home, tab.findViewById(R.id.img_addCheckList_student));
        assertEquals("Please enter an item", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("checklist"));
        for (String item : new String[] {"Bring the atlas", "Pay the fees"}) {
            entry.setText(item);
            click(home, tab.findViewById(R.id.img_addCheckList_student));
            // Each accepted item clears the entry field.
            assertEquals("", text(entry));
        }
        click(home, tab.findViewById(R.id.tv_todo_view_more_student));
        // The view-more dialog lists the items in the order they were added, joined by newlines.
        assertEquals("Bring the atlas\nPay the fees", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void notificationsTabShowsItsLayout() throws Exception {
        // The Notifications tab's root view shows only its title text.
        assertEquals("Notifications", text(tab(home(), 4)));
    }
}
