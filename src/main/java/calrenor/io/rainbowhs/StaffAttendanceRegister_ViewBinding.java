/*
 * Binds the StaffAttendanceRegister screen's views to its fields and routes clicks on three of
 * them to the screen's onViewClicked. For each clickable view the constructor finds the view,
 * casts it into the field, keeps its own reference and attaches a debouncing listener that
 * forwards the clicked view. The other views are plain typed lookups. unbind nulls the target's
 * fields, then detaches those three listeners, and may run only once.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StaffAttendanceRegister_ViewBinding implements Unbinder {
  private StaffAttendanceRegister target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after the target's
   * fields have been nulled.
   */
  private View tvLrcoutView;

  private View dateView;

  private View editView;

  public StaffAttendanceRegister_ViewBinding(StaffAttendanceRegister target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They all call onViewClicked with
   * the clicked view, so the target has to tell tv_lrcout, tv_date and tv_edit apart by id.
   */
  public StaffAttendanceRegister_ViewBinding(final StaffAttendanceRegister target, View source) {
    this.target = target;

    View view;
    // The find-then-cast pair lets one lookup serve both the field and the click listener. The
    // description names both uses, so an error for a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_lrcout, "field 'tvLrcout' and method 'onViewClicked'");
    target.tvLrcout = Utils.castView(view, R.id.tv_lrcout, "field 'tvLrcout'", TextView.class);
    tvLrcoutView = view;
    // The debouncing base class collapses quick repeated taps, so onViewClicked runs once per
    // burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLateCount = Utils.findRequiredViewAsType(source, R.id.tv_lateCount, "field 'tvLateCount'", TextView.class);
    target.tvAbsentCount = Utils.findRequiredViewAsType(source, R.id.tv_absentCount, "field 'tvAbsentCount'", TextView.class);
    target.tvPresentCount = Utils.findRequiredViewAsType(source, R.id.tv_presentCount, "field 'tvPresentCount'", TextView.class);
    target.rvStdnList = Utils.findRequiredViewAsType(source, R.id.rv_stdnList, "field 'rvStdnList'", RecyclerView.class);
    target.llAttOverView = Utils.findRequiredViewAsType(source, R.id.ll_attOverView, "field 'llAttOverView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHoliday = Utils.findRequiredViewAsType(source, R.id.tv_holiday, "field 'tvHoliday'", TextView.class);
    target.imgNextdate = Utils.findRequiredViewAsType(source, R.id.img_nextdate, "field 'imgNextdate'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaffAttendanceRegister target = this.target;
    // Throws on a second call, which also keeps the listener removal below from touching
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLrcout = null;
    target.toolBar = null;
    target.tvDate = null;
    target.tvLateCount = null;
    target.tvAbsentCount = null;
    target.tvPresentCount = null;
    target.rvStdnList = null;
    target.llAttOverView = null;
    target.tvEdit = null;
    target.tvHoliday = null;
    target.imgNextdate = null;

    // Each listener captures the target, so leaving it attached would keep the screen reachable
    // from its views.
    tvLrcoutView.setOnClickListener(null);
    tvLrcoutView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
