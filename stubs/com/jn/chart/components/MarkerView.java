/*
 * Stand-in for com.jn.chart's MarkerView: a view inflated from the given layout that the line chart
 * shows above the touched entry, after handing the entry to refreshContent.
 */
package com.jn.chart.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jn.chart.data.Entry;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Called before the marker is drawn for an entry; subclasses fill their views here. */
    public void refreshContent(Entry e, int dataSetIndex) {
    }
}
