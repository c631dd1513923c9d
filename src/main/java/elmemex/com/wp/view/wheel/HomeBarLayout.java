/*
 * Builds a title bar that inflates the homebar layout into itself and exposes setters for a title
 * text, a date text, and the date area's click handler and visibility. Only the two-argument
 * constructor, which is used when inflating from XML, inflates the layout and binds the views, so
 * the setters depend on that path.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import elmemex.com.wp.R;

public class HomeBarLayout extends LinearLayout {
    private TextView textitle;
    private LinearLayout layoutdate;
    private QMUIListPopup mListPopup;
    private TextView textdate;
    OnclickProupItem onclickProupItem;

    public void setOnclickProupItem(OnclickProupItem onclickProupItem) {
        this.onclickProupItem = onclickProupItem;
    }

    public HomeBarLayout(Context context) {
        super(context);
    }

    public HomeBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true for attachToRoot adds the inflated children directly under this
        // LinearLayout.
        View view = inflater.inflate(R.layout.homebar, this, true);
        textitle = (TextView) view.findViewById(R.id.textitle);
        textdate = (TextView) view.findViewById(R.id.textdate);
        layoutdate = (LinearLayout) view.findViewById(R.id.layoutdate);


    }

    public void setTextitle(String textsizestring) {
        this.textitle.setText(textsizestring);
    }

    public void setTexdate(String texdate) {
        this.textdate.setText(texdate);
    }

    public void setOnclickReturnStr(View.OnClickListener clickReturnStr) {
        layoutdate.setOnClickListener(clickReturnStr);
    }

    /**
     * state takes View visibility constants such as View.VISIBLE or View.GONE and passes them
     * straight to the date area.
     */
    public void setRightShow(int state) {
        layoutdate.setVisibility(state);
    }

    public HomeBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnclickProupItem {
        void clickPropItem(String items);
    }

}
