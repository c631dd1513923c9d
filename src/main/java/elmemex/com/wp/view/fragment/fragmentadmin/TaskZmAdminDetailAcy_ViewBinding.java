/*
 * ButterKnife view binding for the task detail activity. The constructor looks up each annotated
 * view by id under a root view and stores it in the matching activity field, and unbind clears
 * those fields again. findRequiredViewAsType throws if a view is missing or of the wrong type, so
 * every id listed must exist in the layout used as the root. An instance binds once and can be
 * unbound once, and it holds the activity and its views only between the two calls.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskZmAdminDetailAcy_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TaskZmAdminDetailAcy target;

  /**
   * Uses the window's decor view as the root, so views are found anywhere in the content set on
   * the activity.
   */
  public TaskZmAdminDetailAcy_ViewBinding(TaskZmAdminDetailAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly. The activity passes its inner detail layout, so every id below is
   * looked up only under that layout.
   */
  public TaskZmAdminDetailAcy_ViewBinding(TaskZmAdminDetailAcy target, View source) {
    this.target = target;

    // The order of lookups has no effect; each one fills one field independently of the others.
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    target.txtytjcom = Utils.findRequiredViewAsType(source, R.id.txtytjcom, "field 'txtytjcom'", TextView.class);
    target.uploadcomment = Utils.findRequiredViewAsType(source, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", LinearLayout.class);
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.taskstate = Utils.findRequiredViewAsType(source, R.id.taskstate, "field 'taskstate'", TextView.class);
    target.tasksum = Utils.findRequiredViewAsType(source, R.id.tasksum, "field 'tasksum'", TextView.class);
    target.begintasktime = Utils.findRequiredViewAsType(source, R.id.begintasktime, "field 'begintasktime'", TextView.class);
    target.endtasktime = Utils.findRequiredViewAsType(source, R.id.endtasktime, "field 'endtasktime'", TextView.class);
    target.taskDetailTaskRequire = Utils.findRequiredViewAsType(source, R.id.task_detail_taskRequire, "field 'taskDetailTaskRequire'", WebView.class);
    target.taskdetail = Utils.findRequiredViewAsType(source, R.id.taskdetail, "field 'taskdetail'", TextView.class);
    target.linktextview = Utils.findRequiredViewAsType(source, R.id.linktextview, "field 'linktextview'", QMUILinkTextView.class);
    // layoutmedialine is a plain View field, so it is fetched without a type cast.
    target.layoutmedialine = Utils.findRequiredView(source, R.id.layoutmedialine, "field 'layoutmedialine'");
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutmedialist = Utils.findRequiredViewAsType(source, R.id.layoutmedialist, "field 'layoutmedialist'", LinearLayout.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
    target.tasknumber = Utils.findRequiredViewAsType(source, R.id.tasknumber, "field 'tasknumber'", TextView.class);
    target.taskgav = Utils.findRequiredViewAsType(source, R.id.taskgav, "field 'taskgav'", TextView.class);
    target.taskmoregav = Utils.findRequiredViewAsType(source, R.id.taskmoregav, "field 'taskmoregav'", TextView.class);
    target.tiewen = Utils.findRequiredViewAsType(source, R.id.tiewen, "field 'tiewen'", ImageView.class);
    target.taskytj = Utils.findRequiredViewAsType(source, R.id.taskytj, "field 'taskytj'", TextView.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.mycommonrecyle = Utils.findRequiredViewAsType(source, R.id.mycommonrecyle, "field 'mycommonrecyle'", RecyclerView.class);
  }

  /**
   * Nulls every bound field so the activity no longer references its views after unbinding.
   */
  @Override
  public void unbind() {
    TaskZmAdminDetailAcy target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.textwater = null;
    target.txtytjcom = null;
    target.uploadcomment = null;
    target.relayout = null;
    target.tasktitle = null;
    target.textDate = null;
    target.textAuthor = null;
    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.taskstate = null;
    target.tasksum = null;
    target.begintasktime = null;
    target.endtasktime = null;
    target.taskDetailTaskRequire = null;
    target.taskdetail = null;
    target.linktextview = null;
    target.layoutmedialine = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutmedialist = null;
    target.commonRefreshLayout = null;
    target.background = null;
    target.framebackground = null;
    target.tasknumber = null;
    target.taskgav = null;
    target.taskmoregav = null;
    target.tiewen = null;
    target.taskytj = null;
    target.commonStateLayout = null;
    target.mycommonrecyle = null;
  }
}
