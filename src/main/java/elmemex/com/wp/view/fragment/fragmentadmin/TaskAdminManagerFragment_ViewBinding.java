/*
 * Binds the six views that TaskAdminManagerFragment uses, taking them from a given root view and
 * storing them in the fragment's fields, then clears those fields on unbind. The constructor does
 * every lookup at once, so a layout missing any of these ids fails at bind time rather than later.
 * Only the first unbind call works; a second call throws.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.SearchLayout;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskAdminManagerFragment_ViewBinding implements Unbinder {
  private TaskAdminManagerFragment target;

  public TaskAdminManagerFragment_ViewBinding(TaskAdminManagerFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up the id under source and casts the view to the given
    // class. It throws an IllegalStateException naming the quoted field when the view is absent or
    // has the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.searchlayout = Utils.findRequiredViewAsType(source, R.id.searchlayout, "field 'searchlayout'", SearchLayout.class);
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind hits the check
    // and throws. It also stops this binder from holding the fragment.
    TaskAdminManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so the fragment must not use
    // them once unbound.
    target.topbar = null;
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
    target.searchlayout = null;
    target.textwater = null;
  }
}
