/*
 * ButterKnife binding for MessageAdapter.MViewHolder: it assigns the four row views by id and
 * unbind releases them once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class MessageAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MViewHolder target;

  /**
   * A missing id or wrong view type makes the lookup throw, so the layout needs three TextViews
   * and a LinearLayout at these ids.
   */
  public MessageAdapter$MViewHolder_ViewBinding(MessageAdapter.MViewHolder target, View source) {
    this.target = target;

    target.txttime = Utils.findRequiredViewAsType(source, R.id.txttime, "field 'txttime'", TextView.class);
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.txtcontent = Utils.findRequiredViewAsType(source, R.id.txtcontent, "field 'txtcontent'", TextView.class);
    target.layoutitem = Utils.findRequiredViewAsType(source, R.id.layoutitem, "field 'layoutitem'", LinearLayout.class);
  }

  /**
   * Nulling target first makes a second unbind throw IllegalStateException.
   */
  @Override
  public void unbind() {
    MessageAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txttime = null;
    target.txttitle = null;
    target.txtcontent = null;
    target.layoutitem = null;
  }
}
