/*
 * Stand-in for QMUI 1.x's QMUIListPopup (gone from the served QMUI 2.0.1): a popup list over the
 * given adapter, shown below (or, for direction 0, above) an anchor view, reporting item clicks and
 * its dismissal to the caller's listeners.
 */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * create must run before show: it measures rows at the given width until their heights plus
 * dividers reach maxHeight, then sizes a focusable PopupWindow to that sum, capped at maxHeight
 * and at least 1 pixel. show reads the direction then, so direction 0 lifts the window above the
 * anchor.
 */
public class QMUIListPopup {
    private final Context context;
    private final BaseAdapter adapter;
    private int direction;
    private PopupWindow window;
    private PopupWindow.OnDismissListener dismissListener;

    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        this.context = context;
        this.direction = direction;
        this.adapter = adapter;
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        int height = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount() && height < maxHeight; i++) {
            View item = adapter.getView(i, null, list);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight() + list.getDividerHeight();
        }
        window = new PopupWindow(list, width, Math.max(1, Math.min(height, maxHeight)), true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    /** Animations are the platform's own here; the style number is accepted as is. */
    public void setAnimStyle(int animStyle) {
    }

    public void setPreferredDirection(int direction) {
        this.direction = direction;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void show(View anchor) {
        if (direction == 0) {
            window.showAsDropDown(anchor, 0, -anchor.getHeight() - window.getHeight());
        } else {
            window.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
