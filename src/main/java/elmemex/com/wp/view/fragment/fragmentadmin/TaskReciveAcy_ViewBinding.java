/*
 * Binds TaskReciveAcy's six annotated view fields by id from a source view and clears them again
 * on unbind.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskReciveAcy_ViewBinding implements Unbinder {
  private TaskReciveAcy target;

  @UiThread
  public TaskReciveAcy_ViewBinding(TaskReciveAcy target) {
    // This form searches the whole window decor view, while TaskReciveAcy binds against its
    // inflated inner layout instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReciveAcy_ViewBinding(TaskReciveAcy target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has a different view type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nopeople = Utils.findRequiredViewAsType(source, R.id.nopeople, "field 'nopeople'", TextView.class);
    target.messagelaout = Utils.findRequiredViewAsType(source, R.id.messagelaout, "field 'messagelaout'", LinearLayout.class);
    target.cb_select_tree = Utils.findRequiredViewAsType(source, R.id.cb_select_tree, "field 'cb_select_tree'", CheckBox.class);
    target.id_treenode_label = Utils.findRequiredViewAsType(source, R.id.id_treenode_label, "field 'id_treenode_label'", TextView.class);
    target.messagetext = Utils.findRequiredViewAsType(source, R.id.messagetext, "field 'messagetext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReciveAcy target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.recyclerview = null;
    target.nopeople = null;
    target.messagelaout = null;
    target.cb_select_tree = null;
    target.id_treenode_label = null;
    target.messagetext = null;
  }
}
