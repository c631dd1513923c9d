/*
 * Stand-in for com.jn.chart's XAxis: the axis of the x labels, above or below the plot.
 */
package com.jn.chart.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
