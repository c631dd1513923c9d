/*
 * Sends a days value and a fixed platform type as JSON to HttpService.execution, with the base
 * header. The caller must call setDays before the request is built.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class ExecutionApi extends BaseApi {

    private String days;
    private String platformType;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);

        JSONObject object = new JSONObject();
        object.put("days",getDays());
        // The platformType field is neither set nor read here; the body always sends "1".
        object.put("platformType","1");

        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.execution(getHeader(),body);
    }

}
