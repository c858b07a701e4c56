/*
 * Shows the staff attendance register for a chosen date, starting with today. Tapping the date
 * opens a picker whose choice rewrites the date label, and tapping edit opens
 * AdminStaffTakeAttendance. The toolbar's up arrow acts as back.
 */
package calrenor.io.rainbowhs;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StaffAttendanceRegister extends AppCompatActivity {
    @BindView(R.id.tv_lrcout) TextView tvLrcout;
    @BindView(R.id.toolBar) Toolbar toolBar;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_lateCount) TextView tvLateCount;
    @BindView(R.id.tv_absentCount) TextView tvAbsentCount;
    @BindView(R.id.tv_presentCount) TextView tvPresentCount;
    @BindView(R.id.rv_stdnList) RecyclerView rvStdnList;
    @BindView(R.id.ll_attOverView) LinearLayout llAttOverView;
    @BindView(R.id.tv_edit) TextView tvEdit;
    @BindView(R.id.tv_holiday) TextView tvHoliday;
    @BindView(R.id.img_nextdate) ImageView imgNextdate;
    /**
     * Shared by onCreate and the picker callback, so both write the label in the same
     * day-month-year pattern with hyphens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_attendance_register);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        // The toolbar must be installed first; otherwise getSupportActionBar would return no bar
        // for the up-arrow calls.
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvDate.setText(sdf.format(Calendar.getInstance().getTime()));
    }

    @OnClick({R.id.tv_lrcout, R.id.tv_date, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(new Intent(this, AdminStaffTakeAttendance.class));
                break;
            case R.id.tv_date:
                // A new Calendar is made on each tap, so the picker always opens on today rather
                // than on the last date chosen.
                final Calendar cal = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based like Calendar's, so it can be set
                        // directly. The time of day is kept, but the format leaves it out.
                        cal.set(year, month, dayOfMonth);
                        tvDate.setText(sdf.format(cal.getTime()));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
