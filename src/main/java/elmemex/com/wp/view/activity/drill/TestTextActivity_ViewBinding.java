/*
 * Binds the single tv_test_text TextView of TestTextActivity for ButterKnife and nulls it on
 * unbind. Construction must follow setContentView, because the lookup throws when the id is
 * absent. unbind may be called only once.
 */
package elmemex.com.wp.view.activity.drill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TestTextActivity_ViewBinding implements Unbinder {
  private TestTextActivity target;

  public TestTextActivity_ViewBinding(TestTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestTextActivity_ViewBinding(TestTextActivity target, View source) {
    this.target = target;

    target.tv_test_text = Utils.findRequiredViewAsType(source, R.id.tv_test_text, "field 'tv_test_text'", TextView.class);
  }

  @Override
  public void unbind() {
    TestTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to the view so the binding holds nothing after release.
    target.tv_test_text = null;
  }
}
