/*
 * Opens the student analytics screen: it inflates its layout and binds the tab strip and the view
 * pager to fields, leaving both views as the layout defines them.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class StudentAnalytics extends AppCompatActivity {
    @BindView(R.id.Tablayout)
    TabLayout Tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_analytics);
        ButterKnife.bind(this);
    }
}
