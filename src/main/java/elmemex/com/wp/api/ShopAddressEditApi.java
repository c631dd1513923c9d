/*
 * Sends id, addressee, mobile, province, city, county, detailAddress, status as a JSON body to
 * HttpService.shopAddressEdit with the base header.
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
 * Same address keys as the add request, except that id replaces paramUserId. The body therefore
 * carries id and no paramUserId key.
 */
public class ShopAddressEditApi extends BaseApi {

    private String id;
    private String addressee;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String detailAddress;
    /**
     * A String, so a numeric-looking value is still sent as a quoted JSON string.
     */
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // Field values are captured only here, so every setter must run before getObservable.
        JSONObject object = new JSONObject();
        // If setId was never called, id stays null and the key is omitted, leaving the body
        // without an id.
        object.put("id", id);
        object.put("addressee", addressee);
        object.put("mobile", mobile);
        object.put("province", province);
        object.put("city", city);
        object.put("county", county);
        object.put("detailAddress", detailAddress);
        object.put("status", status);
        // Serialization happens now, and the result is encoded as UTF-8 per the media type string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The base header goes first and this body second to shopAddressEdit.
        return httpService.shopAddressEdit(getHeader(), body);
    }
}
