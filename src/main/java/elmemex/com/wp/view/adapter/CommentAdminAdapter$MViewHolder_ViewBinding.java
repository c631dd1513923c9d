/*
 * A ButterKnife binding for CommentAdminAdapter.MViewHolder, which runs when the holder calls
 * ButterKnife.bind. The constructor looks up each view by ID in the inflated row and stores it in
 * the matching holder field, and unbind clears those fields again. The field list must stay in
 * step with the holder's annotations and with the item_commentadmin layout.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class CommentAdminAdapter$MViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only from construction until unbind, so a null value here means the bindings were already
   * released.
   */
  private CommentAdminAdapter.MViewHolder target;

  public CommentAdminAdapter$MViewHolder_ViewBinding(CommentAdminAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException quoting the field description when
    // the ID is absent or the view has another type. A layout edit that drops or retypes one of
    // these seventeen views therefore fails as soon as a row is created, not later when bind code
    // touches the field.
    target.imgstate = Utils.findRequiredViewAsType(source, R.id.imgstate, "field 'imgstate'", ImageView.class);
    target.textscore = Utils.findRequiredViewAsType(source, R.id.textscore, "field 'textscore'", TextView.class);
    target.texttitle = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'texttitle'", TextView.class);
    target.layoutfg = Utils.findRequiredViewAsType(source, R.id.layoutfg, "field 'layoutfg'", LinearLayout.class);
    target.imgstatezpz = Utils.findRequiredViewAsType(source, R.id.imgstatezpz, "field 'imgstatezpz'", ImageView.class);
    target.textzpztitle = Utils.findRequiredViewAsType(source, R.id.textzpztitle, "field 'textzpztitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutzpz = Utils.findRequiredViewAsType(source, R.id.layoutzpz, "field 'layoutzpz'", LinearLayout.class);
    target.textsendreceive = Utils.findRequiredViewAsType(source, R.id.textsendreceive, "field 'textsendreceive'", TextView.class);
    target.imagemore = Utils.findRequiredViewAsType(source, R.id.imagemore, "field 'imagemore'", ImageView.class);
    target.textmore = Utils.findRequiredViewAsType(source, R.id.textmore, "field 'textmore'", TextView.class);
    target.layoutmore = Utils.findRequiredViewAsType(source, R.id.layoutmore, "field 'layoutmore'", RelativeLayout.class);
    target.textgold = Utils.findRequiredViewAsType(source, R.id.textgold, "field 'textgold'", TextView.class);
    target.layoutscore = Utils.findRequiredViewAsType(source, R.id.layoutscore, "field 'layoutscore'", LinearLayout.class);
    target.layoutscorepar = Utils.findRequiredViewAsType(source, R.id.layoutscorepar, "field 'layoutscorepar'", LinearLayout.class);
    target.textdate = Utils.findRequiredViewAsType(source, R.id.textdate, "field 'textdate'", TextView.class);
    target.layoutclick = Utils.findRequiredViewAsType(source, R.id.layoutclick, "field 'layoutclick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentAdminAdapter.MViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call reaches the check above.
    this.target = null;

    // After these assignments, any adapter code that reads a holder field gets null, so the holder
    // must not be bound to an item again.
    target.imgstate = null;
    target.textscore = null;
    target.texttitle = null;
    target.layoutfg = null;
    target.imgstatezpz = null;
    target.textzpztitle = null;
    target.uploadrecyle = null;
    target.layoutzpz = null;
    target.textsendreceive = null;
    target.imagemore = null;
    target.textmore = null;
    target.layoutmore = null;
    target.textgold = null;
    target.layoutscore = null;
    target.layoutscorepar = null;
    target.textdate = null;
    target.layoutclick = null;
  }
}
