/*
 * Attaches click listeners to the seven school-menu tiles of StudentBottomFragMySchool, each
 * forwarding the clicked view to the fragment's onViewClicked(View). No fields of the fragment are
 * assigned, because it declares none to bind. Each tile is kept in its own field so unbind can
 * detach every listener, and construction needs an inflated view that holds all seven ids.
 */
package calrenor.io.rainbowhs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudentBottomFragMySchool_ViewBinding implements Unbinder {
  private StudentBottomFragMySchool target;

  private View attendanceView;

  private View diaryView;

  private View timetableView;

  private View calendarView;

  private View reportCardView;

  private View galleryView;

  private View circularView;

  public StudentBottomFragMySchool_ViewBinding(final StudentBottomFragMySchool target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the quoted text names
    // the handler in that message.
    view = Utils.findRequiredView(source, R.id.ll_attendance, "method 'onViewClicked'");
    attendanceView = view;
    // The debouncing wrapper suppresses rapid repeated clicks. The anonymous listener captures
    // target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diary, "method 'onViewClicked'");
    diaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timetable, "method 'onViewClicked'");
    timetableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calendar, "method 'onViewClicked'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reportcard, "method 'onViewClicked'");
    reportCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'onViewClicked'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circular, "method 'onViewClicked'");
    circularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target after this check makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the fragment reference it captured, so the views no longer keep
    // the fragment reachable.
    attendanceView.setOnClickListener(null);
    attendanceView = null;
    diaryView.setOnClickListener(null);
    diaryView = null;
    timetableView.setOnClickListener(null);
    timetableView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    reportCardView.setOnClickListener(null);
    reportCardView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    circularView.setOnClickListener(null);
    circularView = null;
  }
}
