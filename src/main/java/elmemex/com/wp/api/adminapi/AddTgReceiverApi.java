/*
 * Sends id, sendMessage and a list of id/pid receiver pairs as one JSON body to
 * HttpService.tGaddReceiver, with the base class header. The body has the same shape as the one
 * built by AddReceiverApi and AddZmReceiverApi; only the endpoint differs. The setters must run
 * before getObservable, which reads the fields at that moment. call returns the response string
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

public class AddTgReceiverApi extends BaseApi {
    private int id;  //点哪个页面的哪一个表格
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
            // The array is created before this check, so a null or empty list still sends
            // userIdList as []. Otherwise each entry becomes {"id":..,"pid":..} in list order.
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
            // A JSON error is only printed, and the body with the keys added so far is still sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create (MediaType. parse ("application/json; charset=utf-8" ), jsonObject.toString());
        return service.tGaddReceiver(getHeader(),body);
    }

    /**
     * Returns the raw response text unchanged.
     */
    @Override
    public String call(String s) {
        return s;
    }
}
//        id	int	是	1页面表格
//        sendMessage	int	是
//        userIdList	List<UserIdPid>	是	{id:",pid:""}	new ArrayList<>()
