/*
 * Sends id, isTop as a JSON body to HttpService.zmTaskisTop with the base header.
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
 * Both fields are ints, so they are always present in the body, and unset ones go out as 0.
 */
public class ZmTaskTopApi extends BaseApi {

    private int id;
    private int isTop;

    public void setId(int id) {
        this.id = id;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * With id 12 and isTop 1 the body holds "id":12 and "isTop":1 as JSON numbers, built fresh on
     * each call from the fields as they stand.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("isTop", isTop);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.zmTaskisTop(getHeader(), body);
    }
}
