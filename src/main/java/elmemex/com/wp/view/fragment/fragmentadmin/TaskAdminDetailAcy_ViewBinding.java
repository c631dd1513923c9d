/*
 * Copies every view the activity marks with @BindView into its fields and later clears them again.
 * The two-argument constructor looks up each id inside the given source view, checks the view's
 * type and assigns it to the matching field on target; unbind sets the same fields back to null.
 * The activity calls ButterKnife.bind(this, contentView), which passes the inner content view as
 * source, so all these ids must exist inside it. Binding has to happen first, and unbind may run
 * only once.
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

public class TaskAdminDetailAcy_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private TaskAdminDetailAcy target;

  /**
   * Searches the whole window's decor view, so an id anywhere in the activity's hierarchy matches.
   */
  public TaskAdminDetailAcy_ViewBinding(TaskAdminDetailAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing or the view
   * has a different type. A layout change that drops one of these ids therefore fails here, at
   * bind time, rather than later.
   */
  public TaskAdminDetailAcy_ViewBinding(TaskAdminDetailAcy target, View source) {
    this.target = target;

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
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    target.imgwenhao = Utils.findRequiredViewAsType(source, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    target.tasksum = Utils.findRequiredViewAsType(source, R.id.tasksum, "field 'tasksum'", TextView.class);
    target.taskmax = Utils.findRequiredViewAsType(source, R.id.taskmax, "field 'taskmax'", TextView.class);
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", TextView.class);
    target.drsxmax = Utils.findRequiredViewAsType(source, R.id.drsxmax, "field 'drsxmax'", TextView.class);
    target.begintasktime = Utils.findRequiredViewAsType(source, R.id.begintasktime, "field 'begintasktime'", TextView.class);
    target.endtasktime = Utils.findRequiredViewAsType(source, R.id.endtasktime, "field 'endtasktime'", TextView.class);
    target.sendandrecivetasktime = Utils.findRequiredViewAsType(source, R.id.sendandrecivetasktime, "field 'sendandrecivetasktime'", TextView.class);
    // The activity changes this WebView's settings as soon as binding returns.
    target.taskDetailTaskRequire = Utils.findRequiredViewAsType(source, R.id.task_detail_taskRequire, "field 'taskDetailTaskRequire'", WebView.class);
    target.taskdetail = Utils.findRequiredViewAsType(source, R.id.taskdetail, "field 'taskdetail'", TextView.class);
    target.linktextview = Utils.findRequiredViewAsType(source, R.id.linktextview, "field 'linktextview'", QMUILinkTextView.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutmedialist = Utils.findRequiredViewAsType(source, R.id.layoutmedialist, "field 'layoutmedialist'", LinearLayout.class);
    target.tiewen = Utils.findRequiredViewAsType(source, R.id.tiewen, "field 'tiewen'", ImageView.class);
    // tv_pub and tasktw are the two views that the list response writes the publish total into.
    target.tv_pub = Utils.findRequiredViewAsType(source, R.id.tv_pub, "field 'tv_pub'", TextView.class);
    target.taskytj = Utils.findRequiredViewAsType(source, R.id.taskytj, "field 'taskytj'", TextView.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.mycommonrecyle = Utils.findRequiredViewAsType(source, R.id.mycommonrecyle, "field 'mycommonrecyle'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
    // layoutmedialine is declared as a plain View, so it uses findRequiredView with no cast.
    target.layoutmedialine = Utils.findRequiredView(source, R.id.layoutmedialine, "field 'layoutmedialine'");
    target.taskzpzlayout = Utils.findRequiredViewAsType(source, R.id.taskzpzlayout, "field 'taskzpzlayout'", LinearLayout.class);
    target.tasknumber = Utils.findRequiredViewAsType(source, R.id.tasknumber, "field 'tasknumber'", TextView.class);
    target.drxxmax = Utils.findRequiredViewAsType(source, R.id.drxxmax, "field 'drxxmax'", TextView.class);
    target.drxxlayout = Utils.findRequiredViewAsType(source, R.id.drxxlayout, "field 'drxxlayout'", LinearLayout.class);
    // Covers the same fields the activity marks with @BindView; a field not listed here would stay
    // null in the activity.
    target.textTaskstyle = Utils.findRequiredViewAsType(source, R.id.text_taskstyle, "field 'textTaskstyle'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds them.
   */
  @Override
  public void unbind() {
    // target is read into a local and this.target is cleared before any field, so a second call
    // fails the check and throws instead of clearing twice.
    TaskAdminDetailAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and any later callback that uses them,
    // such as a late network reply, will find null.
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
    target.tasktw = null;
    target.imgwenhao = null;
    target.tasksum = null;
    target.taskmax = null;
    target.tasksinglemax = null;
    target.drsxmax = null;
    target.begintasktime = null;
    target.endtasktime = null;
    target.sendandrecivetasktime = null;
    target.taskDetailTaskRequire = null;
    target.taskdetail = null;
    target.linktextview = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutmedialist = null;
    target.tiewen = null;
    target.tv_pub = null;
    target.taskytj = null;
    target.commonStateLayout = null;
    target.mycommonrecyle = null;
    target.commonRefreshLayout = null;
    target.background = null;
    target.framebackground = null;
    target.layoutmedialine = null;
    target.taskzpzlayout = null;
    target.tasknumber = null;
    target.drxxmax = null;
    target.drxxlayout = null;
    target.textTaskstyle = null;
  }
}
