/*
 * Sends pageNo, pageSize, groupId, taskId as a JSON body to HttpService.getGroupArticleList with
 * the base header.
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
 * groupId is a primitive and always sent, as 0 if unset, while taskId is a boxed Integer so it can
 * be null.
 */
public class GetGroupArticleListApi extends BaseApi {

    private int groupId;
    /**
     * A null taskId is left out of the body by fastjson's default output, while any value that was
     * set, 0 included, is sent.
     */
    private Integer taskId;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    /**
     * Both paging values come from BaseApi's getPageNo and getPageSize. With groupId 4 and no
     * taskId the body holds pageNo, pageSize and "groupId":4 only.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("pageNo", getPageNo());
        object.put("pageSize", getPageSize());
        object.put("groupId", groupId);
        object.put("taskId", taskId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getGroupArticleList(getHeader(), body);
    }
}
