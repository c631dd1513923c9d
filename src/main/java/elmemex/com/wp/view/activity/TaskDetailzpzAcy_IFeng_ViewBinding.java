/*
 * Binds the fields of the TaskDetailzpzAcy_IFeng activity to views in its layout and routes clicks
 * on five of them to one onViewClicked handler. The constructor performs every lookup and listener
 * registration once, in layout order. The five click sources are also kept on this binding so
 * unbind can detach them after it has nulled the activity's fields. A binding is single-use:
 * unbind clears the target and throws if called again.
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

/**
 * A null target means unbind has already run.
 */
public class TaskDetailzpzAcy_IFeng_ViewBinding implements Unbinder {
  private TaskDetailzpzAcy_IFeng target;

  /**
   * The five ...ClickView fields are the only way unbind can reach the clickable views, because
   * the matching activity fields are cleared before the listeners are removed.
   */
  private View btnoautoClickView;

  private View progressBarloadingClickView;

  private View layoutUpClickView;

  private View layoutDownClickView;

  private View btnautoClickView;

  /**
   * The decor view is used as the search root, so the activity's content view must already be set.
   */
  public TaskDetailzpzAcy_IFeng_ViewBinding(TaskDetailzpzAcy_IFeng target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with its quoted description when the id is missing or the view is
   * the wrong type, so a layout change that drops or retypes one of these views fails at bind
   * time.
   */
  public TaskDetailzpzAcy_IFeng_ViewBinding(final TaskDetailzpzAcy_IFeng target, View source) {
    this.target = target;

    target.tasktitlename = Utils.findRequiredViewAsType(source, R.id.tasktitlename, "field 'tasktitlename'", TextView.class);
    target.taskstatename = Utils.findRequiredViewAsType(source, R.id.taskstatename, "field 'taskstatename'", TextView.class);
    target.taskname = Utils.findRequiredViewAsType(source, R.id.taskname, "field 'taskname'", TextView.class);
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    // Here imgwenhao is bound only as a field and gets no click listener, so taps on it do not
    // reach onViewClicked.
    target.imgwenhao = Utils.findRequiredViewAsType(source, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    target.tasktime = Utils.findRequiredViewAsType(source, R.id.tasktime, "field 'tasktime'", TextView.class);
    View view;
    // A clickable view is fetched once, cast for its field, stored for unbind and given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.btnoauto, "field 'btnoauto' and method 'onViewClicked'");
    target.btnoauto = Utils.castView(view, R.id.btnoauto, "field 'btnoauto'", LinearLayout.class);
    btnoautoClickView = view;
    // The debouncing listener ignores clicks on any debounced view until the previous click has
    // been handled on the main thread, so repeated taps call onViewClicked once. The view passed
    // in lets the handler branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name webView does not match the id webview_pb, so searching the layout for the
    // field name will not find it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_pb, "field 'webView'", WebView.class);
    // A ProgressBar is made a click source here; setting the listener also makes it clickable.
    view = Utils.findRequiredView(source, R.id.progressBarloading, "field 'progressBarloading' and method 'onViewClicked'");
    target.progressBarloading = Utils.castView(view, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    progressBarloadingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.textlink = Utils.findRequiredViewAsType(source, R.id.textlink, "field 'textlink'", TextView.class);
    // layoutUp and layoutDown both go to the same handler, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_up, "field 'layoutUp' and method 'onViewClicked'");
    target.layoutUp = Utils.castView(view, R.id.layout_up, "field 'layoutUp'", LinearLayout.class);
    layoutUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_down, "field 'layoutDown' and method 'onViewClicked'");
    target.layoutDown = Utils.castView(view, R.id.layout_down, "field 'layoutDown'", LinearLayout.class);
    layoutDownClickView = view;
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
    // btnauto is the last click source; its saved view is released at the end of unbind.
    view = Utils.findRequiredView(source, R.id.btnauto, "field 'btnauto' and method 'onViewClicked'");
    target.btnauto = Utils.castView(view, R.id.btnauto, "field 'btnauto'", LinearLayout.class);
    btnautoClickView = view;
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
    // tasksinglemax must be a QMUILinkTextView in this layout, and a plain TextView with this id
    // makes the cast throw.
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", QMUILinkTextView.class);
    target.listattachment = Utils.findRequiredViewAsType(source, R.id.listattachment, "field 'listattachment'", MyListView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'llAttach'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled so the fields below can still
    // be cleared.
    TaskDetailzpzAcy_IFeng target = this.target;
    // Repeated unbind calls throw here, before the already-null click views could be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener is removed through its saved view and then the reference is dropped, so the
    // views no longer keep listeners that capture the activity.
    btnoautoClickView.setOnClickListener(null);
    btnoautoClickView = null;
    progressBarloadingClickView.setOnClickListener(null);
    progressBarloadingClickView = null;
    layoutUpClickView.setOnClickListener(null);
    layoutUpClickView = null;
    layoutDownClickView.setOnClickListener(null);
    layoutDownClickView = null;
    btnautoClickView.setOnClickListener(null);
    btnautoClickView = null;
  }
}
