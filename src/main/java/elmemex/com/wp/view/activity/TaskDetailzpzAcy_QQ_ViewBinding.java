/*
 * Binds the task-detail screen's views onto the fields of a TaskDetailzpzAcy_QQ activity and
 * routes clicks to it. The constructor looks up each view by its R.id id under a root view and
 * stores it in the matching target field. Five of those views also get a debounced click listener
 * that forwards to the single target.onViewClicked, which must tell them apart by the clicked
 * view. unbind reverses all of this and can run only once per binding; the WebView bound here is
 * android.webkit.WebView.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.webkit.WebView;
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

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.MyListView;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskDetailzpzAcy_QQ_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private TaskDetailzpzAcy_QQ target;

  /**
   * Only the five views that carry a click listener are kept here, so unbind can detach those
   * listeners after the target's own fields are cleared.
   */
  private View btnoautoView;
  private View progressBarloadingView;
  private View layoutUpView;
  private View layoutDownView;
  private View btnautoView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be
   * inflated into the window, or the first required lookup throws.
   */
  public TaskDetailzpzAcy_QQ_ViewBinding(TaskDetailzpzAcy_QQ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id or a view of the wrong class throws, and the quoted
   * field description goes into that error message.
   */
  public TaskDetailzpzAcy_QQ_ViewBinding(final TaskDetailzpzAcy_QQ target, View source) {
    this.target = target;

    target.tasktitlename = Utils.findRequiredViewAsType(source, R.id.tasktitlename, "field 'tasktitlename'", TextView.class);
    target.taskstatename = Utils.findRequiredViewAsType(source, R.id.taskstatename, "field 'taskstatename'", TextView.class);
    target.taskname = Utils.findRequiredViewAsType(source, R.id.taskname, "field 'taskname'", TextView.class);
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    target.imgwenhao = Utils.findRequiredViewAsType(source, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    target.tasktime = Utils.findRequiredViewAsType(source, R.id.tasktime, "field 'tasktime'", TextView.class);
    // One local is reused for each clickable view, because the same View is cast into the field,
    // saved for unbind and given the listener.
    View view;
    // Finding and casting in two steps keeps the raw View for the listener; the description names
    // both the field and the method so a missing view points to both.
    view = Utils.findRequiredView(source, R.id.btnoauto, "field 'btnoauto' and method 'onViewClicked'");
    target.btnoauto = Utils.castView(view, R.id.btnoauto, "field 'btnoauto'", LinearLayout.class);
    btnoautoView = view;
    // The anonymous listener captures the final target, which is why unbind must remove it; the
    // debouncing base class drops a second click that arrives before the first is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_pb, "field 'webView'", WebView.class);
    // The loading progress bar is clickable too, and it shares onViewClicked with the buttons and
    // the up/down layouts.
    view = Utils.findRequiredView(source, R.id.progressBarloading, "field 'progressBarloading' and method 'onViewClicked'");
    target.progressBarloading = Utils.castView(view, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    progressBarloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.textlink = Utils.findRequiredViewAsType(source, R.id.textlink, "field 'textlink'", TextView.class);
    // layout_up and layout_down use the same pattern; the target handler gets the clicked view and
    // must switch on its id.
    view = Utils.findRequiredView(source, R.id.layout_up, "field 'layoutUp' and method 'onViewClicked'");
    target.layoutUp = Utils.castView(view, R.id.layout_up, "field 'layoutUp'", LinearLayout.class);
    layoutUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_down, "field 'layoutDown' and method 'onViewClicked'");
    target.layoutDown = Utils.castView(view, R.id.layout_down, "field 'layoutDown'", LinearLayout.class);
    layoutDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutlink = Utils.findRequiredViewAsType(source, R.id.layoutlink, "field 'layoutlink'", RelativeLayout.class);
    target.texttasklinknum = Utils.findRequiredViewAsType(source, R.id.texttasklinknum, "field 'texttasklinknum'", TextView.class);
    target.llWebviewerror = Utils.findRequiredViewAsType(source, R.id.ll_webviewerror, "field 'llWebviewerror'", LinearLayout.class);
    target.layouttop = Utils.findRequiredViewAsType(source, R.id.layouttop, "field 'layouttop'", LinearLayout.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progressBar, "field 'llProgressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnauto, "field 'btnauto' and method 'onViewClicked'");
    target.btnauto = Utils.castView(view, R.id.btnauto, "field 'btnauto'", LinearLayout.class);
    btnautoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tasklimit = Utils.findRequiredViewAsType(source, R.id.tasklimit, "field 'tasklimit'", TextView.class);
    target.layoutlinkvis = Utils.findRequiredViewAsType(source, R.id.layoutlinkvis, "field 'layoutlinkvis'", LinearLayout.class);
    target.layoutautonull = Utils.findRequiredViewAsType(source, R.id.layoutautonull, "field 'layoutautonull'", LinearLayout.class);
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    target.tasknumber = Utils.findRequiredViewAsType(source, R.id.tasknumber, "field 'tasknumber'", TextView.class);
    target.tasksingleshanxian = Utils.findRequiredViewAsType(source, R.id.tasksingleshanxian, "field 'tasksingleshanxian'", TextView.class);
    // tasksinglemax is bound as a QMUILinkTextView, not a plain TextView, so a layout change to
    // that id must keep the type or the cast fails.
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", QMUILinkTextView.class);
    target.listattachment = Utils.findRequiredViewAsType(source, R.id.listattachment, "field 'listattachment'", MyListView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'llAttach'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated unbind throws
    // instead of clearing twice.
    TaskDetailzpzAcy_QQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the view hierarchy from the activity; any use of these
    // fields after unbind meets null.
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

    // Detaching each listener drops the captured target reference held by the views; the saved
    // views are then nulled too.
    btnoautoView.setOnClickListener(null);
    btnoautoView = null;
    progressBarloadingView.setOnClickListener(null);
    progressBarloadingView = null;
    layoutUpView.setOnClickListener(null);
    layoutUpView = null;
    layoutDownView.setOnClickListener(null);
    layoutDownView = null;
    btnautoView.setOnClickListener(null);
    btnautoView = null;
  }
}
