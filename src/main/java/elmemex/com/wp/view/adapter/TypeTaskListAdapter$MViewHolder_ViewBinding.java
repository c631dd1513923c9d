/*
 * Connects TypeTaskListAdapter.MViewHolder's fields to the name text, the name area and the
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

public class TypeTaskListAdapter$MViewHolder_ViewBinding implements Unbinder {
  private TypeTaskListAdapter.MViewHolder target;

  /**
   * Each view must exist in the source with the stated type, or the lookup fails and names the
   * field.
   */
  public TypeTaskListAdapter$MViewHolder_ViewBinding(TypeTaskListAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.layoutname = Utils.findRequiredViewAsType(source, R.id.layoutname, "field 'layoutname'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TypeTaskListAdapter.MViewHolder target = this.target;
    // Calling unbind again throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled only after this binding has let go of the holder, so the views can be
    // collected.
    target.textname = null;
    target.layoutname = null;
    target.checkbox = null;
  }
}
