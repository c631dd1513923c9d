/*
 * Sends loginName, mobile as a JSON body to HttpService.sendGetBackCodeMsg with the base header.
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
 * Pairs a login name with a mobile number, both read at build time.
 */
public class SendCodeMsgApi extends BaseApi {

    private String loginName;
    private String mobile;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // If only one setter was called, the other field is null and its key is dropped. For
        // example, setting only mobile gives {"mobile":"…"} with no loginName key.
        object.put("loginName", loginName);
        object.put("mobile", mobile);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Header first, body second, as with the other header-carrying requests.
        return httpService.sendGetBackCodeMsg(getHeader(), body);
    }
}
