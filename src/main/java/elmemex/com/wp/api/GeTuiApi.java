/*
 * Sends id, clientId as a JSON body to HttpService.editUserGT with the base header.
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
 * Holds a user id and a client id, both Strings read when getObservable runs, so setId and
 * setClientId must come before it.
 */
public class GeTuiApi extends BaseApi {

    private String id;
    private String clientId;

    public void setId(String id) {
        this.id = id;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // Either value left null is dropped by fastjson's default output, so with only setClientId
        // the body has no "id" key.
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("clientId", clientId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.editUserGT(getHeader(), body);
    }
}
