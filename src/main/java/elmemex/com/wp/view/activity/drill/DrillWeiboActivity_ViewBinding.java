/*
 * Binds eleven views of a DrillWeiboActivity to its fields and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id in the given source and casts it, and throws when a view is missing or of
 * another type. The WebView and progress bar are not among them, because the activity finds those
 * itself. unbind clears the stored target first, so it can run only once.
 */
package elmemex.com.wp.view.activity.drill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DrillWeiboActivity_ViewBinding implements Unbinder {
  private DrillWeiboActivity target;

  public DrillWeiboActivity_ViewBinding(DrillWeiboActivity target) {
    // The decor view is the window's root, so all content views can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DrillWeiboActivity_ViewBinding(DrillWeiboActivity target, View source) {
    this.target = target;

    target.ll_webviewerror = Utils.findRequiredViewAsType(source, R.id.ll_webviewerror, "field 'll_webviewerror'", LinearLayout.class);
    // Bound here even though the activity registers the button's click listener only after a page
    // error.
    target.layout_recall_bt = Utils.findRequiredViewAsType(source, R.id.layout_recall_bt, "field 'layout_recall_bt'", Button.class);
    target.iv_drillstart_bind = Utils.findRequiredViewAsType(source, R.id.iv_drillstart_bind, "field 'iv_drillstart_bind'", TextView.class);
    target.iv_drillweibo_back = Utils.findRequiredViewAsType(source, R.id.iv_drillweibo_back, "field 'iv_drillweibo_back'", ImageView.class);
    target.tv_weibo_tips = Utils.findRequiredViewAsType(source, R.id.tv_weibo_tips, "field 'tv_weibo_tips'", TextView.class);
    target.rl_end_count = Utils.findRequiredViewAsType(source, R.id.rl_end_count, "field 'rl_end_count'", RelativeLayout.class);
    target.tv_count_time = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tv_count_time'", TextView.class);
    target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", ImageView.class);
    target.ll_weibo_guide = Utils.findRequiredViewAsType(source, R.id.ll_weibo_guide, "field 'll_weibo_guide'", LinearLayout.class);
    target.iv_weibo_guide = Utils.findRequiredViewAsType(source, R.id.iv_weibo_guide, "field 'iv_weibo_guide'", ImageView.class);
    target.tv_weibo_guide = Utils.findRequiredViewAsType(source, R.id.tv_weibo_guide, "field 'tv_weibo_guide'", TextView.class);
  }

  @Override
  public void unbind() {
    DrillWeiboActivity target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_webviewerror = null;
    target.layout_recall_bt = null;
    target.iv_drillstart_bind = null;
    target.iv_drillweibo_back = null;
    target.tv_weibo_tips = null;
    target.rl_end_count = null;
    target.tv_count_time = null;
    target.iv_animation = null;
    target.ll_weibo_guide = null;
    target.iv_weibo_guide = null;
    // After this the activity's bound fields are null, so the activity must not touch these views
    // afterwards.
    target.tv_weibo_guide = null;
  }
}
