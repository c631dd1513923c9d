/*
 * Assigns each view field of a TaskManagerAdminAdapter.MViewHolder by finding its id in the row
 * view and casting it to the field's type. unbind later sets all of them back to null. The holder
 * reference is kept only until unbind, which may run once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskManagerAdminAdapter$MViewHolder_ViewBinding implements Unbinder {
  private TaskManagerAdminAdapter.MViewHolder target;

  public TaskManagerAdminAdapter$MViewHolder_ViewBinding(TaskManagerAdminAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and names the field
    // in the message. A layout that drops layoutmore, imagemore or textmore therefore fails when
    // the holder is created.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textsendreceive = Utils.findRequiredViewAsType(source, R.id.textsendreceive, "field 'textsendreceive'", TextView.class);
    target.textdate = Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textdate'", TextView.class);
    target.layoutmore = Utils.findRequiredViewAsType(source, R.id.layoutmore, "field 'layoutmore'", RelativeLayout.class);
    target.imagemore = Utils.findRequiredViewAsType(source, R.id.imagemore, "field 'imagemore'", ImageView.class);
    target.textmore = Utils.findRequiredViewAsType(source, R.id.textmore, "field 'textmore'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskManagerAdminAdapter.MViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind again fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.title = null;
    target.textsendreceive = null;
    target.textdate = null;
    target.layoutmore = null;
    target.imagemore = null;
    target.textmore = null;
  }
}
