/*
 * Staff home built on StudentHome: it overrides menu() to return the admin navigation menu and
 * tab(index) to build the fragment for each index. After the base onCreate it selects the tab
 * named by the "tabNo" extra.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Staff home, for admins and teachers: the extra "tabNo" selects the tab at that index.
 */
public class AdminHome extends StudentHome {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. A missing extra gives 0, and tab maps 0 to the featured
        // fragment.
        selectTab(getIntent().getIntExtra("tabNo", 0));
    }

    @Override
    int menu() {
        return R.menu.admin_home_navigation;
    }

    @Override
    Fragment tab(int index) {
        switch (index) {
            case 1:
                return new AdminBottomFragCourse();
            case 2:
                return new AdminBottomFragCalrenorPlus();
            case 3:
                return new AdminBottomFragTests();
            case 4:
                return new AdminBottomFragNotifications();
            default:
                return new AdminBottomFragFeatured();
        }
    }
}
