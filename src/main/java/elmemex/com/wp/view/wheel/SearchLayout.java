/*
 * Search bar above a task list: a search box on top and, below it, a row of status filters. The
 * box reports to the listeners given to search and changeText; tapping a filter passes its status
 * value ("" all, "-1" unpublished, "1" published, "2" ended) to the OnSendListener. The bar fades
 * in and out as the list scrolls.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import elmemex.com.wp.listener.OnSendListener;

public class SearchLayout extends LinearLayout {

    /**
     * LABELS and STATES are parallel arrays, so filter i shows LABELS[i] and sends STATES[i].
     * filters is sized from LABELS, so STATES must be at least as long, or a tap would index past
     * its end.
     */
    private static final String[] LABELS = {"全部", "未发布", "已发布", "已结束"};
    private static final String[] STATES = {"", "-1", "1", "2"};

    private EditText editSearch;
    private LinearLayout bootomLayout;
    private TextView[] filters = new TextView[LABELS.length];
    private OnSendListener onSendListener;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editSearch = new EditText(context);
        editSearch.setSingleLine(true);
        editSearch.setHint("搜索");
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editSearch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bootomLayout = new LinearLayout(context);
        bootomLayout.setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            // Each listener keeps its own copy of the index, so a tap on the third filter sends
            // STATES[2] and not the loop's last value.
            final int index = i;
            filters[i] = new TextView(context);
            filters[i].setText(LABELS[i]);
            filters[i].setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, so the filter height changes with screen density.
            filters[i].setPadding(0, 16, 0, 16);
            filters[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight moves before the listener is called, so the colour changes
                    // even when no OnSendListener is set.
                    selectFilter(index);
                    if (onSendListener != null) {
                        onSendListener.sendComment(STATES[index]);
                    }
                }
            });
            // Width 0 with weight 1 gives each of the four filters an equal share of the row.
            bootomLayout.addView(filters[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The first filter starts highlighted, but no sendComment call is made for it; the screen
        // must load its first list by itself.
        selectFilter(0);
        addView(bootomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void selectFilter(int index) {
        for (int i = 0; i < filters.length; i++) {
            // The chosen filter is drawn in the same green as GreenDotLayout's dot, and all the
            // others in dark grey.
            filters[i].setTextColor(i == index ? Color.rgb(0x5a, 0xbb, 0x54) : Color.DKGRAY);
        }
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * Hides the status filters, leaving the search box alone.
     */
    public void setBootomGone() {
        bootomLayout.setVisibility(View.GONE);
    }

    public void search(TextView.OnEditorActionListener listener) {
        editSearch.setOnEditorActionListener(listener);
    }

    public void changeText(TextWatcher watcher) {
        // addTextChangedListener adds a watcher, so two calls leave both watchers active. search,
        // by contrast, replaces the single editor-action listener.
        editSearch.addTextChangedListener(watcher);
    }

    public void setViewFadeIn() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        // The bar is made visible before the animation starts, so the fade plays on a shown view.
        setVisibility(View.VISIBLE);
        startAnimation(animation);
    }

    public void setViewFadeOut() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        startAnimation(animation);
        // A parent still draws a child while its animation runs, so the fade-out plays even though
        // the view is already GONE. It takes no space in the layout during the fade.
        setVisibility(View.GONE);
    }
}
