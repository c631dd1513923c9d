/*
 * Looks up each view of a TaskPushAdapter.MViewHolder by id in the row view, casts it to the
 * field's widget type and stores it in the holder. unbind sets every field back to null. The
 * holder is kept only until unbind, which may be called just once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskPushAdapter$MViewHolder_ViewBinding implements Unbinder {
  private TaskPushAdapter.MViewHolder target;

  public TaskPushAdapter$MViewHolder_ViewBinding(TaskPushAdapter.MViewHolder target, View source) {
    this.target = target;

    // A missing id or a different widget type throws, with the quoted field name in the message,
    // so the row layout must contain all seven ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.textdate = Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textdate'", TextView.class);
    target.textauthor = Utils.findRequiredViewAsType(source, R.id.textauthor, "field 'textauthor'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskPushAdapter.MViewHolder target = this.target;
    // target is nulled first, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.title = null;
    target.content = null;
    target.textdate = null;
    target.textauthor = null;
  }
}
