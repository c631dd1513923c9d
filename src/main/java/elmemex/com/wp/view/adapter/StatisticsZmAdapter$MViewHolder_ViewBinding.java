/*
 * Fills the four view fields of StatisticsZmAdapter.MViewHolder by id when ButterKnife binds the
 * holder, and sets them back to null on unbind.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class StatisticsZmAdapter$MViewHolder_ViewBinding implements Unbinder {
  private StatisticsZmAdapter.MViewHolder target;

  public StatisticsZmAdapter$MViewHolder_ViewBinding(StatisticsZmAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a missing id fails
    // at bind time instead of leaving a null field.
    target.statitle = Utils.findRequiredViewAsType(source, R.id.statitle, "field 'statitle'", TextView.class);
    target.booknum = Utils.findRequiredViewAsType(source, R.id.booknum, "field 'booknum'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.layoutright = Utils.findRequiredViewAsType(source, R.id.layoutright, "field 'layoutright'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsZmAdapter.MViewHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statitle = null;
    target.booknum = null;
    target.score = null;
    target.layoutright = null;
  }
}
