/*
 * Connects the results activity's annotated fields to the views in its layout. The constructor
 * looks up each id under a root view and assigns the view to the matching field, checking its
 * type. It throws if a view is missing or has the wrong type. unbind later nulls every field so
 * the activity no longer holds its views. The binding must be created after setContentView, and
 * unbind may run only once.
 */
package elmemex.com.wp.view.activity.drill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import elmemex.com.wp.R;

public class EndDrillActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are assigned. unbind clears this reference, which is how a second
   * unbind is detected.
   */
  private EndDrillActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found, provided the layout is already set.
   */
  public EndDrillActivity_ViewBinding(EndDrillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description, which appears in the error message when the id is
   * absent or the view has another type.
   */
  public EndDrillActivity_ViewBinding(EndDrillActivity target, View source) {
    this.target = target;

    target.rl_score_bg = Utils.findRequiredViewAsType(source, R.id.rl_score_bg, "field 'rl_score_bg'", ImageView.class);
    target.tv_red_score = Utils.findRequiredViewAsType(source, R.id.tv_red_score, "field 'tv_red_score'", TextView.class);
    target.tv_blue_score = Utils.findRequiredViewAsType(source, R.id.tv_blue_score, "field 'tv_blue_score'", TextView.class);
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.tv_red_hot = Utils.findRequiredViewAsType(source, R.id.tv_red_hot, "field 'tv_red_hot'", TextView.class);
    target.tv_blue_hot = Utils.findRequiredViewAsType(source, R.id.tv_blue_hot, "field 'tv_blue_hot'", TextView.class);
    target.tv_red_response = Utils.findRequiredViewAsType(source, R.id.tv_red_response, "field 'tv_red_response'", TextView.class);
    target.tv_blue_response = Utils.findRequiredViewAsType(source, R.id.tv_blue_response, "field 'tv_blue_response'", TextView.class);
    target.tv_red_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_red_pinglun, "field 'tv_red_pinglun'", TextView.class);
    target.tv_blue_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_blue_pinglun, "field 'tv_blue_pinglun'", TextView.class);
    target.tv_red_forward = Utils.findRequiredViewAsType(source, R.id.tv_red_forward, "field 'tv_red_forward'", TextView.class);
    target.tv_blue_forward = Utils.findRequiredViewAsType(source, R.id.tv_blue_forward, "field 'tv_blue_forward'", TextView.class);
    target.tv_red_give = Utils.findRequiredViewAsType(source, R.id.tv_red_give, "field 'tv_red_give'", TextView.class);
    target.tv_blue_give = Utils.findRequiredViewAsType(source, R.id.tv_blue_give, "field 'tv_blue_give'", TextView.class);
    target.tv_red_comment = Utils.findRequiredViewAsType(source, R.id.tv_red_comment, "field 'tv_red_comment'", TextView.class);
    target.tv_blue_comment = Utils.findRequiredViewAsType(source, R.id.tv_blue_comment, "field 'tv_blue_comment'", TextView.class);
    target.tv_end_title = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tv_end_title'", TextView.class);
    target.iv_drillend_back = Utils.findRequiredViewAsType(source, R.id.iv_drillend_back, "field 'iv_drillend_back'", ImageView.class);
    target.iv_drillend_share = Utils.findRequiredViewAsType(source, R.id.iv_drillend_share, "field 'iv_drillend_share'", TextView.class);
    target.iv_drillend_reply = Utils.findRequiredViewAsType(source, R.id.iv_drillend_reply, "field 'iv_drillend_reply'", TextView.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.drill_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.drill_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.ll_start_sharebg = Utils.findRequiredViewAsType(source, R.id.ll_start_sharebg, "field 'll_start_sharebg'", LinearLayout.class);
    // Fetched without a cast because the field is a plain View, so any view type with this id is
    // accepted.
    target.view_start_bg = Utils.findRequiredView(source, R.id.view_start_bg, "field 'view_start_bg'");
    target.iv_drill_wechart = Utils.findRequiredViewAsType(source, R.id.iv_drill_wechart, "field 'iv_drill_wechart'", ImageView.class);
    target.tv_start_cancel = Utils.findRequiredViewAsType(source, R.id.tv_start_cancel, "field 'tv_start_cancel'", TextView.class);
    target.iv_end_media = Utils.findRequiredViewAsType(source, R.id.iv_end_media, "field 'iv_end_media'", ImageView.class);
    target.ll_score_bg = Utils.findRequiredViewAsType(source, R.id.ll_score_bg, "field 'll_score_bg'", LinearLayout.class);
    // A failed lookup throws partway through, leaving every later field in this list unassigned.
    target.ll_list_endbg = Utils.findRequiredViewAsType(source, R.id.ll_list_endbg, "field 'll_list_endbg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the member is cleared first, so a repeated unbind finds
    // null and throws IllegalStateException.
    EndDrillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields, such as a network reply writing to
    // a TextView, sees null.
    target.rl_score_bg = null;
    target.tv_red_score = null;
    target.tv_blue_score = null;
    target.tv_creat_time = null;
    target.tv_red_hot = null;
    target.tv_blue_hot = null;
    target.tv_red_response = null;
    target.tv_blue_response = null;
    target.tv_red_pinglun = null;
    target.tv_blue_pinglun = null;
    target.tv_red_forward = null;
    target.tv_blue_forward = null;
    target.tv_red_give = null;
    target.tv_blue_give = null;
    target.tv_red_comment = null;
    target.tv_blue_comment = null;
    target.tv_end_title = null;
    target.iv_drillend_back = null;
    target.iv_drillend_share = null;
    target.iv_drillend_reply = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
    target.ll_start_sharebg = null;
    target.view_start_bg = null;
    target.iv_drill_wechart = null;
    target.tv_start_cancel = null;
    target.iv_end_media = null;
    target.ll_score_bg = null;
    target.ll_list_endbg = null;
  }
}
