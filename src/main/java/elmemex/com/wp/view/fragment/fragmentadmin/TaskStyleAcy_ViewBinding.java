/*
 * Wires the two rows of the task-type screen to the activity. The constructor looks up each row in
 * the source view and stores it in the activity's field and in a local field. It also gives each
 * row a debouncing click listener that calls onViewClicked. unbind undoes all of this, and only
 * once.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskStyleAcy_ViewBinding implements Unbinder {
  private TaskStyleAcy target;

  private View layoutfagaoView;

  private View layoutzpzView;

  public TaskStyleAcy_ViewBinding(TaskStyleAcy target) {
    // This form searches the window's decor view, while the activity binds with the two-argument
    // form and passes the nested layout instead.
    this(target, target.getWindow().getDecorView());
  }

  public TaskStyleAcy_ViewBinding(final TaskStyleAcy target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layoutfagao, "field 'layoutfagao' and method 'onViewClicked'");
    target.layoutfagao = Utils.castView(view, R.id.layoutfagao, "field 'layoutfagao'", RelativeLayout.class);
    layoutfagaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutzpz, "field 'layoutzpz' and method 'onViewClicked'");
    target.layoutzpz = Utils.castView(view, R.id.layoutzpz, "field 'layoutzpz'", RelativeLayout.class);
    layoutzpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskStyleAcy target = this.target;
    // target is cleared first and doubles as the bound flag, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutfagao = null;
    target.layoutzpz = null;

    // The listeners are removed so these views stop calling back into an activity that has been
    // unbound.
    layoutfagaoView.setOnClickListener(null);
    layoutfagaoView = null;
    layoutzpzView.setOnClickListener(null);
    layoutzpzView = null;
  }
}
