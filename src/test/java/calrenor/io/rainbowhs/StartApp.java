package calrenor.io.rainbowhs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start, not a test: opens the app from its launcher against the stub school server, signs in
 * with -Duser and -Dpassword and prints what the home screen shows.
 * Run: mvn -q test -Dtest=StartApp -Duser=student1 -Dpassword=student1pass
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity home = signIn(System.getProperty("user", ""), System.getProperty("password", ""));
        if (home == null) {
            System.out.println("Login refused: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return;
        }
        for (int i = 0; i < 50; i++) {
            waitFor(() -> true);
            Thread.sleep(20);
        }
        System.out.println("Signed in: " + home.getClass().getSimpleName() + " (" + home.getTitle() + ")");
        print(home.findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (view.getId() == View.NO_ID ? "" : "  "));
            }
        }
    }
}
