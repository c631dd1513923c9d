/*
 * Sends taskid as a JSON body to HttpService.getDrillShareUrl with the base header.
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
 * Requests data for one drill task; the id is read when getObservable runs, so setTaskid must come
 * first.
 */
public class DrillTaskShareUrlApi extends BaseApi {

    /**
     * The field and JSON key are spelled taskid in lower case, whereas DrillTaskDetailApi and
     * DrillTaskSignTaskApi send taskId; renaming it changes the key sent. Unset, it is sent as 0.
     */
    private int taskid;

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("taskid", taskid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getDrillShareUrl(getHeader(), body);
    }
}
