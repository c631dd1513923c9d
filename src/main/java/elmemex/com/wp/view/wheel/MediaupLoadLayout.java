/*
 * Compound view holding a title, a date text and a clickable date row, inflated from its layout by
 * the two-argument constructor. The setters write straight into those child views.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import elmemex.com.wp.R;

public class MediaupLoadLayout extends LinearLayout {
    private TextView textitle,textdate;
    private LinearLayout layoutdate;
    /**
     * Unlike the two-argument constructor, this one does not inflate the layout or look up the
     * child views.
     */
    public MediaupLoadLayout(Context context) {
        super(context);
    }

    public MediaupLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mediaload, this, true);
        textitle = (TextView) findViewById(R.id.textitle);
        textdate = (TextView) findViewById(R.id.textdate);
        layoutdate = (LinearLayout)findViewById(R.id.layoutdate);
    }

    public void setTextitle(String title){
        textitle.setText(title);
    }

    public void setTexdate(String date){
        textdate.setText(date);
    }

    /**
     * The listener is set on the whole date row, not just on the date text.
     */
    public void setOnclick(View.OnClickListener onclick){
        layoutdate.setOnClickListener(onclick);
    }

    /**
     * The argument is used as a visibility value, so callers pass View.VISIBLE, View.INVISIBLE or
     * View.GONE despite the parameter name.
     */
    public void setRightShow(int id){
        layoutdate.setVisibility(id);
    }

    public MediaupLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
