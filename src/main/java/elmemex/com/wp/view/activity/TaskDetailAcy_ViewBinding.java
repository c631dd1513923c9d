/*
 * Binds the task detail activity's fields to views found by resource id in its layout, and sends
 * clicks on two of those views to the activity's onViewClicked. All lookups happen once, in the
 * constructor, so the layout must already be in place when the binding is built. unbind later
 * clears every bound field on the activity and detaches both listeners, and it may run only once
 * per binding.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

/**
 * The target is held only until unbind; a null target marks the binding as already released.
 */
public class TaskDetailAcy_ViewBinding implements Unbinder {
  private TaskDetailAcy target;

  /**
   * The click view is kept here as well as on the activity because unbind clears the activity's
   * fields first and still needs this reference to remove the listener.
   */
  private View relayoutClickView;

  private View imgwenhaoClickView;

  /**
   * This constructor searches from the window's decor view, so setContentView must already have
   * been called or every required lookup fails.
   */
  public TaskDetailAcy_ViewBinding(TaskDetailAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source. Each findRequired call throws with the quoted field
   * description if the view is absent or has the wrong type, so a layout that lacks any of these
   * views fails here rather than leaving a null field.
   */
  public TaskDetailAcy_ViewBinding(final TaskDetailAcy target, View source) {
    this.target = target;

    target.uploadcomment = Utils.findRequiredViewAsType(source, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    View view;
    // The view is fetched once without a type, then cast for the field and reused for the
    // listener, because relayout is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.relayout, "field 'relayout' and method 'onViewClicked'");
    target.relayout = Utils.castView(view, R.id.relayout, "field 'relayout'", LinearLayout.class);
    relayoutClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the previous one, so a quick double tap reaches onViewClicked once. The activity
    // receives the clicked view so it can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.taskstyle = Utils.findRequiredViewAsType(source, R.id.taskstyle, "field 'taskstyle'", TextView.class);
    target.tasksum = Utils.findRequiredViewAsType(source, R.id.tasksum, "field 'tasksum'", TextView.class);
    target.taskmax = Utils.findRequiredViewAsType(source, R.id.taskmax, "field 'taskmax'", TextView.class);
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", TextView.class);
    target.tasktime = Utils.findRequiredViewAsType(source, R.id.tasktime, "field 'tasktime'", TextView.class);
    target.taskdetail = Utils.findRequiredViewAsType(source, R.id.taskdetail, "field 'taskdetail'", TextView.class);
    target.tiewen = Utils.findRequiredViewAsType(source, R.id.tiewen, "field 'tiewen'", ImageView.class);
    target.taskytj = Utils.findRequiredViewAsType(source, R.id.taskytj, "field 'taskytj'", TextView.class);
    target.mycommonrecyle = Utils.findRequiredViewAsType(source, R.id.mycommonrecyle, "field 'mycommonrecyle'", RecyclerView.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.taskDetailTaskRequire = Utils.findRequiredViewAsType(source, R.id.task_detail_taskRequire, "field 'taskDetailTaskRequire'", WebView.class);
    target.layoutmedialist = Utils.findRequiredViewAsType(source, R.id.layoutmedialist, "field 'layoutmedialist'", LinearLayout.class);
    target.txtytjcom = Utils.findRequiredViewAsType(source, R.id.txtytjcom, "field 'txtytjcom'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    // This view follows the same pattern as relayout, and both share the single onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.imgwenhao, "field 'imgwenhao' and method 'onViewClicked'");
    target.imgwenhao = Utils.castView(view, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    imgwenhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    target.linktextview = Utils.findRequiredViewAsType(source, R.id.linktextview, "field 'linktextview'", QMUILinkTextView.class);
    target.layoutzpk = Utils.findRequiredViewAsType(source, R.id.layoutzpk, "field 'layoutzpk'", LinearLayout.class);
    // The view is bound as a plain View with no type check, so any widget carrying this id is
    // accepted.
    target.layoutmedialayoutline = Utils.findRequiredView(source, R.id.layoutmedialayoutline, "field 'layoutmedialayoutline'");
    target.layoutmedialayout = Utils.findRequiredViewAsType(source, R.id.layoutmedialayout, "field 'layoutmedialayout'", LinearLayout.class);
    target.tasknumber = Utils.findRequiredViewAsType(source, R.id.tasknumber, "field 'tasknumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the binding can be marked released and the
    // activity's fields still cleared.
    TaskDetailAcy target = this.target;
    // A second call fails loudly here instead of reaching the click views below, which would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadcomment = null;
    target.relayout = null;
    target.tasktitle = null;
    target.textDate = null;
    target.textAuthor = null;
    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.taskstyle = null;
    target.tasksum = null;
    target.taskmax = null;
    target.tasksinglemax = null;
    target.tasktime = null;
    target.taskdetail = null;
    target.tiewen = null;
    target.taskytj = null;
    target.mycommonrecyle = null;
    target.commonStateLayout = null;
    target.commonRefreshLayout = null;
    target.taskDetailTaskRequire = null;
    target.layoutmedialist = null;
    target.txtytjcom = null;
    target.background = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.framebackground = null;
    target.tasktw = null;
    target.imgwenhao = null;
    target.textwater = null;
    target.linktextview = null;
    target.layoutzpk = null;
    target.layoutmedialayoutline = null;
    target.layoutmedialayout = null;
    target.tasknumber = null;

    // The listeners are detached through the saved views, so those views no longer hold listeners
    // that capture the activity.
    relayoutClickView.setOnClickListener(null);
    relayoutClickView = null;
    imgwenhaoClickView.setOnClickListener(null);
    imgwenhaoClickView = null;
  }
}
