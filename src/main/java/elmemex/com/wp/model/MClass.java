/*
 * The model: sends a request builder's call to the backend at GlobalValue.BASEURL with Retrofit
 * (RxJava 1 adapter, plain-text answers), off the main thread, passes the answer through the
 * builder's call(String), and reports it on the main thread to the presenter: onSuccess with the
 * text, or onError with an ApiException. The answer that opens a session carries a JSESSIONID
 * Set-Cookie header; it is kept in SpUtil under "jsessionid" as "Set-Cookie: JSESSIONID=...;
 * Path=/", the text the login screens cut the session out of.
 */
package elmemex.com.wp.model;

import android.content.Context;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.IOException;

import elmemex.com.wp.presenter.PMInterface;
import elmemex.com.wp.util.SpUtil;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MClass implements MInterface {

    private PMInterface pmInterface;

    public MClass(PMInterface pmInterface) {
        this.pmInterface = pmInterface;
    }

    @Override
    public void startHttpRequest(RxAppCompatActivity context, BaseApi baseApi) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SessionInterceptor(context.getApplicationContext()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(GlobalValue.BASEURL)
                .build();
        baseApi.getObservable(retrofit)
                .map(baseApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        pmInterface.onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
                    }

                    @Override
                    public void onNext(String s) {
                        pmInterface.onSuccess(s);
                    }
                });
    }

    /**
     * Keeps the session the backend opens (its JSESSIONID cookie) for the screens that read it.
     */
    private static class SessionInterceptor implements Interceptor {

        private Context context;

        SessionInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            for (String cookie : response.headers("Set-Cookie")) {
                if (cookie.startsWith("JSESSIONID=")) {
                    SpUtil.getInstance(context).setStringSp("jsessionid", "Set-Cookie: " + cookie);
                }
            }
            return response;
        }
    }
}
