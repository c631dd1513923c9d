/*
 * Has the same request shape as the plain push request but is sent through HttpService.zmipush:
 * task id, BaseApi page number and size, paramUserId and platformType "1", posted as UTF-8 JSON
 * with getHeader().
 */
package elmemex.com.wp.api.netcode;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class ZmIpushApi extends BaseApi {


    private String paramUserId;
    private String taskId;
    private String platformType;


    public String getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    /**
     * These id accessors store taskId, which is sent under the key taskId; with no call override
     * here, response handling is whatever BaseApi provides.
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
        return httpService.zmipush(getHeader() , body);
    }


}
