/*
 * Connects eight menu views in the admin fragment's layout to the fragment's single onViewClicked
 * method. Each view is found by id under the source view, given a debounced click listener, and
 * kept in a field. No view is stored on the fragment itself. The fields exist so unbind can later
 * remove each listener and drop the reference, and unbind is allowed only once.
 */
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
   * Non-null between construction and unbind; unbind uses it as the flag that the bindings are
   * still live.
   */
  private AdminBottomFragCalrenorPlus target;

  private View llManageMembersView;

  private View llStaffAttendanceView;

  private View llTransportView;

  private View llCalendarView;

  private View llGalleryView;

  private View llMessgView;

  private View setView;

  private View llCircularView;

  /**
   * Source is the root searched for each id. A missing id makes findRequiredView throw, naming
   * onViewClicked in the message, so the layout must contain all eight views.
   */
  public AdminBottomFragCalrenorPlus_ViewBinding(final AdminBottomFragCalrenorPlus target, View source) {
    this.target = target;

    // Reused for each lookup; after the next assignment, only the per-view fields keep a
    // reference.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_manageMembers, "method 'onViewClicked'");
    llManageMembersView = view;
    // Every listener forwards the clicked view itself, so onViewClicked can tell the menu entries
    // apart by which view arrives. The debouncing base class ignores a click that comes too soon
    // after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staffAttendance, "method 'onViewClicked'");
    llStaffAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport, "method 'onViewClicked'");
    llTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calendar, "method 'onViewClicked'");
    llCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'onViewClicked'");
    llGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_messg, "method 'onViewClicked'");
    llMessgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "method 'onViewClicked'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Adding a menu entry means repeating this block and adding a matching clear in unbind;
    // otherwise its listener keeps the fragment reachable.
    view = Utils.findRequiredView(source, R.id.ll_circular, "method 'onViewClicked'");
    llCircularView = view;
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
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached before the fields are cleared. Each anonymous listener captures the
    // fragment, and clearing the field first would lose the only handle for detaching it.
    llManageMembersView.setOnClickListener(null);
    llManageMembersView = null;
    llStaffAttendanceView.setOnClickListener(null);
    llStaffAttendanceView = null;
    llTransportView.setOnClickListener(null);
    llTransportView = null;
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
    llGalleryView.setOnClickListener(null);
    llGalleryView = null;
    llMessgView.setOnClickListener(null);
    llMessgView = null;
    setView.setOnClickListener(null);
    setView = null;
    llCircularView.setOnClickListener(null);
    llCircularView = null;
  }
}
