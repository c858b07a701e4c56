/*
 * Drives the student home through a bottom navigation bar. Selecting the first item at startup
 * fires the same listener a tap does. The listener finds the item's position and puts the matching
 * fragment from tab() into the container. menu() and tab() are package-private hooks that a
 * subclass can override.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Student home: the bottom navigation over its five tabs.
 */
public class StudentHome extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        navigation = findViewById(R.id.navigation);
        navigation.inflateMenu(menu());
        navigation.setOnNavigationItemSelectedListener(this);
        // Must come after inflateMenu and after the listener is set, because it reads menu items
        // and relies on the listener to load the first fragment.
        selectTab(0);
    }

    int menu() {
        return R.menu.student_home_navigation;
    }

    /**
     * Maps menu positions to fragments; for example, position 2 gives StudentBottomFragTests.
     * Position 0 and any unlisted index fall to Featured, and each call builds a new fragment.
     */
    Fragment tab(int index) {
        switch (index) {
            case 1:
                return new StudentBottomFragCourse();
            case 2:
                return new StudentBottomFragTests();
            case 3:
                return new StudentBottomFragMySchool();
            case 4:
                return new StudentBottomFragNotifications();
            default:
                return new StudentBottomFragFeatured();
        }
    }

    void selectTab(int index) {
        navigation.setSelectedItemId(navigation.getMenu().getItem(index).getItemId());
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            if (navigation.getMenu().getItem(i) == item) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, tab(i)).commit();
            }
        }
        return true;
    }
}
