/*
 * Assigns txt1, txt2 and txt3 of a PeopleStatisticsAdapter row holder from the row view, each
 * required to exist as a TextView, and unbind nulls them again. Because target is cleared on the
 * first unbind, a second call throws IllegalStateException.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class PeopleStatisticsAdapter$MViewHolder_ViewBinding implements Unbinder {
  private PeopleStatisticsAdapter.MViewHolder target;

  public PeopleStatisticsAdapter$MViewHolder_ViewBinding(
      PeopleStatisticsAdapter.MViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view raises an error naming the field, and the later fields stay
    // unset.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
  }

  @Override
  public void unbind() {
    PeopleStatisticsAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
  }
}
