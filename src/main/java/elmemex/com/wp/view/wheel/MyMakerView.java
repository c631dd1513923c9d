/*
 * Marker of the home line chart: the chart shows it over a tapped point, laid out from the layout
 * resource LineChartManager passes in (custom_marker_view). The first TextView of that layout
 * shows the point's value as a whole number.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jn.chart.components.MarkerView;
import com.jn.chart.data.Entry;

public class MyMakerView extends MarkerView {

    private TextView valueView;

    public MyMakerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueView = findTextView(this);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        if (valueView != null) {
            valueView.setText(String.valueOf((int) e.getVal()));
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findTextView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
