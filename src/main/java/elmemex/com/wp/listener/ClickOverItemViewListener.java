/*
 * Click callback with the same shape as ClickItemViewListener: item, position and View.
 */
package elmemex.com.wp.listener;

import android.view.View;

public interface ClickOverItemViewListener<T> {
     public void clickItem(T obj, int position, View view) ;
}
