/*
 * Connects the views of a TaskMultipleDetailzpzAcy layout to that object's fields and routes their
 * clicks, using ButterKnife's Unbinder contract. The two-argument constructor looks up every view
 * by its R.id id under a root view, casts it to the field's type and stores it on the target.
 * Fifteen clickable views also get a debouncing listener that forwards to the single
 * target.onViewClicked, and a reference to each is kept here as well. unbind reverses all of this
 * exactly once: it clears the target's fields, detaches the fifteen listeners and drops the kept
 * references.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.MyListView;
import elmemex.com.wp.view.wheel.StateLayout;

/**
 * Implements Unbinder so the owner can keep this one object and release every binding through a
 * single unbind call; each instance serves exactly one target.
 */
public class TaskMultipleDetailzpzAcy_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings were already cleared,
   * which is how unbind detects a second call.
   */
  private TaskMultipleDetailzpzAcy target;

  /**
   * These fields hold the views that received a click listener, apart from the target's own
   * fields, so unbind can still reach them to detach listeners after it has nulled the target's
   * fields; each anonymous listener captures the target, so a listener left attached keeps the
   * target reachable from its view.
   */
  private View btnoautoView;
  private View progressBarloadingView;
  private View layoutUpView;
  private View layoutDownView;
  private View btnautoView;
  private View tvManual1View;
  private View tvManual2View;
  private View tvManual3View;
  private View tvTaskdialogQxView;
  private View tvTaskdialogFsView;
  private View llWeiboShareView;
  private View llWeixinShareView;
  private View llMediaShareView;
  private View llDouyinShareView;
  private View viewTaskdialogView;

  /**
   * Binds against the window's decor view, so lookups search the whole window content; call it
   * only after the layout has been set on the window, because an id that is not inflated yet makes
   * the first required lookup throw and binding stops there.
   */
  public TaskMultipleDetailzpzAcy_ViewBinding(TaskMultipleDetailzpzAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class raises
   * IllegalStateException whose message carries the quoted description, so a layout without
   * tv_manual2 fails with text naming field 'tv_manual2' and method 'onViewClicked'. Fields are
   * assigned in order, so a failure leaves earlier fields set and later ones untouched, and no
   * binding object is returned to unbind them.
   */
  public TaskMultipleDetailzpzAcy_ViewBinding(final TaskMultipleDetailzpzAcy target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call, for views that only need a
    // field and no listener; the class argument must match the declared field type, TextView here.
    target.tasktitlename = Utils.findRequiredViewAsType(source, R.id.tasktitlename, "field 'tasktitlename'", TextView.class);
    target.taskstatename = Utils.findRequiredViewAsType(source, R.id.taskstatename, "field 'taskstatename'", TextView.class);
    target.taskname = Utils.findRequiredViewAsType(source, R.id.taskname, "field 'taskname'", TextView.class);
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    target.imgwenhao = Utils.findRequiredViewAsType(source, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    target.tasktime = Utils.findRequiredViewAsType(source, R.id.tasktime, "field 'tasktime'", TextView.class);
    target.ll_task_time = Utils.findRequiredViewAsType(source, R.id.ll_task_time, "field 'll_task_time'", LinearLayout.class);
    target.tv_task_dateday = Utils.findRequiredViewAsType(source, R.id.tv_task_dateday, "field 'tv_task_dateday'", TextView.class);
    target.tv_task_datehour = Utils.findRequiredViewAsType(source, R.id.tv_task_datehour, "field 'tv_task_datehour'", TextView.class);
    target.tv_task_dateminutes = Utils.findRequiredViewAsType(source, R.id.tv_task_dateminutes, "field 'tv_task_dateminutes'", TextView.class);
    target.tv_task_datemiao = Utils.findRequiredViewAsType(source, R.id.tv_task_datemiao, "field 'tv_task_datemiao'", TextView.class);
    // Scratch variable reused for each clickable view: it holds the uncast View so the same
    // instance can be cast for the target field, kept in a private field, and given a listener.
    View view;
    // The description names both the field and the handler, so a lookup failure tells which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.btnoauto, "field 'btnoauto' and method 'onViewClicked'");
    target.btnoauto = Utils.castView(view, R.id.btnoauto, "field 'btnoauto'", LinearLayout.class);
    // Kept here as well as on the target because unbind nulls the target field before it removes
    // this view's listener.
    btnoautoView = view;
    // DebouncingOnClickListener lets one click through and ignores clicks that arrive before it
    // re-arms after the current event, so a quick double tap does not run the handler twice;
    // doClick receives the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call this same method, so the passed view is the only thing that
        // tells the handler which control was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tv_tantonnull = Utils.findRequiredViewAsType(source, R.id.tv_tantonnull, "field 'tv_tantonnull'", TextView.class);
    // The field name differs from the layout id webview_pb; the lookup uses only the id, so
    // renaming either side must keep this pairing.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_pb, "field 'webView'", WebView.class);
    // The ProgressBar gets the same click routing as the buttons, so onViewClicked also receives
    // taps on it.
    view = Utils.findRequiredView(source, R.id.progressBarloading, "field 'progressBarloading' and method 'onViewClicked'");
    target.progressBarloading = Utils.castView(view, R.id.progressBarloading, "field 'progressBarloading'", ProgressBar.class);
    progressBarloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // StateLayout is a project view class; the inflated view only needs to be an instance of it or
    // a subclass for the cast to succeed.
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textlink = Utils.findRequiredViewAsType(source, R.id.textlink, "field 'textlink'", TextView.class);
    // layout_up and layout_down follow the same pattern; their ids use underscores while the
    // fields are layoutUp and layoutDown, and the description strings quote the field names, not
    // the ids.
    view = Utils.findRequiredView(source, R.id.layout_up, "field 'layoutUp' and method 'onViewClicked'");
    target.layoutUp = Utils.castView(view, R.id.layout_up, "field 'layoutUp'", LinearLayout.class);
    layoutUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_down, "field 'layoutDown' and method 'onViewClicked'");
    target.layoutDown = Utils.castView(view, R.id.layout_down, "field 'layoutDown'", LinearLayout.class);
    layoutDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are display-only again until btnauto, so they are looked up and cast but
    // get no listener and no kept field.
    target.layoutlink = Utils.findRequiredViewAsType(source, R.id.layoutlink, "field 'layoutlink'", LinearLayout.class);
    target.texttasklinknum = Utils.findRequiredViewAsType(source, R.id.texttasklinknum, "field 'texttasklinknum'", TextView.class);
    target.llWebviewerror = Utils.findRequiredViewAsType(source, R.id.ll_webviewerror, "field 'llWebviewerror'", LinearLayout.class);
    target.ll_webviewerrordy = Utils.findRequiredViewAsType(source, R.id.ll_webviewerrordy, "field 'll_webviewerrordy'", LinearLayout.class);
    target.layouttop = Utils.findRequiredViewAsType(source, R.id.layouttop, "field 'layouttop'", LinearLayout.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progressBar, "field 'llProgressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnauto, "field 'btnauto' and method 'onViewClicked'");
    target.btnauto = Utils.castView(view, R.id.btnauto, "field 'btnauto'", LinearLayout.class);
    btnautoView = view;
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
    target.tasksinglebohui = Utils.findRequiredViewAsType(source, R.id.tasksinglebohui, "field 'tasksinglebohui'", TextView.class);
    target.tasksinglewancheng = Utils.findRequiredViewAsType(source, R.id.tasksinglewancheng, "field 'tasksinglewancheng'", TextView.class);
    target.ll_task_bohui = Utils.findRequiredViewAsType(source, R.id.ll_task_bohui, "field 'll_task_bohui'", LinearLayout.class);
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", TextView.class);
    // The inflated view must be a MyListView or a subclass of it, otherwise the cast fails during
    // binding and the remaining fields stay unset.
    target.listattachment = Utils.findRequiredViewAsType(source, R.id.listattachment, "field 'listattachment'", MyListView.class);
    target.llAttach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'llAttach'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
    target.tv_zpz_title = Utils.findRequiredViewAsType(source, R.id.tv_zpz_title, "field 'tv_zpz_title'", TextView.class);
    target.tv_zpz_status = Utils.findRequiredViewAsType(source, R.id.tv_zpz_status, "field 'tv_zpz_status'", TextView.class);
    target.iv_zpz_status = Utils.findRequiredViewAsType(source, R.id.iv_zpz_status, "field 'iv_zpz_status'", ImageView.class);
    target.iv_zpz_back = Utils.findRequiredViewAsType(source, R.id.iv_zpz_back, "field 'iv_zpz_back'", ImageView.class);
    target.tasksingle_mode = Utils.findRequiredViewAsType(source, R.id.tasksingle_mode, "field 'tasksingle_mode'", TextView.class);
    target.ll_task_urgent = Utils.findRequiredViewAsType(source, R.id.ll_task_urgent, "field 'll_task_urgent'", LinearLayout.class);
    target.tasksingle_source = Utils.findRequiredViewAsType(source, R.id.tasksingle_source, "field 'tasksingle_source'", TextView.class);
    target.ll_taskzpz_source = Utils.findRequiredViewAsType(source, R.id.ll_taskzpz_source, "field 'll_taskzpz_source'", LinearLayout.class);
    target.rl_taskzpz_dialog = Utils.findRequiredViewAsType(source, R.id.rl_taskzpz_dialog, "field 'rl_taskzpz_dialog'", RelativeLayout.class);
    target.ll_task_manual = Utils.findRequiredViewAsType(source, R.id.ll_task_manual, "field 'll_task_manual'", LinearLayout.class);
    // The three tv_manual views are bound one after another with identical listeners; each is cast
    // to TextView for the target while the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_manual1, "field 'tv_manual1' and method 'onViewClicked'");
    target.tv_manual1 = Utils.castView(view, R.id.tv_manual1, "field 'tv_manual1'", TextView.class);
    tvManual1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual2, "field 'tv_manual2' and method 'onViewClicked'");
    target.tv_manual2 = Utils.castView(view, R.id.tv_manual2, "field 'tv_manual2'", TextView.class);
    tvManual2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual3, "field 'tv_manual3' and method 'onViewClicked'");
    target.tv_manual3 = Utils.castView(view, R.id.tv_manual3, "field 'tv_manual3'", TextView.class);
    tvManual3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_taskdialog_qx and tv_taskdialog_fs also route to onViewClicked, so both dialog actions
    // arrive through the same handler as every other control.
    view = Utils.findRequiredView(source, R.id.tv_taskdialog_qx, "field 'tv_taskdialog_qx' and method 'onViewClicked'");
    target.tv_taskdialog_qx = Utils.castView(view, R.id.tv_taskdialog_qx, "field 'tv_taskdialog_qx'", TextView.class);
    tvTaskdialogQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskdialog_fs, "field 'tv_taskdialog_fs' and method 'onViewClicked'");
    target.tv_taskdialog_fs = Utils.castView(view, R.id.tv_taskdialog_fs, "field 'tv_taskdialog_fs'", TextView.class);
    tvTaskdialogFsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_task_auto = Utils.findRequiredViewAsType(source, R.id.rl_task_auto, "field 'rl_task_auto'", RelativeLayout.class);
    // Each of the four share rows is a clickable LinearLayout with its own kept field; their icons
    // and one label are bound further down as plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.ll_weibo_share, "field 'll_weibo_share' and method 'onViewClicked'");
    target.ll_weibo_share = Utils.castView(view, R.id.ll_weibo_share, "field 'll_weibo_share'", LinearLayout.class);
    llWeiboShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_share, "field 'll_weixin_share' and method 'onViewClicked'");
    target.ll_weixin_share = Utils.castView(view, R.id.ll_weixin_share, "field 'll_weixin_share'", LinearLayout.class);
    llWeixinShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_media_share, "field 'll_media_share' and method 'onViewClicked'");
    target.ll_media_share = Utils.castView(view, R.id.ll_media_share, "field 'll_media_share'", LinearLayout.class);
    llMediaShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_douyin_share, "field 'll_douyin_share' and method 'onViewClicked'");
    target.ll_douyin_share = Utils.castView(view, R.id.ll_douyin_share, "field 'll_douyin_share'", LinearLayout.class);
    llDouyinShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_weibo_share = Utils.findRequiredViewAsType(source, R.id.iv_weibo_share, "field 'iv_weibo_share'", ImageView.class);
    target.iv_weixin_share = Utils.findRequiredViewAsType(source, R.id.iv_weixin_share, "field 'iv_weixin_share'", ImageView.class);
    target.iv_media_share = Utils.findRequiredViewAsType(source, R.id.iv_media_share, "field 'iv_media_share'", ImageView.class);
    target.iv_douyin_share = Utils.findRequiredViewAsType(source, R.id.iv_douyin_share, "field 'iv_douyin_share'", ImageView.class);
    target.tv_media_share = Utils.findRequiredViewAsType(source, R.id.tv_media_share, "field 'tv_media_share'", TextView.class);
    target.rl_task_comment = Utils.findRequiredViewAsType(source, R.id.rl_task_comment, "field 'rl_task_comment'", RelativeLayout.class);
    target.et_taskcoment = Utils.findRequiredViewAsType(source, R.id.et_taskcoment, "field 'et_taskcoment'", EditText.class);
    // No cast is applied: view_taskdialog is stored as a plain View, so any view class in the
    // layout satisfies this binding.
    view = Utils.findRequiredView(source, R.id.view_taskdialog, "field 'view_taskdialog' and method 'onViewClicked'");
    target.view_taskdialog = view;
    viewTaskdialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last views are display-only; because they have no listener, unbind only has to null
    // their target fields.
    target.tasksingle_url = Utils.findRequiredViewAsType(source, R.id.tasksingle_url, "field 'tasksingle_url'", TextView.class);
    target.ll_webview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'll_webview'", LinearLayout.class);
    target.tv_douyin_tip = Utils.findRequiredViewAsType(source, R.id.tv_douyin_tip, "field 'tv_douyin_tip'", TextView.class);
    target.ll_taskzpz_url = Utils.findRequiredViewAsType(source, R.id.ll_taskzpz_url, "field 'll_taskzpz_url'", LinearLayout.class);
    target.tv_detail_redcontent = Utils.findRequiredViewAsType(source, R.id.tv_detail_redcontent, "field 'tv_detail_redcontent'", TextView.class);
  }

  /**
   * Must run at most once per instance; afterwards every bound field on the target is null, so
   * code that reads those fields later has to check for null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the method still works
    // on the target.
    TaskMultipleDetailzpzAcy target = this.target;
    // A second call finds the field already null and fails here, before any view or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, including the fifteen clickable ones, so the
    // target no longer references the view tree.
    target.tasktitlename = null;
    target.taskstatename = null;
    target.taskname = null;
    target.tasktw = null;
    target.imgwenhao = null;
    target.tasktime = null;
    target.ll_task_time = null;
    target.tv_task_dateday = null;
    target.tv_task_datehour = null;
    target.tv_task_dateminutes = null;
    target.tv_task_datemiao = null;
    target.btnoauto = null;
    target.tv_tantonnull = null;
    target.webView = null;
    target.progressBarloading = null;
    target.commonStateLayout = null;
    target.scrollView = null;
    target.textlink = null;
    target.layoutUp = null;
    target.layoutDown = null;
    target.layoutlink = null;
    target.texttasklinknum = null;
    target.llWebviewerror = null;
    target.ll_webviewerrordy = null;
    target.layouttop = null;
    target.llProgressBar = null;
    target.btnauto = null;
    target.tasklimit = null;
    target.layoutlinkvis = null;
    target.layoutautonull = null;
    target.textwater = null;
    target.tasknumber = null;
    target.tasksingleshanxian = null;
    target.tasksinglebohui = null;
    target.tasksinglewancheng = null;
    target.ll_task_bohui = null;
    target.tasksinglemax = null;
    target.listattachment = null;
    target.llAttach = null;
    target.framebackground = null;
    target.tv_zpz_title = null;
    target.tv_zpz_status = null;
    target.iv_zpz_status = null;
    target.iv_zpz_back = null;
    target.tasksingle_mode = null;
    target.ll_task_urgent = null;
    target.tasksingle_source = null;
    target.ll_taskzpz_source = null;
    target.rl_taskzpz_dialog = null;
    target.ll_task_manual = null;
    target.tv_manual1 = null;
    target.tv_manual2 = null;
    target.tv_manual3 = null;
    target.tv_taskdialog_qx = null;
    target.tv_taskdialog_fs = null;
    target.rl_task_auto = null;
    target.ll_weibo_share = null;
    target.ll_weixin_share = null;
    target.ll_media_share = null;
    target.ll_douyin_share = null;
    target.iv_weibo_share = null;
    target.iv_weixin_share = null;
    target.iv_media_share = null;
    target.iv_douyin_share = null;
    target.tv_media_share = null;
    target.rl_task_comment = null;
    target.et_taskcoment = null;
    target.view_taskdialog = null;
    target.tasksingle_url = null;
    target.ll_webview = null;
    target.tv_douyin_tip = null;
    target.ll_taskzpz_url = null;
    target.tv_detail_redcontent = null;

    // Detaching each listener releases the target captured by its anonymous listener, and nulling
    // the kept field drops this binding's own reference; every kept field is non-null here because
    // the constructor either set all of them or threw before an instance existed.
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
    tvManual1View.setOnClickListener(null);
    tvManual1View = null;
    tvManual2View.setOnClickListener(null);
    tvManual2View = null;
    tvManual3View.setOnClickListener(null);
    tvManual3View = null;
    tvTaskdialogQxView.setOnClickListener(null);
    tvTaskdialogQxView = null;
    tvTaskdialogFsView.setOnClickListener(null);
    tvTaskdialogFsView = null;
    llWeiboShareView.setOnClickListener(null);
    llWeiboShareView = null;
    llWeixinShareView.setOnClickListener(null);
    llWeixinShareView = null;
    llMediaShareView.setOnClickListener(null);
    llMediaShareView = null;
    llDouyinShareView.setOnClickListener(null);
    llDouyinShareView = null;
    // view_taskdialog is the last clickable view; a new clickable binding needs a matching kept
    // field, a listener in the constructor and a detach step here, or its listener stays attached
    // after unbind.
    viewTaskdialogView.setOnClickListener(null);
    viewTaskdialogView = null;
  }
}
