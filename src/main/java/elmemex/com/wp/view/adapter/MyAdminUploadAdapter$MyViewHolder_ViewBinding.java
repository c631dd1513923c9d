/*
 * Binds the five views of MyAdminUploadAdapter.MyViewHolder by id and releases them again;
 * ButterKnife.bind in the holder's constructor creates it. Utils.findRequiredViewAsType fails when
 * an id is missing from the inflated layout or the view has another type, so the item layout must
 * hold all five views with these types.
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

public class MyAdminUploadAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyAdminUploadAdapter.MyViewHolder target;

  public MyAdminUploadAdapter$MyViewHolder_ViewBinding(MyAdminUploadAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgupload = Utils.findRequiredViewAsType(source, R.id.imgupload, "field 'imgupload'", ImageView.class);
    target.layoutdel = Utils.findRequiredViewAsType(source, R.id.layoutdel, "field 'layoutdel'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.framelayoutadd = Utils.findRequiredViewAsType(source, R.id.framelayoutadd, "field 'framelayoutadd'", FrameLayout.class);
    target.layoutitem = Utils.findRequiredViewAsType(source, R.id.layoutitem, "field 'layoutitem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target once and then nulling the field makes a second unbind throw
    // IllegalStateException instead of clearing the views twice.
    MyAdminUploadAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgupload = null;
    target.layoutdel = null;
    target.textname = null;
    target.framelayoutadd = null;
    target.layoutitem = null;
  }
}
