/*
 * Binds WanYIInfoActivity's view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * setContentView. Each lookup throws an exception naming the field if the id is absent or the view
 * has the wrong type.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;
import elmemex.com.wp.view.view.RoundAngleImageView;

public class WanYIInfoActivity_ViewBinding implements Unbinder {
  private WanYIInfoActivity target;

  public WanYIInfoActivity_ViewBinding(WanYIInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WanYIInfoActivity_ViewBinding(WanYIInfoActivity target, View source) {
    this.target = target;

    target.fenghuangIvHead = Utils.findRequiredViewAsType(source, R.id.fenghuang_ivHead, "field 'fenghuangIvHead'", RoundAngleImageView.class);
    target.fenghuangTvNickName = Utils.findRequiredViewAsType(source, R.id.fenghuang_tvNickName, "field 'fenghuangTvNickName'", TextView.class);
    // itemIvBindDottedLine is a plain View, so no type check is made.
    target.itemIvBindDottedLine = Utils.findRequiredView(source, R.id.item_ivBindDottedLine, "field 'itemIvBindDottedLine'");
    target.fenghuangTvContent = Utils.findRequiredViewAsType(source, R.id.fenghuang_tvContent, "field 'fenghuangTvContent'", TextView.class);
    target.fenghuangTvTime = Utils.findRequiredViewAsType(source, R.id.fenghuang_tvTime, "field 'fenghuangTvTime'", TextView.class);
    target.fenghuangLlLayout = Utils.findRequiredViewAsType(source, R.id.fenghuang_llLayout, "field 'fenghuangLlLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WanYIInfoActivity target = this.target;
    // A second unbind throws because target is nulled on the first call; the fields are then
    // nulled so the activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenghuangIvHead = null;
    target.fenghuangTvNickName = null;
    target.itemIvBindDottedLine = null;
    target.fenghuangTvContent = null;
    target.fenghuangTvTime = null;
    target.fenghuangLlLayout = null;
  }
}
