/*
 * Requests one page of articles for a task. The task id, plus the paging values held by the base
 * class, go as a JSON body to HttpService.getArticleList.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class GetArticleListApi extends BaseApi {

    private String taskId;

    /**
     * getId and setId read and write the taskId field, which is sent under the key "taskId".
     */
    public String getId() {
        return taskId;
    }

    public void setId(String id) {
        this.taskId = id;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);

        JSONObject object = new JSONObject();
        object.put("taskId",getId());
          // pageNo and pageSize come from BaseApi, so paging is set through the base class, not
          // this one.
          object.put("pageNo",getPageNo());
        object.put("pageSize",getPageSize());

       RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.getArticleList(getHeader(),body);
    }

}
