/*
 * ButterKnife binding for DrillTaskAdapter.MViewHolder, created when the holder constructor calls
 * ButterKnife.bind. The constructor finds each annotated view in the inflated row by id and
 * assigns it to the holder's field, and unbind releases those references exactly once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DrillTaskAdapter$MViewHolder_ViewBinding implements Unbinder {
  private DrillTaskAdapter.MViewHolder target;

  /**
   * Every lookup is required. A missing id or a view of another type makes findRequiredViewAsType
   * throw with the quoted field description in its message, so the row layout must hold all ten
   * views with these types.
   */
  public DrillTaskAdapter$MViewHolder_ViewBinding(DrillTaskAdapter.MViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tv_date'", TextView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_item_red, "field 'tv_red'", TextView.class);
    target.tv_blue = Utils.findRequiredViewAsType(source, R.id.tv_item_blue, "field 'tv_blue'", TextView.class);
    target.tv_item_sign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign, "field 'tv_item_sign'", TextView.class);
    target.iv_item_media = Utils.findRequiredViewAsType(source, R.id.iv_item_media, "field 'iv_item_media'", TextView.class);
    target.tv_item_response = Utils.findRequiredViewAsType(source, R.id.tv_item_response, "field 'tv_item_response'", TextView.class);
    target.ll_drill_score = Utils.findRequiredViewAsType(source, R.id.ll_drill_score, "field 'll_drill_score'", LinearLayout.class);
    target.tv_drill_team = Utils.findRequiredViewAsType(source, R.id.tv_drill_team, "field 'tv_drill_team'", TextView.class);
    target.tv_item_source = Utils.findRequiredViewAsType(source, R.id.tv_item_source, "field 'tv_item_source'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second call finds null and throws IllegalStateException
   * instead of clearing again.
   */
  @Override
  public void unbind() {
    DrillTaskAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_date = null;
    target.tv_red = null;
    target.tv_blue = null;
    target.tv_item_sign = null;
    target.iv_item_media = null;
    target.tv_item_response = null;
    target.ll_drill_score = null;
    target.tv_drill_team = null;
    target.tv_item_source = null;
  }
}
