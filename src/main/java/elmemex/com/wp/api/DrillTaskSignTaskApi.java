/*
 * Sends taskId as a JSON body to HttpService.getDrillSignTask with the base header.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class DrillTaskSignTaskApi extends BaseApi {

    /**
     * taskId is an int, so without setTaskId the request carries taskId 0; the value is read only
     * when getObservable runs, so the setter must come first.
     */
    private int taskId;

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // The body is a single-key object such as {"taskId":5}.
        JSONObject object = new JSONObject();
        object.put("taskId", taskId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getDrillSignTask(getHeader(), body);
    }
}
