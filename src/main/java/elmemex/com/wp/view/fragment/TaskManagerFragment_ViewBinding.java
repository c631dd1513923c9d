/*
 * Looks up each view that TaskManagerFragment needs by its layout id inside the inflated root and
 * stores it in the fragment's matching field, then clears those fields again on unbind.
 * ButterKnife's findRequiredViewAsType throws when an id is absent or the view has another type,
 * so a layout mismatch shows up at bind time rather than as a later null. The binding holds the
 * fragment only from construction until the single allowed unbind call.
 */
package elmemex.com.wp.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskManagerFragment_ViewBinding implements Unbinder {
    private TaskManagerFragment target;

    public TaskManagerFragment_ViewBinding(TaskManagerFragment target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
        target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
        target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
        target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
        target.hl_title = Utils.findRequiredViewAsType(source, R.id.hl_title, "field 'hl_title'", HorizontalListView.class);
    }

    @Override
    public void unbind() {
        TaskManagerFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding may be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.commonStateLayout = null;
        target.commonRecyclerView = null;
        target.commonRefreshLayout = null;
        target.textwater = null;
        target.hl_title = null;
    }
}
