/*
 * Connects the views of a ZmTaskDetailAcy screen to the activity's fields and attaches click
 * handlers, then undoes both when unbound. The constructor looks up each view by id under a root
 * view and casts it to the field's type. It also keeps the two clickable views in its own fields,
 * so unbind can detach their listeners later. Both clickable views call the same
 * target.onViewClicked, which receives the clicked view and must tell them apart. Create one
 * binding per activity and call unbind at most once; a second call throws.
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

public class ZmTaskDetailAcy_ViewBinding implements Unbinder {
  /**
   * Set only until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private ZmTaskDetailAcy target;

  /**
   * Holds the relayout view so unbind can remove its click listener without looking it up again.
   */
  private View view7f0803ab;

  /**
   * Holds the imgwenhao view for the same reason as view7f0803ab.
   */
  private View view7f0801d6;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole view
   * tree. This only works after the content view has been set; otherwise each required lookup
   * fails with an exception naming the field.
   */
  public ZmTaskDetailAcy_ViewBinding(ZmTaskDetailAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmTaskDetailAcy_ViewBinding(final ZmTaskDetailAcy target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a listener.
    View view;
    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    target.txtytjcom = Utils.findRequiredViewAsType(source, R.id.txtytjcom, "field 'txtytjcom'", TextView.class);
    target.uploadcomment = Utils.findRequiredViewAsType(source, R.id.uploadcomment, "field 'uploadcomment'", LinearLayout.class);
    // Fetched untyped first, so the same instance can be cast into the field and also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.relayout, "field 'relayout' and method 'onViewClicked'");
    target.relayout = Utils.castView(view, R.id.relayout, "field 'relayout'", LinearLayout.class);
    view7f0803ab = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tasknumber = Utils.findRequiredViewAsType(source, R.id.tasknumber, "field 'tasknumber'", TextView.class);
    target.taskstyletitle = Utils.findRequiredViewAsType(source, R.id.taskstyletitle, "field 'taskstyletitle'", TextView.class);
    target.taskstyle = Utils.findRequiredViewAsType(source, R.id.taskstyle, "field 'taskstyle'", TextView.class);
    target.tasktw = Utils.findRequiredViewAsType(source, R.id.tasktw, "field 'tasktw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgwenhao, "field 'imgwenhao' and method 'onViewClicked'");
    target.imgwenhao = Utils.castView(view, R.id.imgwenhao, "field 'imgwenhao'", ImageView.class);
    view7f0801d6 = view;
    // Uses the same handler as relayout; onViewClicked gets the clicked view so it can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tasksum = Utils.findRequiredViewAsType(source, R.id.tasksum, "field 'tasksum'", TextView.class);
    target.taskmax = Utils.findRequiredViewAsType(source, R.id.taskmax, "field 'taskmax'", TextView.class);
    target.tasksinglemax = Utils.findRequiredViewAsType(source, R.id.tasksinglemax, "field 'tasksinglemax'", TextView.class);
    target.tasktime = Utils.findRequiredViewAsType(source, R.id.tasktime, "field 'tasktime'", TextView.class);
    target.taskDetailTaskRequire = Utils.findRequiredViewAsType(source, R.id.task_detail_taskRequire, "field 'taskDetailTaskRequire'", WebView.class);
    target.taskdetail = Utils.findRequiredViewAsType(source, R.id.taskdetail, "field 'taskdetail'", TextView.class);
    target.linktextview = Utils.findRequiredViewAsType(source, R.id.linktextview, "field 'linktextview'", QMUILinkTextView.class);
    // Kept as a plain View because no type is requested for this field.
    target.layoutmedialayoutline = Utils.findRequiredView(source, R.id.layoutmedialayoutline, "field 'layoutmedialayoutline'");
    target.tiewen = Utils.findRequiredViewAsType(source, R.id.tiewen, "field 'tiewen'", ImageView.class);
    target.taskytj = Utils.findRequiredViewAsType(source, R.id.taskytj, "field 'taskytj'", TextView.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.mycommonrecyle = Utils.findRequiredViewAsType(source, R.id.mycommonrecyle, "field 'mycommonrecyle'", RecyclerView.class);
    target.layoutzpk = Utils.findRequiredViewAsType(source, R.id.layoutzpk, "field 'layoutzpk'", LinearLayout.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
    target.text_username = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'text_username'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first; a second unbind then sees null.
    ZmTaskDetailAcy target = this.target;
    // A repeated unbind fails loudly instead of dereferencing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views, so the view tree is no longer
    // reachable through the activity's fields.
    target.textwater = null;
    target.txtytjcom = null;
    target.uploadcomment = null;
    target.relayout = null;
    target.tasktitle = null;
    target.textDate = null;
    target.textAuthor = null;
    target.imageView = null;
    target.tasknumber = null;
    target.taskstyletitle = null;
    target.taskstyle = null;
    target.tasktw = null;
    target.imgwenhao = null;
    target.tasksum = null;
    target.taskmax = null;
    target.tasksinglemax = null;
    target.tasktime = null;
    target.taskDetailTaskRequire = null;
    target.taskdetail = null;
    target.linktextview = null;
    target.layoutmedialayoutline = null;
    target.tiewen = null;
    target.taskytj = null;
    target.commonStateLayout = null;
    target.mycommonrecyle = null;
    target.layoutzpk = null;
    target.commonRefreshLayout = null;
    target.background = null;
    target.framebackground = null;
    target.text_username = null;

    // The anonymous listeners hold target, so they are detached from the views before this binding
    // drops its own references.
    view7f0803ab.setOnClickListener(null);
    view7f0803ab = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
  }
}
