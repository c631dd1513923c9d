/*
 * Requests a page of the receiver list from HttpService.receiverlist, sending page number and size
 * from BaseApi plus the caller-set paramUserId and platformType as a UTF-8 JSON body with
 * getHeader(). Unlike the two push requests, platformType here comes from its setter rather than a
 * fixed value.
 */
package elmemex.com.wp.api.netcode;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class ReceiverListApi extends BaseApi {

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
        HttpService httpService = null;
        RequestBody body=null;
        try {
            httpService = retrofit.create(HttpService.class);
            JSONObject obj = new JSONObject();
            obj.put("pageNo" , getPageNo());
            obj.put("pageSize" , getPageSize());
            obj.put("paramUserId" , getParamUserId());
            obj.put("platformType" , getPlatformType());


            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , obj.toString());

        } catch (Exception e) {
            // Any exception while building is printed, and the method still goes on to the return
            // below with whatever httpService and body were assigned by then.
            e.printStackTrace();
        }

        return httpService.receiverlist(getHeader() ,body);
    }
}
