/*
 * Connects the six option rows of TaskNumberActivity to its fields and its click handler, and
 * undoes that connection on unbind. The constructor looks up each row in a source view, checks
 * that it is a RelativeLayout and stores it in the activity's field. It then attaches a listener
 * that forwards the tapped view to onViewClicked. The private view fields keep the same rows so
 * that unbind can remove their listeners after clearing the activity's fields.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and set to null by unbind; null marks the bindings as cleared.
   */
  private TaskNumberActivity target;

  /**
   * Each private View field holds one bound row, only so that unbind can detach its listener.
   */
  private View view7f080275;

  private View view7f080287;

  private View view7f080283;

  private View view7f080264;

  private View view7f080282;

  private View view7f080260;

  public TaskNumberActivity_ViewBinding(TaskNumberActivity target) {
    // With no explicit source, the window's decor view is searched, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public TaskNumberActivity_ViewBinding(final TaskNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source, and
    // castView then checks the type. A layout missing any row therefore stops binding at that row.
    view = Utils.findRequiredView(source, R.id.layoutone, "field 'layoutone' and method 'onViewClicked'");
    target.layoutone = Utils.castView(view, R.id.layoutone, "field 'layoutone'", RelativeLayout.class);
    view7f080275 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layouttwo, "field 'layouttwo' and method 'onViewClicked'");
    target.layouttwo = Utils.castView(view, R.id.layouttwo, "field 'layouttwo'", RelativeLayout.class);
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutthree, "field 'layoutthree' and method 'onViewClicked'");
    target.layoutthree = Utils.castView(view, R.id.layoutthree, "field 'layoutthree'", RelativeLayout.class);
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutfive, "field 'layoutfive' and method 'onViewClicked'");
    target.layoutfive = Utils.castView(view, R.id.layoutfive, "field 'layoutfive'", RelativeLayout.class);
    view7f080264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutten, "field 'layoutten' and method 'onViewClicked'");
    target.layoutten = Utils.castView(view, R.id.layoutten, "field 'layoutten'", RelativeLayout.class);
    view7f080282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The custom row shares the same handler; onViewClicked tells the rows apart by id.
    view = Utils.findRequiredView(source, R.id.layoutdiy, "field 'layoutdiy' and method 'onViewClicked'");
    target.layoutdiy = Utils.castView(view, R.id.layoutdiy, "field 'layoutdiy'", RelativeLayout.class);
    view7f080260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskNumberActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.layoutone = null;
    target.layouttwo = null;
    target.layoutthree = null;
    target.layoutfive = null;
    target.layoutten = null;
    target.layoutdiy = null;

    // Clearing each listener drops the anonymous listener objects that refer back to the activity.
    view7f080275.setOnClickListener(null);
    view7f080275 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f080264.setOnClickListener(null);
    view7f080264 = null;
    view7f080282.setOnClickListener(null);
    view7f080282 = null;
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
  }
}
