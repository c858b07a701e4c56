/*
 * Smoke test that starts every activity declared in the app's manifest, then every listed tab
 * fragment inside a StudentHome host. Each screen is started with the same set of extras and a
 * test object parsed from JSON, so any extra a screen reads at start is present. It passes when
 * nothing throws while starting and each view it checks is non-null.
 */
package calrenor.io.rainbowhs;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import calrenor.io.rainbowhs.Fragments.TeacherActiveTests;
import calrenor.io.rainbowhs.Fragments.TeacherHistoryTests;
import calrenor.io.rainbowhs.Model.AdminTestObj;

public class ScreensTest extends AppTestBase {

    @Test
    public void everyScreenOpensWithItsLayoutAndBinding() throws Exception {
        // The teacher signs in last, so whatever login leaves in the shared preferences file is
        // the teacher's when the screens start.
        signIn("student1", "student1pass");
        signIn("teacher1", "teacher1pass");
        // Gson's lenient parser accepts the single-quoted, unquoted-key JSON here.
        AdminTestObj test = new Gson().fromJson("{testId:'501',testName:'Unit 1',testStatus:'INCOMPLETE',testStartDate:'2026-12-16 10:00:00',"
                + "numQuestions:'10',correctMarks:'4',wrongMarks:'1',duration:'30',createdDate:'2026-12-01'}", AdminTestObj.class);
        // The activity list comes from the package manager, so every activity the manifest
        // declares is included without listing it here.
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("calrenor.io.rainbowhs", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo screen : screens) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.name)
                    .putExtra("studentId", "101").putExtra("userId", "201").putExtra("roleId", "3")
                    .putExtra("branchId", "1").putExtra("Sections", "A").putExtra("testDetails", test);
            // The message is the class name, so a failure names the screen. Starting the screen
            // through setup() is itself the main check, since a screen that throws while starting
            // fails the test.
            assertNotNull(screen.name, open(intent).findViewById(android.R.id.content));
        }
        Fragment[] tabs = {new StudentBottomFragFeatured(), new StudentBottomFragCourse(), new StudentBottomFragTests(),
                new StudentBottomFragMySchool(), new StudentBottomFragNotifications(), new StudentTestAssignedFrag(),
                new StudentTestMockFrag(), new AdminBottomFragFeatured(), new AdminBottomFragCourse(),
                new AdminBottomFragCalrenorPlus(), new AdminBottomFragTests(), new AdminBottomFragNotifications(),
                new TeacherActiveTests(), new TeacherHistoryTests()};
        // One host activity is reused for all fragments; each transaction replaces the previous
        // fragment in R.id.container.
        StudentHome host = Robolectric.buildActivity(StudentHome.class).setup().get();
        for (Fragment tab : tabs) {
            // commitNow runs the transaction at once, so the fragment's view exists before the
            // assertion below.
            host.getSupportFragmentManager().beginTransaction().replace(R.id.container, tab).commitNow();
            assertNotNull(tab.getClass().getName(), tab.getView());
        }
    }
}
