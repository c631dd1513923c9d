/*
 * Stand-in for com.jn.chart's ILineDataSet: what the line chart reads of one line.
 */
package com.jn.chart.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.jn.chart.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    boolean isDrawValues();

    float getValueTextSize();

    boolean isDrawFilled();

    Drawable getFillDrawable();
}
