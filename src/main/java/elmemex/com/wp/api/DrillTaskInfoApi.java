/*
 * Builds the request for one drill task's details. The task id and user id are placed in a JSON
 * body and sent, with the base header, through HttpService.getDrillTaskInfo.
 */
package elmemex.com.wp.api;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class DrillTaskInfoApi extends BaseApi {

    private String paramUserId;
    private String platformType;
    private int taskId;

    public String getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);


        JSONObject object = new JSONObject();
        object.put("taskId",getTaskId());
        // The user id is sent under the key "id", while the task id gets its own "taskId" key.
        object.put("id",getParamUserId());
        // The body always carries the literal "1" here, whatever was passed to setPlatformType.
        object.put("platformType","1");


        Log.w("ct--", "= "+getTaskId());

        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.getDrillTaskInfo(getHeader(),body);
    }

    @Override
    public String call(String s) {
        return s;
    }
}
