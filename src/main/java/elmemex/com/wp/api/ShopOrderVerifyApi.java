/*
 * Sends goodsId, goodsNum, paramUserId as a JSON body to HttpService.shopOrderVerify with the base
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
 * Same goods and user keys as the order request, without addressId.
 */
public class ShopOrderVerifyApi extends BaseApi {

    private String goodsId;
    /**
     * A String, so a quantity such as "2" is sent as "goodsNum":"2" in quotes.
     */
    private String goodsNum;
    private String paramUserId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // Field values are captured when this runs, so setters must be called before it.
        JSONObject object = new JSONObject();
        // Null fields are dropped by fastjson's default serialization. Setting only goodsId gives
        // a body with just that key.
        object.put("goodsId", goodsId);
        object.put("goodsNum", goodsNum);
        object.put("paramUserId", paramUserId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The base header goes first, the body second, to shopOrderVerify.
        return httpService.shopOrderVerify(getHeader(), body);
    }
}
