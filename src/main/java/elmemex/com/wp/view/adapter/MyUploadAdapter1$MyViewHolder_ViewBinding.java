/*
 * Fills the five view fields of a MyUploadAdapter1 row holder by looking up each id in the row
 * view, and clears them again on unbind. Each lookup requires the view to exist with the stated
 * type; the quoted text names the field in the error raised otherwise. unbind may run only once:
 * it nulls target before clearing the fields, so a second call throws IllegalStateException.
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

public class MyUploadAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private MyUploadAdapter1.MyViewHolder target;

  public MyUploadAdapter1$MyViewHolder_ViewBinding(MyUploadAdapter1.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is independent. If one fails, the exception stops binding there, and the fields
    // after it stay unassigned.
    target.imgupload = Utils.findRequiredViewAsType(source, R.id.imgupload, "field 'imgupload'", ImageView.class);
    target.layoutdel = Utils.findRequiredViewAsType(source, R.id.layoutdel, "field 'layoutdel'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.framelayoutadd = Utils.findRequiredViewAsType(source, R.id.framelayoutadd, "field 'framelayoutadd'", FrameLayout.class);
    target.layoutitem = Utils.findRequiredViewAsType(source, R.id.layoutitem, "field 'layoutitem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyUploadAdapter1.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the guard above.
    this.target = null;

    target.imgupload = null;
    target.layoutdel = null;
    target.textname = null;
    target.framelayoutadd = null;
    target.layoutitem = null;
  }
}
