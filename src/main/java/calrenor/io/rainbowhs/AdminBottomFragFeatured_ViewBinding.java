/*
 * Binds the featured admin fragment to its layout in one pass. Seventeen views are looked up by id
 * and stored in the fragment's fields, and seven more views get debounced click listeners that all
 * forward to the fragment's onViewClicked. The clickable views are held only in this binder so
 * unbind can detach their listeners. unbind reverses both steps, clearing the fragment's fields
 * and then removing and dropping each listener, and throws if run a second time.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdminBottomFragFeatured_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind nulls it and checks it to refuse a repeated call.
     */
    private AdminBottomFragFeatured target;

    /**
     * This and the next six View fields are not on the fragment. They exist so unbind can reach
     * each clickable view to remove its listener.
     */
    private View llStaffLeaveRequestView;

    private View cvMsgView;

    private View tvTodoViewMoreView;

    private View llStaffattendanceView;

    private View imgAddCheckListView;

    private View tvTestViewAllView;

    private View cvGalleryView;

    /**
     * The view parameter is the search root. Every id below must exist under it with the expected
     * class; otherwise construction throws and no later bindings run.
     */
    public AdminBottomFragFeatured_ViewBinding(final AdminBottomFragFeatured target, View view) {
        this.target = target;

        // The quoted field text appears only in the error thrown when a lookup fails, so it should
        // match the field being set.
        target.spBranch = Utils.findRequiredViewAsType(view, R.id.sp_branch, "field 'spBranch'", Spinner.class);
        target.spCourse = Utils.findRequiredViewAsType(view, R.id.sp_course, "field 'spCourse'", Spinner.class);
        target.tvGroup = Utils.findRequiredViewAsType(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvLateStud = Utils.findRequiredViewAsType(view, R.id.tv_late_stud, "field 'tvLateStud'", TextView.class);
        target.tvPresentStud = Utils.findRequiredViewAsType(view, R.id.tv_present_stud, "field 'tvPresentStud'", TextView.class);
        target.tvAbsentStud = Utils.findRequiredViewAsType(view, R.id.tv_absent_stud, "field 'tvAbsentStud'", TextView.class);
        target.tvGroupStaff = Utils.findRequiredViewAsType(view, R.id.tv_group_staff, "field 'tvGroupStaff'", TextView.class);
        target.tvLateTeacher = Utils.findRequiredViewAsType(view, R.id.tv_late_teacher, "field 'tvLateTeacher'", TextView.class);
        target.tvPresentTeach = Utils.findRequiredViewAsType(view, R.id.tv_present_teach, "field 'tvPresentTeach'", TextView.class);
        target.tvAbsentTeach = Utils.findRequiredViewAsType(view, R.id.tv_absent_teach, "field 'tvAbsentTeach'", TextView.class);
        // tvTakeAttendance is only stored as a field and gets no listener here, unlike the
        // ll_staffattendance view bound further down.
        target.tvTakeAttendance = Utils.findRequiredViewAsType(view, R.id.tv_takeAttendance, "field 'tvTakeAttendance'", TextView.class);
        target.tvAttendNottaken = Utils.findRequiredViewAsType(view, R.id.tv_attendNottaken, "field 'tvAttendNottaken'", TextView.class);
        target.tvLrStud = Utils.findRequiredViewAsType(view, R.id.tv_lr_stud, "field 'tvLrStud'", TextView.class);
        target.tvLrStaff = Utils.findRequiredViewAsType(view, R.id.tv_lr_staff, "field 'tvLrStaff'", TextView.class);
        target.tvNoExams = Utils.findRequiredViewAsType(view, R.id.tv_no_exams, "field 'tvNoExams'", TextView.class);
        target.etAddChecklist = Utils.findRequiredViewAsType(view, R.id.et_add_checklist, "field 'etAddChecklist'", EditText.class);
        // The RecyclerView is only stored; its adapter and layout manager are left for the
        // fragment to set.
        target.rvFeesList = Utils.findRequiredViewAsType(view, R.id.rv_fees_list, "field 'rvFeesList'", RecyclerView.class);
        // Reused local for the seven clickable views. Each is saved to its own field right after
        // lookup so it survives the next reassignment.
        View clickable;
        clickable = Utils.findRequiredView(view, R.id.ll_staffLeaveRequest, "method 'onViewClicked'");
        llStaffLeaveRequestView = clickable;
        // Debouncing drops a click that arrives too quickly after an earlier one, so a fast double
        // tap reaches onViewClicked once. The clicked view is passed so one handler can branch on
        // it.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.cv_msg, "method 'onViewClicked'");
        cvMsgView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.tv_todo_view_more, "method 'onViewClicked'");
        tvTodoViewMoreView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.ll_staffattendance, "method 'onViewClicked'");
        llStaffattendanceView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A clickable view may be any View type, here an image, because findRequiredView does no
        // class check, unlike the field lookups above.
        clickable = Utils.findRequiredView(view, R.id.img_addCheckList, "method 'onViewClicked'");
        imgAddCheckListView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.tv_testViewAll, "method 'onViewClicked'");
        tvTestViewAllView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.cv_gallery, "method 'onViewClicked'");
        cvGalleryView = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AdminBottomFragFeatured target = this.target;
        // Fails on a second call, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The order of clearing does not matter, but every field bound above must be listed here,
        // or the fragment keeps that view after unbind.
        target.spBranch = null;
        target.spCourse = null;
        target.tvGroup = null;
        target.tvLateStud = null;
        target.tvPresentStud = null;
        target.tvAbsentStud = null;
        target.tvGroupStaff = null;
        target.tvLateTeacher = null;
        target.tvPresentTeach = null;
        target.tvAbsentTeach = null;
        target.tvTakeAttendance = null;
        target.tvAttendNottaken = null;
        target.tvLrStud = null;
        target.tvLrStaff = null;
        target.tvNoExams = null;
        target.etAddChecklist = null;
        target.rvFeesList = null;

        // Each listener captures the fragment, so it is detached before the field is dropped; this
        // stops the views from holding the fragment after teardown.
        llStaffLeaveRequestView.setOnClickListener(null);
        llStaffLeaveRequestView = null;
        cvMsgView.setOnClickListener(null);
        cvMsgView = null;
        tvTodoViewMoreView.setOnClickListener(null);
        tvTodoViewMoreView = null;
        llStaffattendanceView.setOnClickListener(null);
        llStaffattendanceView = null;
        imgAddCheckListView.setOnClickListener(null);
        imgAddCheckListView = null;
        tvTestViewAllView.setOnClickListener(null);
        tvTestViewAllView = null;
        cvGalleryView.setOnClickListener(null);
        cvGalleryView = null;
    }
}
