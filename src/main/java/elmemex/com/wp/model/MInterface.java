/*
 * Model contract that starts an HTTP request for a BaseApi, given the calling RxAppCompatActivity.
 */
package elmemex.com.wp.model;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public interface MInterface {

    /**
     * 开始进行Http请求
     */
    void startHttpRequest(RxAppCompatActivity context, BaseApi baseApi);


}
