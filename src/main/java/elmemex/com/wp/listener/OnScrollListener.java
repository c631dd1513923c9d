/*
 * Scroll callback that passes an item and an int direction through clickItem.
 */
package elmemex.com.wp.listener;

//滚动监听
public interface OnScrollListener<T> {
    void clickItem(T obj, int direction);
}
