/*
 * Sends type, taskId, typeId, pageNo, pageSize as a JSON body to HttpService.getDrillArticleList
 * with the base header.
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
 * Paged query whose three filters are ints, stored by the setters and read when getObservable
 * builds the body.
 */
public class DrillArticleListApi extends BaseApi {

    /**
     * Being primitives, these fields default to 0, so an unset filter is sent as 0 rather than
     * left out; only setTaskId(12) gives type 0, taskId 12, typeId 0.
     */
    private int type;
    private int taskId;
    private int typeId;

    public void setType(int type) {
        this.type = type;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("taskId", taskId);
        object.put("typeId", typeId);
        // Page number and page size come from BaseApi at call time, not from this class.
        object.put("pageNo", getPageNo());
        object.put("pageSize", getPageSize());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getDrillArticleList(getHeader(), body);
    }
}
