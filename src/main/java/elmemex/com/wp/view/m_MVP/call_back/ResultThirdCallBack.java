/*
 * Model result whose success carries three untyped values; failure carries only a message.
 */
package elmemex.com.wp.view.m_MVP.call_back;

public interface ResultThirdCallBack {

    void onSuccess(Object obj, Object obj1, Object obj2);
    void onFilure(String message);

}
