/*
 * Sends id, paramUserId as a JSON body to HttpService.taskinfo with the base header.
 */
package elmemex.com.wp.api.netcode;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class TaskInfoApi extends BaseApi {

    private String id;
    private String paramUserId;

    public void setId(String id) {
        this.id = id;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("paramUserId", paramUserId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.taskinfo(getHeader(), body);
    }
}
