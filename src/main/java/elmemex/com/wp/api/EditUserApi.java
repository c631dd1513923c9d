/*
 * Sends id, userName, address, company, email, method, mobile, tel, sex, bankName, bankAccount,
 * remark as a JSON body to HttpService.UserEdit with the base header.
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
 * Profile update request made of eleven String fields set through setters, plus the user name,
 * which has no setter here and is taken from BaseApi's getUserName when the body is built.
 */
public class EditUserApi extends BaseApi {

    private String id;
    private String address;
    private String company;
    private String email;
    private String method;
    private String mobile;
    private String tel;
    private String sex;
    private String bankName;
    private String bankAccount;
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        // All eleven fields are Strings, so any left unset are null and fastjson's default output
        // omits them; setting only id and email yields a body with id, email and, if getUserName
        // returns a value, userName.
        JSONObject object = new JSONObject();
        object.put("id", id);
        // Read at call time, so whatever BaseApi holds when getObservable runs is the name that is
        // sent.
        object.put("userName", getUserName());
        object.put("address", address);
        object.put("company", company);
        object.put("email", email);
        object.put("method", method);
        object.put("mobile", mobile);
        object.put("tel", tel);
        object.put("sex", sex);
        object.put("bankName", bankName);
        object.put("bankAccount", bankAccount);
        object.put("remark", remark);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return httpService.UserEdit(getHeader(), body);
    }
}
