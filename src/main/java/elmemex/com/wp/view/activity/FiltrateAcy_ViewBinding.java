/*
 * Binds FiltrateAcy's topbar field to the topbar view, searching the window's decor view unless
 * another root is given. unbind() clears the field once and throws if called again.
 */
package elmemex.com.wp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class FiltrateAcy_ViewBinding implements Unbinder {
  private FiltrateAcy target;

  public FiltrateAcy_ViewBinding(FiltrateAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiltrateAcy_ViewBinding(FiltrateAcy target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    FiltrateAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
  }
}
