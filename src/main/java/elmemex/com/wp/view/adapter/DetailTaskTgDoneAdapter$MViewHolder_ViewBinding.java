/*
 * Fills MViewHolder's five view fields from the row view by id, and nulls them on unbind. unbind
 * clears its target first, so a repeated call throws IllegalStateException instead of running
 * twice.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DetailTaskTgDoneAdapter$MViewHolder_ViewBinding implements Unbinder {
  private DetailTaskTgDoneAdapter.MViewHolder target;

  public DetailTaskTgDoneAdapter$MViewHolder_ViewBinding(DetailTaskTgDoneAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has a different view type.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textArticle = Utils.findRequiredViewAsType(source, R.id.text_article, "field 'textArticle'", TextView.class);
    target.textCaz = Utils.findRequiredViewAsType(source, R.id.text_caz, "field 'textCaz'", TextView.class);
    target.llyout = Utils.findRequiredViewAsType(source, R.id.llyout, "field 'llyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailTaskTgDoneAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the holder cannot be bound again until it is rebound.
    target.textNum = null;
    target.textContent = null;
    target.textArticle = null;
    target.textCaz = null;
    target.llyout = null;
  }
}
