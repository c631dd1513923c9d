/*
 * Sends pageNo, pageSize, title, status, typeId, yueFen as a JSON body to
 * HttpService.getHomeTaskStatistics with the base header.
 */
package elmemex.com.wp.api.adminapi;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Adds a fourth String filter, yueFen, to the title, status and typeId filters, and all four start
 * out null.
 */
public class HomeTaskStatisticsApi extends BaseApi {

    private String title;
    private String status;
    private String typeId;
    /**
     * Sent under the key "yueFen" exactly as passed, with no format check in this class.
     */
    private String yueFen;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setYueFen(String yueFen) {
        this.yueFen = yueFen;
    }

    /**
     * Paging comes from BaseApi's getPageNo and getPageSize. Each null filter is dropped by
     * fastjson's default output, so with only yueFen set the body holds pageNo, pageSize and
     * yueFen.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("pageNo", getPageNo());
        object.put("pageSize", getPageSize());
        object.put("title", title);
        object.put("status", status);
        object.put("typeId", typeId);
        object.put("yueFen", yueFen);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.getHomeTaskStatistics(getHeader(), body);
    }
}
