/*
 * Binds the four views of the about screen to AboutSystemActivity's fields and clears them again
 * on unbind. No click listeners are attached here, because the activity sets them itself. Create
 * the binding once per activity; unbind may be called at most once.
 */
package elmemex.com.wp.view.activity.about;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class AboutSystemActivity_ViewBinding implements Unbinder {
  private AboutSystemActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view.
   */
  public AboutSystemActivity_ViewBinding(AboutSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the stated type, naming the
   * field in the message.
   */
  public AboutSystemActivity_ViewBinding(AboutSystemActivity target, View source) {
    this.target = target;

    target.ll_about_back = Utils.findRequiredViewAsType(source, R.id.ll_about_back, "field 'll_about_back'", LinearLayout.class);
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
    target.ll_about_agreement = Utils.findRequiredViewAsType(source, R.id.ll_about_agreement, "field 'll_about_agreement'", LinearLayout.class);
    target.ll_about_policy = Utils.findRequiredViewAsType(source, R.id.ll_about_policy, "field 'll_about_policy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutSystemActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_about_back = null;
    target.tv_about_version = null;
    target.ll_about_agreement = null;
    target.ll_about_policy = null;
  }
}
