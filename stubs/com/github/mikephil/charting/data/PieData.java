/*
 * Stand-in for MPAndroidChart 3.1's PieData: a pie's data set and how its values are written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieData {
    private final PieDataSet dataSet;
    public ValueFormatter valueFormatter = new ValueFormatter();
    /**
     * Defaults to 13 here; the library's data sets start at 17.
     */
    public float valueTextSize = 13f;
    public List<Integer> valueTextColors;
    public int valueTextColor = Color.BLACK;
    public boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
        valueTextColors = null;
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public int getValueTextColor(int index) {
        return valueTextColors == null || valueTextColors.isEmpty() ? valueTextColor
                : valueTextColors.get(index % valueTextColors.size());
    }
}
