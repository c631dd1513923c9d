/*
 * Connects the widgets of a TaskAddAcy screen to that object's fields, routes taps on a fixed set
 * of those widgets to its single onViewClicked handler, and undoes all of this on unbind. The
 * constructor looks up every required view under one root view through ButterKnife's Utils and
 * casts each one to its declared widget type. A missing or wrongly typed view throws instead of
 * leaving a field null. Each view that also gets a click listener is kept in a private field so
 * unbind can detach it later. A binding serves its target only from construction until the first
 * unbind, and a second unbind throws.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener through one
 * unbind call once the screen's views are no longer needed.
 */
public class TaskAddAcy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value marks the binding as spent,
   * which is how unbind detects a repeated call.
   */
  private TaskAddAcy target;

  /**
   * Holds the uploadcomment view, which has a click listener, so unbind can detach it. Each view
   * field below does the same for one clickable view, in the order the constructor assigns them.
   */
  private View view7f080604;

  private View view7f080281;

  private View view7f08025e;

  private View view7f08025d;

  private View view7f08027d;

  private View view7f08027e;

  private View view7f08027f;

  private View view7f080280;

  private View view7f080563;

  private View view7f080564;

  private View view7f080565;

  private View view7f080566;

  private View view7f0803cc;

  private View view7f08044b;

  private View view7f08044c;

  private View view7f0802f7;

  private View view7f0804f3;

  private View view7f0804f4;

  private View view7f0804f5;

  private View view7f0804f6;

  private View view7f0804f7;

  /**
   * Searches the activity's window decor view, so every id bound below must already be inflated
   * into the activity's window. If this runs before the content view is in place, the first lookup
   * throws.
   */
  public TaskAddAcy_ViewBinding(TaskAddAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root that every lookup below searches. The quoted description passed
   * with each lookup appears only in the exception message when that view is missing or has the
   * wrong type.
   */
  public TaskAddAcy_ViewBinding(final TaskAddAcy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent under source. The
    // description names both the field and the handler method, so the error says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.uploadcomment, "field 'uploadcomment' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws on a mismatch, so the target
    // field never holds a widget of the wrong type.
    target.uploadcomment = Utils.castView(view, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    // Keeps the same view in this binding as well as in the target, because unbind nulls the
    // target field before it clears the listener through this one.
    view7f080604 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable step has run on the main thread. That guard is shared by all such listeners, so
    // quick taps on two different bound views in the same frame fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same handler with the tapped view.
        // onViewClicked must therefore tell the views apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, with the same
    // throw-on-missing and throw-on-wrong-type rules as the two-step form used for clickable
    // views.
    target.imgtaskstyle = Utils.findRequiredViewAsType(source, R.id.imgtaskstyle, "field 'imgtaskstyle'", ImageView.class);
    target.imgtaskscore = Utils.findRequiredViewAsType(source, R.id.imgtaskscore, "field 'imgtaskscore'", ImageView.class);
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", EditText.class);
    target.linklayout = Utils.findRequiredViewAsType(source, R.id.linklayout, "field 'linklayout'", LinearLayout.class);
    // linkline is bound as a plain View with no cast, so any widget type under that id satisfies
    // the binding.
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.imgtasktime = Utils.findRequiredViewAsType(source, R.id.imgtasktime, "field 'imgtasktime'", ImageView.class);
    target.imgtaskendtime = Utils.findRequiredViewAsType(source, R.id.imgtaskendtime, "field 'imgtaskendtime'", ImageView.class);
    target.taskyq = Utils.findRequiredViewAsType(source, R.id.taskyq, "field 'taskyq'", EditText.class);
    target.yqlayout = Utils.findRequiredViewAsType(source, R.id.yqlayout, "field 'yqlayout'", LinearLayout.class);
    target.edittasknum = Utils.findRequiredViewAsType(source, R.id.edittasknum, "field 'edittasknum'", EditText.class);
    target.edittaskstyle = Utils.findRequiredViewAsType(source, R.id.edittaskstyle, "field 'edittaskstyle'", EditText.class);
    target.edittasksingle = Utils.findRequiredViewAsType(source, R.id.edittasksingle, "field 'edittasksingle'", EditText.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    // Casts to the androidx RecyclerView class, so the layout must declare that same class or the
    // cast check throws.
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutattach = Utils.findRequiredViewAsType(source, R.id.layoutattach, "field 'layoutattach'", LinearLayout.class);
    target.taskreceivepe = Utils.findRequiredViewAsType(source, R.id.taskreceivepe, "field 'taskreceivepe'", TextView.class);
    // The local view variable is reused. Each clickable block overwrites it, then copies it into
    // its own field before attaching the listener, so no block depends on an earlier block's
    // value.
    view = Utils.findRequiredView(source, R.id.layouttasktype, "field 'layouttasktype' and method 'onViewClicked'");
    target.layouttasktype = Utils.castView(view, R.id.layouttasktype, "field 'layouttasktype'", RelativeLayout.class);
    view7f080281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutdefaultscore, "field 'layoutdefaultscore' and method 'onViewClicked'");
    target.layoutdefaultscore = Utils.castView(view, R.id.layoutdefaultscore, "field 'layoutdefaultscore'", RelativeLayout.class);
    view7f08025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutdefaultnumber, "field 'layoutdefaultnumber' and method 'onViewClicked'");
    target.layoutdefaultnumber = Utils.castView(view, R.id.layoutdefaultnumber, "field 'layoutdefaultnumber'", RelativeLayout.class);
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display and input views are bound without listeners. Any reaction to them, such as
    // text changes, has to be wired by the target itself.
    target.txttype = Utils.findRequiredViewAsType(source, R.id.txttype, "field 'txttype'", TextView.class);
    target.txtscore = Utils.findRequiredViewAsType(source, R.id.txtscore, "field 'txtscore'", TextView.class);
    target.txttaskbegintime = Utils.findRequiredViewAsType(source, R.id.txttaskbegintime, "field 'txttaskbegintime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskbegintime, "field 'layouttaskbegintime' and method 'onViewClicked'");
    target.layouttaskbegintime = Utils.castView(view, R.id.layouttaskbegintime, "field 'layouttaskbegintime'", RelativeLayout.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.texttaskendtime = Utils.findRequiredViewAsType(source, R.id.texttaskendtime, "field 'texttaskendtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskendtime, "field 'layouttaskendtime' and method 'onViewClicked'");
    target.layouttaskendtime = Utils.castView(view, R.id.layouttaskendtime, "field 'layouttaskendtime'", RelativeLayout.class);
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ten switches are bound in pairs such as switch1 and switch11. No checked-change listener
    // is attached here, so the target must read or observe their state itself.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.switch11 = Utils.findRequiredViewAsType(source, R.id.switch11, "field 'switch11'", Switch.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
    target.switch21 = Utils.findRequiredViewAsType(source, R.id.switch21, "field 'switch21'", Switch.class);
    target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", Switch.class);
    target.switch31 = Utils.findRequiredViewAsType(source, R.id.switch31, "field 'switch31'", Switch.class);
    target.switch4 = Utils.findRequiredViewAsType(source, R.id.switch4, "field 'switch4'", Switch.class);
    target.switch41 = Utils.findRequiredViewAsType(source, R.id.switch41, "field 'switch41'", Switch.class);
    target.switch5 = Utils.findRequiredViewAsType(source, R.id.switch5, "field 'switch5'", Switch.class);
    target.switch51 = Utils.findRequiredViewAsType(source, R.id.switch51, "field 'switch51'", Switch.class);
    target.txttaskrecivenum = Utils.findRequiredViewAsType(source, R.id.txttaskrecivenum, "field 'txttaskrecivenum'", TextView.class);
    // layouttaskrecivepeo is clickable, while the nearby txttaskrecivenum and recyleviewlist below
    // are bound for display only.
    view = Utils.findRequiredView(source, R.id.layouttaskrecivepeo, "field 'layouttaskrecivepeo' and method 'onViewClicked'");
    target.layouttaskrecivepeo = Utils.castView(view, R.id.layouttaskrecivepeo, "field 'layouttaskrecivepeo'", RelativeLayout.class);
    view7f08027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyleviewlist = Utils.findRequiredViewAsType(source, R.id.recyleviewlist, "field 'recyleviewlist'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtstyle = Utils.findRequiredViewAsType(source, R.id.txtstyle, "field 'txtstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskstyle, "field 'layouttaskstyle' and method 'onViewClicked'");
    target.layouttaskstyle = Utils.castView(view, R.id.layouttaskstyle, "field 'layouttaskstyle'", RelativeLayout.class);
    view7f080280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.taskfagaolayout = Utils.findRequiredViewAsType(source, R.id.taskfagaolayout, "field 'taskfagaolayout'", LinearLayout.class);
    target.taskfagaolayouttop = Utils.findRequiredViewAsType(source, R.id.taskfagaolayouttop, "field 'taskfagaolayouttop'", LinearLayout.class);
    // The RadioButtons btn1 to btn5 and their RadioGroup are bound separately with no listener.
    // They are different views from the clickable TextViews tv_btn1 to tv_btn5 further down.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RadioButton.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.edittaskminlimit = Utils.findRequiredViewAsType(source, R.id.edittaskminlimit, "field 'edittaskminlimit'", EditText.class);
    target.layoutxiaxian = Utils.findRequiredViewAsType(source, R.id.layoutxiaxian, "field 'layoutxiaxian'", RelativeLayout.class);
    // Here the field name differs from the id: the id list_RcyTaskQuickly fills the field
    // listRcyTaskQuickly. The description string uses the field name, so errors point at the Java
    // field.
    target.listRcyTaskQuickly = Utils.findRequiredViewAsType(source, R.id.list_RcyTaskQuickly, "field 'listRcyTaskQuickly'", RecyclerView.class);
    // Ids cb_4 and cb_5 fill the fields cb4 and cb5. This is the same id-to-field renaming as the
    // line above.
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
    target.txtnuber = Utils.findRequiredViewAsType(source, R.id.txtnuber, "field 'txtnuber'", TextView.class);
    // tv_mode1 to tv_mode4 each get their own listener instance, but all four end up in the same
    // onViewClicked call.
    view = Utils.findRequiredView(source, R.id.tv_mode1, "field 'tv_mode1' and method 'onViewClicked'");
    target.tv_mode1 = Utils.castView(view, R.id.tv_mode1, "field 'tv_mode1'", TextView.class);
    view7f080563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode2, "field 'tv_mode2' and method 'onViewClicked'");
    target.tv_mode2 = Utils.castView(view, R.id.tv_mode2, "field 'tv_mode2'", TextView.class);
    view7f080564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode3, "field 'tv_mode3' and method 'onViewClicked'");
    target.tv_mode3 = Utils.castView(view, R.id.tv_mode3, "field 'tv_mode3'", TextView.class);
    view7f080565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode4, "field 'tv_mode4' and method 'onViewClicked'");
    target.tv_mode4 = Utils.castView(view, R.id.tv_mode4, "field 'tv_mode4'", TextView.class);
    view7f080566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the option's RelativeLayout row is clickable. The matching LinearLayout and ImageView
    // below are bound for display only and receive no taps through this binding.
    view = Utils.findRequiredView(source, R.id.rl_taskinfo_option, "field 'rl_taskinfo_option' and method 'onViewClicked'");
    target.rl_taskinfo_option = Utils.castView(view, R.id.rl_taskinfo_option, "field 'rl_taskinfo_option'", RelativeLayout.class);
    view7f0803cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_taskinfo_option = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo_option, "field 'll_taskinfo_option'", LinearLayout.class);
    target.iv_taskinfo_option = Utils.findRequiredViewAsType(source, R.id.iv_taskinfo_option, "field 'iv_taskinfo_option'", ImageView.class);
    // The info checkboxes come in pairs such as cb_info1 and cb_info11, but the set is uneven:
    // cb_info51 is bound with no cb_info5. Every id listed must exist, or construction throws.
    target.cb_info1 = Utils.findRequiredViewAsType(source, R.id.cb_info1, "field 'cb_info1'", CheckBox.class);
    target.cb_info11 = Utils.findRequiredViewAsType(source, R.id.cb_info11, "field 'cb_info11'", CheckBox.class);
    target.cb_info2 = Utils.findRequiredViewAsType(source, R.id.cb_info2, "field 'cb_info2'", CheckBox.class);
    target.cb_info21 = Utils.findRequiredViewAsType(source, R.id.cb_info21, "field 'cb_info21'", CheckBox.class);
    target.cb_info3 = Utils.findRequiredViewAsType(source, R.id.cb_info3, "field 'cb_info3'", CheckBox.class);
    target.cb_info31 = Utils.findRequiredViewAsType(source, R.id.cb_info31, "field 'cb_info31'", CheckBox.class);
    target.cb_info4 = Utils.findRequiredViewAsType(source, R.id.cb_info4, "field 'cb_info4'", CheckBox.class);
    target.cb_info41 = Utils.findRequiredViewAsType(source, R.id.cb_info41, "field 'cb_info41'", CheckBox.class);
    target.cb_info51 = Utils.findRequiredViewAsType(source, R.id.cb_info51, "field 'cb_info51'", CheckBox.class);
    target.taskurl = Utils.findRequiredViewAsType(source, R.id.taskurl, "field 'taskurl'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nopeople = Utils.findRequiredViewAsType(source, R.id.nopeople, "field 'nopeople'", TextView.class);
    target.messagelaout = Utils.findRequiredViewAsType(source, R.id.messagelaout, "field 'messagelaout'", LinearLayout.class);
    // The tree checkbox and label are looked up under the same source root as everything else, so
    // they must be inflated in that hierarchy when the binding is built.
    target.cb_select_tree = Utils.findRequiredViewAsType(source, R.id.cb_select_tree, "field 'cb_select_tree'", CheckBox.class);
    target.id_treenode_label = Utils.findRequiredViewAsType(source, R.id.id_treenode_label, "field 'id_treenode_label'", TextView.class);
    target.messagetext = Utils.findRequiredViewAsType(source, R.id.messagetext, "field 'messagetext'", TextView.class);
    // The two RelativeLayouts are bound without listeners. Their back views, bound next, are the
    // clickable parts.
    target.rl_taskadd_one = Utils.findRequiredViewAsType(source, R.id.rl_taskadd_one, "field 'rl_taskadd_one'", RelativeLayout.class);
    target.rl_taskadd_two = Utils.findRequiredViewAsType(source, R.id.rl_taskadd_two, "field 'rl_taskadd_two'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.taskadd_one_back, "field 'taskadd_one_back' and method 'onViewClicked'");
    target.taskadd_one_back = Utils.castView(view, R.id.taskadd_one_back, "field 'taskadd_one_back'", RelativeLayout.class);
    view7f08044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskadd_two_back, "field 'taskadd_two_back' and method 'onViewClicked'");
    target.taskadd_two_back = Utils.castView(view, R.id.taskadd_two_back, "field 'taskadd_two_back'", RelativeLayout.class);
    view7f08044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit layout goes through the same shared handler as every other clickable view, so
    // tapping it is subject to the same shared debounce guard.
    view = Utils.findRequiredView(source, R.id.ll_task_submit, "field 'll_task_submit' and method 'onViewClicked'");
    target.ll_task_submit = Utils.castView(view, R.id.ll_task_submit, "field 'll_task_submit'", LinearLayout.class);
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_btn1 to tv_btn5 are the last clickable views. Their fields close the list of ids that
    // unbind must detach.
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'onViewClicked'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    view7f0804f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tv_btn2' and method 'onViewClicked'");
    target.tv_btn2 = Utils.castView(view, R.id.tv_btn2, "field 'tv_btn2'", TextView.class);
    view7f0804f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn3, "field 'tv_btn3' and method 'onViewClicked'");
    target.tv_btn3 = Utils.castView(view, R.id.tv_btn3, "field 'tv_btn3'", TextView.class);
    view7f0804f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn4, "field 'tv_btn4' and method 'onViewClicked'");
    target.tv_btn4 = Utils.castView(view, R.id.tv_btn4, "field 'tv_btn4'", TextView.class);
    view7f0804f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn5, "field 'tv_btn5' and method 'onViewClicked'");
    target.tv_btn5 = Utils.castView(view, R.id.tv_btn5, "field 'tv_btn5'", TextView.class);
    view7f0804f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskAddAcy target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    // Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before any other step means a repeated or re-entrant call hits the check above
    // instead of running the cleanup twice.
    this.target = null;

    // Every field set in the constructor is nulled here, so the target stops referencing its
    // views. Target code that touches these fields after unbind gets a NullPointerException. A
    // field added to the constructor has to be added here as well.
    target.uploadcomment = null;
    target.imgtaskstyle = null;
    target.imgtaskscore = null;
    target.tasktitle = null;
    target.linklayout = null;
    target.linkline = null;
    target.imgtasktime = null;
    target.imgtaskendtime = null;
    target.taskyq = null;
    target.yqlayout = null;
    target.edittasknum = null;
    target.edittaskstyle = null;
    target.edittasksingle = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutattach = null;
    target.taskreceivepe = null;
    target.layouttasktype = null;
    target.layoutdefaultscore = null;
    target.layoutdefaultnumber = null;
    target.txttype = null;
    target.txtscore = null;
    target.txttaskbegintime = null;
    target.layouttaskbegintime = null;
    target.texttaskendtime = null;
    target.layouttaskendtime = null;
    target.switch1 = null;
    target.switch11 = null;
    target.switch2 = null;
    target.switch21 = null;
    target.switch3 = null;
    target.switch31 = null;
    target.switch4 = null;
    target.switch41 = null;
    target.switch5 = null;
    target.switch51 = null;
    target.txttaskrecivenum = null;
    target.layouttaskrecivepeo = null;
    target.recyleviewlist = null;
    target.img = null;
    target.txtstyle = null;
    target.layouttaskstyle = null;
    target.taskfagaolayout = null;
    target.taskfagaolayouttop = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.radiogroup = null;
    target.edittaskminlimit = null;
    target.layoutxiaxian = null;
    target.listRcyTaskQuickly = null;
    target.cb4 = null;
    target.cb5 = null;
    target.txtnuber = null;
    target.tv_mode1 = null;
    target.tv_mode2 = null;
    target.tv_mode3 = null;
    target.tv_mode4 = null;
    target.rl_taskinfo_option = null;
    target.ll_taskinfo_option = null;
    target.iv_taskinfo_option = null;
    target.cb_info1 = null;
    target.cb_info11 = null;
    target.cb_info2 = null;
    target.cb_info21 = null;
    target.cb_info3 = null;
    target.cb_info31 = null;
    target.cb_info4 = null;
    target.cb_info41 = null;
    target.cb_info51 = null;
    target.taskurl = null;
    target.recyclerview = null;
    target.nopeople = null;
    target.messagelaout = null;
    target.cb_select_tree = null;
    target.id_treenode_label = null;
    target.messagetext = null;
    target.rl_taskadd_one = null;
    target.rl_taskadd_two = null;
    target.taskadd_one_back = null;
    target.taskadd_two_back = null;
    target.ll_task_submit = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.tv_btn3 = null;
    target.tv_btn4 = null;
    target.tv_btn5 = null;

    // Each anonymous listener captured target. Detaching them stops the views from keeping the
    // target reachable through their click listeners.
    view7f080604.setOnClickListener(null);
    // Nulling the field after detaching means this binding no longer holds the view either. A
    // later call to unbind never reaches these lines because of the target check.
    view7f080604 = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
    view7f08025e.setOnClickListener(null);
    view7f08025e = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
    view7f080280.setOnClickListener(null);
    view7f080280 = null;
    view7f080563.setOnClickListener(null);
    view7f080563 = null;
    view7f080564.setOnClickListener(null);
    view7f080564 = null;
    view7f080565.setOnClickListener(null);
    view7f080565 = null;
    view7f080566.setOnClickListener(null);
    view7f080566 = null;
    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
    view7f08044b.setOnClickListener(null);
    view7f08044b = null;
    view7f08044c.setOnClickListener(null);
    view7f08044c = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
    view7f0804f3.setOnClickListener(null);
    view7f0804f3 = null;
    view7f0804f4.setOnClickListener(null);
    view7f0804f4 = null;
    view7f0804f5.setOnClickListener(null);
    view7f0804f5 = null;
    view7f0804f6.setOnClickListener(null);
    view7f0804f6 = null;
    // The final pair. A new clickable view needs a field, a listener block in the constructor, and
    // a matching detach-and-null pair here.
    view7f0804f7.setOnClickListener(null);
    view7f0804f7 = null;
  }
}
