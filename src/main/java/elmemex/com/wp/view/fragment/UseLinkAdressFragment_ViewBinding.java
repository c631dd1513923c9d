/*
 * Fills UseLinkAdressFragment's topbar and uploadrecyle from the inflated layout, failing with the
 * field name if either id is missing; unbind nulls them and throws if called twice.
 */
package elmemex.com.wp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class UseLinkAdressFragment_ViewBinding implements Unbinder {
  private UseLinkAdressFragment target;

  public UseLinkAdressFragment_ViewBinding(UseLinkAdressFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UseLinkAdressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.topbar = null;
    target.uploadrecyle = null;
  }
}
