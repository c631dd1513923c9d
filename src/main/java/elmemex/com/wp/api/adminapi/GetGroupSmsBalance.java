/*
 * Sends platformType, isForward as a JSON body to HttpService.getGroupSmsBalance with the base
 * header.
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
 * Both fields are Strings, so a flag such as isForward goes out as a JSON string, for example
 * "isForward":"1", not as a boolean or number.
 */
public class GetGroupSmsBalance extends BaseApi {

    private String platformType;
    private String isForward;

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setIsForward(String isForward) {
        this.isForward = isForward;
    }

    /**
     * Reads the two fields at call time. Either one left null is dropped from the body by
     * fastjson's default output, and with both unset the body is {}.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("platformType", platformType);
        object.put("isForward", isForward);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getGroupSmsBalance(getHeader(), body);
    }
}
