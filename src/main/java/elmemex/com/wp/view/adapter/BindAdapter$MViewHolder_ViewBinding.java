/*
 * Fills MViewHolder's view fields by finding each id in the inflated row and casting the view to
 * the field's type, then clears the fields again on unbind. The constructor does every lookup at
 * once, so a row layout that lacks any of these ids fails when the holder is created, not when the
 * view is first used.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class BindAdapter$MViewHolder_ViewBinding implements Unbinder {
  private BindAdapter.MViewHolder target;

  public BindAdapter$MViewHolder_ViewBinding(BindAdapter.MViewHolder target, View source) {
    this.target = target;

    target.itemIvBindIcon = Utils.findRequiredViewAsType(source, R.id.item_ivBindIcon, "field 'itemIvBindIcon'", ImageView.class);
    target.itemIvBindTitle = Utils.findRequiredViewAsType(source, R.id.item_ivBindTitle, "field 'itemIvBindTitle'", TextView.class);
    target.itemIvBindInfo = Utils.findRequiredViewAsType(source, R.id.item_ivBindInfo, "field 'itemIvBindInfo'", LinearLayout.class);
    target.itemIvBindStatus = Utils.findRequiredViewAsType(source, R.id.item_ivBindStatus, "field 'itemIvBindStatus'", TextView.class);
    target.itemIvBindArrow = Utils.findRequiredViewAsType(source, R.id.item_ivBindArrow, "field 'itemIvBindArrow'", ImageView.class);
    // The dotted-line view only has to exist and is not cast, since its field is typed as a plain
    // View.
    target.itemIvBindDottedLine = Utils.findRequiredView(source, R.id.item_ivBindDottedLine, "field 'itemIvBindDottedLine'");
  }

  @Override
  public void unbind() {
    BindAdapter.MViewHolder target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvBindIcon = null;
    target.itemIvBindTitle = null;
    target.itemIvBindInfo = null;
    target.itemIvBindStatus = null;
    target.itemIvBindArrow = null;
    target.itemIvBindDottedLine = null;
  }
}
