/*
 * Sends newCode, newMobile as a JSON body to HttpService.UserNewMobileEdit with the base header.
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
 * Carries the new number and its code. Both are read only when getObservable serializes them, so
 * later setter calls do not alter a body already built.
 */
public class NewMobileEdit extends BaseApi {

    private String newCode;
    private String newMobile;

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // retrofit.create returns a new HttpService proxy each time this runs; no proxy is kept in
        // a field between requests.
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("newCode", newCode);
        object.put("newMobile", newMobile);
        // The map is turned into text here, so this is the point at which the field values are
        // fixed into the request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The header from the base class goes first, followed by the body.
        return httpService.UserNewMobileEdit(getHeader(), body);
    }
}
