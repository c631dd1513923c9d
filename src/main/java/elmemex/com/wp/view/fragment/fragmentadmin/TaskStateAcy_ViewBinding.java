/*
 * Fills TaskStateAcy's progress bar, state layout, recycler view and refresh layout from a source
 * view, and nulls them again in unbind. findRequiredViewAsType fails at bind time when an id is
 * missing or the view has a different class. No click handlers are bound, so teardown only
 * releases the field references.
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

public class TaskStateAcy_ViewBinding implements Unbinder {
  private TaskStateAcy target;

  @UiThread
  public TaskStateAcy_ViewBinding(TaskStateAcy target) {
    // The decor view covers the whole window, so ids anywhere in the content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskStateAcy_ViewBinding(TaskStateAcy target, View source) {
    this.target = target;

    target.progressBarloading = Utils.findRequiredViewAsType(source, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
  }

  /**
   * Only one unbind is allowed: target is nulled first, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskStateAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarloading = null;
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
  }
}
