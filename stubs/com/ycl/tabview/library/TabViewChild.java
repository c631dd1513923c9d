/*
 * Stand-in for the tabview library's TabViewChild: one bottom tab (selected and unselected icon,
 * title) and the fragment it shows.
 */
package com.ycl.tabview.library;

import androidx.fragment.app.Fragment;

public class TabViewChild {
    final int selRes;
    final int unselRes;
    final String title;
    final Fragment fragment;

    public TabViewChild(int selRes, int unselRes, String title, Fragment fragment) {
        this.selRes = selRes;
        this.unselRes = unselRes;
        this.title = title;
        this.fragment = fragment;
    }
}
