/*
 * Binds the five views of TaskAdminDeItemAcy to its fields by resource id, and unbind sets them
 * back to null.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.SearchLayout;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskAdminDeItemAcy_ViewBinding implements Unbinder {
  private TaskAdminDeItemAcy target;

  /**
   * Uses the window's decor view as the root to search from.
   */
  public TaskAdminDeItemAcy_ViewBinding(TaskAdminDeItemAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskAdminDeItemAcy_ViewBinding(TaskAdminDeItemAcy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type, and the quoted field
    // name goes into that error message.
    target.progressBarloading = Utils.findRequiredViewAsType(source, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.searchlayout, "field 'searchlayout'", SearchLayout.class);
  }

  @Override
  public void unbind() {
    TaskAdminDeItemAcy target = this.target;
    // The target is cleared before its fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarloading = null;
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
    target.searchlayout = null;
  }
}
