/*
 * A ButterKnife binding for CommentTgAdapter.MViewHolder, which runs from the holder's
 * constructor. It fills the holder's ten view fields from the inflated row by ID, and on unbind it
 * sets them back to null.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class CommentTgAdapter$MViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings are already cleared.
   */
  private CommentTgAdapter.MViewHolder target;

  public CommentTgAdapter$MViewHolder_ViewBinding(CommentTgAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the ID is missing or
    // the view type differs, so item_commenttg must contain all ten views with these types.
    target.texttitle = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'texttitle'", TextView.class);
    target.textscore = Utils.findRequiredViewAsType(source, R.id.textscore, "field 'textscore'", TextView.class);
    target.texttag = Utils.findRequiredViewAsType(source, R.id.texttag, "field 'texttag'", TextView.class);
    target.textdate = Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textdate'", TextView.class);
    target.imgdelete = Utils.findRequiredViewAsType(source, R.id.imgdelete, "field 'imgdelete'", ImageView.class);
    target.dellayout = Utils.findRequiredViewAsType(source, R.id.dellayout, "field 'dellayout'", RelativeLayout.class);
    target.layoutclick = Utils.findRequiredViewAsType(source, R.id.layoutclick, "field 'layoutclick'", LinearLayout.class);
    target.imgstate = Utils.findRequiredViewAsType(source, R.id.imgstate, "field 'imgstate'", ImageView.class);
    target.zannum = Utils.findRequiredViewAsType(source, R.id.zannum, "field 'zannum'", TextView.class);
    target.zshinum = Utils.findRequiredViewAsType(source, R.id.zshinum, "field 'zshinum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentTgAdapter.MViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views, so adapter code must
    // not touch them afterwards.
    target.texttitle = null;
    target.textscore = null;
    target.texttag = null;
    target.textdate = null;
    target.imgdelete = null;
    target.dellayout = null;
    target.layoutclick = null;
    target.imgstate = null;
    target.zannum = null;
    target.zshinum = null;
  }
}
