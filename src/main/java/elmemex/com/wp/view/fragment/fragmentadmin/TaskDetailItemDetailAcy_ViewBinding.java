/*
 * Binds the eleven views of TaskDetailItemDetailAcy from a root view into the activity's fields,
 * and nulls them again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already contain every id before binding. Only the first unbind
 * call works; a second call throws.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskDetailItemDetailAcy_ViewBinding implements Unbinder {
  private TaskDetailItemDetailAcy target;

  public TaskDetailItemDetailAcy_ViewBinding(TaskDetailItemDetailAcy target) {
    // The decor view covers everything passed to setContentView, so ids inside nested inflated
    // layouts are found as long as those layouts were added first.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailItemDetailAcy_ViewBinding(TaskDetailItemDetailAcy target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view is not of the requested class.
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", EditText.class);
    target.txtlink = Utils.findRequiredViewAsType(source, R.id.txtlink, "field 'txtlink'", EditText.class);
    target.linklayout = Utils.findRequiredViewAsType(source, R.id.linklayout, "field 'linklayout'", LinearLayout.class);
    // linkline is fetched as a plain View, so no type check is made for it.
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.txtcontext = Utils.findRequiredViewAsType(source, R.id.txtcontext, "field 'txtcontext'", EditText.class);
    target.txtmajia = Utils.findRequiredViewAsType(source, R.id.txtmajia, "field 'txtmajia'", EditText.class);
    target.txtremark = Utils.findRequiredViewAsType(source, R.id.txtremark, "field 'txtremark'", EditText.class);
    target.layoutattachtxt = Utils.findRequiredViewAsType(source, R.id.layoutattachtxt, "field 'layoutattachtxt'", TextView.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutattach = Utils.findRequiredViewAsType(source, R.id.layoutattach, "field 'layoutattach'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the activity's fields are nulled, so a repeated unbind fails the
    // null check instead of nulling the fields twice.
    TaskDetailItemDetailAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txttitle = null;
    target.txtlink = null;
    target.linklayout = null;
    target.linkline = null;
    target.txtcontext = null;
    target.txtmajia = null;
    target.txtremark = null;
    target.layoutattachtxt = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutattach = null;
  }
}
