/*
 * Connects StatisticsActivity's fields to views in its layout and sends clicks on the four day
 * buttons and tv_times_qd to onViewClicked. The constructor looks up each id under the source view
 * and fails with a message naming the field if a view is missing or of the wrong type. It keeps
 * the clickable views so that unbind can detach their listeners. unbind clears every field and may
 * run only once.
 */
package elmemex.com.wp.view.activity.acy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.wheel.StateLayout;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, the binding counts as released.
   */
  private StatisticsActivity target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View tvFiltraData1ClickView;
  private View tvFiltraData2ClickView;
  private View tvFiltraData3ClickView;
  private View tvFiltraData4ClickView;
  private View tvTimesQdClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; onCreate calls ButterKnife.bind after setContentView.
   */
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the listener can be attached,
    // then cast for the field.
    View view;
    target.commonStateLayout = Utils.findRequiredViewAsType(source, R.id.common_stateLayout, "field 'commonStateLayout'", StateLayout.class);
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refreshLayout, "field 'commonRefreshLayout'", BGARefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
    target.tv_statics_pl = Utils.findRequiredViewAsType(source, R.id.tv_statics_pl, "field 'tv_statics_pl'", TextView.class);
    target.tv_statics_ty = Utils.findRequiredViewAsType(source, R.id.tv_statics_ty, "field 'tv_statics_ty'", TextView.class);
    target.iv_statics_back = Utils.findRequiredViewAsType(source, R.id.iv_statics_back, "field 'iv_statics_back'", ImageView.class);
    target.iv_statics_filter = Utils.findRequiredViewAsType(source, R.id.iv_statics_filter, "field 'iv_statics_filter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_filtra_data1, "field 'tv_filtra_data1' and method 'onViewClicked'");
    target.tv_filtra_data1 = Utils.castView(view, R.id.tv_filtra_data1, "field 'tv_filtra_data1'", TextView.class);
    tvFiltraData1ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtra_data2, "field 'tv_filtra_data2' and method 'onViewClicked'");
    target.tv_filtra_data2 = Utils.castView(view, R.id.tv_filtra_data2, "field 'tv_filtra_data2'", TextView.class);
    tvFiltraData2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtra_data3, "field 'tv_filtra_data3' and method 'onViewClicked'");
    target.tv_filtra_data3 = Utils.castView(view, R.id.tv_filtra_data3, "field 'tv_filtra_data3'", TextView.class);
    tvFiltraData3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filtra_data4, "field 'tv_filtra_data4' and method 'onViewClicked'");
    target.tv_filtra_data4 = Utils.castView(view, R.id.tv_filtra_data4, "field 'tv_filtra_data4'", TextView.class);
    tvFiltraData4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_statistic_layout = Utils.findRequiredViewAsType(source, R.id.rl_statistic_layout, "field 'rl_statistic_layout'", RelativeLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.view_times_bg = Utils.findRequiredView(source, R.id.view_times_bg, "field 'view_times_bg'");
    view = Utils.findRequiredView(source, R.id.tv_times_qd, "field 'tv_times_qd' and method 'onViewClicked'");
    target.tv_times_qd = Utils.castView(view, R.id.tv_times_qd, "field 'tv_times_qd'", TextView.class);
    tvTimesQdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.commonStateLayout = null;
    target.commonRecyclerView = null;
    target.commonRefreshLayout = null;
    target.tablayout = null;
    target.contentViewPager = null;
    target.tv_statics_pl = null;
    target.tv_statics_ty = null;
    target.iv_statics_back = null;
    target.iv_statics_filter = null;
    target.tv_filtra_data1 = null;
    target.tv_filtra_data2 = null;
    target.tv_filtra_data3 = null;
    target.tv_filtra_data4 = null;
    target.rl_statistic_layout = null;
    target.view_times_bg = null;
    target.tv_times_qd = null;

    // Each listener holds the activity, so removing them means the views no longer refer to it.
    tvFiltraData1ClickView.setOnClickListener(null);
    tvFiltraData1ClickView = null;
    tvFiltraData2ClickView.setOnClickListener(null);
    tvFiltraData2ClickView = null;
    tvFiltraData3ClickView.setOnClickListener(null);
    tvFiltraData3ClickView = null;
    tvFiltraData4ClickView.setOnClickListener(null);
    tvFiltraData4ClickView = null;
    tvTimesQdClickView.setOnClickListener(null);
    tvTimesQdClickView = null;
  }
}
