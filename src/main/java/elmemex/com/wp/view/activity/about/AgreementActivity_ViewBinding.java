/*
 * Binds AgreementActivity's back row to its field and clears that field on unbind. A second unbind
 * throws, because the target is already cleared.
 */
package elmemex.com.wp.view.activity.about;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.ll_agreement_back = Utils.findRequiredViewAsType(source, R.id.ll_agreement_back, "field 'll_agreement_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // Guards against a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_agreement_back = null;
  }
}
