/*
 * Sets AdminTestInfo's toolbar field and sends clicks on tv_assigned_to and tv_editOrResults to
 * its onViewClicked. Both clicked views are kept so unbind can detach their listeners, and unbind
 * may be called only once.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdminTestInfo_ViewBinding implements Unbinder {
  private AdminTestInfo target;

  private View tvAssignedToView;

  private View tvEditOrResultsView;

  public AdminTestInfo_ViewBinding(AdminTestInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminTestInfo_ViewBinding(final AdminTestInfo target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only a listener is bound here, with no field, so the activity gets these views through its
    // own findViewById calls.
    view = Utils.findRequiredView(source, R.id.tv_assigned_to, "method 'onViewClicked'");
    tvAssignedToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editOrResults, "method 'onViewClicked'");
    tvEditOrResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdminTestInfo target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    tvAssignedToView.setOnClickListener(null);
    tvAssignedToView = null;
    tvEditOrResultsView.setOnClickListener(null);
    tvEditOrResultsView = null;
  }
}
