/*
 * Connects TaskScoreAcy's six option fields to views found under a source view and routes their
 * clicks to onViewClicked. The constructor looks up each required view, casts it into the matching
 * activity field, keeps it in a private field and installs a debouncing click listener. unbind
 * later nulls the activity fields and removes those listeners. The object holds the binding until
 * unbind, which may run once.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elmemex.com.wp.R;

public class TaskScoreAcy_ViewBinding implements Unbinder {
  /**
   * Activity that receives the fields; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private TaskScoreAcy target;

  /**
   * These six private View fields keep each clicked view so unbind can still detach its listener
   * after the activity fields are cleared.
   */
  private View view7f080275;

  private View view7f080287;

  private View view7f080283;

  private View view7f080264;

  private View view7f080282;

  private View view7f080260;

  @UiThread
  public TaskScoreAcy_ViewBinding(TaskScoreAcy target) {
    // Without an explicit source, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskScoreAcy_ViewBinding(final TaskScoreAcy target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view isn't a
    // RelativeLayout. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layoutone, "field 'layoutone' and method 'onViewClicked'");
    target.layoutone = Utils.castView(view, R.id.layoutone, "field 'layoutone'", RelativeLayout.class);
    view7f080275 = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a fast double tap
    // reaches onViewClicked, and therefore jump, once.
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

  /**
   * A second call throws IllegalStateException, since target is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskScoreAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutone = null;
    target.layouttwo = null;
    target.layoutthree = null;
    target.layoutfive = null;
    target.layoutten = null;
    target.layoutdiy = null;

    // Clearing the listeners drops the anonymous listeners, which reach the activity through
    // target.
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
