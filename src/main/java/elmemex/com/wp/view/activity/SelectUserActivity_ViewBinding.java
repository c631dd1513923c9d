/*
 * Binds the ListView with id lv_select_user into SelectUserActivity, and unbind() clears that
 * field once.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class SelectUserActivity_ViewBinding implements Unbinder {
    private SelectUserActivity target;

    public SelectUserActivity_ViewBinding(SelectUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectUserActivity_ViewBinding(SelectUserActivity target, View source) {
        this.target = target;

        // Throws at bind time if the layout has no ListView with this id.
        target.lv_select_user = Utils.findRequiredViewAsType(source, R.id.lv_select_user, "field 'lv_select_user'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectUserActivity target = this.target;
        // A second unbind() fails here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_select_user = null;
    }
}
