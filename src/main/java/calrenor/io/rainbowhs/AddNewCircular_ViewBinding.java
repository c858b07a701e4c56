/*
 * Wires the AddNewCircular screen to its layout. The constructor looks up each required view by id
 * and stores it in the screen's fields. It also attaches debounced click listeners to three
 * buttons, all of which call the same onViewClicked handler. The button views are kept in this
 * object so unbind can later detach those listeners; unbind then clears every field and may run
 * only once.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNewCircular_ViewBinding implements Unbinder {
    /**
     * Screen whose fields are filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private AddNewCircular target;

    /**
     * Kept only so unbind can remove the save button's listener; the next two View fields play the
     * same role for their buttons.
     */
    private View btnSaveCcView;

    private View btnStaffOptionView;

    private View btnAddPdfView;

    public AddNewCircular_ViewBinding(AddNewCircular target) {
        // Uses the window's decor view as the search root, so the layout must already be in the
        // window when this runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public AddNewCircular_ViewBinding(final AddNewCircular target, View view) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_add_circular, "field 'toolbar'", Toolbar.class);
        target.spType = Utils.findRequiredViewAsType(view, R.id.sp_cc_type, "field 'spType'", Spinner.class);
        target.tvMonths = Utils.findRequiredViewAsType(view, R.id.et_month, "field 'tvMonths'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(view, R.id.et_cc_name, "field 'etName'", EditText.class);
        target.branchedView = Utils.findRequiredViewAsType(view, R.id.rv_branches, "field 'branchedView'", RecyclerView.class);
        target.studentBranches = Utils.findRequiredViewAsType(view, R.id.rv_student_branches, "field 'studentBranches'", RecyclerView.class);
        target.cbStudent = Utils.findRequiredViewAsType(view, R.id.cb_student, "field 'cbStudent'", CheckBox.class);
        target.cbParent = Utils.findRequiredViewAsType(view, R.id.cb_parent, "field 'cbParent'", CheckBox.class);
        target.tvImgName = Utils.findRequiredViewAsType(view, R.id.tv_img_name, "field 'tvImgName'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(view, R.id.ll_image, "field 'linearLayout'", LinearLayout.class);
        target.ivOverlay = Utils.findRequiredViewAsType(view, R.id.overlay, "field 'ivOverlay'", ImageView.class);
        target.tvClear = Utils.findRequiredViewAsType(view, R.id.btn_clear, "field 'tvClear'", TextView.class);
        // One local is reused for all three buttons, so each is copied into its own field before
        // the next lookup overwrites it.
        View button;
        button = Utils.findRequiredView(view, R.id.btn_save_cc, "method 'onViewClicked'");
        btnSaveCcView = button;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap reaches onViewClicked once. The clicked view is passed so the handler can tell the
        // buttons apart.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        button = Utils.findRequiredView(view, R.id.btn_staff_option, "method 'onViewClicked'");
        btnStaffOptionView = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        button = Utils.findRequiredView(view, R.id.btn_add_pdf, "method 'onViewClicked'");
        btnAddPdfView = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddNewCircular target = this.target;
        // A second call finds target already null and fails here, so unbind must run at most once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the screen's references to its views after teardown.
        target.toolbar = null;
        target.spType = null;
        target.tvMonths = null;
        target.etName = null;
        target.branchedView = null;
        target.studentBranches = null;
        target.cbStudent = null;
        target.cbParent = null;
        target.tvImgName = null;
        target.linearLayout = null;
        target.ivOverlay = null;
        target.tvClear = null;

        // Each anonymous listener holds the target, so it is removed here; otherwise the view
        // would keep the target reachable.
        btnSaveCcView.setOnClickListener(null);
        btnSaveCcView = null;
        btnStaffOptionView.setOnClickListener(null);
        btnStaffOptionView = null;
        btnAddPdfView.setOnClickListener(null);
        btnAddPdfView = null;
    }
}
