/*
 * Wires a MineCpwdAcy's views to its annotated fields and routes taps on the confirm button to
 * onViewClicked through a debouncing listener. The one-argument constructor binds against the
 * window's decor view, so it only finds the views after setContentView. unbind clears every field
 * and the listener, and may be called only once.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.ClearableEditText;

public class MineCpwdAcy_ViewBinding implements Unbinder {
  private MineCpwdAcy target;

  private View view7f080602;

  public MineCpwdAcy_ViewBinding(MineCpwdAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCpwdAcy_ViewBinding(final MineCpwdAcy target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.updatePwdOld = Utils.findRequiredViewAsType(source, R.id.update_pwd_old, "field 'updatePwdOld'", ClearableEditText.class);
    target.updatePwdNew = Utils.findRequiredViewAsType(source, R.id.update_pwd_new, "field 'updatePwdNew'", ClearableEditText.class);
    target.updatePwdSureNew = Utils.findRequiredViewAsType(source, R.id.update_pwd_sure_new, "field 'updatePwdSureNew'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.update_pwd_sureBt, "field 'updatePwdSureBt' and method 'onViewClicked'");
    target.updatePwdSureBt = Utils.castView(view, R.id.update_pwd_sureBt, "field 'updatePwdSureBt'", Button.class);
    // Kept so that unbind can remove the click listener from the same view.
    view7f080602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutOld = Utils.findRequiredViewAsType(source, R.id.layout_old, "field 'layoutOld'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCpwdAcy target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatePwdOld = null;
    target.updatePwdNew = null;
    target.updatePwdSureNew = null;
    target.updatePwdSureBt = null;
    target.layoutOld = null;

    view7f080602.setOnClickListener(null);
    view7f080602 = null;
  }
}
