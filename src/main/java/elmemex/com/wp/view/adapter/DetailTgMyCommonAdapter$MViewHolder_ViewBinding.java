/*
 * Looks up MViewHolder's four views by id when a holder is bound, and nulls them again in unbind.
 * The target is cleared first, so a second unbind throws.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DetailTgMyCommonAdapter$MViewHolder_ViewBinding implements Unbinder {
  private DetailTgMyCommonAdapter.MViewHolder target;

  public DetailTgMyCommonAdapter$MViewHolder_ViewBinding(DetailTgMyCommonAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view type differs from the field.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.layoutimgdel = Utils.findRequiredViewAsType(source, R.id.layoutimgdel, "field 'layoutimgdel'", LinearLayout.class);
    target.llyout = Utils.findRequiredViewAsType(source, R.id.llyout, "field 'llyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailTgMyCommonAdapter.MViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNum = null;
    target.textContent = null;
    target.layoutimgdel = null;
    target.llyout = null;
  }
}
