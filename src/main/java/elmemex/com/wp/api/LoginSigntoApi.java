/*
 * Sends username, password as a JSON body to HttpService.LoginSignto, with no header.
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
 * Holds a password field, read when getObservable runs. The username comes from the base class
 * instead, so only the password needs setting here.
 */
public class LoginSigntoApi extends BaseApi {

    private String passWord;

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // getUserName() is inherited, so its value depends on the base object at the moment the
        // body is built, not on anything stored in this class.
        object.put("username", getUserName());
        object.put("password", passWord);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Like LoginSend, this call takes no header argument; only the body is passed.
        return httpService.LoginSignto(body);
    }
}
