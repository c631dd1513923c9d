/*
 * Sends keyWord, method, pageNo, pageSize as a JSON body to HttpService.publishlist with the base
 * header.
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
 * Paged search request. keyWord and method come from setters, while paging comes from inherited
 * getters, so page changes are made on the base object, not here.
 */
public class PublishListApi extends BaseApi {

    private String keyWord;
    private String method;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // An unset keyWord or method stays null and is left out of the body by fastjson's default
        // serialization.
        object.put("keyWord", keyWord);
        object.put("method", method);
        // pageNo and pageSize are read at build time. Calling getObservable again after the base
        // page values change yields a body for the new page.
        object.put("pageNo", getPageNo());
        object.put("pageSize", getPageSize());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.publishlist(getHeader(), body);
    }
}
