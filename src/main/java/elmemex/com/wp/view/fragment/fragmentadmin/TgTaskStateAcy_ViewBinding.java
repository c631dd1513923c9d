/*
 * Looks up the activity's progress bar, state layout, list and refresh layout by id and stores
 * them in its fields, and unbind sets them back to null.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class TgTaskStateAcy_ViewBinding implements Unbinder {
  private TgTaskStateAcy target;

  /**
   * The one-argument form searches the activity's window decor view; TgTaskStateAcy calls
   * ButterKnife.bind(this, childView), which uses the two-argument form.
   */
  public TgTaskStateAcy_ViewBinding(TgTaskStateAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  public TgTaskStateAcy_ViewBinding(TgTaskStateAcy target, View source) {
    this.target = target;

    target.progressBarloading = Utils.findRequiredViewAsType(source, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    TgTaskStateAcy target = this.target;
    // The target is cleared on the first unbind, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarloading = null;
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
  }
}
