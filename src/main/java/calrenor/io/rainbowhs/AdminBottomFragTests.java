/*
 * Builds a two-page pager whose tabs and pages stay in step both ways: a swipe updates the tab
 * through TabLayoutOnPageChangeListener, and a tab tap moves the pager through onTabSelected. The
 * adapter creates TeacherActiveTests for page 0 and TeacherHistoryTests for page 1, and a button
 * opens AdminNewTestCreation.
 */
package calrenor.io.rainbowhs;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calrenor.io.rainbowhs.Fragments.TeacherActiveTests;
import calrenor.io.rainbowhs.Fragments.TeacherHistoryTests;

/**
 * Tests tab of the staff home: active and history tests, and the new test button.
 */
public class AdminBottomFragTests extends Fragment implements TabLayout.OnTabSelectedListener {
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_bottom_frag_tests, container, false);
        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.pager);
        // Tab order must match adapter positions, with tab 0 for active tests and tab 1 for
        // history.
        tabLayout.addTab(tabLayout.newTab().setText("Active"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPager.setAdapter(new TestViewPageAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
        view.findViewById(R.id.btn_new_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AdminNewTestCreation.class));
            }
        });
        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position equals the page index only because the tabs were added in adapter
        // order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * FragmentStatePagerAdapter can destroy a page fragment (after saving its state) and call
     * getItem again later, so getItem builds a new instance on every call.
     */
    class TestViewPageAdapter extends FragmentStatePagerAdapter {

        TestViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position except 0 gives history; with getCount at 2, only position 1 reaches
            // that branch.
            return position == 0 ? new TeacherActiveTests() : new TeacherHistoryTests();
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs added in onCreateView.
            return 2;
        }
    }
}
