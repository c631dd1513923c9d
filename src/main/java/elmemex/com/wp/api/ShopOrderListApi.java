/*
 * Sends pageNo, pageSize, status, inventory, paramUserId as a JSON body to
 * HttpService.shopOrderList with the base header.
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
 * Builds the same five-key body as ShopListApi but sends it to shopOrderList. A change to one
 * class's body does not carry over to the other.
 */
public class ShopOrderListApi extends BaseApi {

    private String status;
    private String inventory;
    private String paramUserId;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // Paging values come from the inherited getters, read when this method runs.
        object.put("pageNo", getPageNo());
        object.put("pageSize", getPageSize());
        // status, inventory and paramUserId are Strings, so each is sent quoted. An unset one is
        // null and left out of the body.
        object.put("status", status);
        object.put("inventory", inventory);
        object.put("paramUserId", paramUserId);
        // The body text is fixed here; setters called afterwards do not change it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The base header goes first, the body second.
        return httpService.shopOrderList(getHeader(), body);
    }
}
