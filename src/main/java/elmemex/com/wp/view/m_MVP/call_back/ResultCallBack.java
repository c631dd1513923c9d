/*
 * Result of a model call: success carries two untyped values and a message, failure only a
 * message.
 */
package elmemex.com.wp.view.m_MVP.call_back;

public interface ResultCallBack {

    void onSuccess(Object obj, Object obj1, String message);
    void onFilure(String message);


}
