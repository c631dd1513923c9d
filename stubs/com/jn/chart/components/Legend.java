/*
 * Stand-in for com.jn.chart's Legend: the legend's form (the stand-in LineChart draws no legend).
 */
package com.jn.chart.components;

public class Legend {
    public enum LegendForm { SQUARE, CIRCLE, LINE }

    public LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
