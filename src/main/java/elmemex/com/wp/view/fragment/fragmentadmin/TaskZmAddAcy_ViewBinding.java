/*
 * Binds the TaskZmAddAcy screen to its layout by finding every view it uses by id and storing it
 * in a field. Nine of those views also get a click listener that forwards to the screen's single
 * onViewClicked method. Each clickable view is also kept in a private field of this object, so
 * unbind can later remove its listener and let go of it. Because every click arrives at one
 * method, the screen must tell clicks apart by the view passed in. Construction must come after
 * the layout is on the window, and unbind clears everything in one pass and may be called only
 * once.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskZmAddAcy_ViewBinding implements Unbinder {
  /**
   * Screen being bound. It is non-null between construction and unbind and null afterwards, which
   * is how a repeated unbind is detected.
   */
  private TaskZmAddAcy target;

  /**
   * The view7f fields each hold one of the nine views that received a click listener, so unbind
   * can remove that listener. Plain bound views need no such field because nothing is attached to
   * them.
   */
  private View view7f080604;

  private View view7f080280;

  private View view7f08027d;

  private View view7f08027e;

  private View view7f08027f;

  private View view7f08044d;

  private View view7f08044e;

  private View view7f0802fc;

  private View view7f0803cc;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public TaskZmAddAcy_ViewBinding(TaskZmAddAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners created below can capture it; every one of them
   * calls back into this same screen instance.
   */
  public TaskZmAddAcy_ViewBinding(final TaskZmAddAcy target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found without a type, then cast into the
    // screen's field, then remembered in the matching private field before its listener is set.
    View view;
    // Lookups are required: a missing id throws with the quoted description, and castView throws
    // if the found view is not of the expected class. Either failure stops the whole binding.
    view = Utils.findRequiredView(source, R.id.uploadcomment, "field 'uploadcomment' and method 'onViewClicked'");
    target.uploadcomment = Utils.castView(view, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    view7f080604 = view;
    // DebouncingOnClickListener passes a click on to doClick only when its debounce flag, shared
    // by all such listeners, allows it. Two taps landing almost together, even on different views
    // here, therefore produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here uploadcomment. onViewClicked receives the same kind of
        // argument from all nine listeners, so it must branch on the view or its id.
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtstyle = Utils.findRequiredViewAsType(source, R.id.txtstyle, "field 'txtstyle'", TextView.class);
    // Same pattern as above. The screen field, the private view field and the listener all refer
    // to one view object, so unbind has to clear both references.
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
    // Stored as a plain View, so only the presence of the id is checked, not its type.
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
    // recyleviewlist, recyclerview and uploadrecyle are only located here; their adapters and
    // layout managers are not set by this binding.
    target.recyleviewlist = Utils.findRequiredViewAsType(source, R.id.recyleviewlist, "field 'recyleviewlist'", RecyclerView.class);
    target.edittaskbasescore = Utils.findRequiredViewAsType(source, R.id.edittaskbasescore, "field 'edittaskbasescore'", EditText.class);
    target.edittaskgavscore = Utils.findRequiredViewAsType(source, R.id.edittaskgavscore, "field 'edittaskgavscore'", EditText.class);
    target.edittaskmorescore = Utils.findRequiredViewAsType(source, R.id.edittaskmorescore, "field 'edittaskmorescore'", EditText.class);
    target.layoutzm = Utils.findRequiredViewAsType(source, R.id.layoutzm, "field 'layoutzm'", LinearLayout.class);
    // The five radio buttons and radiogroup are bound separately. Nothing in this binding ties a
    // button to the group or listens for checked changes.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RadioButton.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nopeople = Utils.findRequiredViewAsType(source, R.id.nopeople, "field 'nopeople'", TextView.class);
    target.messagelaout = Utils.findRequiredViewAsType(source, R.id.messagelaout, "field 'messagelaout'", LinearLayout.class);
    target.cb_select_tree = Utils.findRequiredViewAsType(source, R.id.cb_select_tree, "field 'cb_select_tree'", CheckBox.class);
    target.id_treenode_label = Utils.findRequiredViewAsType(source, R.id.id_treenode_label, "field 'id_treenode_label'", TextView.class);
    target.messagetext = Utils.findRequiredViewAsType(source, R.id.messagetext, "field 'messagetext'", TextView.class);
    target.rl_taskaddtg_one = Utils.findRequiredViewAsType(source, R.id.rl_taskaddtg_one, "field 'rl_taskaddtg_one'", RelativeLayout.class);
    target.rl_taskaddtg_two = Utils.findRequiredViewAsType(source, R.id.rl_taskaddtg_two, "field 'rl_taskaddtg_two'", RelativeLayout.class);
    // Both back views get the same handler as every other clickable view, so onViewClicked can
    // tell which one was hit only from p0.
    view = Utils.findRequiredView(source, R.id.taskaddtg_one_back, "field 'taskaddtg_one_back' and method 'onViewClicked'");
    target.taskaddtg_one_back = Utils.castView(view, R.id.taskaddtg_one_back, "field 'taskaddtg_one_back'", RelativeLayout.class);
    view7f08044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskaddtg_two_back, "field 'taskaddtg_two_back' and method 'onViewClicked'");
    target.taskaddtg_two_back = Utils.castView(view, R.id.taskaddtg_two_back, "field 'taskaddtg_two_back'", RelativeLayout.class);
    view7f08044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit container carries the listener; textsubmit, bound just after it, gets none of its
    // own.
    view = Utils.findRequiredView(source, R.id.ll_tasktg_submit, "field 'll_tasktg_submit' and method 'onViewClicked'");
    target.ll_tasktg_submit = Utils.castView(view, R.id.ll_tasktg_submit, "field 'll_tasktg_submit'", LinearLayout.class);
    view7f0802fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textsubmit = Utils.findRequiredViewAsType(source, R.id.textsubmit, "field 'textsubmit'", TextView.class);
    // The ten cb_info boxes are bound with no listeners, so the screen must read or watch their
    // checked state itself.
    target.cb_info1 = Utils.findRequiredViewAsType(source, R.id.cb_info1, "field 'cb_info1'", CheckBox.class);
    target.cb_info11 = Utils.findRequiredViewAsType(source, R.id.cb_info11, "field 'cb_info11'", CheckBox.class);
    target.cb_info2 = Utils.findRequiredViewAsType(source, R.id.cb_info2, "field 'cb_info2'", CheckBox.class);
    target.cb_info21 = Utils.findRequiredViewAsType(source, R.id.cb_info21, "field 'cb_info21'", CheckBox.class);
    target.cb_info3 = Utils.findRequiredViewAsType(source, R.id.cb_info3, "field 'cb_info3'", CheckBox.class);
    target.cb_info31 = Utils.findRequiredViewAsType(source, R.id.cb_info31, "field 'cb_info31'", CheckBox.class);
    target.cb_info4 = Utils.findRequiredViewAsType(source, R.id.cb_info4, "field 'cb_info4'", CheckBox.class);
    target.cb_info41 = Utils.findRequiredViewAsType(source, R.id.cb_info41, "field 'cb_info41'", CheckBox.class);
    target.cb_info5 = Utils.findRequiredViewAsType(source, R.id.cb_info5, "field 'cb_info5'", CheckBox.class);
    target.cb_info51 = Utils.findRequiredViewAsType(source, R.id.cb_info51, "field 'cb_info51'", CheckBox.class);
    target.ll_taskinfo_option = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo_option, "field 'll_taskinfo_option'", LinearLayout.class);
    // Last clickable view. Once its listener is set, all nine fields that unbind later clears are
    // non-null.
    view = Utils.findRequiredView(source, R.id.rl_taskinfo_option, "field 'rl_taskinfo_option' and method 'onViewClicked'");
    target.rl_taskinfo_option = Utils.castView(view, R.id.rl_taskinfo_option, "field 'rl_taskinfo_option'", RelativeLayout.class);
    view7f0803cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding finishes here. Since any failed lookup above throws, a constructed binding always
    // has every field filled.
    target.iv_taskinfo_option = Utils.findRequiredViewAsType(source, R.id.iv_taskinfo_option, "field 'iv_taskinfo_option'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taking and nulling this.target first makes a second call throw IllegalStateException instead
    // of touching already-cleared views.
    TaskZmAddAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the screen's fields keeps it from holding the old view tree; code that reads them
    // after unbind sees null.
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
    target.edittaskbasescore = null;
    target.edittaskgavscore = null;
    target.edittaskmorescore = null;
    target.layoutzm = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.radiogroup = null;
    target.recyclerview = null;
    target.nopeople = null;
    target.messagelaout = null;
    target.cb_select_tree = null;
    target.id_treenode_label = null;
    target.messagetext = null;
    target.rl_taskaddtg_one = null;
    target.rl_taskaddtg_two = null;
    target.taskaddtg_one_back = null;
    target.taskaddtg_two_back = null;
    target.ll_tasktg_submit = null;
    target.textsubmit = null;
    target.cb_info1 = null;
    target.cb_info11 = null;
    target.cb_info2 = null;
    target.cb_info21 = null;
    target.cb_info3 = null;
    target.cb_info31 = null;
    target.cb_info4 = null;
    target.cb_info41 = null;
    target.cb_info5 = null;
    target.cb_info51 = null;
    target.ll_taskinfo_option = null;
    target.rl_taskinfo_option = null;
    target.iv_taskinfo_option = null;

    // Listeners must be removed as well. Each one captured target, so a view that outlives the
    // screen would otherwise keep the screen reachable and could still call onViewClicked on it.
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
    view7f08044d.setOnClickListener(null);
    view7f08044d = null;
    view7f08044e.setOnClickListener(null);
    view7f08044e = null;
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
  }
}
