/*
 * Practice test screen with a running clock. The chronometer starts from zero when the activity
 * opens, and the pause button toggles it. pausedAt records the moment of pausing, so the time
 * spent paused is left out of the displayed total.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class StudentPracticeTestNew extends AppCompatActivity {
    @BindView(R.id.tl_answer)
    TableLayout tlAnswer;
    @BindView(R.id.test_title)
    TextView testTitle;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.que_no)
    TextView tvQueNo;
    @BindView(R.id.wv_test)
    WebView wvTest;
    @BindView(R.id.ll_mfq)
    ScrollView llMfq;
    @BindView(R.id.ll_fib)
    LinearLayout llFib;
    @BindView(R.id.ll_mcq)
    LinearLayout llMcq;
    @BindView(R.id.ll_tf)
    LinearLayout llTf;
    @BindView(R.id.img_hrglass)
    ImageView imgHrglass;
    @BindView(R.id.tv_quetimetaken)
    TextView tvQuetimetaken;
    @BindView(R.id.ll_que_timer)
    LinearLayout llQueTimer;
    @BindView(R.id.btn_checkans)
    Button btnCheckans;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_wrong_explain)
    TextView tvWrongExplain;
    @BindView(R.id.tv_cans)
    TextView tvCans;
    @BindView(R.id.cv_wrong)
    CardView cvWrong;
    @BindView(R.id.tv_correct_explain)
    TextView tvCorrectExplain;
    @BindView(R.id.cv_correct)
    CardView cvCorrect;
    @BindView(R.id.verification_panel)
    RelativeLayout verifypanel;
    @BindView(R.id.img_expclose)
    ImageView imgExpclose;
    @BindView(R.id.wv_que)
    WebView exp_wvQuestion;
    @BindView(R.id.wv_option)
    WebView exp_wvOption;
    @BindView(R.id.wv_explanation)
    WebView exp_wvexplanation;
    @BindView(R.id.explanation_panel)
    RelativeLayout explanationPanel;
    @BindView(R.id.layout_fibans)
    LinearLayout llFibans;
    @BindView(R.id.ll_que)
    LinearLayout llQue;
    /* when the chronometer was paused, 0 while it runs */
    long pausedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_practice_test_new);
        ButterKnife.bind(this);
        // Setting the base to the current time makes the display start at 00:00.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    /**
     * Five ids route here; the switch acts only on the pause button.
     */
    @OnClick({R.id.btn_checkans, R.id.tv_wrong_explain, R.id.tv_correct_explain, R.id.btn_pause, R.id.tv_wrong_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pause:
                // pausedAt is zero only while the clock runs, so this branch pauses and the other
                // resumes.
                if (pausedAt == 0) {
                    // stop only freezes the display and leaves the base unchanged; without the
                    // shift below, the resumed clock would include the pause.
                    chronometer.stop();
                    pausedAt = SystemClock.elapsedRealtime();
                } else {
                    // Moving the base forward by the length of the pause removes it. For example,
                    // with base 1000, paused at 5000 showing 4 s and resumed at 8000, the base
                    // becomes 4000, so the clock again shows 4 s.
                    chronometer.setBase(chronometer.getBase() + SystemClock.elapsedRealtime() - pausedAt);
                    chronometer.start();
                    // Reset so that the next tap pauses again.
                    pausedAt = 0;
                }
                break;
        }
    }
}
