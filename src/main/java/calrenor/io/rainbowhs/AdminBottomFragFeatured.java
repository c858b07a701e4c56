/*
 * Fragment for the staff home's featured tab: it binds attendance, leave-request, exam, checklist
 * and fee views, and routes card clicks to messages, staff attendance details, the gallery or the
 * home's tests tab. It also keeps a checklist in SharedPreferences as a single newline-joined
 * string under "checklist" in the "calrenorPlus" file. addCheckListItem appends to that string and
 * showCheckList shows it in a dialog. Both are static and get everything they need through a
 * Context and view arguments, with no fragment state.
 */
package calrenor.io.rainbowhs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import calrenor.io.rainbowhs.Model.AdminObj;

public class AdminBottomFragFeatured extends Fragment {
    @BindView(R.id.sp_branch)
    Spinner spBranch;
    @BindView(R.id.sp_course)
    Spinner spCourse;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_late_stud)
    TextView tvLateStud;
    @BindView(R.id.tv_present_stud)
    TextView tvPresentStud;
    @BindView(R.id.tv_absent_stud)
    TextView tvAbsentStud;
    @BindView(R.id.tv_group_staff)
    TextView tvGroupStaff;
    @BindView(R.id.tv_late_teacher)
    TextView tvLateTeacher;
    @BindView(R.id.tv_present_teach)
    TextView tvPresentTeach;
    @BindView(R.id.tv_absent_teach)
    TextView tvAbsentTeach;
    @BindView(R.id.tv_takeAttendance)
    TextView tvTakeAttendance;
    @BindView(R.id.tv_attendNottaken)
    TextView tvAttendNottaken;
    @BindView(R.id.tv_lr_stud)
    TextView tvLrStud;
    @BindView(R.id.tv_lr_staff)
    TextView tvLrStaff;
    @BindView(R.id.tv_no_exams)
    TextView tvNoExams;
    @BindView(R.id.et_add_checklist)
    EditText etAddChecklist;
    @BindView(R.id.rv_fees_list)
    RecyclerView rvFeesList;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_bottom_frag_featured, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_staffLeaveRequest, R.id.cv_msg, R.id.tv_todo_view_more, R.id.ll_staffattendance, R.id.img_addCheckList, R.id.tv_testViewAll, R.id.cv_gallery})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cv_msg:
                startActivity(new Intent(getActivity(), AdminMessages.class));
                break;
            case R.id.tv_todo_view_more:
                showCheckList(getActivity());
                break;
            case R.id.ll_staffattendance:
                // Same "adminObj" JSON that Login stores for non-student users; its user and
                // branch ids are passed to the detail screen.
                AdminObj aObj = new Gson().fromJson(getActivity().getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE).getString("adminObj", ""), AdminObj.class);
                intent = new Intent(getActivity(), StaffAttendanceInDetails.class);
                intent.putExtra("userId", aObj.getUserId());
                intent.putExtra("branchId", aObj.getBranchId());
                startActivity(intent);
                break;
            case R.id.img_addCheckList:
                addCheckListItem(getActivity(), etAddChecklist);
                break;
            case R.id.tv_testViewAll:
                // AdminHome maps tabNo 3 to AdminBottomFragTests, so this opens the tests tab.
                intent = new Intent(getActivity(), AdminHome.class);
                intent.putExtra("tabNo", 3);
                // CLEAR_TOP finishes any activities above an existing AdminHome in the task
                // instead of stacking another home on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.cv_gallery:
                startActivity(new Intent(getActivity(), GalleryView.class));
                break;
        }
    }

    /* The checklist (staff and student featured screens): newline-joined items under "checklist" */
    static void addCheckListItem(Context context, EditText etItem) {
        // Trimmed, so input of only whitespace is refused and stored items carry no surrounding
        // spaces.
        String item = etItem.getText().toString().trim();
        if (item.isEmpty()) {
            Toast.makeText(context, "Please enter an item", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences sh_Pref = context.getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE);
        String list = sh_Pref.getString("checklist", "");
        // The first item is stored alone and later ones follow a "\n", so adding "a" then "b"
        // stores "a\nb" with no leading separator. apply updates the in-memory value at once, so
        // an immediate showCheckList already sees the new item.
        sh_Pref.edit().putString("checklist", list.isEmpty() ? item : list + "\n" + item).apply();
        etItem.setText("");
    }

    static void showCheckList(Context context) {
        // The stored string is shown as is, one item per line, and with no items the message is
        // empty. The OK button has a null listener, so it just dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle("Checklist")
                .setMessage(context.getSharedPreferences("calrenorPlus", Context.MODE_PRIVATE).getString("checklist", ""))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
