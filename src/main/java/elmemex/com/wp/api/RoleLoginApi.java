/*
 * Sends a user id as JSON to HttpService.ReloLogin, with the base header.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class RoleLoginApi extends BaseApi {

    /**
     * Held as an int, so a request built without calling the setter sends paramUserId 0.
     */
    private int paramUserId;

    public int getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(int paramUserId) {
        this.paramUserId = paramUserId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("paramUserId",getParamUserId());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.ReloLogin(getHeader(),body);
    }

}
