/*
 * Click callback that also receives the clicked View with the item and position.
 */
package elmemex.com.wp.listener;

import android.view.View;

public interface ClickItemViewListener<T> {
    void clickItem(T obj, int position, View view);
}
