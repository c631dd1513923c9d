/*
 * Binds ChangePhone2Activity's annotated view fields by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument one searches the
 * given source, which is how the activity binds against its child layout.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.VerificationCodeView;

public class ChangePhone2Activity_ViewBinding implements Unbinder {
  private ChangePhone2Activity target;

  public ChangePhone2Activity_ViewBinding(ChangePhone2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhone2Activity_ViewBinding(ChangePhone2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. llMinenfo is not set here.
    target.tv_change_submit = Utils.findRequiredViewAsType(source, R.id.tv_change_submit, "field 'tv_change_submit'", TextView.class);
    target.ll_change_submit = Utils.findRequiredViewAsType(source, R.id.ll_change_submit, "field 'll_change_submit'", LinearLayout.class);
    target.et_change_code2 = Utils.findRequiredViewAsType(source, R.id.et_change_code2, "field 'et_change_code2'", EditText.class);
    target.change_submit_code = Utils.findRequiredViewAsType(source, R.id.change_submit_code, "field 'change_submit_code'", VerificationCodeView.class);
    target.ll_get_code2 = Utils.findRequiredViewAsType(source, R.id.ll_get_code2, "field 'll_get_code2'", LinearLayout.class);
    target.et_new_mobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'et_new_mobile'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePhone2Activity target = this.target;
    // A second unbind throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views after unbinding.
    target.tv_change_submit = null;
    target.ll_change_submit = null;
    target.et_change_code2 = null;
    target.change_submit_code = null;
    target.ll_get_code2 = null;
    target.et_new_mobile = null;
  }
}
