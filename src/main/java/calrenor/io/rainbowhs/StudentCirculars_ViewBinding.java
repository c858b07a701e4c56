/*
 * Binds the search box, list and toolbar of StudentCirculars to its fields by id, and clears them
 * again on unbind.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StudentCirculars_ViewBinding implements Unbinder {
  private StudentCirculars target;

  public StudentCirculars_ViewBinding(StudentCirculars target) {
    // Searches the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public StudentCirculars_ViewBinding(StudentCirculars target, View source) {
    this.target = target;

    // Throws if the id is absent or belongs to a view of another type; the quoted text names the
    // field in that error.
    target.svCC = Utils.findRequiredViewAsType(source, R.id.sv_cc, "field 'svCC'", SearchView.class);
    target.rvCC = Utils.findRequiredViewAsType(source, R.id.rv_cc, "field 'rvCC'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StudentCirculars target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svCC = null;
    target.rvCC = null;
    target.toolbar = null;
  }
}
