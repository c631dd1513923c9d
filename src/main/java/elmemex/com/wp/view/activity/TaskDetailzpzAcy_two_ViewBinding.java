/*
 * Binds the views of a second task detail activity to its fields by resource id and sends clicks
 * on five of them to one handler on that activity. unbind() clears what was bound. All lookups run
 * in a single constructor pass in a fixed order. A missing id or wrong view type stops binding
 * with an exception, leaving the fields bound so far set. The activity reads the fields written
 * here, while this object separately holds the clickable views for listener removal. A second
 * unbind on the same instance throws.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.tencent.smtt.sdk.WebView;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.MyListView;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskDetailzpzAcy_two_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on that.
   */
  private TaskDetailzpzAcy_two target;

  /**
   * Kept because unbind nulls the activity's copies of these views first and still needs them to
   * detach the click listeners.
   */
  private View btnoautoBound;
  private View progressBarloadingBound;
  private View layoutUpBound;
  private View layoutDownBound;
  private View btnautoBound;

  /**
   * Searches from the decor view, which only finds the ids once setContentView has run on the
   * activity.
   */
  public TaskDetailzpzAcy_two_ViewBinding(TaskDetailzpzAcy_two target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view here is required: on success all 29 activity fields are non-null, and on the first
   * absent id an IllegalStateException ends binding.
   */
  public TaskDetailzpzAcy_two_ViewBinding(final TaskDetailzpzAcy_two target, View source) {
    this.target = target;

    View view;
    // The description string is used only for the error message, e.g. "field 'tasktitlename'" when
    // that id is not in the layout.
    target.tasktitlename = Utils.findRequiredViewAsType(source, R.id.tasktitlename, "field 'tasktitlename'", TextView.class);
    target.taskstatename = Utils.findRequiredViewAsType(source, R.id.taskstatename, "field 'taskstatename'", TextView.class);
    target.taskname = Utils.findRequiredViewAsType(source, R.id.taskname, "field 'taskname'", TextView.class);
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    target.imgwenhao = Utils.findRequiredViewAsType(source, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    target.tasktime = Utils.findRequiredViewAsType(source, R.id.tasktime, "field 'tasktime'", TextView.class);
    // The description mentions both the field and onViewClicked because this one view feeds both;
    // an absent id fails before either is set.
    view = Utils.findRequiredView(source, R.id.btnoauto, "field 'btnoauto' and method 'onViewClicked'");
    target.btnoauto = Utils.castView(view, R.id.btnoauto, "field 'btnoauto'", LinearLayout.class);
    // Stored separately so the listener can be removed in unbind after target.btnoauto is already
    // null.
    btnoautoBound = view;
    // Debouncing ignores a click that comes before the listener re-enables after the previous
    // handled one, so one quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler for all five views; the activity must branch on the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The field is named webView but is looked up under webview_pb; keep both sides in step when
    // renaming.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_pb, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.progressBarloading, "field 'progressBarloading' and method 'onViewClicked'");
    target.progressBarloading = Utils.castView(view, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    progressBarloadingBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.textlink = Utils.findRequiredViewAsType(source, R.id.textlink, "field 'textlink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_up, "field 'layoutUp' and method 'onViewClicked'");
    target.layoutUp = Utils.castView(view, R.id.layout_up, "field 'layoutUp'", LinearLayout.class);
    layoutUpBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_down, "field 'layoutDown' and method 'onViewClicked'");
    target.layoutDown = Utils.castView(view, R.id.layout_down, "field 'layoutDown'", LinearLayout.class);
    layoutDownBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutlink = Utils.findRequiredViewAsType(source, R.id.layoutlink, "field 'layoutlink'", RelativeLayout.class);
    target.texttasklinknum = Utils.findRequiredViewAsType(source, R.id.texttasklinknum, "field 'texttasklinknum'", TextView.class);
    target.llWebviewerror = Utils.findRequiredViewAsType(source, R.id.ll_webviewerror, "field 'llWebviewerror'", LinearLayout.class);
    target.layouttop = Utils.findRequiredViewAsType(source, R.id.layouttop, "field 'layouttop'", LinearLayout.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progressBar, "field 'llProgressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnauto, "field 'btnauto' and method 'onViewClicked'");
    target.btnauto = Utils.castView(view, R.id.btnauto, "field 'btnauto'", LinearLayout.class);
    btnautoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tasklimit = Utils.findRequiredViewAsType(source, R.id.tasklimit, "field 'tasklimit'", TextView.class);
    target.layoutlinkvis = Utils.findRequiredViewAsType(source, R.id.layoutlinkvis, "field 'layoutlinkvis'", LinearLayout.class);
    target.layoutautonull = Utils.findRequiredViewAsType(source, R.id.layoutautonull, "field 'layoutautonull'", LinearLayout.class);
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    target.tasknumber = Utils.findRequiredViewAsType(source, R.id.tasknumber, "field 'tasknumber'", TextView.class);
    target.tasksingleshanxian = Utils.findRequiredViewAsType(source, R.id.tasksingleshanxian, "field 'tasksingleshanxian'", TextView.class);
    // Requires the view under this id to be a QMUILinkTextView or subclass; anything else fails
    // the cast.
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", QMUILinkTextView.class);
    target.listattachment = Utils.findRequiredViewAsType(source, R.id.listattachment, "field 'listattachment'", MyListView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'llAttach'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskDetailzpzAcy_two target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so every later call hits the check above.
    this.target = null;

    // Fields read after this point are null, so activity code must not use them once unbound.
    target.tasktitlename = null;
    target.taskstatename = null;
    target.taskname = null;
    target.tasktw = null;
    target.imgwenhao = null;
    target.tasktime = null;
    target.btnoauto = null;
    target.webView = null;
    target.progressBarloading = null;
    target.commonStateLayout = null;
    target.textlink = null;
    target.layoutUp = null;
    target.layoutDown = null;
    target.layoutlink = null;
    target.texttasklinknum = null;
    target.llWebviewerror = null;
    target.layouttop = null;
    target.llProgressBar = null;
    target.btnauto = null;
    target.tasklimit = null;
    target.layoutlinkvis = null;
    target.layoutautonull = null;
    target.textwater = null;
    target.tasknumber = null;
    target.tasksingleshanxian = null;
    target.tasksinglemax = null;
    target.listattachment = null;
    target.llAttach = null;
    target.framebackground = null;

    // The listeners capture the activity; detaching them stops the views from keeping it
    // reachable, and nulling the Bound field leaves this object with no views.
    btnoautoBound.setOnClickListener(null);
    btnoautoBound = null;
    progressBarloadingBound.setOnClickListener(null);
    progressBarloadingBound = null;
    layoutUpBound.setOnClickListener(null);
    layoutUpBound = null;
    layoutDownBound.setOnClickListener(null);
    layoutDownBound = null;
    btnautoBound.setOnClickListener(null);
    btnautoBound = null;
  }
}
