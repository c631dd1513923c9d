/*
 * Connects each @BindView field of WpEndDrillActivity to its view in the layout, looking each view
 * up by id under a source view. Every view is required: findRequiredViewAsType fails when the id
 * is missing or the view has a different type. unbind reverses the work by clearing every field.
 */
package elmemex.com.wp.view.activity.drill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class WpEndDrillActivity_ViewBinding implements Unbinder {
  private WpEndDrillActivity target;

  /**
   * With no source view given, views are looked up under the activity window's decor view, so
   * setContentView must already have run.
   */
  public WpEndDrillActivity_ViewBinding(WpEndDrillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string argument names the field in the error raised when a view cannot be found or cast.
   */
  public WpEndDrillActivity_ViewBinding(WpEndDrillActivity target, View source) {
    this.target = target;

    target.tv_wpend_title = Utils.findRequiredViewAsType(source, R.id.tv_wpend_title, "field 'tv_wpend_title'", TextView.class);
    target.iv_wp_media = Utils.findRequiredViewAsType(source, R.id.iv_wp_media, "field 'iv_wp_media'", ImageView.class);
    target.tv_wpcreat_time = Utils.findRequiredViewAsType(source, R.id.tv_wpcreat_time, "field 'tv_wpcreat_time'", TextView.class);
    target.rl_wpscore_bg = Utils.findRequiredViewAsType(source, R.id.rl_wpscore_bg, "field 'rl_wpscore_bg'", ImageView.class);
    target.tv_wpred_score = Utils.findRequiredViewAsType(source, R.id.tv_wpred_score, "field 'tv_wpred_score'", TextView.class);
    target.tv_wpblue_score = Utils.findRequiredViewAsType(source, R.id.tv_wpblue_score, "field 'tv_wpblue_score'", TextView.class);
    target.drill_end_number = Utils.findRequiredViewAsType(source, R.id.drill_end_number, "field 'drill_end_number'", TextView.class);
    target.iv_stars_1 = Utils.findRequiredViewAsType(source, R.id.iv_stars_1, "field 'iv_stars_1'", ImageView.class);
    target.iv_stars_2 = Utils.findRequiredViewAsType(source, R.id.iv_stars_2, "field 'iv_stars_2'", ImageView.class);
    target.iv_stars_3 = Utils.findRequiredViewAsType(source, R.id.iv_stars_3, "field 'iv_stars_3'", ImageView.class);
    target.tv_end2 = Utils.findRequiredViewAsType(source, R.id.tv_end2, "field 'tv_end2'", TextView.class);
    target.tv_end4 = Utils.findRequiredViewAsType(source, R.id.tv_end4, "field 'tv_end4'", TextView.class);
    target.tv_end6 = Utils.findRequiredViewAsType(source, R.id.tv_end6, "field 'tv_end6'", TextView.class);
    target.iv_wpend_back = Utils.findRequiredViewAsType(source, R.id.iv_wpend_back, "field 'iv_wpend_back'", ImageView.class);
    target.rl_wpend_team = Utils.findRequiredViewAsType(source, R.id.rl_wpend_team, "field 'rl_wpend_team'", LinearLayout.class);
    target.ll_score_bg = Utils.findRequiredViewAsType(source, R.id.ll_score_bg, "field 'll_score_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WpEndDrillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wpend_title = null;
    target.iv_wp_media = null;
    target.tv_wpcreat_time = null;
    target.rl_wpscore_bg = null;
    target.tv_wpred_score = null;
    target.tv_wpblue_score = null;
    target.drill_end_number = null;
    target.iv_stars_1 = null;
    target.iv_stars_2 = null;
    target.iv_stars_3 = null;
    target.tv_end2 = null;
    target.tv_end4 = null;
    target.tv_end6 = null;
    target.iv_wpend_back = null;
    target.rl_wpend_team = null;
    target.ll_score_bg = null;
  }
}
