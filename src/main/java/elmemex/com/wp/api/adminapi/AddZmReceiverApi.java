/*
 * Builds the add-receiver request for the zMaddReceiver endpoint of HttpService. The setters store
 * id, sendMessage and a list of id/pid pairs. getObservable serializes them into a UTF-8 JSON body
 * and sends it with the base class header. call passes the response string back as is.
 */
package elmemex.com.wp.api.adminapi;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.List;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

public class AddZmReceiverApi extends BaseApi {
    private int id;  //1页面表格
    private int sendMessage;
    private List<UserIdPid> userIdList;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(int sendMessage) {
        this.sendMessage = sendMessage;
    }

    public List<UserIdPid> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<UserIdPid> userIdList) {
        this.userIdList = userIdList;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", getId());
            jsonObject.put("sendMessage", getSendMessage());
            JSONArray jsonArray1 = new JSONArray();
            // A null or empty list still yields userIdList: [], so the key is always present. Each
            // UserIdPid becomes {"id":..,"pid":..}.
            if (getUserIdList() != null && getUserIdList().size() > 0) {
                for (UserIdPid type : getUserIdList()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", type.getId());
                    jsonObject1.put("pid", type.getPid());
                    jsonArray1.put(jsonObject1);
                }
            }
            jsonObject.put("userIdList", jsonArray1);
        } catch (JSONException e) {
            // A JSON error is only printed; the request is still made with the keys put before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create (MediaType. parse ("application/json; charset=utf-8" ), jsonObject.toString());
        return service.zMaddReceiver(getHeader(),body);
    }

    @Override
    public String call(String s) {
        return s;
    }
}
