/*
 * Binds ShoppingAddressActivity's view fields to views in its layout by resource id, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root and passes it to the two-argument constructor. Each binding may be unbound only
 * once.
 */
package elmemex.com.wp.view.activity.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ShoppingAddressActivity_ViewBinding implements Unbinder {
  private ShoppingAddressActivity target;

  public ShoppingAddressActivity_ViewBinding(ShoppingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingAddressActivity_ViewBinding(ShoppingAddressActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name only describes the field when a lookup fails.
    target.tv_address_bc = Utils.findRequiredViewAsType(source, R.id.tv_address_bc, "field 'tv_address_bc'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.tv_address_city = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tv_address_city'", TextView.class);
    target.et_address_mobile = Utils.findRequiredViewAsType(source, R.id.et_address_mobile, "field 'et_address_mobile'", EditText.class);
    target.et_address_name = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'et_address_name'", EditText.class);
    target.ll_address_back = Utils.findRequiredViewAsType(source, R.id.ll_address_back, "field 'll_address_back'", LinearLayout.class);
    target.ll_address_selectcity = Utils.findRequiredViewAsType(source, R.id.ll_address_selectcity, "field 'll_address_selectcity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingAddressActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address_bc = null;
    target.et_address_detail = null;
    target.tv_address_city = null;
    target.et_address_mobile = null;
    target.et_address_name = null;
    target.ll_address_back = null;
    target.ll_address_selectcity = null;
  }
}
