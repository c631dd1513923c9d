/*
 * Looks up each of the fragment's bound views by id inside the inflated root, stores each in its
 * matching field, and clears them all again on unbind. Each descriptive string names its field, so
 * the lookup can report which field failed when a view is missing or has the wrong type.
 */
package elmemex.com.wp.view.activity.shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.HorizontalListView;
import elmemex.com.wp.view.wheel.StateLayout;

public class ShoppingListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * released.
   */
  private ShoppingListFragment target;

  public ShoppingListFragment_ViewBinding(ShoppingListFragment target, View source) {
    this.target = target;

    target.sp_list_recyclerView = Utils.findRequiredViewAsType(source, R.id.sp_list_recyclerView, "field 'sp_list_recyclerView'", RecyclerView.class);
    target.ll_shopping_back = Utils.findRequiredViewAsType(source, R.id.ll_shopping_back, "field 'll_shopping_back'", LinearLayout.class);
    target.common_stateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'common_stateLayout'", StateLayout.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.tv_order_score = Utils.findRequiredViewAsType(source, R.id.tv_order_score, "field 'tv_order_score'", TextView.class);
    target.tv_shoplist_order = Utils.findRequiredViewAsType(source, R.id.tv_shoplist_order, "field 'tv_shoplist_order'", TextView.class);
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", HorizontalListView.class);
    target.ll_shop_score = Utils.findRequiredViewAsType(source, R.id.ll_shop_score, "field 'll_shop_score'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingListFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_list_recyclerView = null;
    target.ll_shopping_back = null;
    target.common_stateLayout = null;
    target.commonRefreshLayout = null;
    target.tv_order_score = null;
    target.tv_shoplist_order = null;
    target.shop_title = null;
    target.ll_shop_score = null;
  }
}
