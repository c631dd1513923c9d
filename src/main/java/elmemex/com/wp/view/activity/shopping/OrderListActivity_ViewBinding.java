/*
 * Binds OrderListActivity's list, state layout, refresh layout and back button fields to views
 * found by id. unbind clears them and may be called only once.
 */
package elmemex.com.wp.view.activity.shopping;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import elmemex.com.wp.R;

/**
 * @function 我的兑换列表页
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Without an explicit root, lookups search the window's decor view, which holds the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field must be found with the given type, and the quoted name labels the error when it is
   * not. Binding therefore needs the layout set first.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.order_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_recyclerView, "field 'order_list_recyclerView'", RecyclerView.class);
    target.common_stateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'common_stateLayout'", LinearLayout.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.ll_orderlist_back = Utils.findRequiredViewAsType(source, R.id.ll_orderlist_back, "field 'll_orderlist_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_list_recyclerView = null;
    target.common_stateLayout = null;
    target.commonRefreshLayout = null;
    target.ll_orderlist_back = null;
  }
}
