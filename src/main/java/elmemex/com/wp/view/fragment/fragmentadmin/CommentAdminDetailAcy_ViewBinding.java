/*
 * Connects CommentAdminDetailAcy's annotated fields to views found in a source hierarchy and wires
 * the submit bar's click to onViewClicked. Construction looks up every view as required and casts
 * it to the field's type, so an absent id or a wrong type fails at binding time. unbind reverses
 * this once: it nulls each field, detaches the click listener and drops the target.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class CommentAdminDetailAcy_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private CommentAdminDetailAcy target;

  /**
   * Holds the submit bar so unbind can remove the click listener set on it.
   */
  private View layoutsumbitView;

  public CommentAdminDetailAcy_ViewBinding(CommentAdminDetailAcy target) {
    // Binding against the window's decor view searches the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CommentAdminDetailAcy_ViewBinding(final CommentAdminDetailAcy target, View source) {
    this.target = target;

    View view;
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutattach = Utils.findRequiredViewAsType(source, R.id.layoutattach, "field 'layoutattach'", LinearLayout.class);
    target.linklayout = Utils.findRequiredViewAsType(source, R.id.ll_parm_url, "field 'linklayout'", LinearLayout.class);
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.txtadmin = Utils.findRequiredViewAsType(source, R.id.txtadmin, "field 'txtadmin'", TextView.class);
    target.txtadate = Utils.findRequiredViewAsType(source, R.id.txtadate, "field 'txtadate'", TextView.class);
    target.txtpishicontent = Utils.findRequiredViewAsType(source, R.id.txtpishicontent, "field 'txtpishicontent'", TextView.class);
    // The submit bar is both a field and a click source, so it is found once, cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.layoutsumbit, "field 'layoutsumbit' and method 'onViewClicked'");
    target.layoutsumbit = Utils.castView(view, R.id.layoutsumbit, "field 'layoutsumbit'", LinearLayout.class);
    layoutsumbitView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", EditText.class);
    target.txtlink = Utils.findRequiredViewAsType(source, R.id.txtlink, "field 'txtlink'", EditText.class);
    target.txtcontext = Utils.findRequiredViewAsType(source, R.id.txtcontext, "field 'txtcontext'", EditText.class);
    target.txtmajia = Utils.findRequiredViewAsType(source, R.id.txtmajia, "field 'txtmajia'", EditText.class);
    target.txtremark = Utils.findRequiredViewAsType(source, R.id.txtremark, "field 'txtremark'", EditText.class);
    target.llBootom = Utils.findRequiredViewAsType(source, R.id.ll_bootom, "field 'llBootom'", LinearLayout.class);
    target.layoutattachtxt = Utils.findRequiredViewAsType(source, R.id.layoutattachtxt, "field 'layoutattachtxt'", TextView.class);
    target.tv_detail_reject = Utils.findRequiredViewAsType(source, R.id.tv_detail_reject, "field 'tv_detail_reject'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdminDetailAcy target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutattach = null;
    target.linklayout = null;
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
    target.tv_detail_reject = null;

    // Removing the listener drops the listener's reference to target.
    layoutsumbitView.setOnClickListener(null);
    layoutsumbitView = null;
  }
}
