/*
 * Sends oldPsd, newPsd, verifyCode as a JSON body to HttpService.restPasswordForBack with the base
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
 * Stores the old password, new password and code as plain Strings. None is checked or compared
 * here, so empty or mismatched values reach the service exactly as set.
 */
public class RestPwdForBackApi extends BaseApi {

    private String oldPsd;
    private String newPsd;
    private String verifyCode;

    public void setOldPsd(String oldPsd) {
        this.oldPsd = oldPsd;
    }

    public void setNewPsd(String newPsd) {
        this.newPsd = newPsd;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // The keys oldPsd, newPsd and verifyCode are literal strings, independent of the field
        // names. Renaming a field keeps the same key, and changing a key changes what the service
        // receives.
        object.put("oldPsd", oldPsd);
        object.put("newPsd", newPsd);
        object.put("verifyCode", verifyCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The base header accompanies the body; the body holds only the three password-related
        // keys.
        return httpService.restPasswordForBack(getHeader(), body);
    }
}
