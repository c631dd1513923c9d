/*
 * Requests one page of received items for a user. Paging comes from BaseApi, and the user id and
 * platform type come from this class; all are sent as JSON to HttpService.receiverdList.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class ReceiverdListApi extends BaseApi {

    private String paramUserId;
    private String platformType;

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

    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("pageNo",getPageNo());
        object.put("pageSize",getPageSize());
        // The title filter is always sent as an empty string; this class has no way to set it.
        object.put("title","");
        object.put("paramUserId",getParamUserId());
        // Unlike some sibling requests, platformType comes from the field. If it was never set,
        // fastjson leaves the key out.
        object.put("platformType",getPlatformType());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.receiverdList(getHeader(),body);
    }

}
