/*
 * Sends paramUserId, addressId, goodsId, goodsNum as a JSON body to HttpService.shopOrderOrder
 * with the base header.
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
 * Four String fields, each sent under a key of the same name, and all read only when getObservable
 * runs.
 */
public class ShopOrderOrderApi extends BaseApi {

    private String paramUserId;
    private String addressId;
    private String goodsId;
    /**
     * Kept as a String, so setGoodsNum("3") is sent as "goodsNum":"3", a quoted string, not the
     * number 3.
     */
    private String goodsNum;

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // Each call starts from an empty map, so no keys carry over from an earlier build.
        JSONObject object = new JSONObject();
        // An unset field is null and omitted, so the body can lack, for example, addressId if
        // setAddressId was never called.
        object.put("paramUserId", paramUserId);
        object.put("addressId", addressId);
        object.put("goodsId", goodsId);
        object.put("goodsNum", goodsNum);
        // The text is encoded as UTF-8, as named in the media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The base header and this body are passed to shopOrderOrder.
        return httpService.shopOrderOrder(getHeader(), body);
    }
}
