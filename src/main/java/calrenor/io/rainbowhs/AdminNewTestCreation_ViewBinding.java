/*
 * Looks up the widgets of the AdminNewTestCreation screen by resource id and stores them in that
 * screen's fields, using ButterKnife's `Utils` helpers. It also sends clicks from thirteen views
 * to the screen's single `onViewClicked(View)` handler. It keeps its own references to those
 * thirteen views so that `unbind()` can remove their listeners later. The constructor must run
 * before the screen touches any bound field. `unbind()` must run at most once and undoes the whole
 * binding: it nulls every field the constructor set and detaches every listener it attached.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's `Unbinder`, so the owning screen can hold this object and release all
 * bindings through one `unbind()` call. The object has two states: bound (`target` set) and
 * cleared (`target` null).
 */
public class AdminNewTestCreation_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind()`. `unbind()` checks it for null to detect a second
   * call.
   */
  private AdminNewTestCreation target;

  /**
   * Each private `View` field below holds a view that received a click listener. Four of them are
   * also stored on the target as buttons. Nine exist only here: the three card-free next buttons
   * (`contentNextView`, `qbNextView`, `testOptNextView`) and the six card views. Without these
   * references, `unbind()` could not reach those views to detach their listeners.
   */
  private View tdNextView;

  private View instTypeNextView;

  private View courseNextView;

  private View genQuepaperView;

  /**
   * Holds the view for `R.id.cv_TD`. That view is never stored on the target, only wired for
   * clicks, so this field is the only handle `unbind()` has on it.
   */
  private View tdCardView;

  private View instTypeCardView;

  private View courseCardView;

  private View contentNextView;

  private View contentCardView;

  private View qbNextView;

  private View qbCardView;

  private View testOptNextView;

  private View testOptCardView;

  /**
   * Convenience constructor for binding a whole window. It uses the target's window decor view as
   * the search root, so any id anywhere in the inflated content can be found.
   */
  public AdminNewTestCreation_ViewBinding(AdminNewTestCreation target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly. If any id is missing from `source`, or a view has the wrong
   * class, ButterKnife throws immediately, and the remaining fields stay unset. `target` is final
   * because each anonymous click listener captures it.
   */
  public AdminNewTestCreation_ViewBinding(final AdminNewTestCreation target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets a listener. It is overwritten at each such
    // step, so each value is copied into its own field before the next lookup.
    View view;
    // `findRequiredViewAsType` finds the view and casts it to the given class in one call. The
    // quoted text only names the field in the error message when the lookup or cast fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewTD = Utils.findRequiredView(source, R.id.view_TD, "field 'viewTD'");
    target.etTDTestname = Utils.findRequiredViewAsType(source, R.id.et_TD_testname, "field 'etTDTestname'", EditText.class);
    target.layoutTDActive = Utils.findRequiredViewAsType(source, R.id.layout_TD_active, "field 'layoutTDActive'", LinearLayout.class);
    target.tvTDTestname = Utils.findRequiredViewAsType(source, R.id.tv_TD_testname, "field 'tvTDTestname'", TextView.class);
    target.layoutTDInactive = Utils.findRequiredViewAsType(source, R.id.layout_TD_inactive, "field 'layoutTDInactive'", LinearLayout.class);
    // The description names both the field and the click method, because this one view serves both
    // roles. An error message therefore points at both declarations.
    view = Utils.findRequiredView(source, R.id.btn_TD_next, "field 'btnTDNext' and method 'onViewClicked'");
    // Casts the already-found view instead of searching again, so the button field and the
    // listener refer to the same instance.
    target.btnTDNext = Utils.castView(view, R.id.btn_TD_next, "field 'btnTDNext'", Button.class);
    // Saved here so `unbind()` can clear the listener. The listener holds `target`, so leaving it
    // attached would keep the screen reachable through this view.
    tdNextView = view;
    // `DebouncingOnClickListener` drops a click that arrives while an earlier debounced click is
    // still being handled, then allows clicks again on a later main-thread pass. This means two
    // quick taps on any of the thirteen views trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click, from buttons and cards alike, reaches this same handler. Only the
        // passed view `v` tells the handler which control fired.
        target.onViewClicked(v);
      }
    });
    // The InstType group follows the same layout as the TD group above: a container view, a
    // spinner, an active layout with a selected-name text, an inactive layout with a "yet" text,
    // and a next button wired for clicks.
    target.viewInstType = Utils.findRequiredView(source, R.id.view_InstType, "field 'viewInstType'");
    target.spInstType = Utils.findRequiredViewAsType(source, R.id.sp_instType, "field 'spInstType'", Spinner.class);
    target.layoutInstTypeActive = Utils.findRequiredViewAsType(source, R.id.layout_instType_active, "field 'layoutInstTypeActive'", LinearLayout.class);
    target.tvInstTypeSelname = Utils.findRequiredViewAsType(source, R.id.tv_instType_selname, "field 'tvInstTypeSelname'", TextView.class);
    target.layoutInstTypeInactive = Utils.findRequiredViewAsType(source, R.id.layout_instType_inactive, "field 'layoutInstTypeInactive'", LinearLayout.class);
    target.tvInstTypeYet = Utils.findRequiredViewAsType(source, R.id.tv_instType_yet, "field 'tvInstTypeYet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_instType_next, "field 'btnInstTypeNext' and method 'onViewClicked'");
    target.btnInstTypeNext = Utils.castView(view, R.id.btn_instType_next, "field 'btnInstTypeNext'", Button.class);
    instTypeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The course group repeats the InstType pattern, with ids under the `course` prefix.
    target.viewCourse = Utils.findRequiredView(source, R.id.view_course, "field 'viewCourse'");
    target.spCourse = Utils.findRequiredViewAsType(source, R.id.sp_course, "field 'spCourse'", Spinner.class);
    target.layoutCourseActive = Utils.findRequiredViewAsType(source, R.id.layout_course_active, "field 'layoutCourseActive'", LinearLayout.class);
    target.tvCourseSelname = Utils.findRequiredViewAsType(source, R.id.tv_course_selname, "field 'tvCourseSelname'", TextView.class);
    target.layoutCourseInactive = Utils.findRequiredViewAsType(source, R.id.layout_course_inactive, "field 'layoutCourseInactive'", LinearLayout.class);
    target.tvCourseYet = Utils.findRequiredViewAsType(source, R.id.tv_course_yet, "field 'tvCourseYet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_course_next, "field 'btnCourseNext' and method 'onViewClicked'");
    target.btnCourseNext = Utils.castView(view, R.id.btn_course_next, "field 'btnCourseNext'", Button.class);
    courseNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content group binds the same kinds of fields but has no button field. Its next button,
    // `R.id.btn_content_next`, is wired for clicks further down and is not stored on the target.
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.spContent = Utils.findRequiredViewAsType(source, R.id.sp_content, "field 'spContent'", Spinner.class);
    target.layoutContentActive = Utils.findRequiredViewAsType(source, R.id.layout_content_active, "field 'layoutContentActive'", LinearLayout.class);
    target.tvContentSelname = Utils.findRequiredViewAsType(source, R.id.tv_content_selname, "field 'tvContentSelname'", TextView.class);
    target.layoutContentInactive = Utils.findRequiredViewAsType(source, R.id.layout_content_inactive, "field 'layoutContentInactive'", LinearLayout.class);
    target.tvContentYet = Utils.findRequiredViewAsType(source, R.id.tv_content_yet, "field 'tvContentYet'", TextView.class);
    // The QB group likewise leaves its next button unstored. That button, `R.id.btn_QB_next`,
    // receives its listener later in the constructor.
    target.viewQB = Utils.findRequiredView(source, R.id.view_QB, "field 'viewQB'");
    target.spQB = Utils.findRequiredViewAsType(source, R.id.sp_QB, "field 'spQB'", Spinner.class);
    target.layoutQBActive = Utils.findRequiredViewAsType(source, R.id.layout_QB_active, "field 'layoutQBActive'", LinearLayout.class);
    target.tvQBSelname = Utils.findRequiredViewAsType(source, R.id.tv_QB_selname, "field 'tvQBSelname'", TextView.class);
    target.layoutQBInactive = Utils.findRequiredViewAsType(source, R.id.layout_QB_inactive, "field 'layoutQBInactive'", LinearLayout.class);
    target.tvQBYet = Utils.findRequiredViewAsType(source, R.id.tv_QB_yet, "field 'tvQBYet'", TextView.class);
    // The TestOpt group is the largest. It binds a spinner plus a wrapping layout for each of
    // categories, class, subjects, chapters and topics. It then binds one result layout and name
    // text for each of those, followed by the summary text views for duration, question count and
    // marks.
    target.viewTestOpt = Utils.findRequiredView(source, R.id.view_testOpt, "field 'viewTestOpt'");
    target.tvTestOptUntouched = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_untouched, "field 'tvTestOptUntouched'", TextView.class);
    target.spTestOptCategories = Utils.findRequiredViewAsType(source, R.id.sp_testOpt_categories, "field 'spTestOptCategories'", Spinner.class);
    target.llTestOptCategoryOpt = Utils.findRequiredViewAsType(source, R.id.ll_testOpt_categoryOpt, "field 'llTestOptCategoryOpt'", LinearLayout.class);
    target.spTestOptClass = Utils.findRequiredViewAsType(source, R.id.sp_testOpt_class, "field 'spTestOptClass'", Spinner.class);
    target.layoutTestOptSelectClass = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_select_class, "field 'layoutTestOptSelectClass'", LinearLayout.class);
    target.spTestOptSubjects = Utils.findRequiredViewAsType(source, R.id.sp_testOpt_subjects, "field 'spTestOptSubjects'", Spinner.class);
    target.layoutTestOptSelectSubject = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_select_subject, "field 'layoutTestOptSelectSubject'", LinearLayout.class);
    target.spTestOptChapters = Utils.findRequiredViewAsType(source, R.id.sp_testOpt_chapters, "field 'spTestOptChapters'", Spinner.class);
    target.layoutTestOptSelectChapters = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_select_chapters, "field 'layoutTestOptSelectChapters'", LinearLayout.class);
    target.spTestOptTopics = Utils.findRequiredViewAsType(source, R.id.sp_testOpt_topics, "field 'spTestOptTopics'", Spinner.class);
    target.layoutTestOptSelectTopics = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_select_topics, "field 'layoutTestOptSelectTopics'", LinearLayout.class);
    target.layoutTestOptActive = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_active, "field 'layoutTestOptActive'", LinearLayout.class);
    target.tvTestOptCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_category_name, "field 'tvTestOptCategoryName'", TextView.class);
    target.layoutTestOptCategoryResult = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_category_result, "field 'layoutTestOptCategoryResult'", LinearLayout.class);
    target.tvTestOptClassName = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_class_name, "field 'tvTestOptClassName'", TextView.class);
    target.layoutTestOptClassResult = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_class_result, "field 'layoutTestOptClassResult'", LinearLayout.class);
    target.tvTestOptSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_subject_name, "field 'tvTestOptSubjectName'", TextView.class);
    target.layoutTestOptSubjectResult = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_subject_result, "field 'layoutTestOptSubjectResult'", LinearLayout.class);
    target.tvTestOptChapterName = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_chapter_name, "field 'tvTestOptChapterName'", TextView.class);
    target.layoutTestOptChapterResult = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_chapter_result, "field 'layoutTestOptChapterResult'", LinearLayout.class);
    target.tvTestOptTopicName = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_topic_name, "field 'tvTestOptTopicName'", TextView.class);
    target.layoutTestOptTopicResult = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_topic_result, "field 'layoutTestOptTopicResult'", LinearLayout.class);
    target.layoutTestOptInactive = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_inactive, "field 'layoutTestOptInactive'", LinearLayout.class);
    target.tvTestOptTestDuration = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_testDuration, "field 'tvTestOptTestDuration'", TextView.class);
    target.tvTestOptTotalQue = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_totalQue, "field 'tvTestOptTotalQue'", TextView.class);
    target.tvTestOptCMarks = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_cMarks, "field 'tvTestOptCMarks'", TextView.class);
    target.tvTestOptWMarks = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_wMarks, "field 'tvTestOptWMarks'", TextView.class);
    target.tvTestOptTotMarks = Utils.findRequiredViewAsType(source, R.id.tv_testOpt_totMarks, "field 'tvTestOptTotMarks'", TextView.class);
    // This button's field name and its listener share one lookup, as with the three next buttons
    // above.
    view = Utils.findRequiredView(source, R.id.btn_genQuepaper, "field 'btnGenQuepaper' and method 'onViewClicked'");
    target.btnGenQuepaper = Utils.castView(view, R.id.btn_genQuepaper, "field 'btnGenQuepaper'", Button.class);
    genQuepaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are bound after the generate button. The order only matters for failures:
    // if one of these ids is missing, the exception comes after the generate button is already
    // wired.
    target.spTestOptJeeTemplate = Utils.findRequiredViewAsType(source, R.id.sp_testOpt_jee_template, "field 'spTestOptJeeTemplate'", Spinner.class);
    target.layoutTestOptSelectJeeTemplate = Utils.findRequiredViewAsType(source, R.id.layout_testOpt_select_jee_template, "field 'layoutTestOptSelectJeeTemplate'", LinearLayout.class);
    // Bound as a `RecyclerView` from the support library. Assigning an adapter or layout manager
    // is left to the screen.
    target.rvJeeSections = Utils.findRequiredViewAsType(source, R.id.rv_jee_sections, "field 'rvJeeSections'", RecyclerView.class);
    // From here on, every lookup passes only a method description and assigns no target field.
    // These views exist for clicks alone and are remembered only in this binding's private fields.
    view = Utils.findRequiredView(source, R.id.cv_TD, "method 'onViewClicked'");
    tdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_InstType, "method 'onViewClicked'");
    instTypeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_Course, "method 'onViewClicked'");
    courseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content next button is found by id only and never cast, because no field of a specific
    // widget type receives it.
    view = Utils.findRequiredView(source, R.id.btn_content_next, "method 'onViewClicked'");
    contentNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_Content, "method 'onViewClicked'");
    contentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_QB_next, "method 'onViewClicked'");
    qbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_QB, "method 'onViewClicked'");
    qbCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last view to get a listener. `testOptNextView` and `testOptCardView` are
    // therefore the last two references `unbind()` has to clear.
    view = Utils.findRequiredView(source, R.id.btn_testOpt_next, "method 'onViewClicked'");
    testOptNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_testOpt, "method 'onViewClicked'");
    testOptCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases all references set up by the constructor. It throws `IllegalStateException` on a
   * second call instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local first so that the instance field can be cleared before the individual
    // fields are nulled.
    AdminNewTestCreation target = this.target;
    // A null `target` means `unbind()` already ran. Failing here also prevents calling
    // `setOnClickListener` on the private view fields, which are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call hits the check above even if a step below throws.
    this.target = null;

    // Nulling the target's fields lets the screen drop its hold on the view tree. Any code that
    // reads these fields after unbinding will see null.
    target.toolbar = null;
    target.viewTD = null;
    target.etTDTestname = null;
    target.layoutTDActive = null;
    target.tvTDTestname = null;
    target.layoutTDInactive = null;
    target.btnTDNext = null;
    target.viewInstType = null;
    target.spInstType = null;
    target.layoutInstTypeActive = null;
    target.tvInstTypeSelname = null;
    target.layoutInstTypeInactive = null;
    target.tvInstTypeYet = null;
    target.btnInstTypeNext = null;
    target.viewCourse = null;
    target.spCourse = null;
    target.layoutCourseActive = null;
    target.tvCourseSelname = null;
    target.layoutCourseInactive = null;
    target.tvCourseYet = null;
    target.btnCourseNext = null;
    target.viewContent = null;
    target.spContent = null;
    target.layoutContentActive = null;
    target.tvContentSelname = null;
    target.layoutContentInactive = null;
    target.tvContentYet = null;
    target.viewQB = null;
    target.spQB = null;
    target.layoutQBActive = null;
    target.tvQBSelname = null;
    target.layoutQBInactive = null;
    target.tvQBYet = null;
    target.viewTestOpt = null;
    target.tvTestOptUntouched = null;
    target.spTestOptCategories = null;
    target.llTestOptCategoryOpt = null;
    target.spTestOptClass = null;
    target.layoutTestOptSelectClass = null;
    target.spTestOptSubjects = null;
    target.layoutTestOptSelectSubject = null;
    target.spTestOptChapters = null;
    target.layoutTestOptSelectChapters = null;
    target.spTestOptTopics = null;
    target.layoutTestOptSelectTopics = null;
    target.layoutTestOptActive = null;
    target.tvTestOptCategoryName = null;
    target.layoutTestOptCategoryResult = null;
    target.tvTestOptClassName = null;
    target.layoutTestOptClassResult = null;
    target.tvTestOptSubjectName = null;
    target.layoutTestOptSubjectResult = null;
    target.tvTestOptChapterName = null;
    target.layoutTestOptChapterResult = null;
    target.tvTestOptTopicName = null;
    target.layoutTestOptTopicResult = null;
    target.layoutTestOptInactive = null;
    target.tvTestOptTestDuration = null;
    target.tvTestOptTotalQue = null;
    target.tvTestOptCMarks = null;
    target.tvTestOptWMarks = null;
    target.tvTestOptTotMarks = null;
    target.btnGenQuepaper = null;
    target.spTestOptJeeTemplate = null;
    target.layoutTestOptSelectJeeTemplate = null;
    target.rvJeeSections = null;

    // Each listener is removed before its reference is dropped. Clearing the reference alone would
    // leave the captured `target` reachable from the live view. The order of the thirteen pairs
    // follows the constructor's binding order.
    tdNextView.setOnClickListener(null);
    tdNextView = null;
    instTypeNextView.setOnClickListener(null);
    instTypeNextView = null;
    courseNextView.setOnClickListener(null);
    courseNextView = null;
    genQuepaperView.setOnClickListener(null);
    genQuepaperView = null;
    tdCardView.setOnClickListener(null);
    tdCardView = null;
    instTypeCardView.setOnClickListener(null);
    instTypeCardView = null;
    courseCardView.setOnClickListener(null);
    courseCardView = null;
    contentNextView.setOnClickListener(null);
    contentNextView = null;
    contentCardView.setOnClickListener(null);
    contentCardView = null;
    qbNextView.setOnClickListener(null);
    qbNextView = null;
    qbCardView.setOnClickListener(null);
    qbCardView = null;
    testOptNextView.setOnClickListener(null);
    testOptNextView = null;
    // This is the final pair. After it runs, this object holds no views and no target, and only
    // the exception path above can respond to further calls.
    testOptCardView.setOnClickListener(null);
    testOptCardView = null;
  }
}
