/*
 * Sends id, paramUserId as a JSON body to HttpService.zmTaskInfo with the base header.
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
 * Pairs an int id, which is always sent, with a String paramUserId that is dropped from the body
 * while it is null.
 */
public class ZmTaskInfoApi extends BaseApi {

    private int id;
    private String paramUserId;

    public void setId(int id) {
        this.id = id;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    /**
     * Reads both fields at call time. Id 3 with paramUserId "u1" gives "id":3 and
     * "paramUserId":"u1", and without paramUserId only "id":3 remains.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("paramUserId", paramUserId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.zmTaskInfo(getHeader(), body);
    }
}
