/*
 * Binds ExchangeDetailsActivity's annotated view fields to views looked up by id, and clears them
 * again. The constructor assigns each field from the given root view. unbind nulls every field and
 * can run only once per instance.
 */
package elmemex.com.wp.view.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

/**
 * @function 兑换详情页
 */
public class ExchangeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is what marks this binding as
   * already cleared.
   */
  private ExchangeDetailsActivity target;

  /**
   * When no root is given, the window's decor view is used, so lookups cover the whole content set
   * by setContentView.
   */
  public ExchangeDetailsActivity_ViewBinding(ExchangeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist with the stated type, and the quoted field name is
   * carried into any error for that id. setContentView must therefore have run before this.
   */
  public ExchangeDetailsActivity_ViewBinding(ExchangeDetailsActivity target, View source) {
    this.target = target;

    target.tv_exchange_name = Utils.findRequiredViewAsType(source, R.id.tv_exchange_name, "field 'tv_exchange_name'", TextView.class);
    target.tv_exchange_mobile = Utils.findRequiredViewAsType(source, R.id.tv_exchange_mobile, "field 'tv_exchange_mobile'", TextView.class);
    target.tv_exchange_address = Utils.findRequiredViewAsType(source, R.id.tv_exchange_address, "field 'tv_exchange_address'", TextView.class);
    target.tv_exchange_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_exchange_goodsname, "field 'tv_exchange_goodsname'", TextView.class);
    target.tv_exchange_number = Utils.findRequiredViewAsType(source, R.id.tv_exchange_number, "field 'tv_exchange_number'", TextView.class);
    target.tv_exchange_score = Utils.findRequiredViewAsType(source, R.id.tv_exchange_score, "field 'tv_exchange_score'", TextView.class);
    target.tv_exchange_time = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tv_exchange_time'", TextView.class);
    target.tv_exchange_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_exchange_duihuan, "field 'tv_exchange_duihuan'", TextView.class);
    target.ll_exchange_back = Utils.findRequiredViewAsType(source, R.id.ll_exchange_back, "field 'll_exchange_back'", LinearLayout.class);
    target.iv_exchange_image = Utils.findRequiredViewAsType(source, R.id.iv_exchange_image, "field 'iv_exchange_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExchangeDetailsActivity target = this.target;
    // A second call throws instead of doing nothing, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exchange_name = null;
    target.tv_exchange_mobile = null;
    target.tv_exchange_address = null;
    target.tv_exchange_goodsname = null;
    target.tv_exchange_number = null;
    target.tv_exchange_score = null;
    target.tv_exchange_time = null;
    target.tv_exchange_duihuan = null;
    target.ll_exchange_back = null;
    target.iv_exchange_image = null;
  }
}
