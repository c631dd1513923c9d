/*
 * Builds one of three task-count queries from a single set of filters: user, platform, category,
 * date range, days and paging. The body is always built the same way. The type field only chooses
 * which HttpService endpoint receives it, so every setter the caller needs must run before
 * getObservable.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class TaskCountBaseApi extends BaseApi {

    private String paramUserId;// 传递用户ID
    private String platformType; //平台类型
    private int type; //类型 0 taskCount 1 tgTaskCount 2 zmTaskCount
    private String title; // 获取分类id
    private String startDate;//获取开始时间
    private String endDate;//获取结束时间
    private String days;//获取时间范围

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
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService = retrofit.create(HttpService.class);

        JSONObject object = new JSONObject();
        // The title must be set before this runs, or the equals call throws NullPointerException.
        // A title of "0" is sent as id "" and any other value goes through as is: "0" gives "",
        // "12" gives "12".
        if (!getTitle().equals("0")){
            object.put("id",getTitle());
        }else {
            object.put("id","");
        }
        object.put("startDate",getStartDate());
        object.put("endDate",getEndDate());
        object.put("pageNo",getPageNo());
        object.put("pageSize",getPageSize());
        object.put("days",getDays());
        object.put("paramUserId",getParamUserId());
        object.put("platformType",getPlatformType());

        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // type 0 calls taskCount, 1 calls tgTaskCount and 2 calls zmTaskCount. Any other value
        // returns null instead of an Observable, so callers must keep type between 0 and 2.
        if (getType() == 0){
            return httpService.taskCount(getHeader(),body);
        }else if (getType() == 1){
            return httpService.tgTaskCount(getHeader(),body);
       }else if (getType() == 2){
            return httpService.zmTaskCount(getHeader(),body);
        }

        return null;
    }


}
