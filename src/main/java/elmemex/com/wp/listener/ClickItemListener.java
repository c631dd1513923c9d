/*
 * Callback that receives a clicked item of type T and its position.
 */
package elmemex.com.wp.listener;

public interface ClickItemListener<T> {
    void clickItem(T obj, int position);
}
