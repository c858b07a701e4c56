/*
 * Activity that inflates the messages layout and binds its tab layout and view pager with
 * ButterKnife; it adds no tabs and sets no adapter itself.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AdminMessages extends AppCompatActivity {
    @BindView(R.id.messages_tablayout) TabLayout messagesTabLayout;
    @BindView(R.id.messages_viewPager) ViewPager messagesViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_messages);
        // Must come after setContentView, so that the bound ids can be found in the layout.
        ButterKnife.bind(this);
    }
}
