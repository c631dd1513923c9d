/*
 * Connects TypeTaskListAdapter1.MViewHolder's fields to the name text, the name area and the
 * checkbox of an inflated row, and unbind releases them. unbind may be called only once.
 */
package elmemex.com.wp.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TypeTaskListAdapter1$MViewHolder_ViewBinding implements Unbinder {
  private TypeTaskListAdapter1.MViewHolder target;

  /**
   * Each lookup requires the id to exist with the stated type; a missing checkbox fails here even
   * though the adapter hides it.
   */
  public TypeTaskListAdapter1$MViewHolder_ViewBinding(TypeTaskListAdapter1.MViewHolder target,
      View source) {
    this.target = target;

    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.layoutname = Utils.findRequiredViewAsType(source, R.id.layoutname, "field 'layoutname'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TypeTaskListAdapter1.MViewHolder target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields are cleared after this binding has dropped its own reference, so
    // the views can be collected.
    target.textname = null;
    target.layoutname = null;
    target.checkbox = null;
  }
}
