/*
 * Sends id, oldPsd, newPsd as a JSON body to HttpService.editPsd with the base header.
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
 * Password change request: id is an int and the two passwords are Strings, all read when
 * getObservable builds the body, so every setter must run first.
 */
public class EditpsdApi extends BaseApi {

    /**
     * Left unset, id is sent as 0 rather than omitted, while an unset oldPsd or newPsd is null and
     * left out of the body by fastjson's default output.
     */
    private int id;
    private String oldPsd;
    private String newPsd;

    public void setId(int id) {
        this.id = id;
    }

    public void setOldPsd(String oldPsd) {
        this.oldPsd = oldPsd;
    }

    public void setNewPsd(String newPsd) {
        this.newPsd = newPsd;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("oldPsd", oldPsd);
        object.put("newPsd", newPsd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.editPsd(getHeader(), body);
    }
}
