/*
 * Sends taskId, pageNo, pageSize as a JSON body to HttpService.tgArticleDetailList with the base
 * header.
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
 * taskId is kept as a String here, so "6" goes out as "taskId":"6", a JSON string, and a null
 * taskId is dropped from the body.
 */
public class TgArticleDetailApi extends BaseApi {

    private String taskId;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Page number and size are read from BaseApi at call time, so the body always carries both,
     * even when taskId is missing.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("taskId", taskId);
        object.put("pageNo", getPageNo());
        object.put("pageSize", getPageSize());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.tgArticleDetailList(getHeader(), body);
    }
}
