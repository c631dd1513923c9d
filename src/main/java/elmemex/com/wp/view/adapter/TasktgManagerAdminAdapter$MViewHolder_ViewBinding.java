/*
 * Connects the fields of TasktgManagerAdminAdapter.MViewHolder to the views of one inflated row,
 * and later releases them. The constructor looks up each view id in the source view and stores it
 * in the matching holder field. unbind nulls those fields and may be called only once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TasktgManagerAdminAdapter$MViewHolder_ViewBinding implements Unbinder {
  private TasktgManagerAdminAdapter.MViewHolder target;

  /**
   * Assigns all ten holder fields in one pass, so the holder is fully populated before the adapter
   * binds any data to it.
   */
  public TasktgManagerAdminAdapter$MViewHolder_ViewBinding(TasktgManagerAdminAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row with the given widget type; otherwise it
    // fails, and the quoted field name appears in the error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textsendreceive = Utils.findRequiredViewAsType(source, R.id.textsendreceive, "field 'textsendreceive'", TextView.class);
    target.textdate = Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textdate'", TextView.class);
    target.layoutmore = Utils.findRequiredViewAsType(source, R.id.layoutmore, "field 'layoutmore'", RelativeLayout.class);
    target.imagemore = Utils.findRequiredViewAsType(source, R.id.imagemore, "field 'imagemore'", ImageView.class);
    target.textmore = Utils.findRequiredViewAsType(source, R.id.textmore, "field 'textmore'", TextView.class);
    target.ll_zm_task = Utils.findRequiredViewAsType(source, R.id.ll_zm_task, "field 'll_zm_task'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TasktgManagerAdminAdapter.MViewHolder target = this.target;
    // A second unbind call reaches this line with target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so this object no longer
    // keeps the holder reachable.
    this.target = null;

    // Nulling every field lets the row's views be collected even while the holder object is still
    // referenced elsewhere.
    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.title = null;
    target.textsendreceive = null;
    target.textdate = null;
    target.layoutmore = null;
    target.imagemore = null;
    target.textmore = null;
    target.ll_zm_task = null;
  }
}
