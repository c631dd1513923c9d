/*
 * Contract through which the model returns a raw String result or an ApiException.
 */
package elmemex.com.wp.presenter;

import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

//网络结果接口
public interface PMInterface {
    void onSuccess(String t);

    void onError(ApiException e);
}
