/*
 * Callbacks through which a request reports progress and its JSON result or ApiException back to a
 * view.
 */
package elmemex.com.wp.view;

import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

public interface VInterface {

    void connectNetwork();

    void showProg();

    void dismissProg();

    void onSuccess(String json);

    void onError(ApiException e);
}
