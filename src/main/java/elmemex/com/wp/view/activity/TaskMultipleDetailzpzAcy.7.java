/*
 * Handles the results of a multi-site task screen, where a presenter fetches the stored credential
 * of an account bound to a news or social site, and this activity decodes it and starts the send
 * for that site. It then reacts to each send result by logging it, unbinding, or opening a
 * follow-up screen that carries the comment text and task ids. The callbacks run one after another
 * and share state through fields such as todayCookie, weiboInfo, sendMessage, receiverId and
 * bandResultList, so each step relies on the earlier one having set them. The usual order is
 * webUrlSuccess, then the presenter's getCookie, then getCookieSuccess, which picks the site by
 * the sendTo domain. When Weibo account data is not cached, the code asks the server for the bind
 * list, finds the Sina Weibo entry, fetches that account and then opens the next screen. All
 * direct HTTP calls post a JSON body with the app's session cookie in the Cookie header.
 */
package elmemex.com.wp.view.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListAccountResponse;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.LogUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentSinaActivity;
import elmemex.com.wp.view.activity.acy.IFengBindActivity;
import elmemex.com.wp.view.activity.acy.WeiBoBindAccountActivity;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.m_MVP.bean.AccountBean;
import elmemex.com.wp.view.m_MVP.presenter.TaskTodayMultiplePresenter;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The methods shown are TaskMultipleView callbacks plus the private HTTP helpers they start. Each
 * helper posts to a path under GlobalValue.NomalPath() and handles the reply on its own.
 */
public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks,WbShareCallback, TaskMultipleView {

    private Context context;
    private Intent intent;
    private int webSiteID;
    private TaskTodayMultiplePresenter presenter;
    /**
     * Decoded credential for the site being handled. Every getCookieSuccess call overwrites it
     * except the yidianzixun branch, and the 163.com and thepaper branches cut it down to the part
     * before their separator.
     */
    private String todayCookie;
    /**
     * JSON parsed from the part of the thepaper credential after the "&&&" separator.
     */
    private JSONObject thePaperUserInfo;
    private String wangyiNickName,wangyiPic,QQPic,QQName;
    private TaskBean.Result taskBean;
    private String taskway;
    private String pushId;
    private String receiverId;
    /**
     * When it is 1, the follow-up screens take their task id from pushId and receiverId. Otherwise
     * they take the id and receiver from taskBean.
     */
    private int pushType;
    private String iFengName,iFengImage;
    /**
     * Replaced by every getBindList reply. The positions stored in bindPointMap and the position
     * captured by unbindMethod index into whichever list is current.
     */
    private List<BindListResponse.ReturnDataBean> bandResultList;
    /**
     * Maps a key to a position in bandResultList. sendIFengMessageSuccess reads key 10.
     */
    private Map<Integer, Integer> bindPointMap;
    private String soHuName;
    private String soHuPic;
    private String yidianPic,yidianName;
    private String token;
    /**
     * Comment text that is sent and then passed to every follow-up screen.
     */
    private String sendMessage;
    /**
     * Index into stringList. weboCookieSuccess sends only when stringList has more than
     * defaultPosition entries.
     */
    int defaultPosition;
    List<String> stringList;


    /**
     * 获取授权cookie
     */
    @Override
    public void getCookieSuccess(String object, String sendTo) {
        // The whole body is inside one try, so a parse error, a missing JSON key or a null value
        // is printed and dropped, and no failure toast is shown.
        try {
            AccountResponse accountResponse = JSON.parseObject(object, AccountResponse.class);
            Log.w("ct--", "sohuTest getCookieSuccess accountResponse == " + accountResponse.getReturnData());
            // Decoding is skipped for yidianzixun, so todayCookie keeps the value from the
            // previous call.
            if (!sendTo.contains("yidianzixun")) {
                todayCookie = DesUtil.getInstance(this).decode(accountResponse.getReturnData().getPassword());
            }
            LogUtil.getInstance();
            LogUtil.e("CookieStr", "111CookieStr==" + (todayCookie == null ? "null" : "***"));

            // The branches are tested in order with contains, so the first match wins. A sendTo
            // holding both "weibo" and "sina." goes to the weibo branch, and a qq.com address that
            // contains "weixin" matches no branch.
            if (sendTo.contains("toutiao")) {
                sendNewsMessage(3001);
            } else if (sendTo.contains("163.com")) {
                wangyiNickName = accountResponse.getReturnData().getLoginName();
                // The decoded credential may carry a picture after "&&&&". For "c&&&&p",
                // todayCookie becomes "c" and wangyiPic becomes "p". Any split that gives other
                // than two parts leaves both values unchanged.
                if (todayCookie.contains("&&&&")) {
                    String[] paper_sub = todayCookie.split("&&&&");
                    if (paper_sub.length == 2) {
                        todayCookie = paper_sub[0];
                        wangyiPic = paper_sub[1];
                    }
                }
                sendNewsMessage(3003);

            } else if (sendTo.contains("thepaper")) {
                try {
                    // The JSON user info is parsed before todayCookie is cut. If the parse fails,
                    // the cookie is left whole and sendNewsMessage is skipped, because both sit in
                    // the same inner try.
                    if (todayCookie.contains("&&&")) {
                        String[] paper_sub = todayCookie.split("&&&");
                        thePaperUserInfo = new JSONObject(paper_sub[1]);
                        todayCookie = paper_sub[0];
                    }
                    sendNewsMessage(3004);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (sendTo.contains("ifeng")) {
                // Here loginName is a JSON object. getString("name") throws if the key is absent,
                // which stops the branch before the send. optString("image") gives an empty string
                // instead of throwing.
                String ifeng = accountResponse.getReturnData().getLoginName();
                JSONObject attrs = new JSONObject(ifeng);
                iFengName = attrs.getString("name");
                iFengImage = attrs.optString("image");
                sendNewsMessage(3005);
            }else if (sendTo.contains("weibo")) {
                // The whole response is kept so that sendWBMessageSuccess can read the login name
                // later without another request.
                weiboInfo=accountResponse;
                sendNewsMessage(3200);
            }else if(sendTo.contains("sina.")){
                // This branch uses the stored loginCookie as it is, instead of the decoded
                // password that was already put in todayCookie.
                todayCookie = accountResponse.getReturnData().getLoginCookie();
                weiboInfo=accountResponse;
                sendNewsMessage(3201);
            }else if(sendTo.contains("qq.com")&&!sendTo.contains("weixin")){
                Log.w("ct--", "tengxun genping getCookieSuccess qq.com === ");
                String name = accountResponse.getReturnData().getLoginName();
                // The plain display name "腾讯新闻" is the only loginName not parsed as JSON. In that
                // case QQName and QQPic keep their earlier values.
                if (!name.equals("腾讯新闻")) {
                    JSONObject attrs = new JSONObject(name);
                    QQName = attrs.getString("name");
                    QQPic = attrs.getString("imagePath");
                }
                sendNewsMessage(3002);
            }else if(sendTo.contains("sohu.com")){
                // The send is dispatched before the name is parsed, so a malformed loginName still
                // lets the send go ahead and only leaves soHuName and soHuPic unset.
                sendNewsMessage(3016);
                String name = accountResponse.getReturnData().getLoginName();
                if (!name.equals("搜狐新闻")) {
                    JSONObject attrs = new JSONObject(name);
                    soHuName = attrs.getString("name");
                    soHuPic = attrs.getString("pic");
                }
            }else if (sendTo.contains("yidianzixun")) {
                // A non-empty loginCookie is saved under "yidiancokie" in the "yidian"
                // preferences, and commit writes it before returning. An empty or null value
                // leaves the saved one in place.
                if(!StringUtil.isNull(accountResponse.getReturnData().getLoginCookie())){
                    SharedPreferences mPreferences = getSharedPreferences("yidian", MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mPreferences.edit();
                    mEditor.putString("yidiancokie", accountResponse.getReturnData().getLoginCookie());
                    mEditor.commit();
                }
                Log.w("ct--", "yidiangenpin getCookieSuccess todayCookie == " + (todayCookie == null ? "null" : "***"));
                // Same order as the sohu branch: send first, then parse the display name and
                // picture.
                sendNewsMessage(3017);
                String name = accountResponse.getReturnData().getLoginName();
                if (!name.equals("一点资讯")) {
                    JSONObject attrs = new JSONObject(name);
                    yidianName = attrs.getString("name");
                    yidianPic = attrs.getString("pic");
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCookieFailure(String message) {
        ToastUtils.showShort(message);
    }
    @Override
    public void webUrlSuccess(int webSiteID) {
        // The site id is saved first. The cookie request is keyed by the user's mobile, and its
        // reply comes back through getCookieSuccess or getCookieFailure.
        this.webSiteID = webSiteID;
        Log.w("ct--", "sohuTest webSiteID == " + webSiteID + " ,app.getMobile() == " + app.getMobile());
        presenter.getCookie(app.getMobile());

    }

    @Override
    public void webUrlFailure(String message) {
        ToastUtils.showShort(message);
    }
    private Object iFengNickName;
    /**
     * 发送凤凰信息
     */
    @Override
    public void sendIFengMessageSuccess(Object object, String response,String logText) {
        // The log entry is written before the status is checked, so every success callback is
        // logged, whatever the status.
        MoblieLogAdd("2", "2", "1", logText, "凤凰网");
        String status = response;
        try {
            if (status != null) {
                // Status "115" shows the raw status and unbinds the entry at bindPointMap.get(10).
                // If that key is absent, unboxing null throws, and the local catch swallows it.
                if (status.equals("115")) {
                    ToastUtils.showShort(status);
                    try {
                        int position = bindPointMap.get(10);
                        unbindMethod(bandResultList.get(position).getId(), position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Any other status, or a null one, opens the ifeng screen. String.valueOf
                    // turns a null iFengNickName into the text "null".
                    gotoFengHuangActivity(sendMessage, String.valueOf(iFengNickName));

                }
            } else {
                gotoFengHuangActivity(sendMessage, String.valueOf(iFengNickName));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts delAccount for the given site. Only returnCode "100" leads to IFengBindActivity with
     * request code 1008, built from the list entry at position as it stands when the reply
     * arrives.
     */
    private void unbindMethod(int websiteId, final int position) {
        Map<String, String> mapRequest = new HashMap<>();
        try {
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("websiteId", websiteId);
            // Concatenating with "" turns a null receiverId into the text "null".
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/delAccount")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        // Network errors are only logged, and the user sees nothing.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int id) {
                            try {
                                Log.e("TAG", s);
                                JSONObject json = new JSONObject(s);
                                String returnCode = json.getString("returnCode");
                                // Any other return code is ignored without feedback.
                                if ("100".equals(returnCode)) {

                                    Intent intent = new Intent(context, IFengBindActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("data", bandResultList.get(position));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 1008);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void sendIFengMessageFailure(String message) {
        ToastUtils.showShort(message);
    }
    @Override
    public void weboCookieSuccess(String cookieResponse, String logText) {
        try {
            // The progress dialog is closed first, so every path below, including the catch,
            // leaves it closed.
            dismissProg();
            AccountBean bean = JSON.parseObject(cookieResponse, AccountBean.class);

            if (bean.getReturnCode().equals("100")) {
                // The screen size goes out as "height x width". A display reporting point (1080,
                // 1920) gives "1920x1080".
                if (stringList.size() > defaultPosition) {
                    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                    int width = 0;
                    int height = 0;
                    Point point = new Point();
                    wm.getDefaultDisplay().getSize(point);
                    width = point.x;
                    height = point.y;
                    // The account password is decoded and used as the Weibo cookie for the send.
                    String cookie = DesUtil.getInstance(this).decode(bean.getReturnData().getPassword());
                    Log.e("TAG", "=-==============" + getMessage() + "==========" + sendMessage);
                    presenter.sendWbMessage(cookie, stringList.get(defaultPosition), sendMessage, height + "x" + width);
                }
            } else if (bean.getReturnCode().equals("422")) {
                // For "422", the bind flow is started and the "please bind first" toast is shown
                // at once, while the bind-list request is still running.
                requestShareWeibo();
                ToastUtils.showShort("请先绑定");

            } else {
                ToastUtils.showShort(bean.getReturnMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the bind list, takes the first entry whose website name contains "新浪微博", and hands
     * it to requestWBAccountInfo. If no entry matches, nothing further happens.
     */
    private void requestShareWeibo() {
        Map<String, String> mapRequest = new HashMap<>();
        try {
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getBindList")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BindListResponse bindList = JSON.parseObject(response, BindListResponse.class);
                            bandResultList = bindList.getReturnData();
                            for (int i = 0; i < bandResultList.size(); i++) {
                                String websitName = bindList.getReturnData().get(i).getWebsiteName();
                                if (websitName.contains("新浪微博")) {
                                    requestWBAccountInfo(bandResultList.get(i).getId(), bandResultList.get(i));
                                    break;
                                }
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private AccountResponse weiboInfo;
    /**
     * Fetches the account of the given bound site and caches it in weiboInfo. It then opens
     * WeiBoBindAccountActivity with request code 3014, passing the bind entry under "data".
     */
    private void requestWBAccountInfo(int websiteId, final BindListResponse.ReturnDataBean bean) {
        Map<String, String> mapRequest = new HashMap<>();
        try {
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("websiteId", websiteId);
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getAccount")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {

                                // Refreshing the cache here lets a later sendWBMessageSuccess skip
                                // the bind-list lookup.
                                weiboInfo = JSON.parseObject(response,
                                        AccountResponse.class);
                                Intent intent = new Intent(context, WeiBoBindAccountActivity.class);

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", bean);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 3014);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void weboCookieFailure(String message) {
        dismissProg();
        ToastUtils.showShort(message);
    }

    /**
     * 发WeiBO信息成功回调
     */
    @Override
    public void sendWeiBoMessageSuccess(Object s, Object str) {
        Log.w("ct--","task multi gotoWeiBo sendWeiBoMessageSuccess == "     );

        try {
            // gotoWeiBo can throw IOException, which is only printed.
            gotoWeiBo(sendMessage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void sendWeiboMessageFailure(String s) {
        ToastUtils.showShort(s);

    }
    @Override
    public void shareWeiboCookieSuccess(String object) {
        try {
            // The decoded password has the form "token@uid". "abc@123" stores token "abc",
            // weibotoken "abc" and weibouid "123". A string with no '@', or with more than one,
            // stores nothing.
            BindListAccountResponse bean = JSON.parseObject(object, BindListAccountResponse.class);
            if (bean.getReturnCode().equals("100")) {
                String cookie = bean.getReturnData().getPassword();
                String de_psw = DesUtil.getInstance(this).decode(cookie);
                String[]  tokenStr = de_psw.split("@");
                if(tokenStr.length==2){
                    token = tokenStr[0];

                    SpUtil.getInstance(context).setStringSp("weibotoken", tokenStr[0]);
                    SpUtil.getInstance(context).setStringSp("weibouid", tokenStr[1]);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void shareWeiboCookieFailue(String message) {
        ToastUtils.showShort(  message);

    }
    @Override
    public void shareWeiboWebSitIdSuccess(int webSiteID) {
        // The cookie request that follows reports back through shareWeiboCookieSuccess or
        // shareWeiboCookieFailue.
        this.webSiteID = webSiteID;
        presenter.getShareWeiboCookie(app.getMobile());
    }
    @Override
    public void shareWeiboWebSitIdFailure(String message) {
        ToastUtils.showShort(message);
    }







    /**
     * 发微博成功回调
     */
    @Override
    public void sendWBMessageSuccess(Object response,Object accountResponse,String logText){
        // Uses the cached weiboInfo. If it is null, or its loginName is null, empty or the text
        // "null", the code falls back to requestShareWeiboInfo, which fetches the account and
        // opens the same screen.
        try {
            if (weiboInfo != null) {
                LogUtil.getInstance( );
                LogUtil.e("TAG", "=============>>===>" +
                        weiboInfo.getReturnData().toString());

                // MoblieLogAdd runs only on this cached path. The fallback path opens the screen
                // without writing this log entry.
                MoblieLogAdd("1", "2", "1", logText, "微博");

                String name = weiboInfo.getReturnData().getLoginName();
                String picHead = "";
                if (name == null||name.isEmpty()||name.equals("null")) {
                    requestShareWeiboInfo();
                    return;
                }
                // loginName must be JSON with "name" and "image". If either is missing, a
                // JSONException is thrown and caught below, and no screen opens.
                JSONObject attrs = new JSONObject(name);
                String nickName = attrs.getString("name");
                picHead = attrs.getString("image");

                Intent intent = new Intent();
                intent.setClass(TaskMultipleDetailzpzAcy.this, CommentScreentSinaActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("comment", sendMessage);
                bundle.putString("NickName", nickName);
                // The task is put straight on the intent while the other values go in the bundle.
                // putExtras merges the bundle into the intent's extras, so both reach the next
                // screen.
                intent.putExtra("task", taskBean);
                bundle.putInt("pushType", pushType);

                // pushType 1 takes the ids from pushId and receiverId. Any other value reads
                // taskBean, which must then be non-null.
                if (pushType == 1) {
                    bundle.putString("taskid", pushId);
                    bundle.putString("ReceiverId", "" + receiverId);
                } else {
                    bundle.putString("taskid", "" + taskBean.getId());
                    bundle.putString("ReceiverId", "" + taskBean.getReceiverId());

                }

                // Title and url are always sent empty from here.
                bundle.putString("titleName", "");
                bundle.putString("url", "");
                bundle.putString("taskway", taskway);
                bundle.putString("picHead", picHead);
                intent.putExtras(bundle);
                // Request code 3006 is the same one requestWBInfo uses, so both paths return
                // through the same result handling.
                startActivityForResult(intent, 3006);
            }
            else{
                requestShareWeiboInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs the same bind-list lookup as requestShareWeibo. It ends in requestWBInfo, which opens
     * the screenshot screen directly instead of the bind screen.
     */
    private void requestShareWeiboInfo(){
        try {
            Map<String, String> mapRequest = new HashMap<>();
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getBindList")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BindListResponse bindList = JSON.parseObject(response, BindListResponse.class);
                            bandResultList = bindList.getReturnData();
                            for (int i = 0; i < bandResultList.size(); i++) {
                                String websitName = bindList.getReturnData().get(i).getWebsiteName();
                                if (websitName.contains("新浪微博")) {
                                    requestWBInfo(bandResultList.get(i).getId(),bandResultList.get(i));
                                    break;
                                }
                            }
                        }
                    });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fetches the Sina Weibo account, refreshes weiboInfo, and opens CommentScreentSinaActivity
     * with the same extras and request code as sendWBMessageSuccess.
     */
    private void requestWBInfo(int websiteId,final BindListResponse.ReturnDataBean bean){
        Map<String, String> mapRequest = new HashMap<>();
        try {
            mapRequest.put("Cookie", app.getCookie());
            JSONObject maps = new JSONObject();
            maps.put("websiteId", websiteId);
            maps.put("paramUserId", "" + receiverId);
            maps.put("platformType", "1");
            maps.put("mobile", app.getMobile());
            OkHttpUtils
                    .postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getAccount")
                    .headers(mapRequest)
                    .content(maps.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int i) {
                            Log.e("test", " ;Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                Log.e("test", " ;response:" + response);
                                weiboInfo = JSON.parseObject(response, AccountResponse.class);
                                String name = weiboInfo.getReturnData().getLoginName(); String nickName= "";
                                String picHead=  "";
                                // Only a null loginName is skipped, leaving nickName and picHead
                                // empty. The text "null" or other non-JSON fails to parse, so no
                                // screen opens.
                                if (name != null) {
                                    JSONObject attrs = new JSONObject(name);
                                    nickName = attrs.getString("name");
                                    picHead = attrs.getString("image");
                                }


                                Intent intent = new Intent();
                                intent.setClass(TaskMultipleDetailzpzAcy.this, CommentScreentSinaActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("comment", sendMessage);
                                bundle.putString("NickName", nickName);
                                intent.putExtra("task", taskBean);
                                bundle.putInt("pushType", pushType);
                                // The ids are chosen the same way as in sendWBMessageSuccess, so
                                // both paths hand the screen matching taskid and ReceiverId
                                // values.
                                if (pushType == 1) {
                                    bundle.putString("taskid", pushId);
                                    bundle.putString("ReceiverId", "" + receiverId);
                                } else {
                                    bundle.putString("taskid", "" + taskBean.getId());
                                    bundle.putString("ReceiverId", "" + taskBean.getReceiverId());
                                }
                                bundle.putString("titleName", "");
                                bundle.putString("url", "");
                                bundle.putString("picHead", picHead);
                                bundle.putString("taskway", taskway);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 3006);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void sendWBMessageFailure(String s) {
        // Send failures only show the message. No cached state is cleared or retried.
        ToastUtils.showShort(s);
    }



}
