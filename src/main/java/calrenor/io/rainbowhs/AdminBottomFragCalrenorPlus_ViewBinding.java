package calrenor.io.rainbowhs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * this binder sets the click listeners of all menu views
 * */
public class AdminBottomFragCalrenorPlus_ViewBinding implements Unbinder {
  /**
   * Only click handling is bound here. The fragment gets no view fields, so unbind just detaches
   * listeners.
   */
  private AdminBottomFragCalrenorPlus target;

  private View view2131231116;

  private View view2131231143;

  private View view2131231159;

  private View view2131231096;

  private View view2131231107;

  private View view2131231123;

  private View view2131231349;

  private View view2131231097;

  /**
   * Eight menu entries, from managing members to circulars, all call onViewClicked, which must
   * branch on the clicked view's id.
   */
  public AdminBottomFragCalrenorPlus_ViewBinding(final AdminBottomFragCalrenorPlus target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.ll_manageMembers, "method 'onViewClicked'");
    // Kept so unbind can remove the listener, which holds target.
    view2131231116 = view;
    // Clicks are ignored until the main thread resets the debounce after the last accepted one, so
    // a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staffAttendance, "method 'onViewClicked'");
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport, "method 'onViewClicked'");
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calendar, "method 'onViewClicked'");
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'onViewClicked'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_messg, "method 'onViewClicked'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "method 'onViewClicked'");
    view2131231349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circular, "method 'onViewClicked'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AdminBottomFragCalrenorPlus target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Without this, each view's listener would keep the fragment reachable after unbind.
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
