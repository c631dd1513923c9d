/*
 * Binds views for PasswordForgetActivity. The constructors look up each view by id under a root
 * view and assign it to the activity's matching field. unbind nulls those fields so the activity
 * no longer holds the views.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class PasswordForgetActivity_ViewBinding implements Unbinder {
  private PasswordForgetActivity target;

  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type, so binding stops at the first bad view.
    target.et_login_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_login_name'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_check_code = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'et_check_code'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_check_password = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'et_check_password'", EditText.class);
    target.tv_get_check_code = Utils.findRequiredViewAsType(source, R.id.tv_get_check_code, "field 'tv_get_check_code'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordForgetActivity target = this.target;
    // Bindings can be cleared only once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_name = null;
    target.et_phone_num = null;
    target.et_check_code = null;
    target.et_new_password = null;
    target.et_check_password = null;
    target.tv_get_check_code = null;
    target.tv_submit = null;
    target.topbar = null;
    target.phonenumber = null;
  }
}
