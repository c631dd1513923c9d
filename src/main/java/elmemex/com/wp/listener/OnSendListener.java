/*
 * Callback that hands the entered comment text to the listener.
 */
package elmemex.com.wp.listener;

public interface OnSendListener {

    public void sendComment(String comment); //评论回调
}
