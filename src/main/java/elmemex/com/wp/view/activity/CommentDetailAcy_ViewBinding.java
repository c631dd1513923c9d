/*
 * Wires CommentDetailAcy's view fields and its one click handler. Every field is looked up by id
 * in the source view, and layoutsumbit also gets a listener that calls onViewClicked. unbind
 * reverses this: it nulls the fields and removes that listener through the view kept in
 * layoutsumbitView.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class CommentDetailAcy_ViewBinding implements Unbinder {
  private CommentDetailAcy target;

  /**
   * Kept so unbind can still detach the click listener after target.layoutsumbit has been nulled.
   */
  private View layoutsumbitView;

  public CommentDetailAcy_ViewBinding(CommentDetailAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailAcy_ViewBinding(final CommentDetailAcy target, View source) {
    this.target = target;

    View view;
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutattach = Utils.findRequiredViewAsType(source, R.id.layoutattach, "field 'layoutattach'", LinearLayout.class);
    // linkline stays a plain View, so no cast is done.
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.txtadmin = Utils.findRequiredViewAsType(source, R.id.txtadmin, "field 'txtadmin'", TextView.class);
    target.txtadate = Utils.findRequiredViewAsType(source, R.id.txtadate, "field 'txtadate'", TextView.class);
    target.txtpishicontent = Utils.findRequiredViewAsType(source, R.id.txtpishicontent, "field 'txtpishicontent'", TextView.class);
    // Found first as a plain View so the same instance can be cast into the field and also given
    // the listener. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layoutsumbit, "field 'layoutsumbit' and method 'onViewClicked'");
    target.layoutsumbit = Utils.castView(view, R.id.layoutsumbit, "field 'layoutsumbit'", LinearLayout.class);
    layoutsumbitView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so one burst of
    // taps does not run onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", EditText.class);
    target.txtlink = Utils.findRequiredViewAsType(source, R.id.txtlink, "field 'txtlink'", EditText.class);
    target.txtcontext = Utils.findRequiredViewAsType(source, R.id.txtcontext, "field 'txtcontext'", EditText.class);
    target.txtmajia = Utils.findRequiredViewAsType(source, R.id.txtmajia, "field 'txtmajia'", EditText.class);
    target.txtremark = Utils.findRequiredViewAsType(source, R.id.txtremark, "field 'txtremark'", EditText.class);
    // Several ids differ from the field names: ll_bootom fills llBootom, tv_detail_reject fills
    // tv_reject, and the ll_parm_ and tv_parm_ ids fill the shorter names. The quoted text gives
    // the field name in any error.
    target.llBootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'llBootom'", LinearLayout.class);
    target.layoutattachtxt = Utils.findRequiredViewAsType(source, R.id.layoutattachtxt, "field 'layoutattachtxt'", TextView.class);
    target.tv_reject = Utils.findRequiredViewAsType(source, R.id.tv_detail_reject, "field 'tv_reject'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_parm_title, "field 'll_title'", LinearLayout.class);
    target.ll_url = Utils.findRequiredViewAsType(source, R.id.ll_parm_url, "field 'll_url'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_parm_content, "field 'll_content'", LinearLayout.class);
    target.ll_author = Utils.findRequiredViewAsType(source, R.id.ll_parm_author, "field 'll_author'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_parm_title, "field 'tv_title'", TextView.class);
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_parm_url, "field 'tv_url'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_parm_content, "field 'tv_content'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_parm_author, "field 'tv_author'", TextView.class);
    target.tv_attach = Utils.findRequiredViewAsType(source, R.id.tv_attach, "field 'tv_attach'", TextView.class);
    target.ll_comment_reject = Utils.findRequiredViewAsType(source, R.id.ll_comment_reject, "field 'll_comment_reject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentDetailAcy target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutattach = null;
    target.linkline = null;
    target.txtadmin = null;
    target.txtadate = null;
    target.txtpishicontent = null;
    target.layoutsumbit = null;
    target.txttitle = null;
    target.txtlink = null;
    target.txtcontext = null;
    target.txtmajia = null;
    target.txtremark = null;
    target.llBootom = null;
    target.layoutattachtxt = null;
    target.tv_reject = null;
    target.ll_title = null;
    target.ll_url = null;
    target.ll_content = null;
    target.ll_author = null;
    target.tv_title = null;
    target.tv_url = null;
    target.tv_content = null;
    target.tv_author = null;
    target.tv_attach = null;
    target.ll_comment_reject = null;

    // Listener removal comes last and relies on layoutsumbitView having been set in the
    // constructor.
    layoutsumbitView.setOnClickListener(null);
    layoutsumbitView = null;
  }
}
