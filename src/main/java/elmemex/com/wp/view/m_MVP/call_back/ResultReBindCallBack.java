/*
 * Model result with two untyped success values, a message-only failure and a separate reBind
 * outcome.
 */
package elmemex.com.wp.view.m_MVP.call_back;

public interface ResultReBindCallBack {

    void onSuccess(Object obj, Object obj1);
    void onFilure(String message);
    void reBind(String message);


}
