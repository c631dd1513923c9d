/*
 * Looks up the two text views of ShoppingSuccessActivity by id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind works once; a second call
 * throws.
 */
package elmemex.com.wp.view.activity.shopping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ShoppingSuccessActivity_ViewBinding implements Unbinder {
  private ShoppingSuccessActivity target;

  public ShoppingSuccessActivity_ViewBinding(ShoppingSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingSuccessActivity_ViewBinding(ShoppingSuccessActivity target, View source) {
    this.target = target;

    target.tv_shopsuccess_detail = Utils.findRequiredViewAsType(source, R.id.tv_shopsuccess_detail, "field 'tv_shopsuccess_detail'", TextView.class);
    target.tv_shopsuccess_home = Utils.findRequiredViewAsType(source, R.id.tv_shopsuccess_home, "field 'tv_shopsuccess_home'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopsuccess_detail = null;
    target.tv_shopsuccess_home = null;
  }
}
