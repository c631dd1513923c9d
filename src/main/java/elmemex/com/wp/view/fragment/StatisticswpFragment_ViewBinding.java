/*
 * Links the fragment's eight view fields to views in the inflated layout by id, including the two
 * total labels and the admin selector, and clears them on unbind. Every lookup is required, so a
 * layout missing one of these ids, or holding a view of another type, fails at bind time with that
 * field's name in the message. The fragment calls unbind from onDestroyView; after that these
 * fields stay null until the next bind.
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

public class StatisticswpFragment_ViewBinding implements Unbinder {
  private StatisticswpFragment target;

  public StatisticswpFragment_ViewBinding(StatisticswpFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    // The task total and score total labels are filled by onSuccess from each reply.
    target.tv_statics_task = Utils.findRequiredViewAsType(source, R.id.tv_statics_task, "field 'tv_statics_task'", TextView.class);
    target.tv_statics_score = Utils.findRequiredViewAsType(source, R.id.tv_statics_score, "field 'tv_statics_score'", TextView.class);
    target.hl_title_static = Utils.findRequiredViewAsType(source, R.id.hl_title_static, "field 'hl_title_static'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    StatisticswpFragment target = this.target;
    // target doubles as the bound flag: it becomes null on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references, including the selector and total labels, stops the fragment from
    // holding the destroyed view tree.
    target.topbar = null;
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
    target.textwater = null;
    target.tv_statics_task = null;
    target.tv_statics_score = null;
    target.hl_title_static = null;
  }
}
