/*
 * Looks up the RecyclerView with id bind_recyclerView in the given root and assigns it to
 * BindActivity.bindRecyclerView. unbind clears that field and throws IllegalStateException if it
 * is called a second time.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class BindActivity_ViewBinding implements Unbinder {
    private BindActivity target;

    public BindActivity_ViewBinding(BindActivity target) {
        // The root is the window decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public BindActivity_ViewBinding(BindActivity target, View source) {
        this.target = target;

        target.bindRecyclerView = Utils.findRequiredViewAsType(source, R.id.bind_recyclerView, "field 'bindRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindRecyclerView = null;
    }
}
