/*
 * Callback that receives the item to delete and its position.
 */
package elmemex.com.wp.listener;

public interface DelItemListener<T> {
    void delItem(T obj, int position);
}
