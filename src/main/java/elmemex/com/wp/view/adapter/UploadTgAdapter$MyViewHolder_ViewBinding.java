/*
 * Connects UploadTgAdapter.MyViewHolder's four view fields to the views with matching ids in the
 * item view, and releases them again on unbind.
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

public class UploadTgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UploadTgAdapter.MyViewHolder target;

  public UploadTgAdapter$MyViewHolder_ViewBinding(UploadTgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type, and the quoted field
    // description is used in the error message.
    target.imgupload = Utils.findRequiredViewAsType(source, R.id.imgupload, "field 'imgupload'", ImageView.class);
    target.layoutdel = Utils.findRequiredViewAsType(source, R.id.layoutdel, "field 'layoutdel'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.framelayoutadd = Utils.findRequiredViewAsType(source, R.id.framelayoutadd, "field 'framelayoutadd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UploadTgAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields means a second unbind always throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgupload = null;
    target.layoutdel = null;
    target.textname = null;
    target.framelayoutadd = null;
  }
}
