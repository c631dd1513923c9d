/*
 * Requests a dictionary list of a given task type. The value set through setTaskDictType goes
 * under "taskDictType" in a JSON body to HttpService.getDictList.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class TaskListApi extends BaseApi {

    private String taskDictType;

    public String getTaskDictType() {
        return taskDictType;
    }

    public void setTaskDictType(String taskDictType) {
        this.taskDictType = taskDictType;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService = retrofit.create(HttpService.class);

        JSONObject object = new JSONObject();
        object.put("taskDictType",getTaskDictType());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

          return httpService.getDictList(getHeader(),body);
    }

    @Override
    public String call(String s) {
        return s;
    }

}
