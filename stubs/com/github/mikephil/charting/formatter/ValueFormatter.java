/*
 * Stand-in for MPAndroidChart 3.1's ValueFormatter: writes a chart value as text.
 */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
