/*
 * Sets up a LineChart with one or two line series and starts drawing it. Both public entry points
 * first call initDataStyle for touch, marker, legend and axis styling. They then wrap the entry
 * lists in LineDataSet objects labelled from the static names, join them with the x labels in a
 * LineData, set that on the chart, animate it and redraw. The names are static and shared by every
 * call, so setLineName and setLineName1 must run before the init methods for the labels to apply.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.graphics.Color;

import com.jn.chart.animation.Easing;
import com.jn.chart.charts.LineChart;
import com.jn.chart.components.Legend;
import com.jn.chart.components.XAxis;
import com.jn.chart.components.YAxis;
import com.jn.chart.data.Entry;
import com.jn.chart.data.LineData;
import com.jn.chart.data.LineDataSet;
import com.jn.chart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

import elmemex.com.wp.R;

/**
 * 图表管理类
 */
public class LineChartManager {

    /**
     * Label for the single line and for the first of the two lines. It is static, so the last
     * value set applies to every later chart until it is changed.
     */
    private static String lineName;
    private static String lineName1;

    /**
     * 初始化单条线样式
     */
    public static void initSingleLineChart(Context context, LineChart lineChart, ArrayList<String> xValues,
                                           ArrayList<Entry> yValues, int lineColor) {
        //先初始化样式
        initDataStyle(context, lineChart, lineColor);

        // lineName is read here, at call time, and is null if setLineName was never called.
        LineDataSet lineDataSet = new LineDataSet(yValues, lineName);

        // The line and point colours are fixed here. The lineColor argument only reaches the
        // marker view, through initDataStyle.
        lineDataSet.setColor(Color.RED);// 显示颜色
        lineDataSet.setCircleColor(Color.RED);// 圆形的颜色
        lineDataSet.setDrawValues(false);//不绘制数值


        // 创建一个数据集,并给它一个类型
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        //最终生成的线条对象
        LineData lineData = new LineData(xValues, dataSets);

        // Styling is applied before the data is set. invalidate at the end asks the chart to
        // redraw with the new data.
        lineChart.setData(lineData);
        // Both axes animate for 2000 ms with linear easing.
        lineChart.animateY(2000, Easing.EasingOption.Linear);//动画
        lineChart.animateX(2000, Easing.EasingOption.Linear);//动画
        lineChart.invalidate();//刷新
    }

    /**
     * 初始化双条线样式
     */
    public static void initDoubleLineChart(Context context, LineChart lineChart, ArrayList<String> xValues,
                                           ArrayList<Entry> yValues1, ArrayList<Entry> yValues2, int lineColor) {
        //先初始化样式
        initDataStyle(context, lineChart, lineColor);

        //设置第一条线
        LineDataSet set1 = new LineDataSet(yValues1, lineName);
        set1.setColor(Color.parseColor("#31BDF3"));
        set1.setCircleColor(Color.parseColor("#ffffff"));
        set1.setValueTextSize(14f);//设置字体
        set1.setDrawValues(false);
        set1.setDrawFilled(true);//设置范围背景填充
        // Context.getDrawable needs API level 21 or higher. Both series load the same drawable
        // resource to fill the area under the line.
        set1.setFillDrawable(context.getDrawable(R.drawable.line_gradient_bg_shape));
        set1.setLineWidth(3f);//设置线宽

        //设置第二条线
        LineDataSet set2 = new LineDataSet(yValues2, lineName1);



        // The second series is labelled with lineName1 and uses the same width, text size and fill
        // as the first. Only its colours differ.
        set2.setColor(Color.parseColor("#03ACFF"));
        set2.setCircleColor(Color.parseColor("#03ACFF"));
        set2.setValueTextSize(14f);//设置字体
        set2.setDrawValues(false);
        //设置范围背景填充
        set2.setDrawFilled(true);

        set2.setFillDrawable(context.getDrawable(R.drawable.line_gradient_bg_shape));
        set2.setLineWidth(3f);//设置线宽

        //保存LineDataSet集合
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        // set1 is added first, so it is index 0 in the LineData and set2 is index 1.
        dataSets.add(set1);
        dataSets.add(set2);

        //最终生成的线条对象
        LineData lineData = new LineData(xValues, dataSets);

        lineChart.setData(lineData);
        lineChart.animateY(2000, Easing.EasingOption.Linear);//动画
        lineChart.animateX(2000, Easing.EasingOption.Linear);//动画
        lineChart.invalidate();//刷新

    }

    /**
     * 图例以及坐标的一些样式，依自己的项目的情况而写
     */
    private static void initDataStyle(Context context, LineChart lineChart, int defColor) {

        //是否可以触摸
        lineChart.setTouchEnabled(true);

        //是否可以缩放 x和y轴
        lineChart.setScaleEnabled(false);

        // Every init call builds a new marker view that carries the caller's colour.
        lineChart.setMarkerView(new MyMakerView(context, defColor));

        Legend mLegend = lineChart.getLegend();

        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        mLegend.setForm(Legend.LegendForm.LINE);

        //---------------------------关于XY轴的样式-----------------------------//
        XAxis xAxis = lineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴所在的位置
        xAxis.setAxisLineColor(Color.parseColor("#f8f8f8"));

        xAxis.setAxisLineWidth(0);
        //字体颜色
        xAxis.setTextColor(Color.parseColor("#999999"));
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);

        //---------------------------关于Y轴的样式-----------------------------//
        YAxis leftAxis = lineChart.getAxisLeft();

        leftAxis.setAxisLineColor(Color.parseColor("#f8f8f8"));
        leftAxis.setAxisLineWidth(0);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setDrawGridLines(false);//是否绘制 Y轴上的网格线

        // Only the left Y axis is shown, so value labels appear on one side only.
        YAxis yAxis = lineChart.getAxisRight();
        yAxis.setEnabled(false);
    }



    /**
     * Sets the label used by the next init call for the single line, or for the first of two
     * lines.
     */
    public static void setLineName(String lineName) {
        LineChartManager.lineName = lineName;
    }

    /**
     * Sets the label for the second line in initDoubleLineChart. The single-line method never
     * reads it.
     */
    public static void setLineName1(String lineName1) {
        LineChartManager.lineName1 = lineName1;
    }
}
