/*
 * Stand-in for the app's customised copy of bga-refreshlayout (the served 1.1.7 is support-library
 * based and differs): a vertical layout around one content view. Pulling down on the content when
 * it is at its top calls the delegate's onRefreshing; dragging up when it is at its end calls
 * onLoadingMore. Each stays busy until endRefreshing / endLoadingMore.
 */
package cn.bingoogolapple.refreshlayout.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        int IDLE = 0;
        int PULL_DOWN = 1;
        int REFRESHING = 3;

        void onRefreshing(BGARefreshLayout refreshLayout);

        boolean onLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate delegate;
    private BGANormalRefreshViewHolder viewHolder;
    private View header;
    private View footer;
    private boolean pullDownRefreshEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder holder) {
        if (header != null) {
            removeView(header);
            removeView(footer);
        }
        viewHolder = holder;
        View content = getChildAt(0);
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
        }
        header = holder.makeIndicator();
        footer = holder.makeIndicator();
        addView(header, 0);
        addView(footer);
    }

    public void setPullDownRefreshEnable(boolean enable) {
        pullDownRefreshEnable = enable;
    }

    public void endRefreshing() {
        refreshing = false;
        show(header, false);
    }

    public void endLoadingMore() {
        loadingMore = false;
        show(footer, false);
    }

    private static void show(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * This stub judges the gesture only on ACTION_UP and moves nothing during the drag; in the
     * bga-refreshlayout library the header follows the pull, and loading more starts when the list
     * scrolls to its end.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                View target = scrollTarget(this);
                if (dy > touchSlop * 3 && pullDownRefreshEnable && !refreshing && !loadingMore
                        && (target == null || !target.canScrollVertically(-1))) {
                    refreshing = true;
                    show(header, true);
                    if (delegate != null) {
                        delegate.onRefreshing(this);
                    }
                } else if (dy < -touchSlop && !refreshing && !loadingMore
                        && (target == null || !target.canScrollVertically(1))) {
                    loadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        if (delegate != null && delegate.onLoadingMore(this)) {
            loadingMore = true;
            show(footer, viewHolder == null || viewHolder.isLoadingMoreEnabled());
        }
    }

    /** The first scrolling view inside the content: the one whose top and end count. */
    private View scrollTarget(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == header || child == footer || child.getVisibility() != VISIBLE) {
                continue;
            }
            if (child instanceof AbsListView || child instanceof RecyclerView || child instanceof ScrollView
                    || child instanceof WebView || child.canScrollVertically(1) || child.canScrollVertically(-1)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = scrollTarget((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
