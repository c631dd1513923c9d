/*
 * ButterKnife binding for DrillTeamAdapter.MViewHolder, created by ButterKnife.bind in the holder
 * constructor. It assigns the seven row views to the holder's fields by id, and unbind releases
 * them once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DrillTeamAdapter$MViewHolder_ViewBinding implements Unbinder {
  private DrillTeamAdapter.MViewHolder target;

  /**
   * A missing id or a view of the wrong type makes findRequiredViewAsType throw, so the row layout
   * must hold two ImageViews and five TextViews at these ids.
   */
  public DrillTeamAdapter$MViewHolder_ViewBinding(DrillTeamAdapter.MViewHolder target, View source) {
    this.target = target;

    target.iv_hot_head = Utils.findRequiredViewAsType(source, R.id.iv_hot_head, "field 'iv_hot_head'", ImageView.class);
    target.tv_hot_name = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tv_hot_name'", TextView.class);
    target.tv_hot_comment = Utils.findRequiredViewAsType(source, R.id.tv_hot_comment, "field 'tv_hot_comment'", TextView.class);
    target.tv_hot_date = Utils.findRequiredViewAsType(source, R.id.tv_hot_date, "field 'tv_hot_date'", TextView.class);
    target.tv_hot_zan = Utils.findRequiredViewAsType(source, R.id.tv_hot_zan, "field 'tv_hot_zan'", TextView.class);
    target.iv_hot_zan = Utils.findRequiredViewAsType(source, R.id.iv_hot_zan, "field 'iv_hot_zan'", ImageView.class);
    target.tv_hot_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_hot_pinglun, "field 'tv_hot_pinglun'", TextView.class);
  }

  /**
   * Nulling target first makes a repeated unbind throw IllegalStateException.
   */
  @Override
  public void unbind() {
    DrillTeamAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_hot_head = null;
    target.tv_hot_name = null;
    target.tv_hot_comment = null;
    target.tv_hot_date = null;
    target.tv_hot_zan = null;
    target.iv_hot_zan = null;
    target.tv_hot_pinglun = null;
  }
}
