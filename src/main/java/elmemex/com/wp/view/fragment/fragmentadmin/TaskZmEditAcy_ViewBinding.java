/*
 * Connects a TaskZmEditAcy screen to the widgets of its inflated layout and routes clicks on seven
 * of them to the screen's single onViewClicked handler. The constructor looks up every view by id
 * under a root view, casts it to its widget type, stores it in a field of the target, and attaches
 * debounced click listeners where needed. unbind reverses that work: it clears the target's fields
 * and detaches the listeners. It must run at most once, after the constructor, and the target must
 * not use the view fields after it.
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

public class TaskZmEditAcy_ViewBinding implements Unbinder {
  /**
   * The screen being bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private TaskZmEditAcy target;

  /**
   * These seven views hold listeners. They are kept here so unbind can detach the listeners even
   * after it has nulled the matching fields on the target.
   */
  private View uploadcommentView;
  private View layouttaskstyleView;
  private View layouttaskbegintimeView;
  private View layouttaskendtimeView;
  private View layouttaskrecivepeoView;
  private View taskaddtgOneBackView;
  private View rlTaskinfoOptionView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * content the screen has set on its window. Call this only after the layout has been set.
   */
  public TaskZmEditAcy_ViewBinding(TaskZmEditAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, for cases where the widgets are not under the target's own window. The
   * target parameter is final because the anonymous click listeners below capture it.
   */
  public TaskZmEditAcy_ViewBinding(final TaskZmEditAcy target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws an IllegalStateException that names this description
    // if the id is absent. A missing view therefore fails here at bind time rather than later as a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.uploadcomment, "field 'uploadcomment' and method 'onViewClicked'");
    // castView fails with a message naming this field if the found view is not a LinearLayout.
    // Changing the widget type in the layout means changing both the target field and this class.
    target.uploadcomment = Utils.castView(view, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    uploadcommentView = view;
    // A DebouncingOnClickListener drops a click that arrives before its reset has run on the main
    // thread. A quick double tap therefore reaches onViewClicked once, and a tap on another
    // debounced view in the same window can be dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same handler, so the handler has to branch on the clicked
        // view's id. Any new clickable view needs a matching case there.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click method are found and cast in one step and kept only on the target.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtstyle = Utils.findRequiredViewAsType(source, R.id.txtstyle, "field 'txtstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskstyle, "field 'layouttaskstyle' and method 'onViewClicked'");
    target.layouttaskstyle = Utils.castView(view, R.id.layouttaskstyle, "field 'layouttaskstyle'", RelativeLayout.class);
    layouttaskstyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", EditText.class);
    target.linklayout = Utils.findRequiredViewAsType(source, R.id.linklayout, "field 'linklayout'", LinearLayout.class);
    // linkline is stored as a plain View, with no cast, so any widget type at this id is accepted.
    target.linkline = Utils.findRequiredView(source, R.id.linkline, "field 'linkline'");
    target.imgtasktime = Utils.findRequiredViewAsType(source, R.id.imgtasktime, "field 'imgtasktime'", ImageView.class);
    target.txttaskbegintime = Utils.findRequiredViewAsType(source, R.id.txttaskbegintime, "field 'txttaskbegintime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskbegintime, "field 'layouttaskbegintime' and method 'onViewClicked'");
    target.layouttaskbegintime = Utils.castView(view, R.id.layouttaskbegintime, "field 'layouttaskbegintime'", RelativeLayout.class);
    layouttaskbegintimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgtaskendtime = Utils.findRequiredViewAsType(source, R.id.imgtaskendtime, "field 'imgtaskendtime'", ImageView.class);
    target.texttaskendtime = Utils.findRequiredViewAsType(source, R.id.texttaskendtime, "field 'texttaskendtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layouttaskendtime, "field 'layouttaskendtime' and method 'onViewClicked'");
    target.layouttaskendtime = Utils.castView(view, R.id.layouttaskendtime, "field 'layouttaskendtime'", RelativeLayout.class);
    layouttaskendtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    layouttaskrecivepeoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyleviewlist = Utils.findRequiredViewAsType(source, R.id.recyleviewlist, "field 'recyleviewlist'", RecyclerView.class);
    target.textsubmit = Utils.findRequiredViewAsType(source, R.id.textsubmit, "field 'textsubmit'", TextView.class);
    target.layoutpeople = Utils.findRequiredViewAsType(source, R.id.layoutpeople, "field 'layoutpeople'", LinearLayout.class);
    target.edittaskbasescore = Utils.findRequiredViewAsType(source, R.id.edittaskbasescore, "field 'edittaskbasescore'", EditText.class);
    target.edittaskgavscore = Utils.findRequiredViewAsType(source, R.id.edittaskgavscore, "field 'edittaskgavscore'", EditText.class);
    target.edittaskmorescore = Utils.findRequiredViewAsType(source, R.id.edittaskmorescore, "field 'edittaskmorescore'", EditText.class);
    target.layoutzm = Utils.findRequiredViewAsType(source, R.id.layoutzm, "field 'layoutzm'", LinearLayout.class);
    // The five radio buttons and their RadioGroup are bound one by one. Only the references are
    // stored here; any check-change listeners are left to the target.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RadioButton.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    // The field name keeps the underscore form of the id. The private field above uses camel case,
    // but both refer to the same view.
    view = Utils.findRequiredView(source, R.id.taskaddtg_one_back, "field 'taskaddtg_one_back' and method 'onViewClicked'");
    target.taskaddtg_one_back = Utils.castView(view, R.id.taskaddtg_one_back, "field 'taskaddtg_one_back'", RelativeLayout.class);
    taskaddtgOneBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ten checkboxes come in pairs, such as cb_info1 and cb_info11. They are bound
    // individually and get no listeners here.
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
    // This is the last clickable view; the constructor ends by binding the image view that sits
    // beside it.
    view = Utils.findRequiredView(source, R.id.rl_taskinfo_option, "field 'rl_taskinfo_option' and method 'onViewClicked'");
    target.rl_taskinfo_option = Utils.castView(view, R.id.rl_taskinfo_option, "field 'rl_taskinfo_option'", RelativeLayout.class);
    rlTaskinfoOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_taskinfo_option = Utils.findRequiredViewAsType(source, R.id.iv_taskinfo_option, "field 'iv_taskinfo_option'", ImageView.class);
  }

  /**
   * Releases the references so the target no longer points at widgets from a discarded view tree.
   * Call it once the views are gone, for example when the screen is destroyed.
   */
  @Override
  public void unbind() {
    TaskZmEditAcy target = this.target;
    // A second call throws because the first one nulled target. Callers must track whether
    // unbinding has already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that if anything below throws, a later call still reports the
    // bindings as cleared rather than repeating the work.
    this.target = null;

    // Nulls every field the constructor assigned, all 48 of them. A field added to the constructor
    // must also be added here, or its view stays reachable after unbind.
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
    target.taskaddtg_one_back = null;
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

    // Removing each listener drops the anonymous class, and with it the captured reference to the
    // target that the view would otherwise still hold. Each stored view is then released too.
    uploadcommentView.setOnClickListener(null);
    uploadcommentView = null;
    layouttaskstyleView.setOnClickListener(null);
    layouttaskstyleView = null;
    layouttaskbegintimeView.setOnClickListener(null);
    layouttaskbegintimeView = null;
    layouttaskendtimeView.setOnClickListener(null);
    layouttaskendtimeView = null;
    layouttaskrecivepeoView.setOnClickListener(null);
    layouttaskrecivepeoView = null;
    taskaddtgOneBackView.setOnClickListener(null);
    taskaddtgOneBackView = null;
    rlTaskinfoOptionView.setOnClickListener(null);
    rlTaskinfoOptionView = null;
  }
}
