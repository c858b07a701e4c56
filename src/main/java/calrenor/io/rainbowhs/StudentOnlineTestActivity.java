/*
 * Online test screen bound to activity_student_online_test. A single click handler dispatches by
 * view id to finish the test, show or hide the question-list panel, or clear the typed answer. The
 * timer, spinner and question views are only bound to fields.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calrenor.io.rainbowhs.Utils.MyCustomProgressBar;

public class StudentOnlineTestActivity extends AppCompatActivity {
    /**
     * Every bound id must exist in the layout with a compatible type, or bind throws when the
     * activity starts.
     */
    @BindView(R.id.test_title)
    TextView testTitle;
    /**
     * The layout must declare this id as a MyCustomProgressBar or a subclass of it.
     */
    @BindView(R.id.progressBarCircle)
    MyCustomProgressBar progressBarCircle;
    @BindView(R.id.tv_test_timer)
    TextView tvTestTimer;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_test_count)
    TextView tvTestCount;
    @BindView(R.id.btn_test_finish)
    Button btnTestFinish;
    @BindView(R.id.que_no)
    TextView tvQueNo;
    @BindView(R.id.wv_test)
    WebView wvTest;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.quelist)
    TextView quelist;
    @BindView(R.id.rv_quelist)
    RecyclerView rvQuelist;
    @BindView(R.id.hidden_panel)
    RelativeLayout hiddenPanel;
    @BindView(R.id.ll_mfq)
    ScrollView llMfq;
    @BindView(R.id.tl_answer)
    TableLayout tlAnswer;
    @BindView(R.id.ll_fib)
    LinearLayout llFib;
    @BindView(R.id.ll_mcq)
    LinearLayout llMcq;
    @BindView(R.id.ll_tf)
    LinearLayout llTf;
    @BindView(R.id.ll_itq)
    LinearLayout llITQ;
    @BindView(R.id.et_itq)
    EditText etItq;
    @BindView(R.id.layout_fibans)
    LinearLayout layoutFibans;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.ll_que)
    LinearLayout llQue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_online_test);
        // Must come after setContentView, so that the views it looks up are already inflated.
        ButterKnife.bind(this);
    }

    /**
     * One method serves all six ids; an id with no case below passes through the switch and does
     * nothing.
     */
    @OnClick({R.id.btn_test_finish, R.id.img_close, R.id.img_test_qlist, R.id.btn_clear, R.id.btn_review_next, R.id.btn_save_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test_finish:
                // Ends the activity and returns to the screen beneath it.
                finish();
                break;
            case R.id.img_close:
                hiddenPanel.setVisibility(View.GONE);
                break;
            case R.id.img_test_qlist:
                // Opening and closing both set the same panel's visibility, so repeated taps are
                // harmless.
                hiddenPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_clear:
                // Clears only the typed-answer box.
                etItq.setText("");
                break;
        }
    }
}
