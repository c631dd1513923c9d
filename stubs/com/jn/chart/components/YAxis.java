/*
 * Stand-in for com.jn.chart's YAxis: a value axis beside the plot.
 */
package com.jn.chart.components;

public class YAxis extends AxisBase {
}
