/*
 * Binds the fragment's view fields by finding each view by ID in the inflated layout and casting
 * it to the field's type. unbind later nulls the same fields, so the fragment holds no views after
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
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a wrong view type fails here and names the field,
    // so the fragment cannot run with an unset view.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.progressBarloading = Utils.findRequiredViewAsType(source, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    target.tv_statics_task = Utils.findRequiredViewAsType(source, R.id.tv_statics_task, "field 'tv_statics_task'", TextView.class);
    target.tv_statics_score = Utils.findRequiredViewAsType(source, R.id.tv_statics_score, "field 'tv_statics_score'", TextView.class);
    target.hl_title_zm = Utils.findRequiredViewAsType(source, R.id.hl_title_zm, "field 'hl_title_zm'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind throws instead of clearing the fields again, so the fragment's own unbind
    // call may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its fragment reference before clearing the fields, which is what lets the
    // next unbind call detect that the bindings were already cleared.
    this.target = null;

    target.topbar = null;
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
    target.progressBarloading = null;
    target.textwater = null;
    target.tv_statics_task = null;
    target.tv_statics_score = null;
    target.hl_title_zm = null;
  }
}
