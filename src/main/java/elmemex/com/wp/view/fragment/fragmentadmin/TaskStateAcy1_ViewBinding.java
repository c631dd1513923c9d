/*
 * Binds TaskStateAcy1's four list-screen fields from a source view and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, so a missing id or a wrong view type fails
 * during binding rather than later. No listeners are installed, so unbind only nulls fields.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskStateAcy1_ViewBinding implements Unbinder {
  private TaskStateAcy1 target;

  @UiThread
  public TaskStateAcy1_ViewBinding(TaskStateAcy1 target) {
    // Uses the activity window's decor view as the search root by default.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskStateAcy1_ViewBinding(TaskStateAcy1 target, View source) {
    this.target = target;

    target.progressBarloading = Utils.findRequiredViewAsType(source, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskStateAcy1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarloading = null;
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
  }
}
