/*
 * Wires a StudentMockTest screen to its layout. The constructor looks up each required view by
 * resource id, stores it in a field of the target, and gives six clickable views debounced
 * listeners that each call their own target method. The binder keeps its own references to those
 * clickable views so that unbind can detach their listeners later. unbind reverses the work once,
 * nulling every target field and listener, and throws if called again.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calrenor.io.rainbowhs.Utils.MyCustomProgressBar;

/**
 * Implements ButterKnife's Unbinder so the owning screen can release its view references through a
 * single unbind call.
 */
public class StudentMockTest_ViewBinding implements Unbinder {
  /**
   * Screen being bound; the constructor sets it and unbind clears it, using the null value to
   * detect a second call.
   */
  private StudentMockTest target;

  /**
   * Kept only so unbind can remove the click listener; the target has no field for this view.
   */
  private View btnClearView;

  private View btnReviewNextView;

  private View btnSaveNextView;

  private View imgTestQlistView;

  private View btnTestFinishView;

  private View imgCloseView;

  /**
   * Binds against the window's decor view, so lookups search the whole activity layout; the
   * content must already be inflated there or the required lookups below fail.
   */
  public StudentMockTest_ViewBinding(StudentMockTest target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the search root separately from the target, so the same binding works for any view tree
   * that holds these ids.
   */
  public StudentMockTest_ViewBinding(final StudentMockTest target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type; fields assigned before the failure stay set.
    target.subSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'subSpinner'", Spinner.class);
    target.etItq = Utils
        .findRequiredViewAsType(source, R.id.et_itq, "field 'etItq'", EditText.class);
    target.queNo = Utils.findRequiredViewAsType(source, R.id.que_no, "field 'queNo'", TextView.class);
    target.webViewTest = Utils.findRequiredViewAsType(source, R.id.wv_test, "field 'webViewTest'", WebView.class);
    target.tvTestCount = Utils
        .findRequiredViewAsType(source, R.id.tv_test_count, "field 'tvTestCount'", TextView.class);
    target.progressBarCircle = Utils
        .findRequiredViewAsType(source, R.id.progressBarCircle, "field 'progressBarCircle'", MyCustomProgressBar.class);
    target.tvTestTimer = Utils
        .findRequiredViewAsType(source, R.id.tv_test_timer, "field 'tvTestTimer'", TextView.class);
    target.testTitle = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'testTitle'", TextView.class);
    // llMfq is bound as a ScrollView while its neighbours are LinearLayouts, so the layout must
    // declare ll_mfq as a ScrollView or subclass for the cast to pass.
    target.llMfq = Utils.findRequiredViewAsType(source, R.id.ll_mfq, "field 'llMfq'", ScrollView.class);
    target.llFib = Utils.findRequiredViewAsType(source, R.id.ll_fib, "field 'llFib'", LinearLayout.class);
    target.llMcq = Utils.findRequiredViewAsType(source, R.id.ll_mcq, "field 'llMcq'", LinearLayout.class);
    target.llTf = Utils.findRequiredViewAsType(source, R.id.ll_tf, "field 'llTf'", LinearLayout.class);
    target.llITQ = Utils.findRequiredViewAsType(source, R.id.ll_itq, "field 'llITQ'", LinearLayout.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.rvQuelist = Utils
        .findRequiredViewAsType(source, R.id.rv_quelist, "field 'rvQuelist'", RecyclerView.class);
    target.hiddenPanel = Utils
        .findRequiredViewAsType(source, R.id.hidden_panel, "field 'hiddenPanel'", RelativeLayout.class);
    target.quelist = Utils.findRequiredViewAsType(source, R.id.quelist, "field 'quelist'", TextView.class);
    target.llQue = Utils.findRequiredViewAsType(source, R.id.ll_que, "field 'llQue'", LinearLayout.class);
    target.tlAnswer = Utils.findRequiredViewAsType(source, R.id.tl_answer, "field 'tlAnswer'", TableLayout.class);
    target.layoutFibans = Utils
        .findRequiredViewAsType(source, R.id.layout_fibans, "field 'layoutFibans'", LinearLayout.class);
    // The views below are bound only for their clicks; each gets its own target method rather than
    // a shared handler, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onBtnClearClicked'");
    btnClearView = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_review_next, "method 'onBtnReviewNextClicked'");
    btnReviewNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnReviewNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_next, "method 'onBtnSaveNextClicked'");
    btnSaveNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_test_qlist, "method 'onImgTestQlistClicked'");
    imgTestQlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgTestQlistClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_finish, "method 'onBtnTestFinishClicked'");
    btnTestFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnTestFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onImgCloseClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentMockTest target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subSpinner = null;
    target.etItq = null;
    target.queNo = null;
    target.webViewTest = null;
    target.tvTestCount = null;
    target.progressBarCircle = null;
    target.tvTestTimer = null;
    target.testTitle = null;
    target.llMfq = null;
    target.llFib = null;
    target.llMcq = null;
    target.llTf = null;
    target.llITQ = null;
    target.llOption = null;
    target.llNext = null;
    target.rvQuelist = null;
    target.hiddenPanel = null;
    target.quelist = null;
    target.llQue = null;
    target.tlAnswer = null;
    target.layoutFibans = null;

    // Each anonymous listener captures target, so removing the listeners stops a view that
    // outlives the screen from keeping it reachable.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnReviewNextView.setOnClickListener(null);
    btnReviewNextView = null;
    btnSaveNextView.setOnClickListener(null);
    btnSaveNextView = null;
    imgTestQlistView.setOnClickListener(null);
    imgTestQlistView = null;
    btnTestFinishView.setOnClickListener(null);
    btnTestFinishView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
