/*
 * Looks up every view that the TaskTgAdminDetailAcy screen needs from an inflated layout and
 * stores each one in a field of that screen, then clears those fields when the screen is torn
 * down. The two-argument constructor does all the work; the short one only supplies the window's
 * decor view as the root to search. Binding must happen after the layout is on the window. unbind
 * may run only once, after which every bound field is null and this object is spent.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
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

public class TaskTgAdminDetailAcy_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled. It stays set from construction until unbind, and null
   * afterwards marks the binding as already released.
   */
  private TaskTgAdminDetailAcy target;

  /**
   * Searches the whole window, so the layout must already be set on the activity, or the first
   * required lookup fails.
   */
  public TaskTgAdminDetailAcy_ViewBinding(TaskTgAdminDetailAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If the id is absent under source, or the view is of another type, the
   * call throws with the quoted field name in its message. A layout change that drops or retypes
   * one of these views therefore stops binding here instead of leaving a null field.
   */
  public TaskTgAdminDetailAcy_ViewBinding(TaskTgAdminDetailAcy target, View source) {
    this.target = target;

    target.textwater = Utils.findRequiredViewAsType(source, R.id.textwater, "field 'textwater'", TextView.class);
    target.tasktitle = Utils.findRequiredViewAsType(source, R.id.tasktitle, "field 'tasktitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textag = Utils.findRequiredViewAsType(source, R.id.textag, "field 'textag'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.taskstate = Utils.findRequiredViewAsType(source, R.id.taskstate, "field 'taskstate'", TextView.class);
    target.begintasktime = Utils.findRequiredViewAsType(source, R.id.begintasktime, "field 'begintasktime'", TextView.class);
    target.endtasktime = Utils.findRequiredViewAsType(source, R.id.endtasktime, "field 'endtasktime'", TextView.class);
    target.sendandrecivetasktime = Utils.findRequiredViewAsType(source, R.id.sendandrecivetasktime, "field 'sendandrecivetasktime'", TextView.class);
    target.linktextview = Utils.findRequiredViewAsType(source, R.id.linktextview, "field 'linktextview'", QMUILinkTextView.class);
    target.uploadtitle = Utils.findRequiredViewAsType(source, R.id.uploadtitle, "field 'uploadtitle'", TextView.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
    target.layoutmedialist = Utils.findRequiredViewAsType(source, R.id.layoutmedialist, "field 'layoutmedialist'", LinearLayout.class);
    target.tiewen = Utils.findRequiredViewAsType(source, R.id.tiewen, "field 'tiewen'", ImageView.class);
    target.taskytj = Utils.findRequiredViewAsType(source, R.id.taskytj, "field 'taskytj'", TextView.class);
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.mycommonrecyle = Utils.findRequiredViewAsType(source, R.id.mycommonrecyle, "field 'mycommonrecyle'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.framebackground = Utils.findRequiredViewAsType(source, R.id.framebackground, "field 'framebackground'", FrameLayout.class);
    // Only presence is checked here, because the field takes a plain View; any view type with this
    // id is accepted.
    target.layoutmedialine = Utils.findRequiredView(source, R.id.layoutmedialine, "field 'layoutmedialine'");
    target.tasknumber = Utils.findRequiredViewAsType(source, R.id.tasknumber, "field 'tasknumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the stored screen first, so a second unbind call finds null and throws
    // instead of running twice.
    TaskTgAdminDetailAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be released even while the screen object
    // itself is still alive; reading any of these fields after unbind gives null.
    target.textwater = null;
    target.tasktitle = null;
    target.textDate = null;
    target.textAuthor = null;
    target.imageView = null;
    target.textag = null;
    target.frame = null;
    target.taskstate = null;
    target.begintasktime = null;
    target.endtasktime = null;
    target.sendandrecivetasktime = null;
    target.linktextview = null;
    target.uploadtitle = null;
    target.uploadrecyle = null;
    target.layoutmedialist = null;
    target.tiewen = null;
    target.taskytj = null;
    target.commonStateLayout = null;
    target.mycommonrecyle = null;
    target.commonRefreshLayout = null;
    target.background = null;
    target.framebackground = null;
    target.layoutmedialine = null;
    target.tasknumber = null;
  }
}
