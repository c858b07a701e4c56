/*
 * Mock test screen: it binds the question, answer and timer views from its layout, lets the
 * student clear a typed answer, opens and closes a hidden question-list panel, and ends on finish.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calrenor.io.rainbowhs.Utils.MyCustomProgressBar;

public class StudentMockTest extends AppCompatActivity {
    /**
     * Each bound id must exist in activity_student_mock_test with a compatible view type, or
     * ButterKnife.bind throws when the screen opens.
     */
    @BindView(R.id.spinner)
    Spinner subSpinner;
    @BindView(R.id.et_itq)
    EditText etItq;
    @BindView(R.id.que_no)
    TextView queNo;
    @BindView(R.id.wv_test)
    WebView webViewTest;
    @BindView(R.id.tv_test_count)
    TextView tvTestCount;
    /**
     * The layout must declare this id as a MyCustomProgressBar, or a subclass of it, for the
     * binding to succeed.
     */
    @BindView(R.id.progressBarCircle)
    MyCustomProgressBar progressBarCircle;
    @BindView(R.id.tv_test_timer)
    TextView tvTestTimer;
    @BindView(R.id.test_title)
    TextView testTitle;
    @BindView(R.id.ll_mfq)
    ScrollView llMfq;
    @BindView(R.id.ll_fib)
    LinearLayout llFib;
    @BindView(R.id.ll_mcq)
    LinearLayout llMcq;
    @BindView(R.id.ll_tf)
    LinearLayout llTf;
    @BindView(R.id.ll_itq)
    LinearLayout llITQ;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.rv_quelist)
    RecyclerView rvQuelist;
    @BindView(R.id.hidden_panel)
    RelativeLayout hiddenPanel;
    @BindView(R.id.quelist)
    TextView quelist;
    @BindView(R.id.ll_que)
    LinearLayout llQue;
    @BindView(R.id.tl_answer)
    TableLayout tlAnswer;
    @BindView(R.id.layout_fibans)
    LinearLayout layoutFibans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_mock_test);
        // Bound after setContentView, because the lookup runs over the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_clear)
    public void onBtnClearClicked() {
        // Empties only the typed-answer field; the other answer views keep their state.
        etItq.setText("");
    }

    @OnClick(R.id.btn_review_next)
    public void onBtnReviewNextClicked() {
    }

    @OnClick(R.id.btn_save_next)
    public void onBtnSaveNextClicked() {
    }

    @OnClick(R.id.img_test_qlist)
    public void onImgTestQlistClicked() {
        // Shows the question-list panel, which stays visible until the close icon hides it.
        hiddenPanel.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_test_finish)
    public void onBtnTestFinishClicked() {
        // Ends the activity and returns to the screen beneath it on the back stack.
        finish();
    }

    @OnClick(R.id.img_close)
    public void onImgCloseClicked() {
        hiddenPanel.setVisibility(View.GONE);
    }
}
