/*
 * Requests one page of task titles. The title, days and base class paging are placed in a JSON
 * body. The style field then chooses which of three HttpService list endpoints receives it.
 */
package elmemex.com.wp.api;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class WpyTaskTitleListApi extends BaseApi {

    private int style;
    private String title;
    private String days;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

        object.put("title",getTitle());
        // days must be non-null, since isAll calls equals on it.
        object.put("days",isAll(getDays()));
        object.put("pageNo",getPageNo());
        object.put("pageSize",getPageSize());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        Log.w("ct--", "WpyTaskTitleListApi title = "+getTitle()+", days == "+getDays()+", pageSize== "+getPageSize());
        // style 0 calls wpytaskTitleList, 1 calls zmTaskwpytaskTitleList and 2 calls
        // tgTaskwpytaskTitleList. Any other style returns null.
        if (getStyle() ==0){
            return httpService.wpytaskTitleList(getHeader(),body);
    }else  if (getStyle() ==1){
        return httpService.zmTaskwpytaskTitleList(getHeader(),body);
    }else  if(getStyle() ==2){
        return httpService.tgTaskwpytaskTitleList(getHeader(),body);
    }
    return null;
    }

    /**
     * Maps "0" to the four-letter string "null", not to a JSON null, and returns every other value
     * unchanged: "0" becomes "null" and "7" stays "7".
     */
    private String isAll(String days){
        return days.equals("0")?"null":days;
    }
}
