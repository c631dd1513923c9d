/*
 * Binds the order screen's views to their fields, using the activity's window as the root, and
 * clears those fields on unbind.
 */
package elmemex.com.wp.view.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ShoppingOrderActivity_ViewBinding implements Unbinder {
  private ShoppingOrderActivity target;

  public ShoppingOrderActivity_ViewBinding(ShoppingOrderActivity target) {
    // Using the window's decor view as the root means the content view must already be set, which
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingOrderActivity_ViewBinding(ShoppingOrderActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view reports which field failed.
    target.ll_sporder_address = Utils.findRequiredViewAsType(source, R.id.ll_sporder_address, "field 'll_sporder_address'", LinearLayout.class);
    target.tv_sporder_addres = Utils.findRequiredViewAsType(source, R.id.tv_sporder_addres, "field 'tv_sporder_addres'", TextView.class);
    target.iv_sporder_image = Utils.findRequiredViewAsType(source, R.id.iv_sporder_image, "field 'iv_sporder_image'", ImageView.class);
    target.tv_sporder_name = Utils.findRequiredViewAsType(source, R.id.tv_sporder_name, "field 'tv_sporder_name'", TextView.class);
    target.tv_sporder_score = Utils.findRequiredViewAsType(source, R.id.tv_sporder_score, "field 'tv_sporder_score'", TextView.class);
    target.tv_sporder_number = Utils.findRequiredViewAsType(source, R.id.tv_sporder_number, "field 'tv_sporder_number'", TextView.class);
    target.tv_sporder_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_sporder_duihuan, "field 'tv_sporder_duihuan'", TextView.class);
    target.ll_shoporder_back = Utils.findRequiredViewAsType(source, R.id.ll_shoporder_back, "field 'll_shoporder_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingOrderActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sporder_address = null;
    target.tv_sporder_addres = null;
    target.iv_sporder_image = null;
    target.tv_sporder_name = null;
    target.tv_sporder_score = null;
    target.tv_sporder_number = null;
    target.tv_sporder_duihuan = null;
    target.ll_shoporder_back = null;
  }
}
