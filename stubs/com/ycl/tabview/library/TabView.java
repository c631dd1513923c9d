/*
 * Stand-in for the tabview library's TabView: a fragment area above a bar of tabs; tapping a tab
 * shows its child's fragment (through the given FragmentManager) and its selected icon.
 */
package com.ycl.tabview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Puts a weighted fragment container over a bar of equal-width tabs built by setTabViewChild,
 * which then selects tab 0 if there are any. select, in one transaction committed allowing state
 * loss, sets each tab's icon and selected state, adds the chosen fragment on first use or shows
 * it, and hides the other added ones.
 */
public class TabView extends LinearLayout {
    private final FrameLayout container;
    private final LinearLayout bar;
    private List<TabViewChild> children;
    private FragmentManager manager;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabViewChild(List<TabViewChild> children, FragmentManager manager) {
        this.children = children;
        this.manager = manager;
        bar.removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(children.get(i).title);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (!children.isEmpty()) {
            select(0);
        }
    }

    private void select(int index) {
        FragmentTransaction tx = manager.beginTransaction();
        for (int i = 0; i < children.size(); i++) {
            TabViewChild child = children.get(i);
            LinearLayout tab = (LinearLayout) bar.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == index ? child.selRes : child.unselRes);
            tab.setSelected(i == index);
            if (i == index) {
                if (child.fragment.isAdded()) {
                    tx.show(child.fragment);
                } else {
                    tx.add(container.getId(), child.fragment);
                }
            } else if (child.fragment.isAdded()) {
                tx.hide(child.fragment);
            }
        }
        tx.commitAllowingStateLoss();
    }
}
