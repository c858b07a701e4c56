/*
 * Binds the attendance screen's views into the fields of a StudentAttendance activity, wires one
 * click handler, and undoes both on unbind. The constructor looks up each required view by id
 * under a source view and assigns it to the matching field. It also keeps the leave-request view
 * so its listener can be removed later. unbind may run only once: it clears the target reference
 * first, so a second call is detected and rejected.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.LineChartView;

public class StudentAttendance_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private StudentAttendance target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View viewLeaveRequest;

  public StudentAttendance_ViewBinding(StudentAttendance target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public StudentAttendance_ViewBinding(final StudentAttendance target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChartView.class);
    target.tvTotalWorkingDays = Utils.findRequiredViewAsType(source, R.id.tv_total_working_days, "field 'tvTotalWorkingDays'", TextView.class);
    target.tvTotalPresentDays = Utils.findRequiredViewAsType(source, R.id.tv_total_present_days, "field 'tvTotalPresentDays'", TextView.class);
    target.tvTotalAbsentDays = Utils.findRequiredViewAsType(source, R.id.tv_total_absent_days, "field 'tvTotalAbsentDays'", TextView.class);
    target.tvTotalLateDays = Utils.findRequiredViewAsType(source, R.id.tv_total_late_days, "field 'tvTotalLateDays'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.tvTotalAttendancePercentage = Utils.findRequiredViewAsType(source, R.id.tv_total_attendance_percentage, "field 'tvTotalAttendancePercentage'", TextView.class);
    target.tvDateSelector = Utils.findRequiredViewAsType(source, R.id.tv_date_selector, "field 'tvDateSelector'", TextView.class);
    target.spView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'spView'", Spinner.class);
    target.tvMonthlyPresent = Utils.findRequiredViewAsType(source, R.id.tv_monthly_present, "field 'tvMonthlyPresent'", TextView.class);
    target.tvMonthlyAbsent = Utils.findRequiredViewAsType(source, R.id.tv_monthly_absent, "field 'tvMonthlyAbsent'", TextView.class);
    target.llAbsent = Utils.findRequiredViewAsType(source, R.id.ll_absent, "field 'llAbsent'", LinearLayout.class);
    target.tvMonthlyHolidays = Utils.findRequiredViewAsType(source, R.id.tv_monthly_holidays, "field 'tvMonthlyHolidays'", TextView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names the handler method, and that is what the error reports if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_leaveRequest, "method 'onViewClicked'");
    viewLeaveRequest = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentAttendance target = this.target;
    // Reads the field into a local first, so the null check and the clearing act on one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.tvTotalWorkingDays = null;
    target.tvTotalPresentDays = null;
    target.tvTotalAbsentDays = null;
    target.tvTotalLateDays = null;
    target.llDetails = null;
    target.tvTotalAttendancePercentage = null;
    target.tvDateSelector = null;
    target.spView = null;
    target.tvMonthlyPresent = null;
    target.tvMonthlyAbsent = null;
    target.llAbsent = null;
    target.tvMonthlyHolidays = null;
    target.rvDetails = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous listener's hold on the activity through this view.
    viewLeaveRequest.setOnClickListener(null);
    viewLeaveRequest = null;
  }
}
