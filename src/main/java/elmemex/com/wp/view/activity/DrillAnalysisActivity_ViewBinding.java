/*
 * Connects DrillAnalysisActivity to the views of its layout. The constructors look up each
 * required view by id and store it in the matching activity field, and unbind() later sets those
 * fields back to null. The one-argument constructor searches the whole window, while the
 * two-argument form searches any root view it is given. The bound views cover dates and title, red
 * and blue scores with progress bars, per-side response, hot, comment, forward and give counts,
 * the end and countdown panels, a refresh list and share controls. Binding must happen after the
 * layout is inflated, and unbind() may run only once.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import elmemex.com.wp.R;

public class DrillAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is kept until unbind() sets it to null, and a null
   * value is how a repeated unbind() call is detected.
   */
  private DrillAnalysisActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public DrillAnalysisActivity_ViewBinding(DrillAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds every view by id under source and assigns it directly to the activity's package-visible
   * fields. The lookups run in order, and the first missing or wrongly typed view throws, which
   * leaves every field after it unset.
   */
  public DrillAnalysisActivity_ViewBinding(DrillAnalysisActivity target, View source) {
    this.target = target;

    // Each quoted string is the description shown in the failure message. It names the field
    // rather than the id, so an error points at the activity field to check.
    target.tv_drill_date1 = Utils.findRequiredViewAsType(source, R.id.tv_drill_date1, "field 'tv_drill_date1'", TextView.class);
    target.tv_drill_date2 = Utils.findRequiredViewAsType(source, R.id.tv_drill_date2, "field 'tv_drill_date2'", TextView.class);
    target.tv_drill_title = Utils.findRequiredViewAsType(source, R.id.tv_drill_title, "field 'tv_drill_title'", TextView.class);
    target.tv_score_red = Utils.findRequiredViewAsType(source, R.id.tv_score_red, "field 'tv_score_red'", TextView.class);
    target.tv_score_blue = Utils.findRequiredViewAsType(source, R.id.tv_score_blue, "field 'tv_score_blue'", TextView.class);
    target.pb_score_red = Utils.findRequiredViewAsType(source, R.id.pb_score_red, "field 'pb_score_red'", ProgressBar.class);
    target.pb_score_blue = Utils.findRequiredViewAsType(source, R.id.pb_score_blue, "field 'pb_score_blue'", ProgressBar.class);
    target.tv_response_red = Utils.findRequiredViewAsType(source, R.id.tv_response_red, "field 'tv_response_red'", TextView.class);
    target.pb_response_red = Utils.findRequiredViewAsType(source, R.id.pb_response_red, "field 'pb_response_red'", ProgressBar.class);
    target.tv_response_blue = Utils.findRequiredViewAsType(source, R.id.tv_response_blue, "field 'tv_response_blue'", TextView.class);
    target.pb_response_blue = Utils.findRequiredViewAsType(source, R.id.pb_response_blue, "field 'pb_response_blue'", ProgressBar.class);
    target.tv_hot_red = Utils.findRequiredViewAsType(source, R.id.tv_hot_red, "field 'tv_hot_red'", TextView.class);
    target.pb_hot_red = Utils.findRequiredViewAsType(source, R.id.pb_hot_red, "field 'pb_hot_red'", ProgressBar.class);
    target.tv_hot_blue = Utils.findRequiredViewAsType(source, R.id.tv_hot_blue, "field 'tv_hot_blue'", TextView.class);
    target.pb_hot_blue = Utils.findRequiredViewAsType(source, R.id.pb_hot_blue, "field 'pb_hot_blue'", ProgressBar.class);
    // From here on, several field names differ from their ids. tv_red_comment is found by
    // R.id.tv_redana_comment, and the red/blue 'ana' ids likewise feed tv_red_hot,
    // tv_red_response, tv_red_pinlun, tv_red_forward and tv_red_give. Renaming either side must
    // keep this pairing.
    target.tv_red_comment = Utils.findRequiredViewAsType(source, R.id.tv_redana_comment, "field 'tv_red_comment'", TextView.class);
    target.tv_blue_comment = Utils.findRequiredViewAsType(source, R.id.tv_blueana_comment, "field 'tv_blue_comment'", TextView.class);
    target.ll_drill_end = Utils.findRequiredViewAsType(source, R.id.ll_drill_end, "field 'll_drill_end'", LinearLayout.class);
    target.iv_end_close = Utils.findRequiredViewAsType(source, R.id.iv_end_close, "field 'iv_end_close'", ImageView.class);
    // The refresh layout and the list are stored under the names commonRefreshLayout and
    // commonRecyclerView, although their ids are drill_refreshLayout and drill_recyclerView.
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.drill_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.drill_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.tv_drillend_redscore = Utils.findRequiredViewAsType(source, R.id.tv_drillend_redscore, "field 'tv_drillend_redscore'", TextView.class);
    target.tv_drillend_bluescore = Utils.findRequiredViewAsType(source, R.id.tv_drillend_bluescore, "field 'tv_drillend_bluescore'", TextView.class);
    target.tv_drillend_wol = Utils.findRequiredViewAsType(source, R.id.tv_drillend_wol, "field 'tv_drillend_wol'", TextView.class);
    target.tv_drill_date = Utils.findRequiredViewAsType(source, R.id.tv_drill_date, "field 'tv_drill_date'", TextView.class);
    target.tv_drill_creattimme = Utils.findRequiredViewAsType(source, R.id.tv_drill_creattimme, "field 'tv_drill_creattimme'", TextView.class);
    target.iv_drill_media = Utils.findRequiredViewAsType(source, R.id.iv_drill_media, "field 'iv_drill_media'", ImageView.class);
    target.tv_red_hot = Utils.findRequiredViewAsType(source, R.id.tv_redana_hot, "field 'tv_red_hot'", TextView.class);
    target.tv_blue_hot = Utils.findRequiredViewAsType(source, R.id.tv_blueana_hot, "field 'tv_blue_hot'", TextView.class);
    target.tv_red_response = Utils.findRequiredViewAsType(source, R.id.tv_redana_response, "field 'tv_red_response'", TextView.class);
    target.tv_blue_response = Utils.findRequiredViewAsType(source, R.id.tv_blueana_response, "field 'tv_blue_response'", TextView.class);
    target.tv_red_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_redana_pinlun, "field 'tv_red_pinlun'", TextView.class);
    target.tv_blue_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_blueana_pinlun, "field 'tv_blue_pinlun'", TextView.class);
    target.tv_red_forward = Utils.findRequiredViewAsType(source, R.id.tv_redana_forward, "field 'tv_red_forward'", TextView.class);
    target.tv_blue_forward = Utils.findRequiredViewAsType(source, R.id.tv_blueana_forward, "field 'tv_blue_forward'", TextView.class);
    target.tv_red_give = Utils.findRequiredViewAsType(source, R.id.tv_redana_give, "field 'tv_red_give'", TextView.class);
    target.tv_blue_give = Utils.findRequiredViewAsType(source, R.id.tv_blueana_give, "field 'tv_blue_give'", TextView.class);
    target.iv_drill_back = Utils.findRequiredViewAsType(source, R.id.iv_drill_back, "field 'iv_drill_back'", ImageView.class);
    target.iv_drill_share = Utils.findRequiredViewAsType(source, R.id.iv_drill_share, "field 'iv_drill_share'", ImageView.class);
    target.tv_analysis_redscore = Utils.findRequiredViewAsType(source, R.id.tv_analysis_redscore, "field 'tv_analysis_redscore'", TextView.class);
    target.tv_analysis_bluescore = Utils.findRequiredViewAsType(source, R.id.tv_analysis_bluescore, "field 'tv_analysis_bluescore'", TextView.class);
    target.ll_ana_refresh = Utils.findRequiredViewAsType(source, R.id.ll_ana_refresh, "field 'll_ana_refresh'", LinearLayout.class);
    target.tv_ana_refresh = Utils.findRequiredViewAsType(source, R.id.tv_ana_refresh, "field 'tv_ana_refresh'", TextView.class);
    target.tv_ana_refreshcontent = Utils.findRequiredViewAsType(source, R.id.tv_ana_refreshcontent, "field 'tv_ana_refreshcontent'", TextView.class);
    target.rl_end_count = Utils.findRequiredViewAsType(source, R.id.rl_end_count, "field 'rl_end_count'", RelativeLayout.class);
    target.tv_count_time = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tv_count_time'", TextView.class);
    target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", ImageView.class);
    target.ll_list_anabg = Utils.findRequiredViewAsType(source, R.id.ll_list_anabg, "field 'll_list_anabg'", LinearLayout.class);
    target.ll_start_sharebg = Utils.findRequiredViewAsType(source, R.id.ll_start_sharebg, "field 'll_start_sharebg'", LinearLayout.class);
    // This is the only lookup without a type check, so view_start_bg receives a plain View and any
    // view class in the layout is accepted.
    target.view_start_bg = Utils.findRequiredView(source, R.id.view_start_bg, "field 'view_start_bg'");
    target.iv_drill_wechart = Utils.findRequiredViewAsType(source, R.id.iv_drill_wechart, "field 'iv_drill_wechart'", ImageView.class);
    target.tv_start_cancel = Utils.findRequiredViewAsType(source, R.id.tv_start_cancel, "field 'tv_start_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DrillAnalysisActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the assignments below after the field has
    // been cleared.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A view added to the constructor
    // needs a matching line in this list.
    target.tv_drill_date1 = null;
    target.tv_drill_date2 = null;
    target.tv_drill_title = null;
    target.tv_score_red = null;
    target.tv_score_blue = null;
    target.pb_score_red = null;
    target.pb_score_blue = null;
    target.tv_response_red = null;
    target.pb_response_red = null;
    target.tv_response_blue = null;
    target.pb_response_blue = null;
    target.tv_hot_red = null;
    target.pb_hot_red = null;
    target.tv_hot_blue = null;
    target.pb_hot_blue = null;
    target.tv_red_comment = null;
    target.tv_blue_comment = null;
    target.ll_drill_end = null;
    target.iv_end_close = null;
    target.commonRefreshLayout = null;
    target.commonRecyclerView = null;
    target.tv_drillend_redscore = null;
    target.tv_drillend_bluescore = null;
    target.tv_drillend_wol = null;
    target.tv_drill_date = null;
    target.tv_drill_creattimme = null;
    target.iv_drill_media = null;
    target.tv_red_hot = null;
    target.tv_blue_hot = null;
    target.tv_red_response = null;
    target.tv_blue_response = null;
    target.tv_red_pinlun = null;
    target.tv_blue_pinlun = null;
    target.tv_red_forward = null;
    target.tv_blue_forward = null;
    target.tv_red_give = null;
    target.tv_blue_give = null;
    target.iv_drill_back = null;
    target.iv_drill_share = null;
    target.tv_analysis_redscore = null;
    target.tv_analysis_bluescore = null;
    target.ll_ana_refresh = null;
    target.tv_ana_refresh = null;
    target.tv_ana_refreshcontent = null;
    target.rl_end_count = null;
    target.tv_count_time = null;
    target.iv_animation = null;
    target.ll_list_anabg = null;
    target.ll_start_sharebg = null;
    target.view_start_bg = null;
    target.iv_drill_wechart = null;
    target.tv_start_cancel = null;
  }
}
