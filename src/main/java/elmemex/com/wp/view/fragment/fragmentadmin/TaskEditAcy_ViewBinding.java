/*
 * Binds the views of the task edit screen's layout onto fields of a TaskEditAcy and routes clicks
 * from fourteen of them to its single onViewClicked method. The constructor looks up every view
 * under a root view, casts it to the field's declared type and stores it straight into the target.
 * For each clickable view it also keeps its own reference and attaches a debouncing listener.
 * unbind later reverses this: it nulls the target's fields, detaches each listener it attached,
 * and refuses to run a second time.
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
 * Implements ButterKnife's Unbinder, so the owner can keep the instance and call unbind when its
 * views are going away; the only state is the target and the fourteen clickable view references.
 */
public class TaskEditAcy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private TaskEditAcy target;

  /**
   * This and the thirteen fields below each hold one view that received a click listener in the
   * constructor, so unbind can detach that same listener without going through the target's
   * fields, which it has already nulled by then.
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

  /**
   * Uses the window's decor view as the search root, so the whole content of the activity's window
   * is searched; call it only once the layout is in the window, or the first required lookup
   * fails.
   */
  public TaskEditAcy_ViewBinding(TaskEditAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a view missing under source, or one of an unexpected type,
   * makes the call fail, and the quoted text names the field involved. Lookups run in source
   * order, so a failure leaves earlier fields of the target already set and later ones untouched.
   */
  public TaskEditAcy_ViewBinding(final TaskEditAcy target, View source) {
    this.target = target;

    // Reused for each clickable view; it carries the plain reference from lookup to cast, to the
    // stored field and to the listener.
    View view;
    // Clickable views take two steps: they are found as a plain View, then cast to the field type.
    // The same reference can then be stored here and given a listener, which plain
    // findRequiredViewAsType lookups never get.
    view = Utils.findRequiredView(source, R.id.uploadcomment, "field 'uploadcomment' and method 'onViewClicked'");
    target.uploadcomment = Utils.castView(view, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    view7f080604 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset,
    // so a fast double tap reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this one method with the clicked view, so
        // TaskEditAcy must tell the fourteen sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // From here on, views found with findRequiredViewAsType are only assigned to the target; no
    // listener is attached, and unbind only nulls the field.
    target.imgtaskstyle = Utils.findRequiredViewAsType(source, R.id.imgtaskstyle, "field 'imgtaskstyle'", ImageView.class);
    target.imgtaskscore = Utils.findRequiredViewAsType(source, R.id.imgtaskscore, "field 'imgtaskscore'", ImageView.class);
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", EditText.class);
    target.linklayout = Utils.findRequiredViewAsType(source, R.id.linklayout, "field 'linklayout'", LinearLayout.class);
    // No type is given, so linkline is bound as a plain View and keeps whatever concrete class the
    // layout inflated.
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.imgtasktime = Utils.findRequiredViewAsType(source, R.id.imgtasktime, "field 'imgtasktime'", ImageView.class);
    target.imgtaskendtime = Utils.findRequiredViewAsType(source, R.id.imgtaskendtime, "field 'imgtaskendtime'", ImageView.class);
    target.taskyq = Utils.findRequiredViewAsType(source, R.id.taskyq, "field 'taskyq'", EditText.class);
    target.yqlayout = Utils.findRequiredViewAsType(source, R.id.yqlayout, "field 'yqlayout'", LinearLayout.class);
    target.edittasknum = Utils.findRequiredViewAsType(source, R.id.edittasknum, "field 'edittasknum'", EditText.class);
    target.edittaskstyle = Utils.findRequiredViewAsType(source, R.id.edittaskstyle, "field 'edittaskstyle'", EditText.class);
    target.edittasksingle = Utils.findRequiredViewAsType(source, R.id.edittasksingle, "field 'edittasksingle'", EditText.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    // uploadrecyle and recyleviewlist are only found and stored; adapters and layout managers are
    // left to TaskEditAcy.
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutattach = Utils.findRequiredViewAsType(source, R.id.layoutattach, "field 'layoutattach'", LinearLayout.class);
    target.taskreceivepe = Utils.findRequiredViewAsType(source, R.id.taskreceivepe, "field 'taskreceivepe'", TextView.class);
    // layouttasktype and the other layout* rows bound this way are RelativeLayouts that act as
    // buttons; their taps go to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.layouttasktype, "field 'layouttasktype' and method 'onViewClicked'");
    target.layouttasktype = Utils.castView(view, R.id.layouttasktype, "field 'layouttasktype'", RelativeLayout.class);
    view7f080281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutdefaultscore, "field 'layoutdefaultscore' and method 'onViewClicked'");
    target.layoutdefaultscore = Utils.castView(view, R.id.layoutdefaultscore, "field 'layoutdefaultscore'", RelativeLayout.class);
    view7f08025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutdefaultnumber, "field 'layoutdefaultnumber' and method 'onViewClicked'");
    target.layoutdefaultnumber = Utils.castView(view, R.id.layoutdefaultnumber, "field 'layoutdefaultnumber'", RelativeLayout.class);
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txttype and txtscore are only bound here; writing the text into them is up to the target.
    target.txttype = Utils.findRequiredViewAsType(source, R.id.txttype, "field 'txttype'", TextView.class);
    target.txtscore = Utils.findRequiredViewAsType(source, R.id.txtscore, "field 'txtscore'", TextView.class);
    target.txttaskbegintime = Utils.findRequiredViewAsType(source, R.id.txttaskbegintime, "field 'txttaskbegintime'", TextView.class);
    // The begin-time and end-time rows below follow the same pattern: display TextViews bound
    // plainly, with only the surrounding layouts made clickable.
    view = Utils.findRequiredView(source, R.id.layouttaskbegintime, "field 'layouttaskbegintime' and method 'onViewClicked'");
    target.layouttaskbegintime = Utils.castView(view, R.id.layouttaskbegintime, "field 'layouttaskbegintime'", RelativeLayout.class);
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Ten switches are bound as five numbered pairs (switch1 with switch11, and so on). Nothing
    // here links their checked states, so any coupling between a pair lives in TaskEditAcy.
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
    target.taskfagaolayout = Utils.findRequiredViewAsType(source, R.id.taskfagaolayout, "field 'taskfagaolayout'", LinearLayout.class);
    target.taskfagaolayouttop = Utils.findRequiredViewAsType(source, R.id.taskfagaolayouttop, "field 'taskfagaolayouttop'", LinearLayout.class);
    target.selectpeople = Utils.findRequiredViewAsType(source, R.id.selectpeople, "field 'selectpeople'", LinearLayout.class);
    target.textsubmit = Utils.findRequiredViewAsType(source, R.id.textsubmit, "field 'textsubmit'", TextView.class);
    target.scorede = Utils.findRequiredViewAsType(source, R.id.scorede, "field 'scorede'", TextView.class);
    // The five radio buttons and radiogroup are looked up separately. The binding does not
    // register them with the group or listen for check changes, so selection is read from these
    // fields directly.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RadioButton.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.edittaskminlimit = Utils.findRequiredViewAsType(source, R.id.edittaskminlimit, "field 'edittaskminlimit'", EditText.class);
    // The four tv_mode TextViews are all clickable. Since every one forwards to onViewClicked,
    // switching between modes depends on that method reading the view's id.
    view = Utils.findRequiredView(source, R.id.tv_mode1, "field 'tv_mode1' and method 'onViewClicked'");
    target.tv_mode1 = Utils.castView(view, R.id.tv_mode1, "field 'tv_mode1'", TextView.class);
    view7f080563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode2, "field 'tv_mode2' and method 'onViewClicked'");
    target.tv_mode2 = Utils.castView(view, R.id.tv_mode2, "field 'tv_mode2'", TextView.class);
    view7f080564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode3, "field 'tv_mode3' and method 'onViewClicked'");
    target.tv_mode3 = Utils.castView(view, R.id.tv_mode3, "field 'tv_mode3'", TextView.class);
    view7f080565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode4, "field 'tv_mode4' and method 'onViewClicked'");
    target.tv_mode4 = Utils.castView(view, R.id.tv_mode4, "field 'tv_mode4'", TextView.class);
    view7f080566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named cb4 while the id is cb_4; the quoted description uses the field name,
    // which matters when reading a lookup failure.
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    target.txtnuber = Utils.findRequiredViewAsType(source, R.id.txtnuber, "field 'txtnuber'", TextView.class);
    // This row is clickable, while ll_taskinfo_option and iv_taskinfo_option below are only bound,
    // so any show/hide or icon change triggered by the tap must be done in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_taskinfo_option, "field 'rl_taskinfo_option' and method 'onViewClicked'");
    target.rl_taskinfo_option = Utils.castView(view, R.id.rl_taskinfo_option, "field 'rl_taskinfo_option'", RelativeLayout.class);
    view7f0803cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_taskinfo_option = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo_option, "field 'll_taskinfo_option'", LinearLayout.class);
    target.iv_taskinfo_option = Utils.findRequiredViewAsType(source, R.id.iv_taskinfo_option, "field 'iv_taskinfo_option'", ImageView.class);
    // Nine info checkboxes are bound, pairs 1–4 and only the second member of pair 5; none gets a
    // listener, so their states are read on demand.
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
    target.tv_task_edit = Utils.findRequiredViewAsType(source, R.id.tv_task_edit, "field 'tv_task_edit'", TextView.class);
    // The last clickable view; after its listener is attached the constructor ends and all
    // fourteen stored references are non-null.
    view = Utils.findRequiredView(source, R.id.taskadd_one_back, "field 'taskadd_one_back' and method 'onViewClicked'");
    target.taskadd_one_back = Utils.castView(view, R.id.taskadd_one_back, "field 'taskadd_one_back'", RelativeLayout.class);
    view7f08044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; a second call fails with IllegalStateException rather
   * than silently doing nothing.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach it.
    TaskEditAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means that even if a later step throws, a retry
    // still reports "already cleared" instead of repeating partial work.
    this.target = null;

    // After these assignments any use of these fields inside TaskEditAcy sees null, so code
    // running after unbind must check or avoid them. The nulling also lets the views be collected
    // while the target object itself is still referenced.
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
    target.selectpeople = null;
    target.textsubmit = null;
    target.scorede = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.radiogroup = null;
    target.edittaskminlimit = null;
    target.tv_mode1 = null;
    target.tv_mode2 = null;
    target.tv_mode3 = null;
    target.tv_mode4 = null;
    target.cb4 = null;
    target.txtnuber = null;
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
    target.tv_task_edit = null;
    target.taskadd_one_back = null;

    // Listeners are detached through the binding's own references, which stay valid even though
    // the matching target fields are now null. Each call is followed by nulling the reference, so
    // the binding keeps no view alive once it returns.
    view7f080604.setOnClickListener(null);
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
    // The same detach-then-null step repeats for every clickable view in the order the constructor
    // bound them; a view missing here would keep forwarding clicks to a target whose fields are
    // null.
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
    // Last view detached; after this the binding holds no references at all, and only the null
    // target remains to reject a repeated unbind.
    view7f08044b.setOnClickListener(null);
    view7f08044b = null;
  }
}
