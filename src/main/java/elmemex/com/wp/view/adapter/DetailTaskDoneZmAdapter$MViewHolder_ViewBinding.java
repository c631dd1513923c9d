/*
 * Fills MViewHolder's seven view fields from the row view by id, and clears them on unbind. The
 * constructor runs once per holder through ButterKnife.bind. unbind nulls its own target, so
 * calling it a second time throws.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class DetailTaskDoneZmAdapter$MViewHolder_ViewBinding implements Unbinder {
  private DetailTaskDoneZmAdapter.MViewHolder target;

  public DetailTaskDoneZmAdapter$MViewHolder_ViewBinding(DetailTaskDoneZmAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or has a different view type,
    // so the layout and these fields must stay in step.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textArticle = Utils.findRequiredViewAsType(source, R.id.text_article, "field 'textArticle'", TextView.class);
    target.textCaz = Utils.findRequiredViewAsType(source, R.id.text_caz, "field 'textCaz'", TextView.class);
    target.llyout = Utils.findRequiredViewAsType(source, R.id.llyout, "field 'llyout'", LinearLayout.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailTaskDoneZmAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields are null, and binding data into the holder would fail.
    target.textNum = null;
    target.textContent = null;
    target.textArticle = null;
    target.textCaz = null;
    target.llyout = null;
    target.ll_image = null;
    target.iv_image = null;
  }
}
