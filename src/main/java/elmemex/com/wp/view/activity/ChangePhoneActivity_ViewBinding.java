/*
 * Finds ChangePhoneActivity's five annotated views by id, in either the decor view or a given
 * source view, and nulls them on unbind.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // Throws and names the field if a view is missing or of the wrong class. The activity passes
    // its child layout as source.
    target.tv_change_next = Utils.findRequiredViewAsType(source, R.id.tv_change_next, "field 'tv_change_next'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.et_change_code1 = Utils.findRequiredViewAsType(source, R.id.et_change_code1, "field 'et_change_code1'", EditText.class);
    target.change_next_code = Utils.findRequiredViewAsType(source, R.id.change_next_code, "field 'change_next_code'", VerificationCodeView.class);
    target.ll_get_code1 = Utils.findRequiredViewAsType(source, R.id.ll_get_code1, "field 'll_get_code1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_next = null;
    target.tv_user_phone = null;
    target.et_change_code1 = null;
    target.change_next_code = null;
    target.ll_get_code1 = null;
  }
}
