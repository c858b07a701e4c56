/*
 * Activity for marking staff attendance: it inflates its layout and binds a search box, the staff
 * list, a marking panel (mark and reason spinners, other-reason and comment fields), a
 * leave-request block and a holiday label. One click handler is bound to the mark-selected button,
 * the bar view and the mark-leave label. This code loads no data and sets no listeners beyond
 * these bindings.
 */
package calrenor.io.rainbowhs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AdminStaffTakeAttendance extends AppCompatActivity {
    @BindView(R.id.search) SearchView searchStaff;
    @BindView(R.id.absent) TextView absent;
    @BindView(R.id.legend) TextView legend;
    @BindView(R.id.rv_List) RecyclerView rvStaffList;
    @BindView(R.id.btn_marksel) Button btnMarksel;
    @BindView(R.id.view_bar) View viewBar;
    @BindView(R.id.img_dp) ImageView imgDp;
    @BindView(R.id.tv_name_dp) TextView tvNameDp;
    @BindView(R.id.tv_rollnum) TextView tvRollnum;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.sp_mark) Spinner spMark;
    @BindView(R.id.sp_reason) Spinner spReason;
    @BindView(R.id.et_otherreason) EditText etOtherreason;
    @BindView(R.id.et_comment) EditText etComment;
    @BindView(R.id.tv_markleave) TextView tvMarkleave;
    @BindView(R.id.rl_hiddenreason) RelativeLayout rlHiddenreason;
    @BindView(R.id.ll_lr) LinearLayout llLr;
    @BindView(R.id.tv_lr) TextView tvLr;
    @BindView(R.id.tv_lr_from) TextView tvLrFrom;
    @BindView(R.id.tv_lr_to) TextView tvLrTo;
    @BindView(R.id.tv_lr_reason) TextView tvLrReason;
    @BindView(R.id.tv_lr_descp) TextView tvLrDescp;
    @BindView(R.id.ll) LinearLayout ll;
    @BindView(R.id.tv_holiday) TextView tvHoliday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_staff_take_attendance);
        // Binding must follow setContentView, because ButterKnife looks up each id, including the
        // hidden reason and leave-request layouts, in the inflated view tree.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_marksel, R.id.view_bar, R.id.tv_markleave})
    public void onViewClicked(View view) {
    }
}
