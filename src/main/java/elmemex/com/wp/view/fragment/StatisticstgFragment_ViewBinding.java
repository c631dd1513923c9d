/*
 * Links the fragment's five view fields to their views in the inflated layout by id, and clears
 * them again on unbind. Every lookup is required, so a layout missing one of these ids, or holding
 * a view of another type, fails at bind time.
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
import elmemex.com.wp.view.wheel.StateLayout;

public class StatisticstgFragment_ViewBinding implements Unbinder {
  private StatisticstgFragment target;

  public StatisticstgFragment_ViewBinding(StatisticstgFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this view is absent or of the wrong
    // type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticstgFragment target = this.target;
    // target doubles as the bound flag: it becomes null on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the destroyed view tree after
    // onDestroyView.
    target.topbar = null;
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
    target.textwater = null;
  }
}
