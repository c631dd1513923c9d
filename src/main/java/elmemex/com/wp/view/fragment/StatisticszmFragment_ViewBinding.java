/*
 * Links StatisticszmFragment's six view fields to the views of its inflated layout.
 * ButterKnife.bind in the fragment creates this binding, and the fragment's onDestroyView calls
 * unbind, which clears the fields again.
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

public class StatisticszmFragment_ViewBinding implements Unbinder {
    private StatisticszmFragment target;

    public StatisticszmFragment_ViewBinding(StatisticszmFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted field name is used in that message.
        target.topbar = Utils.findRequiredViewAsType(source,  R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.commonStateLayout = Utils.findRequiredViewAsType(source,  R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
        target.commonRecyclerView = Utils.findRequiredViewAsType(source,  R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
        target.commonRefreshLayout = Utils.findRequiredViewAsType(source,  R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
        target.textwater = Utils.findRequiredViewAsType(source,  R.id.textwater, "field 'textwater'", TextView.class);
        target.hl_title_static = Utils.findRequiredViewAsType(source,  R.id.hl_title_static, "field 'hl_title_static'", HorizontalListView.class);
    }

    @Override
    public void unbind() {
        StatisticszmFragment target = this.target;
        // Clearing target first makes a second unbind throw this exception instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to the destroyed
        // view.
        target.topbar = null;
        target.commonStateLayout = null;
        target.commonRecyclerView = null;
        target.commonRefreshLayout = null;
        target.textwater = null;
        target.hl_title_static = null;
    }
}
