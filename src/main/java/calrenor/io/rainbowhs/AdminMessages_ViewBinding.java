/*
 * Binds the AdminMessages activity's tab layout and view pager to views found by id, and sets both
 * fields back to null on unbind.
 */
package calrenor.io.rainbowhs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdminMessages_ViewBinding implements Unbinder {
    private AdminMessages target;

    public AdminMessages_ViewBinding(AdminMessages target) {
        // Views are looked up from the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AdminMessages_ViewBinding(AdminMessages target, View source) {
        this.target = target;

        target.messagesTabLayout = Utils.findRequiredViewAsType(source, R.id.messages_tablayout, "field 'messagesTabLayout'", TabLayout.class);
        target.messagesViewPager = Utils.findRequiredViewAsType(source, R.id.messages_viewPager, "field 'messagesViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AdminMessages target = this.target;
        // A second unbind fails here because the first call already set the field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messagesTabLayout = null;
        target.messagesViewPager = null;
    }
}
