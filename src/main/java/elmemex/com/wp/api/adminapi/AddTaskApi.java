/*
 * Collects every setting of a new task and sends it as one JSON object to HttpService.addTask. The
 * setters fill plain fields. getObservable reads them back through the getters and writes each
 * scalar setting under a key matching the field name. It turns the file list, the group id list
 * and the receiver list into JSON arrays, and it posts the result as a UTF-8 JSON body with the
 * base class header. The finished body is logged before it is sent, and call returns the server's
 * response string unchanged.
 */
package elmemex.com.wp.api.adminapi;

import android.util.Log;

import com.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.List;

import elmemex.com.wp.HttpService;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Each getter used in getObservable maps to exactly one JSON key, named in its put call. Renaming
 * a field does not change the key the server receives; only editing the put call does.
 */
public class AddTaskApi extends BaseApi {

    private int articleType; //选择项进行的类型
    /**
     * Counts such as attcleNum, maxNum and maxNumSingle are held and sent as strings, so the body
     * carries values like "5" in quotes. score, taskStyle and limitNum go out as JSON numbers.
     */
    private String attcleNum;   //单个用户能反馈的最大文章数量
    private String content; //内容
    private String endDate; //  yyyy-MM-dd HH:mm:ss   结束时间
    private List<FileBean> fileData;

    private List<String> groupIdList;   //任务组id
    private String maxNum;  // '认领人数'
    private String maxNumSingle;    //总共能领取的份数
    private String parmAttach;     // '是否上传附件，0：否，1：是',--
    private String parmAuthor;  // '是否需要作者，0：否，1：是',--
    private String parmContent;     // '是否需要内容，0：否，1：是',--
    private String parmTitle;   // '是否需要标题，0：否，1：是',--
    private String parmUrl;     // '是否需要链接',--
    private int score;      //积分
    private int sendMessage;
    private String startDate;   //yyyy-MM-dd HH:mm:ss  开始时间
    private int taskStyle;      //  任务类型  某标校验的task——type
    private String taskTypeId;  //任务分类vv
    private String title;   //标题
    private List<UserIdPid> userIdList;   //List<UserIdPid>  {id:"",pid:""}  new ArrayList<UserIdPid>     认领者的id

    private int limitNum;  // /是否限制反馈数量，'0:否，1：是',
    private String isSpecial;   //'是否特殊任务，0：否，1：是',
    private String taskWay; //下单方式
    private String isEmergency; //是否紧急任务

    private String minWord;
    private String parentId; //发布模式
    private String paramUserId;
    private String isForward;
    private String platformType;
    /**
     * Returned by the overridden getUrl and also written into the body under the key url.
     */
    private String url;

    /**
     * Overrides the base class method with the value stored by setUrl.
     */
    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParamUserId() {
        return paramUserId;
    }

    public void setParamUserId(String paramUserId) {
        this.paramUserId = paramUserId;
    }

    public String getIsForward() {
        return isForward;
    }

    public void setIsForward(String isForward) {
        this.isForward = isForward;
    }

    public String getMinWord(){
        return minWord;
    }

    public void setMinWord(String minWord){
        this.minWord = minWord;
    }

    public String getIsEmergency() {
        return isEmergency;
    }

    public void setIsEmergency(String isEmergency) {
        this.isEmergency = isEmergency;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getParmAuthor() {
        return parmAuthor;
    }

    public void setParmAuthor(String parmAuthor) {
        this.parmAuthor = parmAuthor;
    }

    public String getAttcleNum() {
        return attcleNum;
    }

    public void setAttcleNum(String attcleNum) {
        this.attcleNum = attcleNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<FileBean> getFileData() {
        return fileData;
    }

    public void setFileData(List<FileBean> fileData) {
        this.fileData = fileData;
    }

    public List<String> getGroupIdList() {
        return groupIdList;
    }

    public void setGroupIdList(List<String> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getMaxNumSingle() {
        return maxNumSingle;
    }

    public void setMaxNumSingle(String maxNumSingle) {
        this.maxNumSingle = maxNumSingle;
    }

    public String getParmAttach() {
        return parmAttach;
    }

    public void setParmAttach(String parmAttach) {
        this.parmAttach = parmAttach;
    }

    public String getParmContent() {
        return parmContent;
    }

    public void setParmContent(String parmContent) {
        this.parmContent = parmContent;
    }

    public String getParmTitle() {
        return parmTitle;
    }

    public void setParmTitle(String parmTitle) {
        this.parmTitle = parmTitle;
    }

    public String getParmUrl() {
        return parmUrl;
    }

    public void setParmUrl(String parmUrl) {
        this.parmUrl = parmUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(int sendMessage) {
        this.sendMessage = sendMessage;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTaskStyle() {
        return taskStyle;
    }

    public void setTaskStyle(int taskStyle) {
        this.taskStyle = taskStyle;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UserIdPid> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<UserIdPid> userIdList) {
        this.userIdList = userIdList;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(String isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getTaskWay() {
        return taskWay;
    }

    public void setTaskWay(String taskWay) {
        this.taskWay = taskWay;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService service = retrofit.create(HttpService.class);
        JSONObject jsonObject = new JSONObject();

        // Under Android's org.json, put with a null value removes the key, so String fields that
        // were never set are left out of the body. int fields always appear and default to 0.
        try {
            jsonObject.put("articleType", getArticleType());
            jsonObject.put("attcleNum", getAttcleNum());
            jsonObject.put("content", getContent());
            jsonObject.put("endDate", getEndDate());

            // fileData is always present. It is [] when the list is null or empty; otherwise it
            // holds one {id, name} object per FileBean, in list order.
            JSONArray jsonArray = new JSONArray();      //第一个jsonarray对象
            if (getFileData() != null && getFileData().size() > 0) {
                for (FileBean fileBean : getFileData()) {
                    JSONObject object = new JSONObject();
                    object.put("id", fileBean.getId());
                    object.put("name", fileBean.getName());
                    jsonArray.put(object);
                }
            }
            jsonObject.put("fileData", jsonArray);

            // The group ids are copied element by element, so a list ["3","7"] is sent as those
            // two strings in the same order.
            JSONArray jsonArray2 = new JSONArray(getGroupIdList());
            jsonObject.put("groupIdList", jsonArray2);
            jsonObject.put("maxNum", getMaxNum());
            jsonObject.put("maxNumSingle", getMaxNumSingle());
            jsonObject.put("parmAttach", getParmAttach());
            jsonObject.put("parmAuthor", getParmAuthor());
            jsonObject.put("parmContent", getParmContent());
            jsonObject.put("parmTitle", getParmTitle());
            jsonObject.put("parmUrl", getParmUrl());
            jsonObject.put("score", getScore());
            jsonObject.put("sendMessage", getSendMessage());
            jsonObject.put("startDate", getStartDate());
            jsonObject.put("taskStyle", getTaskStyle());
            jsonObject.put("taskTypeId", getTaskTypeId());
            jsonObject.put("title", getTitle());
            jsonObject.put("limitNum", getLimitNum());
            jsonObject.put("isSpecial", getIsSpecial());
            jsonObject.put("taskWay", getTaskWay());
            jsonObject.put("isEmergency", getIsEmergency());
            jsonObject.put("minWord", getMinWord());
            jsonObject.put("parentId", getParentId());
            jsonObject.put("paramUserId", getParamUserId());
            jsonObject.put("isForward", getIsForward());
            // Unlike the article push and account binding requests, this class takes platformType
            // from its field rather than sending a fixed value.
            jsonObject.put("platformType", getPlatformType());
            jsonObject.put("url", getUrl());

            // Receivers go out as {id, pid} objects in list order, and a null or empty list still
            // gives userIdList: [].
            JSONArray jsonArray1 = new JSONArray();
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
            // A JSON error is only printed. The code after the try still logs and sends whatever
            // keys were added before the failure.
            e.printStackTrace();
        }
        // Logs the complete body, including title, content and the receiver list, at warning level
        // under the tag ct--.
        Log.w("ct--","addtaskapi body = "+jsonObject.toString());
        // The string is produced again from the same object, so the request carries the same text
        // that was just logged.
        RequestBody body = RequestBody.create(MediaType.parse ("application/json; charset=utf-8" ), jsonObject.toString());
        return service.addTask(getHeader(),body);
    }

    /**
     * Passes the server's response string through unchanged.
     */
    @Override
    public String call(String s) {
        return s;
    }
}

//articleType	 int	是	选择项进行的类型	--
// attcleNum	 String	是	单个用户能反馈的最大文章数量	--
// content	 String	是	内容	--
//        endDate	 yyyy-MM-dd HH:mm:ss	是	结束时间
// fileData	List<FileBean>	否	{name:"",id:""}	new ArrayList<FileBean>
// groupIdList	List<String>	是	任务组id
// maxNum	 String	是	'认领人数'
// maxNumSingle	 String	是	总共能领取的份数
// parmAttach	 String	是	'是否上传附件，0：否，1：是',--
// parmAuthor	 String	是	'是否需要作者，0：否，1：是',--
// parmContent	 String	是	'是否需要内容，0：否，1：是',--
// parmTitle	 String	是	'是否需要标题，0：否，1：是',--
// parmUrl	 String	是	'是否需要链接',--
// score	 int	是	积分	--
// sendMessage	 int	是
//        startDate	yyyy-MM-dd HH:mm:ss	是	开始时间
// taskStyle	 int	是  任务类型  某标校验的task——type
//        taskTypeId	String	是	任务分类vv
// title	 String	是	标题
// userIdList	List<UserIdPid>	是	{id:"",pid:""}	new ArrayList<UserIdPid>     认领者的id

//        limitNum	int	是	是否限制反馈数量，'0:否，1：是',
//isSpecial	String	是	'是否特殊任务，0：否，1：是',
//        taskWay	String	是	下单方式
//        isEmergency	String	是	是否紧急任务
