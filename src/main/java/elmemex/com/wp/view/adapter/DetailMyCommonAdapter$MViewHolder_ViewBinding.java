/*
 * Fills DetailMyCommonAdapter.MViewHolder's four view fields from the row by id and clears them in
 * unbind, which can succeed only once. Where the holder uses camelCase, field names differ from
 * the ids, e.g. text_num goes to textNum.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DetailMyCommonAdapter$MViewHolder_ViewBinding implements Unbinder {
  private DetailMyCommonAdapter.MViewHolder target;

  public DetailMyCommonAdapter$MViewHolder_ViewBinding(DetailMyCommonAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws with the quoted field name in the message.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.llyout = Utils.findRequiredViewAsType(source, R.id.llyout, "field 'llyout'", LinearLayout.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailMyCommonAdapter.MViewHolder target = this.target;
    // Because target is nulled first, any repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNum = null;
    target.textContent = null;
    target.llyout = null;
    target.iv_file = null;
  }
}
