/*
 * Two-step form (details, then assignment) that uses the same active/summary layout pairing as
 * AdminNewTestCreation and calls its static open and nameTest with two-element arrays. The
 * "Sections" string passed in by the starting screen is shown in tvSecSel. The assignment step's
 * Next opens step -1, which closes both editors and leaves only the summaries.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;

/* Edits, reassigns or republishes a test (from AdminTestInfo) in two steps: test details and assignment. */
public class AdminNewTestCreation2 extends AppCompatActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.view_testAssign) View viewTestAssign;
    @BindView(R.id.sp_branch) Spinner spBranch;
    @BindView(R.id.layout_assign_branch) LinearLayout layoutAssignBranch;
    @BindView(R.id.sp_course) Spinner spCourse;
    @BindView(R.id.layout_assign_course) LinearLayout layoutAssignCourse;
    @BindView(R.id.sp_class) Spinner spClass;
    @BindView(R.id.layout_assign_class) LinearLayout layoutAssignClass;
    @BindView(R.id.rv_secList) RecyclerView rvSecList;
    @BindView(R.id.layout_assign_section) LinearLayout layoutAssignSection;
    @BindView(R.id.layout_assign_active) LinearLayout layoutAssignActive;
    @BindView(R.id.layout_assign_inactive) LinearLayout layoutAssignInactive;
    @BindView(R.id.layout_assign) LinearLayout layoutAssign;
    @BindView(R.id.tv_secSel) TextView tvSecSel;
    @BindView(R.id.btn_genQuepaper) Button btnGenQuepaper;
    @BindView(R.id.view_TD) View viewTD;
    @BindView(R.id.et_TD_testname) EditText etTDTestname;
    @BindView(R.id.layout_TD_active) LinearLayout layoutTDActive;
    @BindView(R.id.tv_TD_testname) TextView tvTDTestname;
    @BindView(R.id.layout_TD_inactive) LinearLayout layoutTDInactive;
    @BindView(R.id.cv_TD) CardView cvTD;
    @BindView(R.id.btn_assign_next) Button btnAssignNext;
    @BindView(R.id.cv_testAssign) CardView cvTestAssign;
    @BindView(R.id.rv_branches) RecyclerView branchedView;
    @BindView(R.id.flex_sections) FlexboxLayout flexSections;
    LinearLayout[] active, inactive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_new_test_creation2);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Index 0 is test details and index 1 is assignment. Both arrays need the same length for
        // open.
        active = new LinearLayout[]{layoutTDActive, layoutAssignActive};
        inactive = new LinearLayout[]{layoutTDInactive, layoutAssignInactive};
        // getStringExtra returns null when the extra is absent, and TextView treats a null text as
        // empty.
        tvSecSel.setText(getIntent().getStringExtra("Sections"));
    }

    @OnClick({R.id.btn_genQuepaper, R.id.cv_TD, R.id.btn_assign_next, R.id.cv_testAssign, R.id.btn_gen_que_paper, R.id.btn_TD_next, R.id.btn_gen_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_TD:
                AdminNewTestCreation.open(0, active, inactive);
                break;
            case R.id.cv_testAssign:
                AdminNewTestCreation.open(1, active, inactive);
                break;
            case R.id.btn_TD_next:
                // Same check as in the first form: a blank name keeps the details editor open.
                if (AdminNewTestCreation.nameTest(etTDTestname, tvTDTestname))
                    AdminNewTestCreation.open(1, active, inactive);
                break;
            case R.id.btn_assign_next:
                // -1 matches no index in open, so both steps collapse to their summaries.
                AdminNewTestCreation.open(-1, active, inactive);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is handled as Back.
        onBackPressed();
        return true;
    }
}
