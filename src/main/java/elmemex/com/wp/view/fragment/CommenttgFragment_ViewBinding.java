/*
 * Connects CommenttgFragment's annotated fields to the views of its inflated layout and clears
 * them again; it is the Unbinder the fragment keeps from ButterKnife.bind and releases in
 * onDestroyView.
 */
package elmemex.com.wp.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class CommenttgFragment_ViewBinding implements Unbinder {
    private CommenttgFragment target;

    /**
     * Each lookup requires the id to exist in source with the given type; otherwise ButterKnife
     * fails with an error naming the field in the quoted text, so layout ids and field types must
     * stay in step.
     */
    public CommenttgFragment_ViewBinding(CommenttgFragment target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
        target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
        target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
        target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
        target.progressBarloading = Utils.findRequiredViewAsType(source, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CommenttgFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again; after this
        // the fragment's view fields stay null until the next bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.commonStateLayout = null;
        target.commonRecyclerView = null;
        target.commonRefreshLayout = null;
        target.textwater = null;
        target.progressBarloading = null;
    }
}
