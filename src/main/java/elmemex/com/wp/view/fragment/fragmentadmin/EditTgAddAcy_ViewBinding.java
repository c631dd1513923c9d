/*
 * Binds the views of a laid-out screen to the fields of an EditTgAddAcy and sends clicks on five
 * containers to its single onViewClicked handler. The constructor looks up every view under a root
 * view, casts it to the field's type and assigns it. It also keeps each clickable view in its own
 * field so unbind can find it later. unbind reverses this: it nulls the target's fields and
 * detaches the listeners. It may run only once per binding.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

/**
 * Each instance serves exactly one target, from construction until unbind.
 */
public class EditTgAddAcy_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private EditTgAddAcy target;

  /**
   * This field and the four below hold the views that got a click listener, so unbind can remove
   * those listeners without searching the layout again.
   */
  private View view7f080604;

  private View view7f080280;

  private View view7f08027d;

  private View view7f08027e;

  private View view7f08027f;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window content of the
   * target.
   */
  public EditTgAddAcy_ViewBinding(EditTgAddAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has the wrong type;
   * the description string names the field in that error. A failure stops binding partway, leaving
   * fields bound before it set and the rest untouched.
   */
  public EditTgAddAcy_ViewBinding(final EditTgAddAcy target, View source) {
    this.target = target;

    View view;
    // Found uncast first because the same View reference is both cast into the field and stored
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.uploadcomment, "field 'uploadcomment' and method 'onViewClicked'");
    target.uploadcomment = Utils.castView(view, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    view7f080604 = view;
    // The listener passes the clicked view on, so onViewClicked must tell the five containers
    // apart by their ids. The debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtstyle = Utils.findRequiredViewAsType(source, R.id.txtstyle, "field 'txtstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskstyle, "field 'layouttaskstyle' and method 'onViewClicked'");
    target.layouttaskstyle = Utils.castView(view, R.id.layouttaskstyle, "field 'layouttaskstyle'", RelativeLayout.class);
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", EditText.class);
    target.linklayout = Utils.findRequiredViewAsType(source, R.id.linklayout, "field 'linklayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.imgtasktime = Utils.findRequiredViewAsType(source, R.id.imgtasktime, "field 'imgtasktime'", ImageView.class);
    target.txttaskbegintime = Utils.findRequiredViewAsType(source, R.id.txttaskbegintime, "field 'txttaskbegintime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskbegintime, "field 'layouttaskbegintime' and method 'onViewClicked'");
    target.layouttaskbegintime = Utils.castView(view, R.id.layouttaskbegintime, "field 'layouttaskbegintime'", RelativeLayout.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgtaskendtime = Utils.findRequiredViewAsType(source, R.id.imgtaskendtime, "field 'imgtaskendtime'", ImageView.class);
    target.texttaskendtime = Utils.findRequiredViewAsType(source, R.id.texttaskendtime, "field 'texttaskendtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskendtime, "field 'layouttaskendtime' and method 'onViewClicked'");
    target.layouttaskendtime = Utils.castView(view, R.id.layouttaskendtime, "field 'layouttaskendtime'", RelativeLayout.class);
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskyq = Utils.findRequiredViewAsType(source, R.id.taskyq, "field 'taskyq'", EditText.class);
    target.yqlayout = Utils.findRequiredViewAsType(source, R.id.yqlayout, "field 'yqlayout'", LinearLayout.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutattach = Utils.findRequiredViewAsType(source, R.id.layoutattach, "field 'layoutattach'", LinearLayout.class);
    target.taskreceivepe = Utils.findRequiredViewAsType(source, R.id.taskreceivepe, "field 'taskreceivepe'", TextView.class);
    target.txttaskrecivenum = Utils.findRequiredViewAsType(source, R.id.txttaskrecivenum, "field 'txttaskrecivenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskrecivepeo, "field 'layouttaskrecivepeo' and method 'onViewClicked'");
    target.layouttaskrecivepeo = Utils.castView(view, R.id.layouttaskrecivepeo, "field 'layouttaskrecivepeo'", RelativeLayout.class);
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyleviewlist = Utils.findRequiredViewAsType(source, R.id.recyleviewlist, "field 'recyleviewlist'", RecyclerView.class);
    target.layoutpeople = Utils.findRequiredViewAsType(source, R.id.layoutpeople, "field 'layoutpeople'", LinearLayout.class);
    target.textsubmit = Utils.findRequiredViewAsType(source, R.id.textsubmit, "field 'textsubmit'", TextView.class);
    // The five radio buttons are bound one by one; their grouping comes only from the layout, not
    // from this code.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RadioButton.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the target's fields are still
    // reachable.
    EditTgAddAcy target = this.target;
    // A second unbind on the same binding always fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the target's view fields are null, so target code that reads them after
    // unbinding must check for null.
    target.uploadcomment = null;
    target.img = null;
    target.txtstyle = null;
    target.layouttaskstyle = null;
    target.tasktitle = null;
    target.linklayout = null;
    target.linkline = null;
    target.imgtasktime = null;
    target.txttaskbegintime = null;
    target.layouttaskbegintime = null;
    target.imgtaskendtime = null;
    target.texttaskendtime = null;
    target.layouttaskendtime = null;
    target.taskyq = null;
    target.yqlayout = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutattach = null;
    target.taskreceivepe = null;
    target.txttaskrecivenum = null;
    target.layouttaskrecivepeo = null;
    target.recyleviewlist = null;
    target.layoutpeople = null;
    target.textsubmit = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.radiogroup = null;

    // Each listener is an anonymous class that captures target. Detaching it removes the path from
    // a surviving view back to the target. These fields are set in the constructor, so they are
    // non-null here when construction finished.
    view7f080604.setOnClickListener(null);
    view7f080604 = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
  }
}
