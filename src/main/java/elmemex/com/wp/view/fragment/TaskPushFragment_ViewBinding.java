/*
 * Wires TaskPushFragment's view fields to the views with matching ids in the inflated layout and
 * nulls them again on unbind. Each lookup throws when the id is missing or, for typed fields, when
 * the view is of another class. view_line is bound as a plain View, so it needs no cast. The
 * fragment reference lives only from construction until unbind, which may run once.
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

public class TaskPushFragment_ViewBinding implements Unbinder {
    private TaskPushFragment target;

    public TaskPushFragment_ViewBinding(TaskPushFragment target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
        target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
        target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
        target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
        // view_line is bound only here, so the layout used with TaskPushFragment must contain that
        // id, while TaskManagerFragment's binding does not look for it.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.hl_title = Utils.findRequiredViewAsType(source, R.id.hl_title, "field 'hl_title'", HorizontalListView.class);
    }

    @Override
    public void unbind() {
        TaskPushFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes a repeated unbind throw above instead of
        // nulling the fragment's fields twice.
        this.target = null;

        target.topbar = null;
        target.commonStateLayout = null;
        target.commonRecyclerView = null;
        target.commonRefreshLayout = null;
        target.textwater = null;
        target.view_line = null;
        target.hl_title = null;
    }
}
