/*
 * Signs in through the stub server with each role and checks where the app lands and what it
 * stores. A student reaches StudentHome, whose five bottom-menu items each put their own fragment
 * in the container. Teachers and admins reach AdminHome, which also honours a tabNo extra. Refused
 * sign-ins return null, leave a toast and store no student.
 */
package calrenor.io.rainbowhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Menu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    /**
     * Reads the fragment now in R.id.container; if none is there, tab is null and getClass throws.
     */
    static Class<?> currentTab(StudentHome home) {
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.container);
        return tab.getClass();
    }

    @Test
    public void studentSignsInAndReachesStudentHomeWithItsFiveTabs() throws Exception {
        StudentHome home = (StudentHome) signIn("student1", "student1pass");
        assertTrue(prefs().getString("studentObj", "").contains("\"studentId\":\"101\""));
        Menu menu = home.navigation.getMenu();
        String[] titles = {"Featured", "Course", "Tests", "My School", "Notifications"};
        Class<?>[] tabs = {StudentBottomFragFeatured.class, StudentBottomFragCourse.class, StudentBottomFragTests.class,
                StudentBottomFragMySchool.class, StudentBottomFragNotifications.class};
        assertEquals(5, menu.size());
        for (int i = 4; i >= 0; i--) {
            home.selectTab(i);
            // Fragment commits run later, so without this the container could still hold the
            // previous tab's fragment.
            home.getSupportFragmentManager().executePendingTransactions();
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            assertEquals(tabs[i], currentTab(home));
        }
    }

    @Test
    public void staffReachAdminHomeAndTabNoThreeShowsTheTestsTab() throws Exception {
        Activity home = signIn("teacher1", "teacher1pass");
        assertEquals(AdminHome.class, home.getClass());
        assertEquals(AdminBottomFragFeatured.class, currentTab((AdminHome) home));
        assertTrue(prefs().getBoolean("teacher_loggedin", false));
        assertTrue(prefs().getString("adminObj", "").contains("\"userId\":\"201\""));

        // A tabNo of 3 should open the Tests tab directly, with both the fragment and the selected
        // menu item agreeing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdminHome.class).putExtra("tabNo", 3);
        AdminHome tests = Robolectric.buildActivity(AdminHome.class, intent).setup().get();
        assertEquals(AdminBottomFragTests.class, currentTab(tests));
        assertEquals("Tests", tests.navigation.getMenu().findItem(tests.navigation.getSelectedItemId()).getTitle().toString());

        assertEquals(AdminHome.class, signIn("admin1", "admin1pass").getClass());
        // Signing in as admin after the teacher must reset teacher_loggedin, so the flag cannot
        // carry over from a previous sign-in.
        assertFalse(prefs().getBoolean("teacher_loggedin", true));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefusedAndTheScreenStays() throws Exception {
        assertNull(signIn("student1", "wrong"));
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        // An empty password and an empty user name are refused before any check of the
        // credentials; the last assertion shows that no refusal saves a student object.
        assertNull(signIn("student1", ""));
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());
        assertNull(signIn("", "student1pass"));
        assertEquals("", prefs().getString("studentObj", ""));
    }
}
