/*
 * Binds the same task-detail layout as the QQ variant onto a TaskDetailzpzAcy_ThePaper activity.
 * The one difference is the WebView type: the view at webview_pb is cast to
 * com.tencent.smtt.sdk.WebView instead of the platform WebView. As before, the constructor fills
 * the target's fields from a root view and gives five views a debounced listener that calls
 * target.onViewClicked. unbind clears the fields and listeners and throws if it is called a second
 * time.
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

public class TaskDetailzpzAcy_ThePaper_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; becoming null is the only marker that the
   * bindings were cleared.
   */
  private TaskDetailzpzAcy_ThePaper target;

  /**
   * The views with listeners are held separately, because the target fields are nulled first and
   * these references are still needed to remove the listeners.
   */
  private View btnoautoView;
  private View progressBarloadingView;
  private View layoutUpView;
  private View layoutDownView;
  private View btnautoView;

  /**
   * The decor view is the search root here, so the layout has to be in the window before this
   * binding is created.
   */
  public TaskDetailzpzAcy_ThePaper_ViewBinding(TaskDetailzpzAcy_ThePaper target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required id that is missing, or any view that has the wrong class, ends construction with
   * an exception that names the field.
   */
  public TaskDetailzpzAcy_ThePaper_ViewBinding(final TaskDetailzpzAcy_ThePaper target, View source) {
    this.target = target;

    target.tasktitlename = Utils.findRequiredViewAsType(source, R.id.tasktitlename, "field 'tasktitlename'", TextView.class);
    target.taskstatename = Utils.findRequiredViewAsType(source, R.id.taskstatename, "field 'taskstatename'", TextView.class);
    target.taskname = Utils.findRequiredViewAsType(source, R.id.taskname, "field 'taskname'", TextView.class);
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    target.imgwenhao = Utils.findRequiredViewAsType(source, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    target.tasktime = Utils.findRequiredViewAsType(source, R.id.tasktime, "field 'tasktime'", TextView.class);
    // The local view carries each clickable view through find, cast, save and listener wiring
    // before it is reused for the next one.
    View view;
    view = Utils.findRequiredView(source, R.id.btnoauto, "field 'btnoauto' and method 'onViewClicked'");
    target.btnoauto = Utils.castView(view, R.id.btnoauto, "field 'btnoauto'", LinearLayout.class);
    btnoautoView = view;
    // Each of the five listeners forwards to the same onViewClicked with the clicked view, so the
    // target decides the action by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast here is to the Tencent SDK WebView, so the layout at webview_pb must inflate that
    // class, or the required lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_pb, "field 'webView'", WebView.class);
    // The progress bar gets both a field and a click handler, so it is found and cast in two steps
    // like the buttons.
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
    // The up and down layouts are both saved for unbind and wired to the shared click handler.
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
    // tasksinglemax needs the QMUILinkTextView class and listattachment needs MyListView, the
    // custom types from the wheel package.
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", QMUILinkTextView.class);
    target.listattachment = Utils.findRequiredViewAsType(source, R.id.listattachment, "field 'listattachment'", MyListView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'llAttach'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and nulling the field at once makes unbind one-shot: the next
    // call sees null and throws IllegalStateException.
    TaskDetailzpzAcy_ThePaper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references any bound view, including the
    // Tencent WebView.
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

    // Removing the listeners matters because each anonymous listener keeps the final target alive
    // through the views; the saved views are then nulled too.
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
