/*
 * Binds the four text cells and the row layout of a TaskStatisticsAdapter.MViewHolder by looking
 * up each id and casting it to the field's type. unbind nulls them again. The holder is kept only
 * until unbind, which may run once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskStatisticsAdapter$MViewHolder_ViewBinding implements Unbinder {
  private TaskStatisticsAdapter.MViewHolder target;

  public TaskStatisticsAdapter$MViewHolder_ViewBinding(TaskStatisticsAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw on a missing id or wrong type and name the field, so item_taskstai must
    // contain text1 to text4 and layout.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskStatisticsAdapter.MViewHolder target = this.target;
    // target is cleared first, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.layout = null;
  }
}
