/*
 * Model result whose success carries nikeName and weiboID, and which also has a third outcome,
 * onReload, with no arguments.
 */
package elmemex.com.wp.view.m_MVP.call_back;

public interface ResultWbCallBack {

    void onSuccess(Object nikeName, Object weiboID, String message);
    void onFilure(String message);
    void onReload();

}
