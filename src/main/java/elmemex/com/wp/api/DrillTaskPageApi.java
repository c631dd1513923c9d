/*
 * Sends pageNo, pageSize, keyword, days, startDate, endDate, paramUserId, platformType as a JSON
 * body to HttpService.getDrillTask with the base header.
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
 * Paged search of drill tasks; the setters only store filters, and getObservable reads them
 * together with BaseApi's page number and page size when it builds the body.
 */
public class DrillTaskPageApi extends BaseApi {

    private String keyword;
    /**
     * days is an int, unlike the String days of ArticleListApi: left unset it is sent as 0, while
     * an unset keyword, date, paramUserId or platformType is null and is left out of the body by
     * fastjson's default output.
     */
    private int days;
    private String startDate;
    private String endDate;
    private String paramUserId;
    private String platformType;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("pageNo", getPageNo());
        object.put("pageSize", getPageSize());
        object.put("keyword", keyword);
        object.put("days", days);
        object.put("startDate", startDate);
        object.put("endDate", endDate);
        object.put("paramUserId", paramUserId);
        object.put("platformType", platformType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getDrillTask(getHeader(), body);
    }
}
