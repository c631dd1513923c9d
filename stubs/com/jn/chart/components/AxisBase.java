/*
 * Stand-in for com.jn.chart's AxisBase: how an axis of the line chart is drawn.
 */
package com.jn.chart.components;

import android.graphics.Color;

public abstract class AxisBase {
    public boolean enabled = true;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public int textColor = Color.BLACK;
    public boolean drawGridLines = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }
}
