/*
 * Wires the views of a TaskTgAddAcy screen into its fields and sends clicks on five rows to its
 * single onViewClicked handler, then undoes all of it on unbind. The constructor looks up every
 * view in the given source by resource id, checks it against the field's declared widget type and
 * stores it on the target. The five clickable views are also kept here, so that unbind can remove
 * their listeners later. unbind may run only once; afterwards the target's view fields are null
 * and no listener still refers to the target.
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

public class TaskTgAddAcy_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It is set in the constructor and cleared by unbind, which uses a null
   * value here to detect a second call.
   */
  private TaskTgAddAcy target;

  /**
   * Kept only so unbind can detach this view's click listener. The other four ClickView fields
   * serve the same purpose for their rows.
   */
  private View uploadcommentClickView;

  private View layouttaskstyleClickView;

  private View layouttaskbegintimeClickView;

  private View layouttaskendtimeClickView;

  private View layouttaskrecivepeoClickView;

  /**
   * Binds against the window's decor view, so every id below is searched across the activity's
   * whole current window. The content view must therefore be set before this constructor runs.
   */
  public TaskTgAddAcy_ViewBinding(TaskTgAddAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws, naming the field, when the id is absent, and castView or
   * findRequiredViewAsType throws when the view has another class. The layout must therefore
   * contain every id listed here, each with a matching widget type.
   */
  public TaskTgAddAcy_ViewBinding(final TaskTgAddAcy target, View source) {
    this.target = target;

    View view;
    // uploadcomment is both stored on the target and made clickable. All five click listeners call
    // the same onViewClicked, so that method must tell the rows apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.uploadcomment, "field 'uploadcomment' and method 'onViewClicked'");
    target.uploadcomment = Utils.castView(view, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    uploadcommentClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run the re-enable posted after the first click. A rapid double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtstyle = Utils.findRequiredViewAsType(source, R.id.txtstyle, "field 'txtstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskstyle, "field 'layouttaskstyle' and method 'onViewClicked'");
    target.layouttaskstyle = Utils.castView(view, R.id.layouttaskstyle, "field 'layouttaskstyle'", RelativeLayout.class);
    layouttaskstyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", EditText.class);
    target.linklayout = Utils.findRequiredViewAsType(source, R.id.linklayout, "field 'linklayout'", LinearLayout.class);
    // linkline is bound as a plain View, so no type check applies to it.
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.imgtasktime = Utils.findRequiredViewAsType(source, R.id.imgtasktime, "field 'imgtasktime'", ImageView.class);
    target.txttaskbegintime = Utils.findRequiredViewAsType(source, R.id.txttaskbegintime, "field 'txttaskbegintime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskbegintime, "field 'layouttaskbegintime' and method 'onViewClicked'");
    target.layouttaskbegintime = Utils.castView(view, R.id.layouttaskbegintime, "field 'layouttaskbegintime'", RelativeLayout.class);
    layouttaskbegintimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgtaskendtime = Utils.findRequiredViewAsType(source, R.id.imgtaskendtime, "field 'imgtaskendtime'", ImageView.class);
    target.texttaskendtime = Utils.findRequiredViewAsType(source, R.id.texttaskendtime, "field 'texttaskendtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskendtime, "field 'layouttaskendtime' and method 'onViewClicked'");
    target.layouttaskendtime = Utils.castView(view, R.id.layouttaskendtime, "field 'layouttaskendtime'", RelativeLayout.class);
    layouttaskendtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    layouttaskrecivepeoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyleviewlist = Utils.findRequiredViewAsType(source, R.id.recyleviewlist, "field 'recyleviewlist'", RecyclerView.class);
    target.textsubmit = Utils.findRequiredViewAsType(source, R.id.textsubmit, "field 'textsubmit'", TextView.class);
    target.layoutpeople = Utils.findRequiredViewAsType(source, R.id.layoutpeople, "field 'layoutpeople'", LinearLayout.class);
    // The five radio buttons are bound one by one, and their RadioGroup is bound as well further
    // down.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RadioButton.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach it while the field already marks the binding as gone. A second call throws
    // instead of silently doing nothing.
    TaskTgAddAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's references to the view tree. Any target code that
    // reads them after unbind sees null.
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
    target.textsubmit = null;
    target.layoutpeople = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.radiogroup = null;

    // Each anonymous listener holds the target, so removing the listeners keeps these views from
    // keeping the screen reachable.
    uploadcommentClickView.setOnClickListener(null);
    uploadcommentClickView = null;
    layouttaskstyleClickView.setOnClickListener(null);
    layouttaskstyleClickView = null;
    layouttaskbegintimeClickView.setOnClickListener(null);
    layouttaskbegintimeClickView = null;
    layouttaskendtimeClickView.setOnClickListener(null);
    layouttaskendtimeClickView = null;
    layouttaskrecivepeoClickView.setOnClickListener(null);
    layouttaskrecivepeoClickView = null;
  }
}
