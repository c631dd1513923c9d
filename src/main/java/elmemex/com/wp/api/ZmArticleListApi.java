/*
 * Sends taskId, pageNo, startDate, endDate, userId, days, paramUserId, platformType as a JSON body
 * to HttpService.zmArticleList with the base header.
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
 * Every field is a String, so numeric or date filters go out as JSON strings, such as "days":"7",
 * in whatever format the caller passed them.
 */
public class ZmArticleListApi extends BaseApi {

    /**
     * Fields left unset stay null and, under fastjson's default output, are dropped from the body
     * rather than sent as null, so a caller can leave any filter out.
     */
    private String taskId;
    private String startDate;
    private String endDate;
    private String userId;
    private String days;
    private String paramUserId;
    private String platformType;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    /**
     * Reads all seven fields at call time, and each call produces a new JSON body. The page number
     * comes from BaseApi's getPageNo, not from a field here.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("taskId", taskId);
        object.put("pageNo", getPageNo());
        object.put("startDate", startDate);
        object.put("endDate", endDate);
        object.put("userId", userId);
        object.put("days", days);
        object.put("paramUserId", paramUserId);
        object.put("platformType", platformType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.zmArticleList(getHeader(), body);
    }
}
