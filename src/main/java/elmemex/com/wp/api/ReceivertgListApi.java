/*
 * Requests one page of received items filtered by title. The title, together with the base class
 * paging, goes as JSON to HttpService.receiverlistg.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.util.StringUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class ReceivertgListApi extends BaseApi {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // A title that StringUtil.isNull reports as null is stored as "", so once the setter has
        // run the "title" key is always present. If the setter never runs, the field stays null
        // and the key is left out.
        if (StringUtil.isNull(title)){
            this.title = "";
        } else {
            this.title = title;
        }
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        HttpService httpService = retrofit.create(HttpService.class);

        JSONObject object = new JSONObject();
        object.put("title",getTitle());
        object.put("pageNo",getPageNo());
        object.put("pageSize",getPageSize());
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        return httpService.receiverlistg(getHeader(),body);
    }

}
