/*
 * Looks up each view of ShowMediaAdapter.MyViewHolder by id and stores it in the holder's fields
 * when ButterKnife.bind runs on the holder, then clears those fields again on unbind.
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

public class ShowMediaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShowMediaAdapter.MyViewHolder target;

  public ShowMediaAdapter$MyViewHolder_ViewBinding(ShowMediaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the stated class, so a bound holder never has a null field.
    target.imgupload = Utils.findRequiredViewAsType(source, R.id.imgupload, "field 'imgupload'", ImageView.class);
    target.layoutdel = Utils.findRequiredViewAsType(source, R.id.layoutdel, "field 'layoutdel'", LinearLayout.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.framelayoutadd = Utils.findRequiredViewAsType(source, R.id.framelayoutadd, "field 'framelayoutadd'", FrameLayout.class);
    target.layoutitem = Utils.findRequiredViewAsType(source, R.id.layoutitem, "field 'layoutitem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowMediaAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgupload = null;
    target.layoutdel = null;
    target.textname = null;
    target.framelayoutadd = null;
    target.layoutitem = null;
  }
}
