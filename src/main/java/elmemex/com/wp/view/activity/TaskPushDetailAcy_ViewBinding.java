/*
 * Connects TaskPushDetailAcy's annotated fields to views found by id under a source view, and
 * routes clicks on both submit layouts to onViewClicked. Each lookup uses the required-view
 * helpers, so a missing id or a view of the wrong class throws while binding, not later on use.
 * The two clickable views are kept in fields so unbind can detach their listeners, and unbind can
 * succeed only once.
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

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class TaskPushDetailAcy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private TaskPushDetailAcy target;

  /**
   * Holds the tasksumbit1 view so unbind can clear its click listener.
   */
  private View view7f080467;

  /**
   * Holds the tasksumbit2 view so unbind can clear its click listener.
   */
  private View view7f080468;

  public TaskPushDetailAcy_ViewBinding(TaskPushDetailAcy target) {
    // Binds against the window's decor view; the activity itself calls the two-argument form with
    // the inflated taskpush_detail view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskPushDetailAcy_ViewBinding(final TaskPushDetailAcy target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent.
    view = Utils.findRequiredView(source, R.id.tasksumbit1, "field 'tasksumbit1' and method 'onViewClicked'");
    target.tasksumbit1 = Utils.castView(view, R.id.tasksumbit1, "field 'tasksumbit1'", LinearLayout.class);
    view7f080467 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding one to
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tasksumbit2, "field 'tasksumbit2' and method 'onViewClicked'");
    target.tasksumbit2 = Utils.castView(view, R.id.tasksumbit2, "field 'tasksumbit2'", LinearLayout.class);
    view7f080468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields get no listener, only a required lookup checked against the given
    // class.
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", LinearLayout.class);
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.textimestart = Utils.findRequiredViewAsType(source, R.id.textimestart, "field 'textimestart'", TextView.class);
    target.textimend = Utils.findRequiredViewAsType(source, R.id.textimend, "field 'textimend'", TextView.class);
    target.taskDetailTaskRequire = Utils.findRequiredViewAsType(source, R.id.task_detail_taskRequire, "field 'taskDetailTaskRequire'", WebView.class);
    target.taskdetail = Utils.findRequiredViewAsType(source, R.id.taskdetail, "field 'taskdetail'", TextView.class);
    target.tiewen = Utils.findRequiredViewAsType(source, R.id.tiewen, "field 'tiewen'", ImageView.class);
    target.taskytj = Utils.findRequiredViewAsType(source, R.id.taskytj, "field 'taskytj'", TextView.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.mycommonrecyle = Utils.findRequiredViewAsType(source, R.id.mycommonrecyle, "field 'mycommonrecyle'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.layoutbg = Utils.findRequiredViewAsType(source, R.id.layoutbg, "field 'layoutbg'", LinearLayout.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutmedialist = Utils.findRequiredViewAsType(source, R.id.layoutmedialist, "field 'layoutmedialist'", LinearLayout.class);
    target.tasktgnum = Utils.findRequiredViewAsType(source, R.id.tasktgnum, "field 'tasktgnum'", TextView.class);
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    target.tasksingle_mode = Utils.findRequiredViewAsType(source, R.id.tasksingle_mode, "field 'tasksingle_mode'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskPushDetailAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasksumbit1 = null;
    target.tasksumbit2 = null;
    target.relayout = null;
    target.tasktitle = null;
    target.textDate = null;
    target.textAuthor = null;
    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.textimestart = null;
    target.textimend = null;
    target.taskDetailTaskRequire = null;
    target.taskdetail = null;
    target.tiewen = null;
    target.taskytj = null;
    target.commonStateLayout = null;
    target.mycommonrecyle = null;
    target.commonRefreshLayout = null;
    target.layoutbg = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutmedialist = null;
    target.tasktgnum = null;
    target.textwater = null;
    target.tasksingle_mode = null;

    // The click listeners are removed as well, so the kept views no longer hold a reference back
    // to the activity.
    view7f080467.setOnClickListener(null);
    view7f080467 = null;
    view7f080468.setOnClickListener(null);
    view7f080468 = null;
  }
}
