/*
 * Contract the view calls to start an HTTP request for a BaseApi from an RxAppCompatActivity.
 */
package elmemex.com.wp.presenter;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public interface PVInterface {
    void startHttpRequest(RxAppCompatActivity context, BaseApi baseApi);
}
