/*
 * Stand-in for MPAndroidChart 3.1's Description: the chart's description label (drawn by none of
 * the stand-in charts).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
