/*
 * Fills ShoppingDetailActivity's eleven view fields from its layout and nulls them on unbind.
 * These are the views its click handlers and request callbacks use: back, image, name, score,
 * quantity controls, redeem, home and the error and normal panels. Every lookup is required, so
 * binding must happen after the layout is set, and unbind may run only once.
 */
package elmemex.com.wp.view.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ShoppingDetailActivity_ViewBinding implements Unbinder {
  private ShoppingDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the whole content view is searched.
   */
  public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target, View source) {
    // Storing target here lets unbind later tell whether the bindings are still live.
    this.target = target;

    target.ll_spdetail_back = Utils.findRequiredViewAsType(source, R.id.ll_spdetail_back, "field 'll_spdetail_back'", LinearLayout.class);
    target.iv_spdetail_image = Utils.findRequiredViewAsType(source, R.id.iv_spdetail_image, "field 'iv_spdetail_image'", ImageView.class);
    target.tv_spdetail_name = Utils.findRequiredViewAsType(source, R.id.tv_spdetail_name, "field 'tv_spdetail_name'", TextView.class);
    target.tv_spdetail_score = Utils.findRequiredViewAsType(source, R.id.tv_spdetail_score, "field 'tv_spdetail_score'", TextView.class);
    target.tv_spdetail_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_spdetail_duihuan, "field 'tv_spdetail_duihuan'", TextView.class);
    target.tv_spdetail_jian = Utils.findRequiredViewAsType(source, R.id.tv_spdetail_jian, "field 'tv_spdetail_jian'", TextView.class);
    target.tv_spdetail_jia = Utils.findRequiredViewAsType(source, R.id.tv_spdetail_jia, "field 'tv_spdetail_jia'", TextView.class);
    target.tv_spdetail_number = Utils.findRequiredViewAsType(source, R.id.tv_spdetail_number, "field 'tv_spdetail_number'", TextView.class);
    target.ll_spdetail_error = Utils.findRequiredViewAsType(source, R.id.ll_spdetail_error, "field 'll_spdetail_error'", LinearLayout.class);
    target.ll_spdetail_normal = Utils.findRequiredViewAsType(source, R.id.ll_spdetail_normal, "field 'll_spdetail_normal'", LinearLayout.class);
    target.tv_spdetail_home = Utils.findRequiredViewAsType(source, R.id.tv_spdetail_home, "field 'tv_spdetail_home'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingDetailActivity target = this.target;
    // Throws on a repeated call instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any of the bound views.
    target.ll_spdetail_back = null;
    target.iv_spdetail_image = null;
    target.tv_spdetail_name = null;
    target.tv_spdetail_score = null;
    target.tv_spdetail_duihuan = null;
    target.tv_spdetail_jian = null;
    target.tv_spdetail_jia = null;
    target.tv_spdetail_number = null;
    target.ll_spdetail_error = null;
    target.ll_spdetail_normal = null;
    target.tv_spdetail_home = null;
  }
}
