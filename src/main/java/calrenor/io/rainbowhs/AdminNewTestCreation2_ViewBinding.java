/*
 * Binds the AdminNewTestCreation2 activity's toolbar, spinners, layouts, lists and cards to its
 * fields by view id, and sends clicks on seven views to the activity's single onViewClicked
 * handler. The constructor fills the fields and installs the listeners. unbind reverses both: it
 * sets the activity fields to null and removes each listener through the view references this
 * class keeps. The constructor must run before unbind, and unbind may run only once.
 */
package calrenor.io.rainbowhs;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

public class AdminNewTestCreation2_ViewBinding implements Unbinder {
    private AdminNewTestCreation2 target;

    /**
     * These hold the clickable views so unbind can remove their listeners. Three of them
     * (genQuePaperView, tdNextView, genTestView) have no matching field on the activity.
     */
    private View btnGenQuepaperView;
    private View cvTDView;
    private View btnAssignNextView;
    private View cvTestAssignView;
    private View genQuePaperView;
    private View tdNextView;
    private View genTestView;

    public AdminNewTestCreation2_ViewBinding(AdminNewTestCreation2 target) {
        // Views are found under the window's decor view, so setContentView must already have run
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it. Every lookup is
     * required: a missing id or a wrong view type throws, and the quoted description names the
     * field or method in that error.
     */
    public AdminNewTestCreation2_ViewBinding(final AdminNewTestCreation2 target, View source) {
        this.target = target;

        // This variable is reused for each view that needs both a field and a listener, or only a
        // listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewTestAssign = Utils.findRequiredView(source, R.id.view_testAssign, "field 'viewTestAssign'");
        target.spBranch = Utils.findRequiredViewAsType(source, R.id.sp_branch, "field 'spBranch'", Spinner.class);
        target.layoutAssignBranch = Utils.findRequiredViewAsType(source, R.id.layout_assign_branch, "field 'layoutAssignBranch'", LinearLayout.class);
        target.spCourse = Utils.findRequiredViewAsType(source, R.id.sp_course, "field 'spCourse'", Spinner.class);
        target.layoutAssignCourse = Utils.findRequiredViewAsType(source, R.id.layout_assign_course, "field 'layoutAssignCourse'", LinearLayout.class);
        target.spClass = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'spClass'", Spinner.class);
        target.layoutAssignClass = Utils.findRequiredViewAsType(source, R.id.layout_assign_class, "field 'layoutAssignClass'", LinearLayout.class);
        target.rvSecList = Utils.findRequiredViewAsType(source, R.id.rv_secList, "field 'rvSecList'", RecyclerView.class);
        target.layoutAssignSection = Utils.findRequiredViewAsType(source, R.id.layout_assign_section, "field 'layoutAssignSection'", LinearLayout.class);
        target.layoutAssignActive = Utils.findRequiredViewAsType(source, R.id.layout_assign_active, "field 'layoutAssignActive'", LinearLayout.class);
        target.layoutAssignInactive = Utils.findRequiredViewAsType(source, R.id.layout_assign_inactive, "field 'layoutAssignInactive'", LinearLayout.class);
        target.layoutAssign = Utils.findRequiredViewAsType(source, R.id.layout_assign, "field 'layoutAssign'", LinearLayout.class);
        target.tvSecSel = Utils.findRequiredViewAsType(source, R.id.tv_secSel, "field 'tvSecSel'", TextView.class);
        // The view is found untyped first so it can be cast for the field and also kept and given
        // a listener. The description names both uses for the error text.
        view = Utils.findRequiredView(source, R.id.btn_genQuepaper, "field 'btnGenQuepaper' and method 'onViewClicked'");
        target.btnGenQuepaper = Utils.castView(view, R.id.btn_genQuepaper, "field 'btnGenQuepaper'", Button.class);
        btnGenQuepaperView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap does not call onViewClicked twice. p0 is the clicked view, which is how one handler
        // can serve all seven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewTD is bound as a plain View with no cast, so any view type at view_TD is accepted.
        target.viewTD = Utils.findRequiredView(source, R.id.view_TD, "field 'viewTD'");
        target.etTDTestname = Utils.findRequiredViewAsType(source, R.id.et_TD_testname, "field 'etTDTestname'", EditText.class);
        target.layoutTDActive = Utils.findRequiredViewAsType(source, R.id.layout_TD_active, "field 'layoutTDActive'", LinearLayout.class);
        target.tvTDTestname = Utils.findRequiredViewAsType(source, R.id.tv_TD_testname, "field 'tvTDTestname'", TextView.class);
        target.layoutTDInactive = Utils.findRequiredViewAsType(source, R.id.layout_TD_inactive, "field 'layoutTDInactive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cv_TD, "field 'cvTD' and method 'onViewClicked'");
        target.cvTD = Utils.castView(view, R.id.cv_TD, "field 'cvTD'", CardView.class);
        cvTDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_assign_next, "field 'btnAssignNext' and method 'onViewClicked'");
        // btnAssignNext and cvTestAssign follow the same pattern. Each gets its own listener
        // instance, but all of them call the same method.
        target.btnAssignNext = Utils.castView(view, R.id.btn_assign_next, "field 'btnAssignNext'", Button.class);
        btnAssignNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_testAssign, "field 'cvTestAssign' and method 'onViewClicked'");
        target.cvTestAssign = Utils.castView(view, R.id.cv_testAssign, "field 'cvTestAssign'", CardView.class);
        cvTestAssignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name differs from the id rv_branches. The binding goes by id, so renaming
        // either side means this line must change too.
        target.branchedView = Utils.findRequiredViewAsType(source, R.id.rv_branches, "field 'branchedView'", RecyclerView.class);
        target.flexSections = Utils.findRequiredViewAsType(source, R.id.flex_sections, "field 'flexSections'", FlexboxLayout.class);
        // These views only get a listener. Nothing is assigned on the activity, and the view is
        // kept here only for unbind.
        view = Utils.findRequiredView(source, R.id.btn_gen_que_paper, "method 'onViewClicked'");
        genQuePaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_TD_next, "method 'onViewClicked'");
        tdNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gen_test, "method 'onViewClicked'");
        genTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdminNewTestCreation2 target = this.target;
        // The check runs before anything is cleared, so a repeated unbind throws here instead of
        // failing on the already-null listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field is set to null, so the activity no longer refers to these views
        // after unbind. Reading any of them afterwards gives null.
        target.toolbar = null;
        target.viewTestAssign = null;
        target.spBranch = null;
        target.layoutAssignBranch = null;
        target.spCourse = null;
        target.layoutAssignCourse = null;
        target.spClass = null;
        target.layoutAssignClass = null;
        target.rvSecList = null;
        target.layoutAssignSection = null;
        target.layoutAssignActive = null;
        target.layoutAssignInactive = null;
        target.layoutAssign = null;
        target.tvSecSel = null;
        target.btnGenQuepaper = null;
        target.viewTD = null;
        target.etTDTestname = null;
        target.layoutTDActive = null;
        target.tvTDTestname = null;
        target.layoutTDInactive = null;
        target.cvTD = null;
        target.btnAssignNext = null;
        target.cvTestAssign = null;
        target.branchedView = null;
        target.flexSections = null;

        // Listeners are removed before the view references are dropped, because the anonymous
        // listeners hold target and would otherwise keep the activity reachable through the views.
        btnGenQuepaperView.setOnClickListener(null);
        btnGenQuepaperView = null;
        cvTDView.setOnClickListener(null);
        cvTDView = null;
        btnAssignNextView.setOnClickListener(null);
        btnAssignNextView = null;
        cvTestAssignView.setOnClickListener(null);
        cvTestAssignView = null;
        genQuePaperView.setOnClickListener(null);
        genQuePaperView = null;
        tdNextView.setOnClickListener(null);
        tdNextView = null;
        genTestView.setOnClickListener(null);
        genTestView = null;
    }
}
