/*
 * Posts a paged request to HttpService.ipush with the task id, page number and size from BaseApi,
 * the paramUserId field and a fixed platformType of "1", built as a fastjson object and sent as
 * UTF-8 JSON with getHeader().
 */
package elmemex.com.wp.api.netcode;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class IpushApi extends BaseApi {


    private String paramUserId;
    private String taskId;


    public String getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    /**
     * These accessors are named for an id but read and write taskId, which goes out under the key
     * taskId.
     */
    public String getId() {
        return taskId;
    }

    public void setId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject obj = new JSONObject();
        obj.put("taskId" , getId());
        obj.put("pageNo" , getPageNo());
        obj.put("pageSize" , getPageSize());
        obj.put("paramUserId" , getParamUserId());
        obj.put("platformType" , "1");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , obj.toString());
        return httpService.ipush(getHeader() , body);
    }


}
