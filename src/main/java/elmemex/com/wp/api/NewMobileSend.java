/*
 * Asks the server to send a code to a new mobile number. The number set by the caller goes under
 * "newMobile" in a JSON body to HttpService.UserNewMobileSend, with the base header.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class NewMobileSend extends BaseApi {

    private String newMobile;

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("newMobile",getNewMobile());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.UserNewMobileSend(getHeader(),body);
    }

    @Override
    public String call(String s) {
        return s;
    }
}
