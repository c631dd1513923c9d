/*
 * Sends id, pageNo, startDate, endDate as a JSON body to HttpService.taskCount with the base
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
 * Three String fields plus the inherited page number make up the body.
 */
public class TaskCountApi extends BaseApi {

    private String title;
    private String startDate;
    private String endDate;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // The title field is written under the key id; no field is named id. For example,
        // setTitle("42") yields "id":"42".
        object.put("id", title);
        // Only pageNo goes in; no pageSize key is added, unlike the list requests that send both.
        object.put("pageNo", getPageNo());
        // startDate and endDate are passed through as the caller's strings, with no parsing or
        // range check. An unset date is dropped from the body.
        object.put("startDate", startDate);
        object.put("endDate", endDate);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The base header is passed along with the body to taskCount.
        return httpService.taskCount(getHeader(), body);
    }
}
