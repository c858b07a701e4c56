/*
 * Robolectric tests for the teacher and admin screens, run against the stub server. Expected lists
 * are not hard-coded: DAYS and NAMES place the stub's tests relative to today, and section,
 * months, active, history and weeks rebuild from them the exact text that sections() and
 * clickMonths() read off the screens. AsyncTask answers are awaited with drain, which queues a
 * marker behind them on the serial executor, and next() reads the intents that clicks started. The
 * static ButterKnife debounce flag is reset before each test, and the attendance test changes the
 * default locale.
 */
package calrenor.io.rainbowhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.time.*;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.*;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calrenor.io.rainbowhs.Fragments.TeacherActiveTests;
import calrenor.io.rainbowhs.Fragments.TeacherHistoryTests;
import calrenor.io.rainbowhs.Model.AdminTestObj;

public class StaffScreensTest extends AppTestBase {
    /* The stub's tests of teacher 201: start days from today, in date order, and names */
    static final int[] DAYS = {-400, -365, -35, -7, -2, 0, 1, 3, 7, 30, 365, 400};
    /**
     * Parallel to DAYS: NAMES[i] is the test starting DAYS[i] days from today, so both arrays must
     * keep the same length and order.
     */
    static final String[] NAMES = {"Maths Annual Exam", "English Annual Exam", "Maths Unit Test 1", "Science Unit Test 1", "English Reading Test", "Maths Weekly Quiz",
            "Science Chapter 4 Test", "Maths Unit Test 2", "English Grammar Test", "Science Half-Yearly", "Maths Half-Yearly", "Science Annual Exam"};
    /**
     * Every expected section, month and week below is computed from this one date.
     */
    final LocalDate today = LocalDate.now();
    /**
     * Week of the month under US week rules, as week() computes it.
     */
    final int week = week(today);

    /* ButterKnife drops bound clicks until a runnable posted by the last one has run; a test ending first leaves them dropped */
    @Before
    public void enableClicks() throws Exception {
        // enabled is a static field, so it is set with a null target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void activeTestsListMonthsFromNowAndOpenATest() throws Exception {
        AdminHome home = home("teacher1");
        home.selectTab(3);
        // Index 0 is the Active page and index 1 is the History page, as testsTab returns them.
        View active = testsTab(home)[0];
        assertEquals(active(), sections(active.findViewById(R.id.ll_tests)));
        // Expected months are those holding a test day in the current month or later, each listed
        // once and sorted as clickMonths sorts its labels.
        assertEquals(months(d -> !YearMonth.from(d).isBefore(YearMonth.from(today))), clickMonths(active, R.id.sv_months, R.id.ll_tests, R.id.ll_test_months));
        // Child 1 is the card list paired with the first header, EXAMS LIVE NOW, whose only test
        // starts today: DAYS[5] is 0, so it is Maths Weekly Quiz.
        click(cards(((ViewGroup) active.findViewById(R.id.ll_tests)).getChildAt(1)).get(0));
        Activity info = open(shadowOf(home).getNextStartedActivity());
        assertEquals(Arrays.asList("Maths Weekly Quiz", "SCHEDULED", "20"), texts(info, R.id.tv_test_name_details, R.id.tv_status, R.id.tv_total_marks));
    }

    @Test
    public void historyListsPastMonthsAndRecentWeeks() throws Exception {
        AdminHome home = home("teacher1");
        home.selectTab(3);
        View history = testsTab(home)[1];
        assertEquals(history(), sections(history.findViewById(R.id.ll_tests_history)));
        assertEquals(months(d -> !YearMonth.from(d).isAfter(YearMonth.from(today))),
                clickMonths(history, R.id.sv_months_history, R.id.ll_tests_history, R.id.ll_tests_month_history));
        // leaving the tab while its answers are on the way (held back here) closes their dialogs
        home.selectTab(0);
        // A task that blocks until release is queued on the serial executor, so the tab's loading
        // tasks queue behind it and cannot answer yet.
        Semaphore hold = new Semaphore(0);
        AsyncTask.SERIAL_EXECUTOR.execute(hold::acquireUninterruptibly);
        home.selectTab(3);
        // Selecting the tab again starts its loads, and their progress dialogs show while the
        // answers are held back.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        home.selectTab(0);
        // Runs the teardown of the tab just left before the held answers come in.
        shadowOf(Looper.getMainLooper()).idle();
        hold.release();
        // Waits for the released tasks, and for the tasks queued behind them, to finish and post
        // their results.
        drain(1);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void testInfoShowsAnIncompleteTestAndDeletesIt() throws Exception {
        home("teacher1");
        Intent intent = testInfo("503", "Maths Unit Test 2", "INCOMPLETE");
        Activity info = open(intent);
        // Total marks are numQuestions times correctMarks from testInfo: 25 times 4 gives 100.
        assertEquals(Arrays.asList("Maths Unit Test 2", "60 Mins", "\u2022     Class 7 - B", "100", "Edit"), texts(info,
                R.id.tv_test_name_details, R.id.tv_duration, R.id.tv_assigned_to, R.id.tv_total_marks, R.id.tv_editOrResults));
        assertEquals(info.getColor(R.color._575757), ((ColorDrawable) info.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(R.drawable.bg_live, shadowOf(info.findViewById(R.id.tv_status).getBackground()).getCreatedFromResId());
        assertEquals(Arrays.asList("Delete"), menu(info));
        click(info.findViewById(R.id.tv_editOrResults));
        // next() takes the activity the Edit button started, shown as its class name plus the
        // testId extra.
        assertEquals("AdminNewTestCreation2 503", next(info, "testId"));

        shadowOf(info).clickMenuItem(R.id.action_delete);
        assertEquals("Are you sure, you want to delete the test", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(info::isFinishing);
        // testsTab finds pages only while the tests tab is shown, so the home opened after a
        // deletion must start on that tab.
        View[] tab = testsTab((AdminHome) open(shadowOf(info).getNextStartedActivity()));
        // The gone argument drops the deleted test from the expected sections of both pages.
        assertEquals(active("Maths Unit Test 2"), sections(tab[0].findViewById(R.id.ll_tests)));
        assertEquals(history("Maths Unit Test 2"), sections(tab[1].findViewById(R.id.ll_tests_history)));

        // The same intent again refers to test 503, which has already been deleted, so this
        // deletion is expected to fail with a toast and open nothing.
        Activity again = open(intent);
        shadowOf(again).clickMenuItem(R.id.action_delete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(again::isFinishing);
        assertEquals("Error whille Deleting, Please try after sometime", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void testInfoFollowsTheStatus() throws Exception {
        // No sign-in precedes this test; the info screen is opened straight from an intent.
        Activity done = open(testInfo("506", "English Reading Test", "COMPLETED"));
        assertEquals(done.getColor(R.color._6E9DD1), ((ColorDrawable) done.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(Arrays.asList("Reassign", "Republish"), menu(done));
        click(done.findViewById(R.id.tv_editOrResults));
        // Extras appear in the order asked for, and any extra the intent lacks is left out.
        assertEquals("AdminTestResults English Reading Test 506", next(done, "name", "testId"));
        shadowOf(done).clickMenuItem(R.id.action_reassign);
        assertEquals("AdminNewTestCreation2 506 true Class 7 - B", next(done, "testId", "reAssign", "Sections"));
        shadowOf(done).clickMenuItem(R.id.action_republish);
        assertEquals("AdminNewTestCreation2 506 true", next(done, "testId", "rePublish"));

        Activity scheduled = open(testInfo("501", "Maths Weekly Quiz", "SCHEDULED"));
        // A scheduled test leaves the toolbar without a background, while incomplete and completed
        // tests colour it.
        assertNull(scheduled.findViewById(R.id.toolbar).getBackground());
        assertEquals("Results", text(scheduled.findViewById(R.id.tv_editOrResults)));
        assertEquals(Arrays.asList("Student list", "Reassign"), menu(scheduled));
    }

    @Test
    public void staffProfileShowsTheTeacherAndResetsThePassword() throws Exception {
        Activity profile = profile(home("teacher1"));
        assertEquals(Arrays.asList("Priya Sharma", "Teacher", "EMP-201", "teacher1@school.example", "Rainbow High School (test data)", "Maths, Science"),
                texts(profile, R.id.tv_name, R.id.tv_role, R.id.tv_emp_id, R.id.tv_email, R.id.tv_ins_name, R.id.tv_subject));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_sub).getVisibility());
        // profile() removed profilePic from teacherObj before opening the screen, so finding it
        // here shows that the profile screen stored it again.
        assertTrue(prefs().getString("teacherObj", "").contains("\"profilePic\":\"profile/201.png\""));
        ImageView picture = profile.findViewById(R.id.prof_img_picBackground);
        // Waits for a 64-pixel-wide bitmap, the width the test expects of the loaded picture,
        // rather than for any drawable that may be set first.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64);

        shadowOf(profile).clickMenuItem(R.id.edit);
        assertEquals("ProfilePicEdit profile/201.png 201", next(profile, "pic", "staffId"));
        shadowOf(profile).clickMenuItem(R.id.changePassword);
        assertEquals("Feature Disabled", ShadowToast.getTextOfLatestToast());

        click(profile.findViewById(R.id.btn_reset_pass_teacher));
        // The dialog is a support-library AlertDialog, unlike the framework dialogs found through
        // ShadowAlertDialog elsewhere in these tests.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog reset = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your password has been reset to <DEFAULT_PASSWORD>", text(reset.findViewById(android.R.id.message)));
        click(reset.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(profile.isFinishing());
        // signIn returns null when the login screen stays, so the old password no longer works
        // after the reset.
        assertNull(signIn("teacher1", "teacher1pass"));
        assertTrue(signIn("teacher1", "defaultpass") instanceof AdminHome);
    }

    @Test
    public void adminProfileHidesSubjectsAndLeavesTeacherObj() throws Exception {
        Activity profile = profile(home("admin1"));
        assertEquals("Anil Verma", text(profile.findViewById(R.id.tv_name)));
        assertEquals(View.GONE, profile.findViewById(R.id.ll_sub).getVisibility());
        // profile() stripped profilePic, and the admin profile does not write it back.
        assertTrue(!prefs().getString("teacherObj", "").contains("profilePic"));
    }

    @Test
    public void staffAttendanceShowsTotalsMonthsChartAndDays() throws Exception {
        AdminHome home = home("teacher1");
        click(home.findViewById(R.id.ll_staffattendance));
        StaffAttendanceInDetails att = (StaffAttendanceInDetails) open(shadowOf(home).getNextStartedActivity());
        // Three rounds: the screen's first loads, then the loads their answers queue.
        drain(3);
        int working = 0;
        // Counts Monday-to-Friday days, from the first day of the month three months back through
        // today.
        for (LocalDate d = today.withDayOfMonth(1).minusMonths(3); !d.isAfter(today); d = d.plusDays(1))
            working += d.getDayOfWeek().getValue() <= 5 ? 1 : 0;
        // The expected figures are 3 absent and 2 late, with present equal to working days minus
        // 3. The percentage is 100 minus 300/working, rounded to two places with a US-format
        // string so that parseFloat reads a dot; for example, 60 working days gives 5.00 and then
        // "95.0".
        assertEquals(Arrays.asList("" + working, "" + (working - 3), "3", "2", "" + (100 - Float.parseFloat(String.format(Locale.US, "%.2f", 300f / working)))),
                texts(att, R.id.tv_total_working_days, R.id.tv_total_present_days, R.id.tv_total_absent_days, R.id.tv_total_late_days, R.id.tv_total_attendance_percentage));
        LineChartData chart = ((LineChartView) att.findViewById(R.id.chart)).getLineChartData();
        // Label index 3 is the last of four months, the current one.
        assertEquals(name(today.getMonth()), new String(chart.getAxisXBottom().getValues().get(3).getLabelAsChars()));
        for (int line = 0; line < 2; line++)
            assertEquals(3 - line, chart.getLines().get(line).getValues().stream().mapToDouble(PointValue::getY).sum(), 0);

        List<String> days = checkMonth(att, YearMonth.from(today));
        click(att.findViewById(R.id.tv_date_selector));
        // Pickers are found in view order, month and then year, the order in which
        // MonthYearPickerDialog adds them.
        AlertDialog picker = (AlertDialog) ((DialogFragment) att.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog")).getDialog();
        YearMonth before = YearMonth.from(today).minusMonths(1);
        List<NumberPicker> pickers = views(picker.getWindow().getDecorView(), NumberPicker.class);
        // The month picker holds 1-12, the same range as getMonthValue.
        pickers.get(0).setValue(before.getMonthValue());
        pickers.get(1).setValue(before.getYear());
        Locale.setDefault(Locale.FRANCE); // the picked month's English name reads on a device in another language (Robolectric resets it per test)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // name() always uses US English, so the label is expected in English even with a French
        // default locale.
        assertEquals(name(before.getMonth()) + " " + before.getYear(), text(att.findViewById(R.id.tv_date_selector)));
        drain(2);
        days.addAll(checkMonth(att, before));
        // Keeps only the text after the first space, the attendance kind, which assumes the date
        // label contains no space.
        days.replaceAll(d -> d.substring(d.indexOf(' ') + 1));
        Collections.sort(days);
        // The kinds of both months together, sorted alphabetically.
        assertEquals(Arrays.asList("absent", "late", "late", "leaverequest", "leaverequest"), days);
    }

    @Test
    public void featuredAndCalrenorPlusOpenTheirScreens() throws Exception {
        AdminHome home = home("admin1");
        EditText item = home.findViewById(R.id.et_add_checklist);
        click(home.findViewById(R.id.img_addCheckList));
        assertEquals("Please enter an item", ShadowToast.getTextOfLatestToast());
        for (String entry : new String[]{"Sign circulars", "Call parents"}) {
            item.setText(entry);
            click(home.findViewById(R.id.img_addCheckList));
            // Each added item clears the input field.
            assertEquals("", item.getText().toString());
        }
        click(home.findViewById(R.id.tv_todo_view_more));
        // The items appear in the order they were added, one per line.
        assertEquals("Sign circulars\nCall parents", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        int[] ids = {R.id.cv_msg, R.id.cv_gallery, R.id.ll_staffLeaveRequest, R.id.ll_staffattendance};
        // "none" marks a click that starts no activity; values after a class name are the userId
        // and branchId extras.
        String[] screens = {"AdminMessages", "GalleryView", "none", "StaffAttendanceInDetails 301 1"};
        for (int i = 0; i < ids.length; i++) {
            click(home.findViewById(ids[i]));
            // getNextStartedActivity takes intents off a queue in start order, so each check reads
            // the intent its own click started, as long as each click starts at most one.
            assertEquals(screens[i], next(home, "userId", "branchId"));
        }
        click(home.findViewById(R.id.tv_testViewAll));
        AdminHome tests = (AdminHome) open(shadowOf(home).getNextStartedActivity());
        // View all opens a new home that lands on the tests tab.
        waitFor(() -> tests.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AdminBottomFragTests);

        home.selectTab(2);
        // The set view exists only once the Calrenor Plus tab's fragment has its view.
        waitFor(() -> home.findViewById(R.id.set) != null);
        ids = new int[]{R.id.ll_staffAttendance, R.id.ll_calendar, R.id.ll_gallery, R.id.ll_messg, R.id.ll_circular, R.id.ll_manageMembers, R.id.ll_transport, R.id.set};
        screens = new String[]{"StaffAttendanceRegister", "CalendarAndEvents", "GalleryView", "AdminMessages", "AddNewCircular", "none", "none", "StaffProfile 301 2"};
        for (int i = 0; i < ids.length; i++) {
            click(home.findViewById(ids[i]));
            assertEquals(screens[i], next(home, "userId", "roleId"));
        }
    }

    @Test
    public void notificationsTabShowsItsLayout() throws Exception {
        AdminHome home = home("admin1");
        home.selectTab(4);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AdminBottomFragNotifications);
        // The tab's root view is itself a TextView, which text() requires.
        assertEquals("Notifications", text(home.getSupportFragmentManager().findFragmentById(R.id.container).getView()));
    }

    static AdminHome home(String user) throws Exception {
        // The stub's password for each user is the user name followed by "pass".
        return (AdminHome) signIn(user, user + "pass");
    }

    static List<String> texts(Activity screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids)
            texts.add(text(screen.findViewById(id)));
        return texts;
    }

    /* The screen the activity opened last, with the extras asked for */
    static String next(Activity activity, String... extras) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null)
            return "none";
        // For a class in the package root the short name starts with a dot, which substring(1)
        // removes, so "AdminTestInfo" rather than ".AdminTestInfo".
        String opened = intent.getComponent().getShortClassName().substring(1);
        for (String extra : extras)
            opened += intent.hasExtra(extra) ? " " + intent.getExtras().get(extra) : "";
        return opened;
    }

    static Intent testInfo(String id, String name, String status) {
        // The explicit class name lets open() resolve AdminTestInfo; every test built here has 25
        // questions at 4 marks each, 60 minutes and section Class 7 - B.
        return new Intent().setClassName("calrenor.io.rainbowhs", AdminTestInfo.class.getName()).putExtra("testDetails", new Gson().fromJson("{testId:'" + id
                + "',testName:'" + name + "',testStatus:'" + status + "',testStartDate:'2026-12-19 09:30:00',numQuestions:'25',duration:'60',"
                + "correctMarks:'4',sectionName:'Class 7 - B'}", AdminTestObj.class));
    }

    static List<String> menu(Activity info) {
        List<String> shown = new ArrayList<>();
        Menu menu = ((Toolbar) info.findViewById(R.id.toolbar)).getMenu();
        // Only visible items count, in menu order.
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).isVisible())
                shown.add(menu.getItem(i).getTitle().toString());
        return shown;
    }

    /* Opens the signed-in user's profile from Calrenor Plus, teacherObj first stripped of its profilePic */
    static Activity profile(AdminHome home) throws Exception {
        // The pattern removes the profilePic pair together with the comma before it; for example,
        // {"a":1,"profilePic":"p.png"} becomes {"a":1}. commit() writes at once, before the tab
        // opens.
        prefs().edit().putString("teacherObj", prefs().getString("teacherObj", "").replaceAll(",?\"profilePic\":\"[^\"]*\"", "")).commit();
        home.selectTab(2);
        waitFor(() -> home.findViewById(R.id.set) != null);
        click(home.findViewById(R.id.set));
        Activity profile = open(shadowOf(home).getNextStartedActivity());
        // An empty name means the profile's answer has not arrived yet.
        waitFor(() -> text(profile.findViewById(R.id.tv_name)).length() > 0);
        return profile;
    }

    /* The attendance day list of the month on show (each filter keeps its kind) and the month's figures */
    static List<String> checkMonth(StaffAttendanceInDetails att, YearMonth month) throws Exception {
        List<String> all = days(att);
        String[] kinds = {"late", "absent", ""};
        for (int i = 0; i < 3; i++) {
            String kind = kinds[i];
            // (i + 1) % 3 selects spinner positions 1, 2 and then 0, checked against late, absent
            // and "" (all rows). The loop therefore ends on position 0 with the full list shown
            // again.
            filter(att, (i + 1) % 3);
            List<String> only = new ArrayList<>(all);
            // An empty kind keeps every row; otherwise only rows ending in that kind stay.
            only.removeIf(d -> !d.endsWith(" " + kind) && !kind.isEmpty());
            assertEquals(only, days(att));
        }
        int working = 0;
        for (int d = 1; d <= month.lengthOfMonth(); d++)
            working += month.atDay(d).getDayOfWeek().getValue() <= 5 ? 1 : 0;
        // Leave requests count as absences in the monthly figures.
        long absent = all.stream().filter(d -> d.endsWith(" absent") || d.endsWith(" leaverequest")).count();
        // Present reads as working days minus absences over working days, and holidays are the
        // days outside Monday to Friday. For example, a 30-day month with 22 weekdays and 1
        // absence gives "21/22", "1" and "8".
        assertEquals(Arrays.asList((working - absent) + "/" + working, "" + absent, "" + (month.lengthOfMonth() - working)),
                texts(att, R.id.tv_monthly_present, R.id.tv_monthly_absent, R.id.tv_monthly_holidays));
        return all;
    }

    static void filter(StaffAttendanceInDetails att, int position) throws Exception {
        RecyclerView list = att.findViewById(R.id.rv_details);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        ((Spinner) att.findViewById(R.id.sp_view)).setSelection(position);
        // Waits for the list to get a new adapter. Each call must therefore change the selection,
        // since a spinner set to its current position reports no change and the wait would time
        // out.
        waitFor(() -> list.getAdapter() != shown);
    }

    static List<String> days(StaffAttendanceInDetails att) {
        List<String> days = new ArrayList<>();
        for (View row : cards(att.findViewById(R.id.rv_details)))
            days.add(text(row.findViewById(R.id.tv_date)) + " " + att.getResources().getResourceEntryName(
                    shadowOf(((ImageView) row.findViewById(R.id.iv_attendance)).getDrawable()).getCreatedFromResId()).substring(7));
        return days;
    }

    /* The tests tab's Active and History pages, once their answers are in */
    static View[] testsTab(AdminHome home) throws Exception {
        // Both pages count as ready once their month header lists have children; drain then lets
        // the tasks queued so far answer.
        waitFor(() -> page(home, TeacherActiveTests.class, R.id.sv_months) != null && page(home, TeacherHistoryTests.class, R.id.sv_months_history) != null);
        drain(1);
        return new View[]{page(home, TeacherActiveTests.class, R.id.sv_months), page(home, TeacherHistoryTests.class, R.id.sv_months_history)};
    }

    static View page(AdminHome home, Class<?> type, int months) {
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.container);
        if (tab instanceof AdminBottomFragTests)
            for (Fragment f : tab.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null && ((ViewGroup) f.getView().findViewById(months)).getChildCount() > 0)
                    return f.getView();
        return null;
    }

    /* Clicks each month header (the current month's shows the sections, another's its weeks); returns their labels, sorted */
    List<String> clickMonths(View page, int months, int sections, int weeks) throws Exception {
        List<String> names = new ArrayList<>();
        for (TextView header : views(page.findViewById(months), TextView.class)) {
            names.add(text(header));
            click(header);
            // Header labels read as the English month name, a dash and the year, so only the
            // current month's header matches.
            boolean current = text(header).equals(name(today.getMonth()) + "-" + today.getYear());
            assertEquals(current, page.findViewById(sections).getVisibility() == View.VISIBLE);
            assertEquals(!current, page.findViewById(weeks).getVisibility() == View.VISIBLE);
            if (!current) {
                // Another month's weeks are loaded after the click, so their answer is awaited
                // first.
                drain(1);
                assertEquals(weeks(text(header)), sections(page.findViewById(weeks)));
                // The weeks list holds a header and a card list for each week up to the month's
                // last; for example, a month ending in week 5 has 10 children.
                assertEquals(2 * week(month(text(header)).atEndOfMonth()), ((ViewGroup) page.findViewById(weeks)).getChildCount());
            }
        }
        // Sorted as strings, the same order as the TreeSet in months().
        Collections.sort(names);
        return names;
    }

    static YearMonth month(String header) {
        String[] monthYear = header.split("-");
        // Splits "Month-year" at the dash and upper-cases the name so that Month.valueOf accepts
        // it.
        return YearMonth.of(Integer.parseInt(monthYear[1]), Month.valueOf(monthYear[0].toUpperCase(Locale.US)));
    }

    /* A month header's weeks with tests */
    String weeks(String header) {
        YearMonth month = month(header);
        String weeks = "";
        for (int i = 1; i <= week(month.atEndOfMonth()); i++) {
            // Copied so the lambda gets an effectively final value.
            int w = i;
            weeks += section("Week " + w, d -> YearMonth.from(d).equals(month) && week(d) == w);
        }
        return weeks;
    }

    /* The sections as the app fills them */
    String active(String... gone) {
        // Live means today, this week excludes today, and upcoming means any later week of the
        // current month.
        return section("EXAMS LIVE NOW", d -> d.equals(today), gone)
                + section("THIS WEEK", d -> thisMonth(d) && week(d) == week && !d.equals(today), gone)
                + section("UPCOMING NEXT WEEK", d -> thisMonth(d) && week(d) > week, gone);
    }

    String history(String... gone) {
        // Unlike the Active page, this week here includes today; earlier weeks of the month fall
        // under THIS MONTHS.
        return section("RECENT THIS WEEK", d -> thisMonth(d) && week(d) == week, gone)
                + section("PREVIOUS WEEK", d -> thisMonth(d) && week(d) == week - 1, gone)
                + section("THIS MONTHS", d -> thisMonth(d) && week(d) < week - 1, gone);
    }

    boolean thisMonth(LocalDate d) {
        return YearMonth.from(d).equals(YearMonth.from(today));
    }

    static int week(LocalDate d) {
        // US rules start weeks on Sunday and count a partial first week, so day 1 is always week
        // 1; in a month starting on a Saturday, the 2nd is already week 2.
        return d.get(WeekFields.of(Locale.US).weekOfMonth());
    }

    static String name(Month month) {
        // Fixed to US English, so expected labels do not follow the default locale.
        return month.getDisplayName(TextStyle.FULL, Locale.US);
    }

    /* A section as sections() shows it: the stub's tests on the days asked for, but those gone; none when empty */
    String section(String header, Predicate<LocalDate> which, String... gone) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < DAYS.length; i++)
            if (which.test(today.plusDays(DAYS[i])) && !Arrays.asList(gone).contains(NAMES[i]))
                names.add(NAMES[i]);
        // Tests keep DAYS order; the result reads "HEADER: [a, b]" plus a newline, the same form
        // sections() produces, or an empty string when no test matches.
        return names.isEmpty() ? "" : header + ": " + names + "\n";
    }

    /* "Month-year" once for each month with tests that passes, sorted */
    List<String> months(Predicate<LocalDate> which) {
        // The set drops repeats, so a month holding several tests appears once, and sorts the
        // labels as strings.
        Set<String> months = new TreeSet<>();
        for (int d : DAYS)
            if (which.test(today.plusDays(d)))
                months.add(name(today.plusDays(d).getMonth()) + "-" + today.plusDays(d).getYear());
        return new ArrayList<>(months);
    }

    /* The shown headers of a list of header / card list pairs, each with its cards' test names */
    static String sections(View list) {
        ViewGroup pairs = (ViewGroup) list;
        String sections = "";
        // Headers sit at even indexes with their card lists right after; a trailing odd child is
        // skipped, as are hidden headers.
        for (int i = 0; i + 1 < pairs.getChildCount(); i += 2)
            if (pairs.getChildAt(i).getVisibility() == View.VISIBLE) {
                List<String> names = new ArrayList<>();
                for (View card : cards(pairs.getChildAt(i + 1)))
                    names.add(text(card.findViewById(R.id.tv_test_name)));
                sections += text(pairs.getChildAt(i)) + ": " + names + "\n";
            }
        return sections;
    }

    /* A RecyclerView's items, each bound by its adapter (horizontal lists lay out only the first few) */
    static List<View> cards(View list) {
        List<View> cards = new ArrayList<>();
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Creates and binds a holder for every position directly, so items that a horizontal
            // list has not laid out are read too; a list without an adapter gives an empty result.
            RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            cards.add(holder.itemView);
        }
        return cards;
    }

    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view))
            found.add(type.cast(view));
        // Pre-order: the view comes before its children, which follow in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    /* Waits for the AsyncTasks queued so far (they run one at a time) to answer, times over for the tasks answers queue */
    static void drain(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            AtomicBoolean done = new AtomicBoolean();
            // The serial executor runs one task at a time in queue order, so this marker runs only
            // after every task queued before it. The idle then runs their results on the main
            // looper; each further round covers the tasks those results queued.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
            waitFor(done::get);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
