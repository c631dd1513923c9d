/*
 * Builds the request for a drill task's history. The caller sets taskId, speed and endFlag before
 * getObservable runs, because the values are read only at that point. getObservable puts them into
 * a JSON body and sends it, with the base class header, through HttpService.getDrillTaskHistory.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class DrillTaskHistoryApi extends BaseApi {

    private int taskId;
    private String endFlag;
    private int speed;

    public String getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(String endFlag) {
        this.endFlag = endFlag;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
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
        // The task id goes out under the key "id", not "taskId".
        object.put("id",getTaskId());
        object.put("speed",getSpeed());
        // fastjson leaves out null values when it serializes, so an endFlag that was never set is
        // missing from the body rather than sent as null.
        object.put("endFlag",getEndFlag());

        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.getDrillTaskHistory(getHeader(),body);
    }

}
