/*
 * Sends days as a JSON body to HttpService.zmexecution with the base header.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Carries one String field, so days stays a string in the JSON: "30" goes out as "days":"30", not
 * as a number.
 */
public class ZmExecutionApi extends BaseApi {

    private String days;

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Reads days at call time. If it was never set, fastjson's default output drops the null key
     * and the body is just {}.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("days", days);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.zmexecution(getHeader(), body);
    }
}
