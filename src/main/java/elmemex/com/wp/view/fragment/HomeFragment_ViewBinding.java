/*
 * Binds twenty HomeFragment fields to views in that fragment's layout and later sets them all back
 * to null. The fields cover the top bar, bar layouts, recycler views, a dial, an image, a red-dot
 * layout and charts from two chart libraries. The constructor must run against an inflated layout
 * that contains every listed id, and unbind may be called only once per binding.
 */
package elmemex.com.wp.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.jn.chart.charts.LineChart;
import com.lwb.piechart.PieChartView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elmemex.com.wp.R;
import elmemex.com.wp.view.view.DialProgress;
import elmemex.com.wp.view.wheel.HomeBarLayout;
import elmemex.com.wp.view.wheel.RedDotLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * HomeFragment must declare each of these fields as non-private, with a type this assignment
   * accepts, because they are written directly. Some field names differ from their ids, such as
   * mTopBar bound to topbar and mLineChart to linechart, so renaming an id means editing the
   * matching lookup here.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.homebar1 = Utils.findRequiredViewAsType(source, R.id.homebar1, "field 'homebar1'", HomeBarLayout.class);
    target.homebar2 = Utils.findRequiredViewAsType(source, R.id.homebar2, "field 'homebar2'", HomeBarLayout.class);
    target.taskstatistics = Utils.findRequiredViewAsType(source, R.id.taskstatistics, "field 'taskstatistics'", RecyclerView.class);
    target.homebar3 = Utils.findRequiredViewAsType(source, R.id.homebar3, "field 'homebar3'", HomeBarLayout.class);
    // The PieChartView fields come from a different library than the PieChart fields further down,
    // so the two groups are separate widgets even where their numbers match.
    target.pieChartView1 = Utils.findRequiredViewAsType(source, R.id.pie_chart_view1, "field 'pieChartView1'", PieChartView.class);
    target.pieChartView2 = Utils.findRequiredViewAsType(source, R.id.pie_chart_view2, "field 'pieChartView2'", PieChartView.class);
    target.peoplestatisticsrecyle = Utils.findRequiredViewAsType(source, R.id.peoplestatisticsrecyle, "field 'peoplestatisticsrecyle'", RecyclerView.class);
    target.homebar4 = Utils.findRequiredViewAsType(source, R.id.homebar4, "field 'homebar4'", HomeBarLayout.class);
    target.pieChartView4 = Utils.findRequiredViewAsType(source, R.id.pie_chart_view4, "field 'pieChartView4'", PieChartView.class);
    target.commonstatisticsrecyle = Utils.findRequiredViewAsType(source, R.id.commonstatisticsrecyle, "field 'commonstatisticsrecyle'", RecyclerView.class);
    target.homebar5 = Utils.findRequiredViewAsType(source, R.id.homebar5, "field 'homebar5'", HomeBarLayout.class);
    // This LineChart is the com.jn.chart class, not one from the library that provides PieChart.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
    target.pieChart1 = Utils.findRequiredViewAsType(source, R.id.pie_chart1, "field 'pieChart1'", PieChart.class);
    target.pieChart2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'pieChart2'", PieChart.class);
    target.pieChart4 = Utils.findRequiredViewAsType(source, R.id.pie_chart4, "field 'pieChart4'", PieChart.class);
    // pieChart3 is looked up after pieChart4; the order has no effect because each lookup is
    // independent.
    target.pieChart3 = Utils.findRequiredViewAsType(source, R.id.pie_chart3, "field 'pieChart3'", PieChart.class);
    target.dial_progress_bar = Utils.findRequiredViewAsType(source, R.id.dial_progress_bar, "field 'dial_progress_bar'", DialProgress.class);
    target.iv_home_im = Utils.findRequiredViewAsType(source, R.id.iv_home_im, "field 'iv_home_im'", ImageView.class);
    target.rdltytgadmin = Utils.findRequiredViewAsType(source, R.id.rdltytgadmin, "field 'rdltytgadmin'", RedDotLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target before touching the fields makes a second call throw
    // IllegalStateException rather than null the fields again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is released, so HomeFragment code that runs after unbind sees null views.
    target.mTopBar = null;
    target.homebar1 = null;
    target.homebar2 = null;
    target.taskstatistics = null;
    target.homebar3 = null;
    target.pieChartView1 = null;
    target.pieChartView2 = null;
    target.peoplestatisticsrecyle = null;
    target.homebar4 = null;
    target.pieChartView4 = null;
    target.commonstatisticsrecyle = null;
    target.homebar5 = null;
    target.mLineChart = null;
    target.pieChart1 = null;
    target.pieChart2 = null;
    target.pieChart4 = null;
    target.pieChart3 = null;
    target.dial_progress_bar = null;
    target.iv_home_im = null;
    target.rdltytgadmin = null;
  }
}
