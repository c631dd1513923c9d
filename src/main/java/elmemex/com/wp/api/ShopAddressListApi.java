/*
 * Requests one page of shop addresses for a user. The user id and the base class paging go as JSON
 * to HttpService.shopAddressList.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class ShopAddressListApi extends BaseApi {

    private String paramUserId;

    public String getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService = retrofit.create(HttpService.class);

        JSONObject object = new JSONObject();
        object.put("paramUserId",getParamUserId());
        object.put("pageNo",getPageNo());
        // pageNo and pageSize are inherited from BaseApi and must be set there.
        object.put("pageSize",getPageSize());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.shopAddressList(getHeader(),body);
    }

}
