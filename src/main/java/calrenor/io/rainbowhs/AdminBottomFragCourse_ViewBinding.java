/*
 * Fills four fields of the course fragment, three spinners and one list, from views found by id
 * under a given root; unbind clears them again and may run only once.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Use this binder for setting up views
 * */
public class AdminBottomFragCourse_ViewBinding implements Unbinder {
  private AdminBottomFragCourse target;

  public AdminBottomFragCourse_ViewBinding(AdminBottomFragCourse target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs from the one given, so
    // the layout must hold all four views.
    target.spCourse = Utils.findRequiredViewAsType(source, R.id.sp_course, "field 'spCourse'", Spinner.class);
    target.spClass = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'spClass'", Spinner.class);
    target.spContent = Utils.findRequiredViewAsType(source, R.id.sp_content, "field 'spContent'", Spinner.class);
    target.rvSubList = Utils.findRequiredViewAsType(source, R.id.rv_sub_list, "field 'rvSubList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdminBottomFragCourse target = this.target;
    // target doubles as the live flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCourse = null;
    target.spClass = null;
    target.spContent = null;
    target.rvSubList = null;
  }
}
