/*
 * Builds the request that adds receivers to an entry chosen by id. The setters store id,
 * sendMessage and a list of id/pid pairs. getObservable turns these into a UTF-8 JSON body and
 * sends it to HttpService.addReceiver with the base class header. call returns the response string
 * unchanged.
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

public class AddReceiverApi extends BaseApi {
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
            // The array exists before this check, so a null or empty list still sends userIdList
            // as []. Otherwise each UserIdPid becomes {"id":..,"pid":..} in list order.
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
            // A JSON error is only printed; the body keeps the keys put so far and is still sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create (MediaType. parse ("application/json; charset=utf-8" ), jsonObject.toString());
        return service.addReceiver(getHeader(),body);
    }

    @Override
    public String call(String s) {
        return s;
    }
}
