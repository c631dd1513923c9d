/*
 * Binds each view field of a ReplyDrillActivity to the view with the matching ID under a root
 * view, and clears those fields again on unbind. The constructor looks every ID up through
 * ButterKnife's Utils helpers, which fail at once if an ID is missing or the view has the wrong
 * type, so the activity's layout must already be set when binding runs. unbind drops the held
 * activity first and then nulls every field, so each instance is bound once and unbound once.
 */
package elmemex.com.wp.view.activity.drill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ReplyDrillActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private ReplyDrillActivity target;

  /**
   * Searches the whole window from its decor view, so it finds the views only after the activity
   * has called setContentView.
   */
  public ReplyDrillActivity_ViewBinding(ReplyDrillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the fields in the order listed. A failed lookup throws before any later field is set, so
   * the fields after it keep their old values. The quoted string names the field in that error
   * message.
   */
  public ReplyDrillActivity_ViewBinding(ReplyDrillActivity target, View source) {
    this.target = target;

    target.tv_reply_title = Utils.findRequiredViewAsType(source, R.id.tv_reply_title, "field 'tv_reply_title'", TextView.class);
    target.iv_reply_media = Utils.findRequiredViewAsType(source, R.id.iv_reply_media, "field 'iv_reply_media'", ImageView.class);
    target.tv_reply_creattimme = Utils.findRequiredViewAsType(source, R.id.tv_reply_creattimme, "field 'tv_reply_creattimme'", TextView.class);
    target.tv_reply_date = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'tv_reply_date'", TextView.class);
    target.tv_reply_date1 = Utils.findRequiredViewAsType(source, R.id.tv_reply_date1, "field 'tv_reply_date1'", TextView.class);
    target.tv_reply_date2 = Utils.findRequiredViewAsType(source, R.id.tv_reply_date2, "field 'tv_reply_date2'", TextView.class);
    // From here several fields are named differently from their IDs; for example, tv_red_hot reads
    // R.id.tv_redreply_hot. Renaming a field or an ID in the layout means changing the matching
    // line here by hand, because neither name follows the other.
    target.tv_red_hot = Utils.findRequiredViewAsType(source, R.id.tv_redreply_hot, "field 'tv_red_hot'", TextView.class);
    target.tv_blue_hot = Utils.findRequiredViewAsType(source, R.id.tv_bluereply_hot, "field 'tv_blue_hot'", TextView.class);
    target.tv_red_response = Utils.findRequiredViewAsType(source, R.id.tv_redreply_response, "field 'tv_red_response'", TextView.class);
    target.tv_blue_response = Utils.findRequiredViewAsType(source, R.id.tv_bluereply_response, "field 'tv_blue_response'", TextView.class);
    target.tv_red_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_redreply_pinlun, "field 'tv_red_pinlun'", TextView.class);
    target.tv_blue_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_bluereply_pinlun, "field 'tv_blue_pinlun'", TextView.class);
    target.tv_red_forward = Utils.findRequiredViewAsType(source, R.id.tv_redreply_forward, "field 'tv_red_forward'", TextView.class);
    target.tv_blue_forward = Utils.findRequiredViewAsType(source, R.id.tv_bluereply_forward, "field 'tv_blue_forward'", TextView.class);
    target.tv_red_give = Utils.findRequiredViewAsType(source, R.id.tv_redreply_give, "field 'tv_red_give'", TextView.class);
    target.tv_blue_give = Utils.findRequiredViewAsType(source, R.id.tv_bluereply_give, "field 'tv_blue_give'", TextView.class);
    target.tv_red_comment = Utils.findRequiredViewAsType(source, R.id.tv_redreply_comment, "field 'tv_red_comment'", TextView.class);
    target.tv_blue_comment = Utils.findRequiredViewAsType(source, R.id.tv_bluereply_comment, "field 'tv_blue_comment'", TextView.class);
    target.iv_reply_back = Utils.findRequiredViewAsType(source, R.id.iv_reply_back, "field 'iv_reply_back'", ImageView.class);
    target.lv_red_content = Utils.findRequiredViewAsType(source, R.id.lv_red_content, "field 'lv_red_content'", RecyclerView.class);
    target.lv_blue_content = Utils.findRequiredViewAsType(source, R.id.lv_blue_content, "field 'lv_blue_content'", RecyclerView.class);
    target.iv_drill_share = Utils.findRequiredViewAsType(source, R.id.iv_drill_share, "field 'iv_drill_share'", ImageView.class);
    target.ll_start_sharebg = Utils.findRequiredViewAsType(source, R.id.ll_start_sharebg, "field 'll_start_sharebg'", LinearLayout.class);
    // Only this view is looked up without a type check, so view_start_bg can be any kind of View
    // in the layout.
    target.view_start_bg = Utils.findRequiredView(source, R.id.view_start_bg, "field 'view_start_bg'");
    target.iv_drill_wechart = Utils.findRequiredViewAsType(source, R.id.iv_drill_wechart, "field 'iv_drill_wechart'", ImageView.class);
    target.tv_start_cancel = Utils.findRequiredViewAsType(source, R.id.tv_start_cancel, "field 'tv_start_cancel'", TextView.class);
    target.iv_replyend_close = Utils.findRequiredViewAsType(source, R.id.iv_replyend_close, "field 'iv_replyend_close'", ImageView.class);
    target.tv_replyend_redscore = Utils.findRequiredViewAsType(source, R.id.tv_replyend_redscore, "field 'tv_replyend_redscore'", TextView.class);
    target.tv_replyend_bluescore = Utils.findRequiredViewAsType(source, R.id.tv_replyend_bluescore, "field 'tv_replyend_bluescore'", TextView.class);
    target.rl_replyend = Utils.findRequiredViewAsType(source, R.id.rl_replyend, "field 'rl_replyend'", RelativeLayout.class);
    target.rl_replyend_bg = Utils.findRequiredViewAsType(source, R.id.rl_replyend_bg, "field 'rl_replyend_bg'", RelativeLayout.class);
    target.tv_reply_redscore = Utils.findRequiredViewAsType(source, R.id.tv_reply_redscore, "field 'tv_reply_redscore'", TextView.class);
    target.tv_reply_bluescore = Utils.findRequiredViewAsType(source, R.id.tv_reply_bluescore, "field 'tv_reply_bluescore'", TextView.class);
    target.ll_score_bg = Utils.findRequiredViewAsType(source, R.id.ll_score_bg, "field 'll_score_bg'", LinearLayout.class);
    target.ll_reply_list = Utils.findRequiredViewAsType(source, R.id.ll_reply_list, "field 'll_reply_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local variable before clearing the field, so the nulling below still
    // reaches the activity.
    ReplyDrillActivity target = this.target;
    // A second call finds the field already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every reference means the activity no longer holds these views, even if the activity
    // object itself lives on.
    target.tv_reply_title = null;
    target.iv_reply_media = null;
    target.tv_reply_creattimme = null;
    target.tv_reply_date = null;
    target.tv_reply_date1 = null;
    target.tv_reply_date2 = null;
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
    target.tv_red_comment = null;
    target.tv_blue_comment = null;
    target.iv_reply_back = null;
    target.lv_red_content = null;
    target.lv_blue_content = null;
    target.iv_drill_share = null;
    target.ll_start_sharebg = null;
    target.view_start_bg = null;
    target.iv_drill_wechart = null;
    target.tv_start_cancel = null;
    target.iv_replyend_close = null;
    target.tv_replyend_redscore = null;
    target.tv_replyend_bluescore = null;
    target.rl_replyend = null;
    target.rl_replyend_bg = null;
    target.tv_reply_redscore = null;
    target.tv_reply_bluescore = null;
    target.ll_score_bg = null;
    target.ll_reply_list = null;
  }
}
