/*
 * Builds the sign-in request. The username, password and mobile code are set by the caller, then
 * put into a JSON body that is sent to HttpService.LoginSignin.
 */
package elmemex.com.wp.api;

import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class LoginSignApi extends BaseApi {

    private String userName;
    private String passWord;
    private String mobilecode;

    public String getMobilecode() {
        return mobilecode;
    }

    public void setMobilecode(String mobilecode) {
        this.mobilecode = mobilecode;
    }

    /**
     * Overrides the base getter and setter so that they use this class's own field; base code that
     * calls getUserName sees the value set here.
     */
    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        JSONObject object = new JSONObject();
        // The JSON keys are lower case ("username", "password"), unlike the camel-case field
        // names.
        object.put("username",getUserName());
        object.put("password",getPassWord());
        object.put("mobilecode",getMobilecode());
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body =  RequestBody.create(mediaType, object.toString());
        // No header is passed here, unlike the other requests, so the sign-in call is sent with
        // the body alone.
        return httpService.LoginSignin(body);
    }

}
