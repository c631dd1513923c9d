/*
 * Callback named EditItem that receives an item and its position.
 */
package elmemex.com.wp.listener;

public interface EditItemListener<T> {
    void EditItem(T obj, int position);
}
