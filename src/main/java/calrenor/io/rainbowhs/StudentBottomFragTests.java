/*
 * Builds the tests screen. After inflating and binding its views it loads the saved student
 * record, adds two tabs, and backs them with a pager whose pages are the assigned-test and
 * mock-test fragments. Tab taps and page swipes are kept in step in both directions, and a reports
 * link opens the analytics screen. The binding is released in onDestroyView.
 */
package calrenor.io.rainbowhs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import calrenor.io.rainbowhs.Model.StudentObj;

public class StudentBottomFragTests extends Fragment implements TabLayout.OnTabSelectedListener {
   private static final String TAG = StudentBottomFragTests.class.getName();
    View stdTestView;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.rv_recent)
    RecyclerView rvRecent;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    Unbinder unbinder;
    StudentObj sObj;
    SharedPreferences sh_Pref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stdTestView = inflater.inflate(R.layout.bottom_frag_tests, container, false);
        unbinder = ButterKnife.bind(this, stdTestView);
        init();
        // Tabs must be added before the adapter is built, because the adapter's page count is read
        // from getTabCount, which is two here.
        tabLayout.addTab(tabLayout.newTab().setText("Assigned Tests"));
        tabLayout.addTab(tabLayout.newTab().setText("Mock Tests"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        TestViewPageAdapter adapter=new TestViewPageAdapter(getChildFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This listener moves the tab indicator when the user swipes; onTabSelected below covers
        // the opposite direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
        return stdTestView;
    }

    private void init() {
        sh_Pref = getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE);
        // A missing "studentObj" key leaves the empty default, for which Gson returns null.
        sObj = new Gson().fromJson(sh_Pref.getString("studentObj", ""), StudentObj.class);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map directly to page indexes, 0 for assigned tests and 1 for mock tests.
        viewPager.setCurrentItem(tab.getPosition());
    }

    public class TestViewPageAdapter extends FragmentStatePagerAdapter {
        int tabCount;

        public TestViewPageAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new StudentTestAssignedFrag();
                case 1:
                    return new StudentTestMockFrag();
                default:
                    // Not reached while the count is two, because the pager only asks for
                    // positions below getCount.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_reports)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), StudentAnalytics.class));
    }
}
