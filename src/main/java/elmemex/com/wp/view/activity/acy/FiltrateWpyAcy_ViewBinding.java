/*
 * Binds the views of a FiltrateWpyAcy screen to its fields and wires eight of them to its single
 * click handler. The constructor looks each id up under a root view, assigns the typed view to the
 * target's field and, for clickable ones, also keeps the raw View here. unbind() reverses this,
 * clearing the target's fields and detaching those listeners. The constructor must run once before
 * unbind(), and unbind() can succeed only once per instance.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class FiltrateWpyAcy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its being null is what marks the bindings as
   * cleared.
   */
  private FiltrateWpyAcy target;

  /**
   * Raw references to the clickable views, kept only so unbind() can remove their listeners after
   * the target's own fields are cleared.
   */
  private View filtratewpyBtn1View;
  private View filtratewpyBtn2View;
  private View tvFiltracData1View;
  private View tvFiltracData2View;
  private View tvFiltracData3View;
  private View tvFiltracData4View;
  private View rlFitrateDate1View;
  private View rlFitrateDate2View;

  public FiltrateWpyAcy_ViewBinding(FiltrateWpyAcy target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this is called, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FiltrateWpyAcy_ViewBinding(final FiltrateWpyAcy target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent under source or the view has another type; the
    // quoted string only names the field in that error.
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // Reused for every view that gets a listener, so each one is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // Looked up untyped first so the same View can be both cast for the target field and stored
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.filtratewpy_btn1, "field 'filtratewpy_btn1' and method 'onViewClicked'");
    target.filtratewpy_btn1 = Utils.castView(view, R.id.filtratewpy_btn1, "field 'filtratewpy_btn1'", TextView.class);
    filtratewpyBtn1View = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked, so the target has to tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtratewpy_btn2, "field 'filtratewpy_btn2' and method 'onViewClicked'");
    target.filtratewpy_btn2 = Utils.castView(view, R.id.filtratewpy_btn2, "field 'filtratewpy_btn2'", TextView.class);
    filtratewpyBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers get no listener, so unbind() only nulls their fields.
    target.ll_filtrate_style = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_style, "field 'll_filtrate_style'", LinearLayout.class);
    target.ll_filtrate_mode = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_mode, "field 'll_filtrate_mode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrac_data1, "field 'tv_filtrac_data1' and method 'onViewClicked'");
    target.tv_filtrac_data1 = Utils.castView(view, R.id.tv_filtrac_data1, "field 'tv_filtrac_data1'", TextView.class);
    tvFiltracData1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrac_data2, "field 'tv_filtrac_data2' and method 'onViewClicked'");
    target.tv_filtrac_data2 = Utils.castView(view, R.id.tv_filtrac_data2, "field 'tv_filtrac_data2'", TextView.class);
    tvFiltracData2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrac_data3, "field 'tv_filtrac_data3' and method 'onViewClicked'");
    target.tv_filtrac_data3 = Utils.castView(view, R.id.tv_filtrac_data3, "field 'tv_filtrac_data3'", TextView.class);
    tvFiltracData3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtrac_data4, "field 'tv_filtrac_data4' and method 'onViewClicked'");
    target.tv_filtrac_data4 = Utils.castView(view, R.id.tv_filtrac_data4, "field 'tv_filtrac_data4'", TextView.class);
    tvFiltracData4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date container and its begin and end labels are plain lookups, without click handling.
    target.ll_fitrate_date = Utils.findRequiredViewAsType(source, R.id.ll_fitrate_date, "field 'll_fitrate_date'", LinearLayout.class);
    target.tv_filtrate_begintime = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_begintime, "field 'tv_filtrate_begintime'", TextView.class);
    target.tv_filtrate_endtime = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_endtime, "field 'tv_filtrate_endtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fitrate_date1, "field 'rl_fitrate_date1' and method 'onViewClicked'");
    // Unlike the four text views above, these two click targets are cast to RelativeLayout, so the
    // layout must declare them with that type.
    target.rl_fitrate_date1 = Utils.castView(view, R.id.rl_fitrate_date1, "field 'rl_fitrate_date1'", RelativeLayout.class);
    rlFitrateDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fitrate_date2, "field 'rl_fitrate_date2' and method 'onViewClicked'");
    target.rl_fitrate_date2 = Utils.castView(view, R.id.rl_fitrate_date2, "field 'rl_fitrate_date2'", RelativeLayout.class);
    rlFitrateDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before any clearing, so a second
    // unbind() throws at the check instead of clearing views twice.
    FiltrateWpyAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the target that still reads these fields sees null.
    target.commonStateLayout = null;
    target.topbar = null;
    target.filtratewpy_btn1 = null;
    target.filtratewpy_btn2 = null;
    target.ll_filtrate_style = null;
    target.ll_filtrate_mode = null;
    target.tv_filtrac_data1 = null;
    target.tv_filtrac_data2 = null;
    target.tv_filtrac_data3 = null;
    target.tv_filtrac_data4 = null;
    target.ll_fitrate_date = null;
    target.tv_filtrate_begintime = null;
    target.tv_filtrate_endtime = null;
    target.rl_fitrate_date1 = null;
    target.rl_fitrate_date2 = null;

    // Each anonymous listener captures the target, so removing them stops the views from keeping
    // the target reachable; the stored views are then dropped as well.
    filtratewpyBtn1View.setOnClickListener(null);
    filtratewpyBtn1View = null;
    filtratewpyBtn2View.setOnClickListener(null);
    filtratewpyBtn2View = null;
    tvFiltracData1View.setOnClickListener(null);
    tvFiltracData1View = null;
    tvFiltracData2View.setOnClickListener(null);
    tvFiltracData2View = null;
    tvFiltracData3View.setOnClickListener(null);
    tvFiltracData3View = null;
    tvFiltracData4View.setOnClickListener(null);
    tvFiltracData4View = null;
    rlFitrateDate1View.setOnClickListener(null);
    rlFitrateDate1View = null;
    rlFitrateDate2View.setOnClickListener(null);
    rlFitrateDate2View = null;
  }
}
