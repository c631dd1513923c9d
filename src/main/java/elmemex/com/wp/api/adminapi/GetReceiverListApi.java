/*
 * Sends id, type as a JSON body to HttpService.taskReceiverList with the base header.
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
 * id and type are ints, so both keys are always present and default to 0 when their setters are
 * never called.
 */
public class GetReceiverListApi extends BaseApi {

    private int id;
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds the body from the fields as they stand when called; id 20 with type 1 yields "id":20
     * and "type":1 as JSON numbers.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.taskReceiverList(getHeader(), body);
    }
}
