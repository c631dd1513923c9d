/*
 * Finds the task detail screen's views by resource id, stores them in the activity's fields, and
 * routes clicks on five of them to the activity's single click method. unbind() later reverses
 * both steps. The constructor makes every lookup in one pass in a fixed order, so a missing or
 * wrongly typed view throws partway through. Views bound before the failure stay assigned. The
 * activity's view fields are written here and read by the activity. This object keeps its own
 * references to the clickable views, and each instance may be unbound only once.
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

public class TaskDetailzpzAcy_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private TaskDetailzpzAcy target;

  /**
   * These hold the five click-bound views apart from the activity's fields, so unbind can still
   * remove their listeners after those fields have been nulled.
   */
  private View btnoautoBound;
  private View progressBarloadingBound;
  private View layoutUpBound;
  private View layoutDownBound;
  private View btnautoBound;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups find nothing and throw.
   */
  public TaskDetailzpzAcy_ViewBinding(TaskDetailzpzAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any root that contains all ids below; since every lookup is required, a
   * completed constructor leaves none of the 29 fields null.
   */
  public TaskDetailzpzAcy_ViewBinding(final TaskDetailzpzAcy target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent, and the quoted text
    // names the field in that message; e.g. a layout without R.id.tasklimit fails mentioning field
    // 'tasklimit'.
    target.tasktitlename = Utils.findRequiredViewAsType(source, R.id.tasktitlename, "field 'tasktitlename'", TextView.class);
    target.taskstatename = Utils.findRequiredViewAsType(source, R.id.taskstatename, "field 'taskstatename'", TextView.class);
    target.taskname = Utils.findRequiredViewAsType(source, R.id.taskname, "field 'taskname'", TextView.class);
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    target.imgwenhao = Utils.findRequiredViewAsType(source, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    target.tasktime = Utils.findRequiredViewAsType(source, R.id.tasktime, "field 'tasktime'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast into the activity
    // field and also kept in the matching Bound field.
    view = Utils.findRequiredView(source, R.id.btnoauto, "field 'btnoauto' and method 'onViewClicked'");
    // castView throws if the view found is not a LinearLayout, naming the field in the message.
    target.btnoauto = Utils.castView(view, R.id.btnoauto, "field 'btnoauto'", LinearLayout.class);
    btnoautoBound = view;
    // The debouncing listener drops a click that arrives before it re-enables itself after a
    // handled click, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, so the activity has to tell them apart from the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    // Field name and id differ here (webView against webview_pb), so renaming either side means
    // changing this line.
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
    // The layout must hold a QMUILinkTextView, or a subclass of it, under this id; a plain
    // TextView makes the cast fail.
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", QMUILinkTextView.class);
    target.listattachment = Utils.findRequiredViewAsType(source, R.id.listattachment, "field 'listattachment'", MyListView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'llAttach'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskDetailzpzAcy target = this.target;
    // The target reference doubles as the bound flag: a second call sees null and throws rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call stops at the check above.
    this.target = null;

    // After this, activity code that reads any of these fields gets null, so it must not touch
    // views once unbound.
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

    // Each anonymous listener captures the activity, so removing it cuts the link from the view
    // back to the activity; the Bound field is then dropped so this object keeps no views.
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
