/*
 * Assigns the five view fields of DetailTaskDoneAdapter.MViewHolder from the row view by id, and
 * unbind releases them. unbind can succeed only once; a null target marks the binding as already
 * cleared.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DetailTaskDoneAdapter$MViewHolder_ViewBinding implements Unbinder {
  private DetailTaskDoneAdapter.MViewHolder target;

  public DetailTaskDoneAdapter$MViewHolder_ViewBinding(DetailTaskDoneAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent from the row or
    // the view is not of the stated type.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textArticle = Utils.findRequiredViewAsType(source, R.id.text_article, "field 'textArticle'", TextView.class);
    target.textCaz = Utils.findRequiredViewAsType(source, R.id.text_caz, "field 'textCaz'", TextView.class);
    target.llyout = Utils.findRequiredViewAsType(source, R.id.llyout, "field 'llyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailTaskDoneAdapter.MViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.textNum = null;
    target.textContent = null;
    target.textArticle = null;
    target.textCaz = null;
    target.llyout = null;
  }
}
