/*
 * Fills CommonStatisticsAdapter.MViewHolder's txt1 and txt2 from the row view by id; unbind clears
 * them once and throws if called again.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class CommonStatisticsAdapter$MViewHolder_ViewBinding implements Unbinder {
  private CommonStatisticsAdapter.MViewHolder target;

  public CommonStatisticsAdapter$MViewHolder_ViewBinding(
      CommonStatisticsAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not a
    // TextView.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonStatisticsAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind hits the check above.
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
  }
}
