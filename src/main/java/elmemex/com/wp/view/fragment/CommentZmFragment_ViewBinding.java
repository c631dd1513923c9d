/*
 * Binds the views of CommentZmFragment to its fields and clears them again, as ButterKnife.bind
 * and the returned Unbinder need. The constructor fills each field by looking up its id in the
 * inflated layout and casting it to the field type. unbind then sets every field back to null and
 * refuses a second call, so the fragment holds no views after onDestroyView.
 */
package elmemex.com.wp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

public class CommentZmFragment_ViewBinding implements Unbinder {
    private CommentZmFragment target;

    public CommentZmFragment_ViewBinding(CommentZmFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from the layout or has another type;
        // the quoted field name appears in that error.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
        target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
        target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
        target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
        target.ll_task_top = Utils.findRequiredViewAsType(source, R.id.ll_task_top, "field 'll_task_top'", LinearLayout.class);
        target.hl_title_zm = Utils.findRequiredViewAsType(source, R.id.hl_title_zm, "field 'hl_title_zm'", HorizontalListView.class);
    }

    @Override
    public void unbind() {
        CommentZmFragment target = this.target;
        // Calling unbind twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.commonStateLayout = null;
        target.commonRecyclerView = null;
        target.commonRefreshLayout = null;
        target.textwater = null;
        target.ll_task_top = null;
        target.hl_title_zm = null;
    }
}
