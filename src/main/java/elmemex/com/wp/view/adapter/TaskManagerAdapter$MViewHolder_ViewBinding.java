/*
 * Fills the view fields of a TaskManagerAdapter.MViewHolder by looking up each id in the row view
 * and casting the result to the field's widget type. unbind later clears those fields. The holder
 * is kept only until unbind, and unbind may run only once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskManagerAdapter$MViewHolder_ViewBinding implements Unbinder {
  private TaskManagerAdapter.MViewHolder target;

  public TaskManagerAdapter$MViewHolder_ViewBinding(TaskManagerAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted field name goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.textdate = Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textdate'", TextView.class);
    target.text_custname = Utils.findRequiredViewAsType(source, R.id.text_custname, "field 'text_custname'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskManagerAdapter.MViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.title = null;
    target.content = null;
    target.textdate = null;
    target.text_custname = null;
  }
}
