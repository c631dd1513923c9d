/*
 * Stand-in for rxlifecycle-components' RxFragment (the served 1.0 extends the support library's
 * Fragment): the app's fragment base on androidx's Fragment.
 */
package com.trello.rxlifecycle.components.support;

import androidx.fragment.app.Fragment;

public abstract class RxFragment extends Fragment {
}
