/*
 * Connects a StudentOnlineTestActivity to its layout. The constructor finds each required view by
 * id and assigns it to a field of the activity. It routes six clickable views to the activity's
 * single onViewClicked handler, passing the clicked view along. The finish button and the close
 * image are both stored on the activity and given listeners, while the other clickable views only
 * get listeners. The binder keeps its own references to the six clickable views so unbind can
 * detach their listeners and null every activity field, which it allows only once.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Unlike the mock-test binder, all clicks funnel into one method, which must tell the views apart
 * itself.
 */
public class StudentOnlineTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it so that a repeated unbind is detected.
   */
  private StudentOnlineTestActivity target;

  /**
   * Holds the clickable views only for unbind, which needs them to remove the listeners.
   */
  private View btnTestFinishView;

  private View imgCloseView;

  private View imgTestQlistView;

  private View btnClearView;

  private View btnReviewNextView;

  private View btnSaveNextView;

  /**
   * Uses the activity's decor view as the search root, so every id below must already be inflated
   * into the activity's window when this runs.
   */
  public StudentOnlineTestActivity_ViewBinding(StudentOnlineTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentOnlineTestActivity_ViewBinding(final StudentOnlineTestActivity target,
      View source) {
    this.target = target;

    View view;
    target.testTitle = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'testTitle'", TextView.class);
    target.progressBarCircle = Utils.findRequiredViewAsType(source, R.id.progressBarCircle, "field 'progressBarCircle'", MyCustomProgressBar.class);
    target.tvTestTimer = Utils.findRequiredViewAsType(source, R.id.tv_test_timer, "field 'tvTestTimer'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_test_count, "field 'tvTestCount'", TextView.class);
    // Fetched untyped first so the same view can feed both the typed field and the listener; the
    // description string names both uses for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_test_finish, "field 'btnTestFinish' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found under btn_test_finish is not a
    // Button.
    target.btnTestFinish = Utils.castView(view, R.id.btn_test_finish, "field 'btnTestFinish'", Button.class);
    btnTestFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked must branch on its id to tell the six sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.tvQueNo = Utils.findRequiredViewAsType(source, R.id.que_no, "field 'tvQueNo'", TextView.class);
    target.wvTest = Utils.findRequiredViewAsType(source, R.id.wv_test, "field 'wvTest'", WebView.class);
    // The close image follows the same pattern: it is stored on the activity as an ImageView and
    // also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quelist = Utils.findRequiredViewAsType(source, R.id.quelist, "field 'quelist'", TextView.class);
    target.rvQuelist = Utils.findRequiredViewAsType(source, R.id.rv_quelist, "field 'rvQuelist'", RecyclerView.class);
    target.hiddenPanel = Utils.findRequiredViewAsType(source, R.id.hidden_panel, "field 'hiddenPanel'", RelativeLayout.class);
    target.llMfq = Utils.findRequiredViewAsType(source, R.id.ll_mfq, "field 'llMfq'", ScrollView.class);
    target.tlAnswer = Utils.findRequiredViewAsType(source, R.id.tl_answer, "field 'tlAnswer'", TableLayout.class);
    target.llFib = Utils.findRequiredViewAsType(source, R.id.ll_fib, "field 'llFib'", LinearLayout.class);
    target.llMcq = Utils.findRequiredViewAsType(source, R.id.ll_mcq, "field 'llMcq'", LinearLayout.class);
    target.llTf = Utils.findRequiredViewAsType(source, R.id.ll_tf, "field 'llTf'", LinearLayout.class);
    target.llITQ = Utils.findRequiredViewAsType(source, R.id.ll_itq, "field 'llITQ'", LinearLayout.class);
    target.etItq = Utils.findRequiredViewAsType(source, R.id.et_itq, "field 'etItq'", EditText.class);
    target.layoutFibans = Utils.findRequiredViewAsType(source, R.id.layout_fibans, "field 'layoutFibans'", LinearLayout.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.llQue = Utils.findRequiredViewAsType(source, R.id.ll_que, "field 'llQue'", LinearLayout.class);
    // The remaining clickable views have no activity field; only the binder holds them.
    view = Utils.findRequiredView(source, R.id.img_test_qlist, "method 'onViewClicked'");
    imgTestQlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_review_next, "method 'onViewClicked'");
    btnReviewNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_next, "method 'onViewClicked'");
    btnSaveNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentOnlineTestActivity target = this.target;
    // Throws on a second call, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testTitle = null;
    target.progressBarCircle = null;
    target.tvTestTimer = null;
    target.spinner = null;
    target.tvTestCount = null;
    target.btnTestFinish = null;
    target.tvQueNo = null;
    target.wvTest = null;
    target.imgClose = null;
    target.quelist = null;
    target.rvQuelist = null;
    target.hiddenPanel = null;
    target.llMfq = null;
    target.tlAnswer = null;
    target.llFib = null;
    target.llMcq = null;
    target.llTf = null;
    target.llITQ = null;
    target.etItq = null;
    target.layoutFibans = null;
    target.llOption = null;
    target.llQue = null;

    // Each anonymous listener holds the final target, so detaching the listeners stops the views
    // from keeping the activity reachable after unbind.
    btnTestFinishView.setOnClickListener(null);
    btnTestFinishView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgTestQlistView.setOnClickListener(null);
    imgTestQlistView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnReviewNextView.setOnClickListener(null);
    btnReviewNextView = null;
    btnSaveNextView.setOnClickListener(null);
    btnSaveNextView = null;
  }
}
