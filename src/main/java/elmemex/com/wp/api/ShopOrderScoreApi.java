/*
 * Sends a user id as JSON to HttpService.shopOrderScore, with the base header.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class ShopOrderScoreApi extends BaseApi {

    private String paramUserId;

    public String getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService = retrofit.create(HttpService.class);

        JSONObject object = new JSONObject();
        // A user id that was never set is left out of the body, because fastjson drops null
        // values.
        object.put("paramUserId",getParamUserId());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.shopOrderScore(getHeader(),body);
    }

}
