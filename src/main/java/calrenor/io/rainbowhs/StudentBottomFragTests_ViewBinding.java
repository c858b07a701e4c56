/*
 * Binds the tests fragment's text label, list, tab bar and pager fields, and routes clicks on the
 * reports view to its no-argument onViewClicked(). Unbind clears those four fields and detaches
 * the click listener, and it may be called only once.
 */
package calrenor.io.rainbowhs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudentBottomFragTests_ViewBinding implements Unbinder {
  private StudentBottomFragTests target;

  private View reportsView;

  public StudentBottomFragTests_ViewBinding(final StudentBottomFragTests target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the expected class; the quoted
    // text names the field in that error.
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rv_recent, "field 'rvRecent'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_reports, "method 'onViewClicked'");
    reportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the fragment's reports handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentBottomFragTests target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecent = null;
    target.rvRecent = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener releases the fragment reference it captured.
    reportsView.setOnClickListener(null);
    reportsView = null;
  }
}
