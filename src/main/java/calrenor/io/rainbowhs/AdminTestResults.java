/*
 * Activity that inflates the test results layout and binds its result tab layout and view pager;
 * it creates no tabs and sets no adapter itself.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AdminTestResults extends AppCompatActivity {
    @BindView(R.id.tab_result) TabLayout tabResult;
    @BindView(R.id.vp_result) ViewPager vpResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_test_results);
        ButterKnife.bind(this);
    }
}
