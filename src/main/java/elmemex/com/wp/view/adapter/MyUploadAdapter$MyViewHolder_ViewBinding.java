/*
 * Binds the five views of MyUploadAdapter.MyViewHolder by id and releases them again;
 * ButterKnife.bind in the holder's constructor creates it. Each lookup through
 * Utils.findRequiredViewAsType fails if the uploaditem layout lacks the id or the view there has a
 * different type.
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

public class MyUploadAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyUploadAdapter.MyViewHolder target;

  public MyUploadAdapter$MyViewHolder_ViewBinding(MyUploadAdapter.MyViewHolder target,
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
    MyUploadAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the bound views.
    target.imgupload = null;
    target.layoutdel = null;
    target.textname = null;
    target.framelayoutadd = null;
    target.layoutitem = null;
  }
}
