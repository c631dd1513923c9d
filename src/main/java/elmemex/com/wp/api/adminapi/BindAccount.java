/*
 * Binds login accounts of a website to a user. The setters store the website id, login names,
 * passwords, mobile, cookie and paramUserId. getObservable packs these into a UTF-8 JSON body for
 * HttpService.bindAccount and sends it with the base class header. call hands back the response
 * string unchanged.
 */
package elmemex.com.wp.api.adminapi;

import android.util.Log;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import elmemex.com.wp.HttpService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

public class BindAccount extends BaseApi {

    private String loginCookie;
    private String mobile;
    private String paramUserId;
    private String websiteId;   //网站的id
    private String loginName;   //账号id  多个账号用逗号隔开
    private String password;  //密码  多个账号用逗号隔开

    public String getLoginCookie() {
        return loginCookie;
    }

    public void setLoginCookie(String loginCookie) {
        this.loginCookie = loginCookie;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // service and body are declared outside the try so the return statement can reach them.
        // service is created before any JSON work, so it is already set if a put fails.
        HttpService service = null;
        RequestBody body = null;
        try {
            service = retrofit.create(HttpService.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("websiteId", getWebsiteId());
            jsonObject.put("loginName", getLoginName());
            jsonObject.put("password",getPassword());
            jsonObject.put("paramUserId",getParamUserId());
            // platformType is always the literal "1"; this class has no field for it.
            jsonObject.put("platformType","1");
            jsonObject.put("mobile",getMobile());
            jsonObject.put("loginCookie",getLoginCookie());

            // Only websiteId and loginName go into this warning-level log line; the password and
            // the cookie are not part of it.
            Log.w("ct--","websiteId == "+getWebsiteId()+"loginName == "+getLoginName());
            body = RequestBody.create (MediaType. parse ("application/json; charset=utf-8" ), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.bindAccount(getHeader(),body);
    }

    /**
     * Returns the server's response string unchanged.
     */
    @Override
    public String call(String s) {
        return s;
    }
}

//websiteId	 String	是	网站的id
// loginName	 String	是	账号id  多个账号用逗号隔开
// password	 String	是	密码  多个账号用逗号隔开
