/*
 * Sends an empty JSON body to HttpService.getHomeUserCount with the base header.
 */
package elmemex.com.wp.api.adminapi;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Has no parameters of its own, so only the base header from BaseApi varies between calls.
 */
public class GetHomeUserCount extends BaseApi {

    /**
     * An empty JSONObject serializes to {}, so each call sends that fixed body as UTF-8 JSON
     * together with getHeader().
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getHomeUserCount(getHeader(), body);
    }
}
