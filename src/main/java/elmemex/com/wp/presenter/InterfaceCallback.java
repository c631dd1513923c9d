/*
 * Request callback: success carries an Object, and failure carries a message String.
 */
package elmemex.com.wp.presenter;

public interface InterfaceCallback {

    /**
     * 请求成功  返回对象类型
     */
    void onSuccess(Object t);


    /**
     * 请求失败
     */
    void onError(String message);

}
