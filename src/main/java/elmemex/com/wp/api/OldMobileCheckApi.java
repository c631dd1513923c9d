/*
 * Submits the code for the current mobile number. The value set through setOldCode goes under
 * "oldCode" in a JSON body to HttpService.UserOldMobileCheck, with the base header.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class OldMobileCheckApi extends BaseApi {

    private String oldCode;

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("oldCode",getOldCode());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.UserOldMobileCheck(getHeader(),body);
    }

    @Override
    public String call(String s) {
        return s;
    }
}
