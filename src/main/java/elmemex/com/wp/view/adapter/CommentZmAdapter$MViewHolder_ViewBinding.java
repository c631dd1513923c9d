/*
 * Fills and clears the view fields of CommentZmAdapter.MViewHolder. The constructor looks up each
 * view in the inflated row by id and assigns it to the holder's matching field. unbind drops the
 * holder reference and nulls every field, and it can succeed only once per binding object.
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

public class CommentZmAdapter$MViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null here to detect a repeated call.
   */
  private CommentZmAdapter.MViewHolder target;

  public CommentZmAdapter$MViewHolder_ViewBinding(CommentZmAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field, e.g. "field 'texttitle'",
    // when the row lacks that id or the view has another type. A layout change therefore shows up
    // when the holder is built, not later as a null field.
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
    target.iv_zmimage = Utils.findRequiredViewAsType(source, R.id.iv_zmimage, "field 'iv_zmimage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentZmAdapter.MViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of quietly
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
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
    target.iv_zmimage = null;
  }
}
