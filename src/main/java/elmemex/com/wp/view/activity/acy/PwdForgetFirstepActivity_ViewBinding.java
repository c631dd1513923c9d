/*
 * Connects the five views of PwdForgetFirstepActivity to its fields by id and later clears them.
 * The constructor looks up each view under the given root and assigns it to the matching field;
 * unbind sets those fields to null and drops the target, so a bound activity gets exactly one
 * unbind.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;

public class PwdForgetFirstepActivity_ViewBinding implements Unbinder {
  private PwdForgetFirstepActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public PwdForgetFirstepActivity_ViewBinding(PwdForgetFirstepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdForgetFirstepActivity_ViewBinding(PwdForgetFirstepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has a different type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_login_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_login_name'", EditText.class);
    target.imagecode = Utils.findRequiredViewAsType(source, R.id.imagecode, "field 'imagecode'", ImageView.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    PwdForgetFirstepActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.et_login_name = null;
    target.imagecode = null;
    target.etLoginCode = null;
    target.tv_submit = null;
  }
}
