/*
 * Sends id, status, checkReason as a JSON body to HttpService.checkArticle with the base header.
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
 * Mixes two int fields, which are always sent and are 0 when unset, with a String reason that is
 * left out of the body while it is null.
 */
public class CheckArticle extends BaseApi {

    private int id;
    private int status;
    private String checkReason;

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    /**
     * Reads the three fields when called. With id 5, status 2 and reason "dup" the body holds
     * "id":5, "status":2 and "checkReason":"dup", encoded as UTF-8 JSON.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("status", status);
        object.put("checkReason", checkReason);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.checkArticle(getHeader(), body);
    }
}
