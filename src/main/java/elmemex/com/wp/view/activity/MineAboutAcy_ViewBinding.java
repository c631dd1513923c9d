/*
 * Binds MineAboutAcy's changeWbAcount field to its view and sends debounced clicks on it to
 * onViewClicked(); unbind() undoes both. ButterKnife.bind(this, view) in MineAboutAcy uses the
 * two-argument constructor with the inflated settings view as the source, so the id must be found
 * under that view.
 */
package elmemex.com.wp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class MineAboutAcy_ViewBinding implements Unbinder {
  private MineAboutAcy target;

  private View changeWbAcountView;

  public MineAboutAcy_ViewBinding(MineAboutAcy target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAboutAcy_ViewBinding(final MineAboutAcy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_wb_acount, "field 'changeWbAcount' and method 'onViewClicked'");
    target.changeWbAcount = Utils.castView(view, R.id.change_wb_acount, "field 'changeWbAcount'", LinearLayout.class);
    changeWbAcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineAboutAcy target = this.target;
    // Only one unbind() is allowed; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeWbAcount = null;

    changeWbAcountView.setOnClickListener(null);
    changeWbAcountView = null;
  }
}
