/*
 * Step form in which each step has an active layout (its editor) and an inactive layout (its
 * summary). The six pairs are collected in onCreate into two parallel arrays, and open shows one
 * step's editor while every other step shows its summary. Tapping a step's card opens that step
 * directly. Each Next button first records the step's value in its summary, either the validated
 * name through nameTest or the spinner choice through select, and then opens the following step.
 * open and nameTest are static and take their views as arguments, so AdminNewTestCreation2 calls
 * them with its own two-step arrays.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/* A new test in steps: test details, institute type, course, content, question bank, test options. */
public class AdminNewTestCreation extends AppCompatActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.view_TD) View viewTD;
    @BindView(R.id.et_TD_testname) EditText etTDTestname;
    @BindView(R.id.layout_TD_active) LinearLayout layoutTDActive;
    @BindView(R.id.tv_TD_testname) TextView tvTDTestname;
    @BindView(R.id.layout_TD_inactive) LinearLayout layoutTDInactive;
    @BindView(R.id.btn_TD_next) Button btnTDNext;
    @BindView(R.id.view_InstType) View viewInstType;
    @BindView(R.id.sp_instType) Spinner spInstType;
    @BindView(R.id.layout_instType_active) LinearLayout layoutInstTypeActive;
    @BindView(R.id.tv_instType_selname) TextView tvInstTypeSelname;
    @BindView(R.id.layout_instType_inactive) LinearLayout layoutInstTypeInactive;
    @BindView(R.id.tv_instType_yet) TextView tvInstTypeYet;
    @BindView(R.id.btn_instType_next) Button btnInstTypeNext;
    @BindView(R.id.view_course) View viewCourse;
    @BindView(R.id.sp_course) Spinner spCourse;
    @BindView(R.id.layout_course_active) LinearLayout layoutCourseActive;
    @BindView(R.id.tv_course_selname) TextView tvCourseSelname;
    @BindView(R.id.layout_course_inactive) LinearLayout layoutCourseInactive;
    @BindView(R.id.tv_course_yet) TextView tvCourseYet;
    @BindView(R.id.btn_course_next) Button btnCourseNext;
    @BindView(R.id.view_content) View viewContent;
    @BindView(R.id.sp_content) Spinner spContent;
    @BindView(R.id.layout_content_active) LinearLayout layoutContentActive;
    @BindView(R.id.tv_content_selname) TextView tvContentSelname;
    @BindView(R.id.layout_content_inactive) LinearLayout layoutContentInactive;
    @BindView(R.id.tv_content_yet) TextView tvContentYet;
    @BindView(R.id.view_QB) View viewQB;
    @BindView(R.id.sp_QB) Spinner spQB;
    @BindView(R.id.layout_QB_active) LinearLayout layoutQBActive;
    @BindView(R.id.tv_QB_selname) TextView tvQBSelname;
    @BindView(R.id.layout_QB_inactive) LinearLayout layoutQBInactive;
    @BindView(R.id.tv_QB_yet) TextView tvQBYet;
    @BindView(R.id.view_testOpt) View viewTestOpt;
    @BindView(R.id.tv_testOpt_untouched) TextView tvTestOptUntouched;
    @BindView(R.id.sp_testOpt_categories) Spinner spTestOptCategories;
    @BindView(R.id.ll_testOpt_categoryOpt) LinearLayout llTestOptCategoryOpt;
    @BindView(R.id.sp_testOpt_class) Spinner spTestOptClass;
    @BindView(R.id.layout_testOpt_select_class) LinearLayout layoutTestOptSelectClass;
    @BindView(R.id.sp_testOpt_subjects) Spinner spTestOptSubjects;
    @BindView(R.id.layout_testOpt_select_subject) LinearLayout layoutTestOptSelectSubject;
    @BindView(R.id.sp_testOpt_chapters) Spinner spTestOptChapters;
    @BindView(R.id.layout_testOpt_select_chapters) LinearLayout layoutTestOptSelectChapters;
    @BindView(R.id.sp_testOpt_topics) Spinner spTestOptTopics;
    @BindView(R.id.layout_testOpt_select_topics) LinearLayout layoutTestOptSelectTopics;
    @BindView(R.id.layout_testOpt_active) LinearLayout layoutTestOptActive;
    @BindView(R.id.tv_testOpt_category_name) TextView tvTestOptCategoryName;
    @BindView(R.id.layout_testOpt_category_result) LinearLayout layoutTestOptCategoryResult;
    @BindView(R.id.tv_testOpt_class_name) TextView tvTestOptClassName;
    @BindView(R.id.layout_testOpt_class_result) LinearLayout layoutTestOptClassResult;
    @BindView(R.id.tv_testOpt_subject_name) TextView tvTestOptSubjectName;
    @BindView(R.id.layout_testOpt_subject_result) LinearLayout layoutTestOptSubjectResult;
    @BindView(R.id.tv_testOpt_chapter_name) TextView tvTestOptChapterName;
    @BindView(R.id.layout_testOpt_chapter_result) LinearLayout layoutTestOptChapterResult;
    @BindView(R.id.tv_testOpt_topic_name) TextView tvTestOptTopicName;
    @BindView(R.id.layout_testOpt_topic_result) LinearLayout layoutTestOptTopicResult;
    @BindView(R.id.layout_testOpt_inactive) LinearLayout layoutTestOptInactive;
    @BindView(R.id.tv_testOpt_testDuration) TextView tvTestOptTestDuration;
    @BindView(R.id.tv_testOpt_totalQue) TextView tvTestOptTotalQue;
    @BindView(R.id.tv_testOpt_cMarks) TextView tvTestOptCMarks;
    @BindView(R.id.tv_testOpt_wMarks) TextView tvTestOptWMarks;
    @BindView(R.id.tv_testOpt_totMarks) TextView tvTestOptTotMarks;
    @BindView(R.id.btn_genQuepaper) Button btnGenQuepaper;
    @BindView(R.id.sp_testOpt_jee_template) Spinner spTestOptJeeTemplate;
    @BindView(R.id.layout_testOpt_select_jee_template) LinearLayout layoutTestOptSelectJeeTemplate;
    @BindView(R.id.rv_jee_sections) RecyclerView rvJeeSections;
    /**
     * Parallel arrays in which index i is the same step in both. The order given in onCreate fixes
     * the step numbers used by the open calls: 0 details, 1 institute type, 2 course, 3 content, 4
     * question bank, 5 test options.
     */
    LinearLayout[] active, inactive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_new_test_creation);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Built after ButterKnife.bind, because before binding these fields are null and the
        // arrays would hold nulls.
        active = new LinearLayout[]{layoutTDActive, layoutInstTypeActive, layoutCourseActive, layoutContentActive, layoutQBActive, layoutTestOptActive};
        inactive = new LinearLayout[]{layoutTDInactive, layoutInstTypeInactive, layoutCourseInactive, layoutContentInactive, layoutQBInactive, layoutTestOptInactive};
    }

    /* shows the active layout of the step at index step and the summaries of the others (-1: all summaries) */
    static void open(int step, LinearLayout[] active, LinearLayout[] inactive) {
        // The loop is bounded by active.length and also indexes inactive, so inactive must be at
        // least as long. For example, open(2) shows the course editor and hides its summary, while
        // steps 0, 1, 3, 4 and 5 show only summaries.
        for (int i = 0; i < active.length; i++) {
            // GONE rather than INVISIBLE, so hidden layouts take no space in the column of steps.
            active[i].setVisibility(i == step ? View.VISIBLE : View.GONE);
            inactive[i].setVisibility(i == step ? View.GONE : View.VISIBLE);
        }
    }

    /* copies the test name into its summary, or refuses an empty one */
    static boolean nameTest(EditText etName, TextView tvName) {
        // A name of only whitespace is refused, but on success the summary gets the text
        // untrimmed, surrounding spaces included.
        if (etName.getText().toString().trim().isEmpty()) {
            Toast.makeText(etName.getContext(), "Please enter the test name", Toast.LENGTH_SHORT).show();
            return false;
        }
        tvName.setText(etName.getText().toString());
        return true;
    }

    /**
     * Shows the spinner's current selection through its toString. When the spinner has no selected
     * item, for instance with an empty adapter, the summary becomes empty text.
     */
    void select(Spinner spinner, TextView tvSelName) {
        Object item = spinner.getSelectedItem();
        tvSelName.setText(item == null ? "" : item.toString());
    }

    @OnClick({R.id.btn_TD_next, R.id.btn_instType_next, R.id.btn_course_next, R.id.btn_genQuepaper, R.id.cv_TD, R.id.cv_InstType,
            R.id.cv_Course, R.id.btn_content_next, R.id.cv_Content, R.id.btn_QB_next, R.id.cv_QB, R.id.btn_testOpt_next, R.id.cv_testOpt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Card taps open a step without checking that earlier steps were completed; a reopened
            // step's summary keeps whatever was recorded before.
            case R.id.cv_TD:
                open(0, active, inactive);
                break;
            case R.id.cv_InstType:
                open(1, active, inactive);
                break;
            case R.id.cv_Course:
                open(2, active, inactive);
                break;
            case R.id.cv_Content:
                open(3, active, inactive);
                break;
            case R.id.cv_QB:
                open(4, active, inactive);
                break;
            case R.id.cv_testOpt:
                open(5, active, inactive);
                break;
            case R.id.btn_TD_next:
                // Only the details step validates its input; a refused name leaves the details
                // editor open.
                if (nameTest(etTDTestname, tvTDTestname))
                    open(1, active, inactive);
                break;
            case R.id.btn_instType_next:
                // The choice is copied into the summary before moving on, so the closed step shows
                // the current selection.
                select(spInstType, tvInstTypeSelname);
                open(2, active, inactive);
                break;
            case R.id.btn_course_next:
                select(spCourse, tvCourseSelname);
                open(3, active, inactive);
                break;
            case R.id.btn_content_next:
                select(spContent, tvContentSelname);
                open(4, active, inactive);
                break;
            case R.id.btn_QB_next:
                select(spQB, tvQBSelname);
                open(5, active, inactive);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts exactly like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
