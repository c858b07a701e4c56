/*
 * Binds the student analytics screen's tab layout and view pager into fields of the
 * StudentAnalytics target, and unbind nulls them again. Unbinding works only once.
 */
package calrenor.io.rainbowhs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StudentAnalytics_ViewBinding implements Unbinder {
  private StudentAnalytics target;

  /**
   * The root is the window's decor view, so the target's content view must be set first.
   */
  public StudentAnalytics_ViewBinding(StudentAnalytics target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentAnalytics_ViewBinding(StudentAnalytics target, View source) {
    this.target = target;

    // Throws if either id is missing under source or has another view type.
    target.Tablayout = Utils.findRequiredViewAsType(source, R.id.Tablayout, "field 'Tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentAnalytics target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Tablayout = null;
    target.viewPager = null;
  }
}
