/*
 * Assigns each of ZmTaskAdapter.MViewHolder's eight view fields from the item view by id and type.
 * unbind clears them again, so the holder no longer references those views.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class ZmTaskAdapter$MViewHolder_ViewBinding implements Unbinder {
  private ZmTaskAdapter.MViewHolder target;

  public ZmTaskAdapter$MViewHolder_ViewBinding(ZmTaskAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type, naming the quoted
    // field in the error. The assignment order has no effect because each field is set
    // independently.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.texttitle = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'texttitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.textauthor = Utils.findRequiredViewAsType(source, R.id.textauthor, "field 'textauthor'", TextView.class);
    target.textdate = Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textdate'", TextView.class);
    target.layoutclick = Utils.findRequiredViewAsType(source, R.id.layoutclick, "field 'layoutclick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZmTaskAdapter.MViewHolder target = this.target;
    // Nulling target before the fields makes unbind single-use: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.texttitle = null;
    target.content = null;
    target.textauthor = null;
    target.textdate = null;
    target.layoutclick = null;
  }
}
