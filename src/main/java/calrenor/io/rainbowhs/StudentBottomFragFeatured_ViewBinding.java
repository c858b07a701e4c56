/*
 * Wires StudentBottomFragFeatured to its inflated view. Two fields get their TextView and
 * EditText, and three clickable views all forward to the fragment's single onViewClicked(View),
 * passing the clicked view so one handler can tell them apart. The clickable views are kept in
 * fields only so that unbind can detach their listeners.
 */
package calrenor.io.rainbowhs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudentBottomFragFeatured_ViewBinding implements Unbinder {
  private StudentBottomFragFeatured target;

  private View cvAnalyticsView;

  private View addCheckListView;

  private View viewMoreTodoView;

  public StudentBottomFragFeatured_ViewBinding(final StudentBottomFragFeatured target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.usernameFeatured = Utils.findRequiredViewAsType(source, R.id.username_featured, "field 'usernameFeatured'", TextView.class);
    target.etAddChecklist = Utils.findRequiredViewAsType(source, R.id.et_add_checklist_student, "field 'etAddChecklist'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_analytics, "method 'onViewClicked'");
    cvAnalyticsView = view;
    // The debouncing listener suppresses rapid repeated clicks. It captures target, so the
    // fragment stays reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_addCheckList_student, "method 'onViewClicked'");
    addCheckListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_todo_view_more_student, "method 'onViewClicked'");
    viewMoreTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentBottomFragFeatured target = this.target;
    // target was nulled by the first unbind, so a second call throws here instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameFeatured = null;
    target.etAddChecklist = null;

    cvAnalyticsView.setOnClickListener(null);
    cvAnalyticsView = null;
    addCheckListView.setOnClickListener(null);
    addCheckListView = null;
    viewMoreTodoView.setOnClickListener(null);
    viewMoreTodoView = null;
  }
}
