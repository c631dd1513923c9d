/*
 * Looks up the seven annotated views of ZmTaskFragment in the inflated layout and stores them in
 * its fields; unbind clears them again. Each lookup is required, so a layout missing any of these
 * ids fails during binding with a message naming the field, before onCreateView reaches initDatas.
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

public class ZmTaskFragment_ViewBinding implements Unbinder {
  private ZmTaskFragment target;

  public ZmTaskFragment_ViewBinding(ZmTaskFragment target, View source) {
    // Keeping target lets unbind reach the fragment later.
    this.target = target;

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
    ZmTaskFragment target = this.target;
    // A second unbind throws because target was already cleared; ZmTaskFragment calls unbind once
    // in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the fragment once unbound.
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
