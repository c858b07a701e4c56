/*
 * Robolectric tests that sign in as a teacher or a student against the stub server and drive
 * screens whose views and clicks are bound through ButterKnife. openFrom selects a home tab,
 * searches the fragment tree for the fragment of a given class, then searches its view tree for a
 * view with a given id and text, clicks it and opens whatever activity the click started. The
 * step-by-step test creation screen, the reassign screen, the assigned, mock and practice test
 * screens, the circular screen and the staff register are then checked through visibility, text
 * and toast assertions.
 */
package calrenor.io.rainbowhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import calrenor.io.rainbowhs.Fragments.TeacherActiveTests;

public class BindingScreensTest extends AppTestBase {

    /** The fragment of that class the screen shows, at any depth, once it has its view. */
    static View frag(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            // A match whose view is still null lets the search go on to the next fragment; child
            // managers are searched only for fragments that are added.
            View v = type.isInstance(f) ? f.getView() : f.isAdded() ? frag(f.getChildFragmentManager(), type) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first view under root with the id (and the text, unless null). */
    static View find(View root, int id, String text) {
        // Pre-order search: the root is checked before its children. When a text is given, any
        // view carrying the id must be a TextView, since text() casts it.
        if (root.getId() == id && (text == null || text.equals(text(root)))) {
            return root;
        }
        // The instanceof test is part of the loop condition, so a leaf view ends the loop before
        // any cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), id, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Selects a home tab, waits for the fragment of that class to show a view with the id and text, and clicks it (or its list item). */
    static Activity openFrom(StudentHome home, int tab, Class<?> type, int id, String text) throws Exception {
        // A negative tab keeps the tab already shown, for a second lookup on the same screen.
        if (tab >= 0) {
            home.selectTab(tab);
        }
        // One-element array, so the lambda below can hand the found view back.
        View[] v = new View[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // screens show their lists after a delay
            // The assignment inside the condition keeps the last found view for the click below.
            return frag(home.getSupportFragmentManager(), type) != null
                    && (v[0] = find(frag(home.getSupportFragmentManager(), type), id, text)) != null;
        });
        // A text match is a TextView inside a list row; the loop climbs to the row itself, the
        // RecyclerView's direct child, because that view takes the click. Text lookups must
        // therefore sit inside a RecyclerView item. Lookups without a text, such as buttons, are
        // clicked as found.
        while (text != null && !(v[0].getParent() instanceof RecyclerView)) {
            v[0] = (View) v[0].getParent();
        }
        click(v[0]);
        // Null when the click started no activity.
        return open(shadowOf(home).getNextStartedActivity());
    }

    /** Clicks as a user does: a frame passes before the next click (ButterKnife drops clicks within one frame). */
    static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void testCreationStepsOpenInTurnAndReassignShowsSections() throws Exception {
        StudentHome home = (StudentHome) signIn("teacher1", "teacher1pass");
        Activity create = openFrom(home, 3, AdminBottomFragTests.class, R.id.btn_new_test, null);
        // Cleared so the toast check reads only what the next tap shows.
        ShadowToast.reset();
        // With the name still empty, Next shows a toast and leaves the test details step open.
        tap(create, R.id.btn_TD_next);
        assertEquals("Please enter the test name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, shown(create, R.id.layout_TD_active));
        ((EditText) create.findViewById(R.id.et_TD_testname)).setText("Unit 3");
        tap(create, R.id.btn_TD_next);
        assertEquals("Unit 3", text(create.findViewById(R.id.tv_TD_testname)));
        assertEquals(View.GONE, shown(create, R.id.layout_TD_active));
        assertEquals(View.VISIBLE, shown(create, R.id.layout_TD_inactive));
        tap(create, R.id.btn_instType_next);
        assertEquals(View.GONE, shown(create, R.id.layout_instType_active));
        assertEquals(View.VISIBLE, shown(create, R.id.layout_course_active));
        // Tapping the details card opens that step again and closes the course step.
        tap(create, R.id.cv_TD);
        assertEquals(View.VISIBLE, shown(create, R.id.layout_TD_active));
        assertEquals(View.GONE, shown(create, R.id.layout_course_active));

        // Tab -1 stays on the tests tab that is already selected and picks the list row whose
        // status reads SCHEDULED.
        Activity info = openFrom(home, -1, TeacherActiveTests.class, R.id.tv_status, "SCHEDULED");
        shadowOf(info).clickMenuItem(R.id.action_reassign);
        Activity reassign = open(shadowOf(info).getNextStartedActivity());
        assertEquals("Class 6 - A", text(reassign.findViewById(R.id.tv_secSel)));
        tap(reassign, R.id.cv_testAssign);
        assertEquals(View.VISIBLE, shown(reassign, R.id.layout_assign_active));
        assertEquals(View.GONE, shown(reassign, R.id.layout_TD_active));
    }

    @Test
    public void testScreensShowTheQuestionListClearTheAnswerFinishAndPause() throws Exception {
        StudentHome home = (StudentHome) signIn("student1", "student1pass");
        // The assigned and mock fragments share the same start button id; the mock one opens
        // StudentMockTest.
        takeTest(openFrom(home, 2, StudentTestAssignedFrag.class, R.id.btn_start_test, null));
        takeTest(openFrom(home, -1, StudentTestMockFrag.class, R.id.btn_start_test, null));

        Activity chapters = openFrom(home, 1, StudentBottomFragCourse.class, R.id.tv_subName, "Mathematics");
        tap(chapters, R.id.btn_start_test);
        StudentPracticeTestNew practice = (StudentPracticeTestNew) open(shadowOf(chapters).getNextStartedActivity());
        // idleFor moves the main looper's clock forward, so the chronometer counts 2 s while
        // running and then 5 s while paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(practice, R.id.btn_pause);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(practice, R.id.btn_pause);
        assertEquals("00:02", text(practice.chronometer)); // the 5 s paused don't count
    }

    static void takeTest(Activity test) {
        // The question-list icon opens the panel and the close icon hides it again.
        tap(test, R.id.img_test_qlist);
        assertEquals(View.VISIBLE, shown(test, R.id.hidden_panel));
        tap(test, R.id.img_close);
        assertEquals(View.GONE, shown(test, R.id.hidden_panel));
        ((EditText) test.findViewById(R.id.et_itq)).setText("42");
        tap(test, R.id.btn_clear);
        assertEquals("", text(test.findViewById(R.id.et_itq)));
        tap(test, R.id.btn_test_finish);
        assertTrue(test.isFinishing());
    }

    @Test
    public void circularRefusesAnEmptyNameAndShowsThePickedPdf() throws Exception {
        StudentHome home = (StudentHome) signIn("teacher1", "teacher1pass");
        Activity circular = openFrom(home, 2, AdminBottomFragCalrenorPlus.class, R.id.ll_circular, null);
        ShadowToast.reset();
        // Saving with an empty name shows a toast instead.
        tap(circular, R.id.btn_save_cc);
        assertEquals("Please enter the circular name", ShadowToast.getTextOfLatestToast());
        tap(circular, R.id.btn_add_pdf);
        Intent pick = shadowOf(circular).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        // Delivers the picked file's URI as the picker's result; the test expects the URI's last
        // path segment as the shown name.
        shadowOf(circular).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/notice.pdf")));
        assertEquals("notice.pdf", text(circular.findViewById(R.id.tv_img_name)));
    }

    @Test
    public void staffRegisterPicksADateAndOpensTakeAttendance() throws Exception {
        StudentHome home = (StudentHome) signIn("teacher1", "teacher1pass");
        Activity register = openFrom(home, 2, AdminBottomFragCalrenorPlus.class, R.id.ll_staffAttendance, null);
        tap(register, R.id.tv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is January and the label reads day 15, month
        // 01, in day-month-year order.
        picker.updateDate(2024, 0, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("15-01-2024", text(register.findViewById(R.id.tv_date)));
        tap(register, R.id.tv_edit);
        assertTrue(open(shadowOf(register).getNextStartedActivity()) instanceof AdminStaffTakeAttendance);
    }
}
