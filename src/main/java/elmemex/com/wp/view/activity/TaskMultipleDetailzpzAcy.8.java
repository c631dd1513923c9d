/*
 * Handles one comment task across several news and social platforms. When the presenter reports a
 * successful post, a success callback opens the matching comment-screenshot screen with the
 * comment text, the account nickname and avatar, and the task and receiver ids. A failure callback
 * instead opens that platform's bind-account screen for the bound entry in bandResultList. The
 * task identity comes from pushId and receiverId when pushType is 1, and from taskBean otherwise.
 * onActivityResult routes the results from these screens, the picture picker and the Weibo SDK
 * handlers.
 */
package elmemex.com.wp.view.activity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elmemex.com.wp.AppData;
import elmemex.com.wp.api.netcode.IpushApi;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.response.TengxunMessageSuccessResponse;
import elmemex.com.wp.response.WanYiSendMessageResponse;
import elmemex.com.wp.response.YiDianMessageResponse;
import elmemex.com.wp.util.SDCardHelper;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreensTengxunActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreenshotActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentShotTodayActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentSinaActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentWangYiActivity;
import elmemex.com.wp.version_2.comment_screenshot.SommentScreenSoHuActivity;
import elmemex.com.wp.version_2.comment_screenshot.SommentScreenYiDianActivity;
import elmemex.com.wp.view.activity.acy.SoHuBindAccountActivity;
import elmemex.com.wp.view.activity.acy.TengXunBindAccountActivity;
import elmemex.com.wp.view.activity.acy.WeiBoBindAccountActivity;
import elmemex.com.wp.view.activity.acy.YiDianBindAccountActivity;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.m_MVP.bean.TodaySendMessageBean;
import elmemex.com.wp.view.m_MVP.presenter.TaskTodayMultiplePresenter;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener,
        pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, WbShareCallback,
        TaskMultipleView {


    /**
     * Selects where task ids come from: 1 means pushId, receiverId and taskInfo; any other value
     * means taskBean.
     */
    private int pushType;
    private String pushId;
    private String receiverId;
    private String titleName;
    private TaskInfo taskInfo;
    private String taskway;
    private Context context;
    /**
     * result and intent hold the last requestCode-1 OK result, and are also copied into AppData so
     * the application can read them.
     */
    private int result;
    private Intent intent;
    private QMUITipDialog lodingDialog;
    private List<LocalMedia> selectList;
    private SsoHandler mSsoHandler;
    private boolean isWB;
    private int weiboID;
    private TaskBean.Result taskBean;
    private QMUITipDialog tipDiaweblog;
    private TaskTodayMultiplePresenter presenter;
    private WbShareHandler shareHandler;
    private String sendMessage;
    private AccountResponse weiboInfo;
    private BindListResponse.ReturnDataBean returnShareWeiboDataBean;
    private String iFengName;
    private String iFengImage;
    private String soHuName;
    private String soHuPic;
    /**
     * Set by getTengXunIdSuccess and handed back through getTengxunId, so it stays null until the
     * Tencent id lookup succeeds.
     */
    private String tengxunID;
    /**
     * Bound platform accounts; the positions stored in bindPointMap index into this list.
     */
    private List<BindListResponse.ReturnDataBean> bandResultList;
    /**
     * Maps a platform key to a position in bandResultList; the callbacks here read keys 6
     * (Tencent), 11 (Sohu) and 12 (Yidian), and unboxing a missing key would throw, so those keys
     * must be filled before a failure callback runs.
     */
    private Map<Integer,Integer> bindPointMap;

    /**
     * Only the first bound account whose website name contains the Weibo label is unbound; its
     * list index goes along so the bind screen can reopen with the same entry. If there is no such
     * account, nothing happens.
     */
    @Override
    public void weiboReLogin() {
        for (int i = 0; i < bandResultList.size(); i++){
            if(bandResultList.get(i).getWebsiteName().contains("新浪微博")){
                int websiteId = bandResultList.get(i).getId();
                unbindWbMethod(websiteId,i);
                break;
            }
        }
    }

    @Override
    public void getTengXunIdSuccess(String token,String sendMsg) {
        Log.w("ct--", "tengxun genping getTengXunIdSuccess=== " );
        // The token is stored before tengxunSendMess is called, because getTengxunId returns this
        // field.
        tengxunID = token;
        presenter.tengxunSendMess();
        // Logged only after the send has been started, with the text of the sent comment and the
        // platform label.
        MoblieLogAdd("2","2","1",sendMsg,"腾讯新闻");
    }

    @Override
    public void getTengXunIdFailure(String msg) {
        ToastUtils.showShort(msg);
        // Opens the Tencent bind screen for the entry at key 6 so the user can rebind, with
        // request code 1008.
        int mposition = bindPointMap.get(6);
        Intent intent = new Intent(context, TengXunBindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bandResultList.get(mposition));
        intent.putExtras(bundle);
        startActivityForResult(intent,1008);
    }
    @Override
    public String getTengxunId() {
        return tengxunID;
    }

    @Override
    public void tengxunSendMessageSuccess(Object token, Object obj) {
        try {
            // The token argument is only shown to the user; the account details come from obj.
            ToastUtils.showShort(String.valueOf(token));
            // Reads the nested data.userinfo object; a malformed body throws, the catch below
            // prints the error, and no screen opens.
            TengxunMessageSuccessResponse.DataBean.UserinfoBean response = JSON.parseObject(String.valueOf(obj), TengxunMessageSuccessResponse.class).getData().getUserinfo();
            // The screenshot screen opens only when user info is present, with its nick and head
            // as nickname and avatar.
            if(response!=null)
                gotoTengxun(response.getNick(), response.getHead());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tengxunSendMessageFailure(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void sohuSendMessageSuccess(Object msg, Object response,String sendMsg) {
        //发表评论成功跳转至评论页面
        ToastUtils.showShort(String.valueOf(msg));
        // The raw response text becomes the "location" extra of the Sohu screenshot screen.
        gotoSohu(String.valueOf(response));
        MoblieLogAdd("2","2","1",sendMsg,"搜狐新闻");
    }
    @Override
    public void sohuSendMessageFailure(String msg) {
        // Unlike the other failure callbacks, no message is shown here; it goes straight to the
        // Sohu bind screen (key 11, request code 3014).
        int mposition = bindPointMap.get(11);
        Intent intent = new Intent(context, SoHuBindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bandResultList.get(mposition));
        Log.w("ct--", "sohuSendMessageFailure tojump ==" + bandResultList.get(mposition).getId());
        intent.putExtras(bundle);
        startActivityForResult(intent,3014);
    }
    @Override
    public void yidianSendMessageSuccess(Object msg, Object response,String sendMsg) {
        ToastUtils.showShort(String.valueOf(msg));
        // The comment's nickname and profile from the parsed response become the screenshot
        // nickname and the location/avatar.
        YiDianMessageResponse yiDianMessageResponse = JSON.parseObject(response.toString(), YiDianMessageResponse.class);
        gotoYiDian(yiDianMessageResponse.getComment().getNickname(), yiDianMessageResponse.getComment().getProfile());
        MoblieLogAdd("2","2","1",sendMsg,"一点资讯");
    }

    @Override
    public void yidianSendMessageFailure(String msg) {
        ToastUtils.showShort(msg);
        // Yidian accounts use key 12 and reuse request code 1008 from the Tencent path.
        int mposition = bindPointMap.get(12);
        Intent intent = new Intent(context, YiDianBindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bandResultList.get(mposition));
        intent.putExtras(bundle);
        startActivityForResult(intent,1008);
    }

    private void unbindWbMethod(int websiteId, int position) {
        // A final copy, so the anonymous callback below can read the position.
        final int mPosition = position;
        Map<String, String> header = new HashMap<>();
        String path =  GlobalValue.NomalPath() + "zhAccount/delAccount";

        try {
            // The session cookie authenticates the delete call.
            header.put("Cookie", app.getCookie());
            // Example body: websiteId 3 and receiverId "9" give
            // {"websiteId":3,"paramUserId":"9","platformType":"1","mobile":...}; platformType is
            // always sent as "1".
            JSONObject json = new JSONObject();
            json.put("websiteId", websiteId);
            json.put("paramUserId",""+receiverId);
            json.put("platformType", "1");
            json.put("mobile", app.getMobile());
            OkHttpUtils.postString()
                    .url(path)
                    .headers(header)
                    .content(json.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network errors are only logged; the user is not sent anywhere.
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String vcode, int id) {
                            try {
                                Log.e("TAG",vcode);
                                JSONObject jsonObject = new JSONObject(vcode);
                                String result = jsonObject.getString("returnCode");
                                    // Only returnCode "100" leads on to rebinding; any other code
                                    // is ignored without a message.
                                    if ("100".equals(result)) {
                                        // After the account is deleted, the Weibo bind screen
                                        // opens for the same list entry with request code 3014.
                                        Intent intent = new Intent(context, WeiBoBindAccountActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", bandResultList.get(mPosition));
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent,3014);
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

    /**
     * The screenshot screen for Sohu uses the soHuName and soHuPic fields, so these must be set
     * before a Sohu success arrives.
     */
    private void gotoSohu(String response) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, SommentScreenSoHuActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment", sendMessage);
            bundle.putString("NickName", soHuName);
            bundle.putInt("pushType",pushType);
            // For a pushed task the ids come from the fields; otherwise from taskBean, e.g. id 57
            // and receiver 9 give taskid "57" and ReceiverId "9".
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            // The task goes straight onto the intent; putExtras later merges the bundle, so both
            // sets of extras arrive.
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", "");
            bundle.putString("url", "");
            bundle.putString("location", response);
            bundle.putString("picHead", soHuPic);//这是图片
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            // Request code 3006 is shared by the screenshot screens; onActivityResult takes no
            // task-specific action for it.
            startActivityForResult(intent, 3006);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The nickname fills both NickName and titleName, and the profile string fills both location
     * and picHead.
     */
    private void gotoYiDian(String nickname, String response) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, SommentScreenYiDianActivity.class);
            Bundle bundle = new Bundle();
            Log.w("ct--", "yidiangenpin gotoYiDian nickName == " + nickname+ ", location ==  " + response);
            bundle.putString("comment", sendMessage);
            bundle.putString("NickName", nickname);
            bundle.putInt("pushType",pushType);
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", nickname);
            bundle.putString("url", "");
            bundle.putString("location", response);
            bundle.putString("picHead", response);//这是图片
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            startActivityForResult(intent, 3006);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike Sohu and Yidian, no location extra is added for Tencent.
     */
    private void gotoTengxun(String nickName, String PicHead) {
        try {
            Intent intent = new Intent();
            intent.setClass(this, CommentScreensTengxunActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment", sendMessage);
            bundle.putString("NickName", nickName);
            bundle.putInt("pushType",pushType);
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", "");
            bundle.putString("url", "");
            bundle.putString("picHead", PicHead);//这是图片
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            startActivityForResult(intent, 3006);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The account's login name holds a JSON string with "name" and "image" keys; if either key is
     * missing, JSONException is caught and no screen opens.
     */
    private void gotoShareWeiBo(String text, AccountResponse response) {
        try {
            String name = response.getReturnData().getLoginName();
            // This variant parses without a null check, unlike gotoWeiBo.
            JSONObject json = new JSONObject(name);
            String nickName = json.getString("name");
            String picHead = json.getString("image");
            Intent intent = new Intent();
            intent.setClass(this, CommentScreentSinaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment", text);
            bundle.putString("NickName", nickName);
            bundle.putInt("pushType", pushType);
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", "");
            bundle.putString("url", "");
            bundle.putString("picHead", picHead);//这是图片
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            startActivityForResult(intent, 3006);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the account from the weiboInfo field rather than from a parameter, so weiboInfo must
     * be loaded first.
     */
    private void gotoWeiBo(String text) throws IOException {
        try {
            Log.w("ct--","task multi gotoWeiBo text == "+text);
            String name = weiboInfo.getReturnData().getLoginName();
            String nickName = "";
            String picHead = "";
            // With no login name, nickname and avatar stay empty strings and the screen still
            // opens.
            if (name!=null) {
                JSONObject json = new JSONObject(name);
                nickName = json.getString("name");
                picHead = json.getString("image");
            }
            Intent intent = new Intent();
            intent.setClass(this, CommentScreentSinaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("comment", text);
            bundle.putString("NickName", nickName);//微博的用户昵称
            bundle.putInt("pushType",pushType);
            if(pushType==1){
                bundle.putString("taskid", pushId);
                bundle.putString("ReceiverId", ""+receiverId);
            }else {
                bundle.putString("taskid", ""+taskBean.getId());
                bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
            }
            intent.putExtra("task", taskBean);
            bundle.putString("titleName", "");
            bundle.putString("url", "");
            bundle.putString("picHead", picHead);//这是图片微博的用户头像
            bundle.putString("taskway", taskway);//这是任务类型
            intent.putExtras(bundle);
            startActivityForResult(intent, 3006);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Here the comment extra is the urlwww argument rather than sendMessage; the nickname and
     * avatar come from the iFengName and iFengImage fields.
     */
    private void gotoFengHuangActivity(String urlwww, String jsonUrl) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, CommentScreenshotActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", urlwww);
        bundle.putString("NickName", iFengName);//这是昵称
        bundle.putInt("pushType",pushType);
        if(pushType==1){
            bundle.putString("taskid", pushId);
            bundle.putString("ReceiverId", ""+receiverId);
        }else {
            bundle.putString("taskid", ""+taskBean.getId());
            bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
        }
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", titleName);
        bundle.putString("url", "");
        bundle.putString("picHead", iFengImage);//这是图片
        bundle.putString("taskway", taskway);//这是任务类型
        intent.putExtras(bundle);
        // Request code 0 is used only by this screen and has no branch in onActivityResult.
        startActivityForResult(intent, 0);
    }


    /**
     * Nickname and avatar come from the user object of the NetEase send response; urlwww becomes
     * the title.
     */
    private void gotoWangYiActivity(WanYiSendMessageResponse response, String urlwww, String jsonUrl) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, CommentScreentWangYiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", sendMessage);
        bundle.putString("NickName", response.getUser().getNickname());//这是昵称
        bundle.putInt("pushType",pushType);
        if(pushType==1){
            bundle.putString("taskid", pushId);
            bundle.putString("ReceiverId", ""+receiverId);
        }else {
            bundle.putString("taskid", ""+taskBean.getId());
            bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
        }
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", urlwww);
        bundle.putString("url", "");
        bundle.putString("taskway", taskway);//这是任务类型
        bundle.putString("picHead", response.getUser().getAvatar());//这是图片
        Log.e("TAG", "===========wanguo=========" + response.getUser().getAvatar());
        intent.putExtras(bundle);
        startActivityForResult(intent, 3006);
    }


    /**
     * The title comes from taskBean.getContent() whatever pushType is, so taskBean must be set
     * even for pushed tasks.
     */
    private void gotoTodayHeadActivity(TodaySendMessageBean response, String urlwww) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, CommentScreentShotTodayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", urlwww);
        // The Toutiao nickname and profile image come from the data block of the send response.
        bundle.putString("NickName", response.getData().getUser_name());//这是昵称
        bundle.putInt("pushType",pushType);
        if(pushType==1){
            bundle.putString("taskid", pushId);
            bundle.putString("ReceiverId", ""+receiverId);
        }else {
            bundle.putString("taskid", ""+taskBean.getId());
            bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
        }
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", taskBean.getContent());
        bundle.putString("url", "");
        bundle.putString("picHead", response.getData().getUser_profile_image_url());//这是图片
        bundle.putString("taskway", taskway);//这是任务类型
        intent.putExtras(bundle);
        startActivityForResult(intent, 3006);
    }


    /**
     * The checks below do not exclude each other: resultCode 201 and requestCode 3015 are handled
     * whatever else matches, and the SDK handlers at the end get every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG","=========>=====>=="+resultCode);
        // Result code 201 means the returned intent carries a "douyinurl" to download, whatever
        // the request code.
        if (resultCode==201){
            String douyinUrl = data.getStringExtra("douyinurl");
            String savePath ="";
            // The save folder is Downloads/attach/ followed by today's date in yyyy-MM-dd form;
            // with no mounted card savePath stays empty, yet the download is still started.
            if (SDCardHelper.isSDCardMounted()) {
                String downDir = Environment
                        .getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath().toString();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                long l = System.currentTimeMillis();
                Date date = new Date(l);
                savePath = downDir + File.separator+"attach"+File.separator +format.format(date);
            }

            // A new loading dialog is built for every download; it is shown only if it is not
            // already visible.
            tipDiaweblog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("附件下载中").create();
            if (tipDiaweblog != null) {
                if (!tipDiaweblog.isShowing())
                    tipDiaweblog.show();
            }
            // The file is named after the task id, e.g. id 42 gives "42.mp4"; this reads taskInfo,
            // so taskInfo must be loaded.
            downLoad(douyinUrl, savePath, taskInfo.getId() + ".mp4", 2);
        }


        // Returning from request code 3015 retries the Weibo share with the saved message, id and
        // account, even when the screen was cancelled.
        if (requestCode == 3015) {
            Log.e("TAG","=========>=====>=="+resultCode);
            requestWeiboShare(sendMessage, weiboID, returnShareWeiboDataBean);
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 keeps its result in this activity and in AppData; when isWB is set,
            // the Weibo chooser opens next.
            if (requestCode == 1) {
                result = resultCode;
                intent = data;
                ((AppData) getApplication()).setResult(result);
                ((AppData) getApplication()).setIntent(intent);
                if (isWB) {
                    chooseWbDialog();
                }
            } else if (requestCode == 188) {
                //图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                showQmuilodingProg();
                for (int i = 0; i < selectList.size(); i++) {
                    Log.i("test", "裁剪后的图片" + ":" + selectList.get(i).getCompressPath());
                    fileUpload(new File(selectList.get(i).getCompressPath()));
                }
            } else if (requestCode == 3006) {
            } else if (requestCode == 1006) {
                // 1006 reloads task info and repeats the list request; 1007 reloads task info
                // only.
                getTaskInfo();
                request();
            } else if (requestCode == 1007) {
                getTaskInfo();
            }
        } else if (resultCode == 2) {
            getTaskInfo();
        } else if (resultCode == 3) {
            getTaskInfo();
        }
        // The SSO and share handlers get every result, so Weibo login and share callbacks arrive
        // whichever branch ran above.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, this);
        }
    }

    /**
     * The dialog shows only when it exists and is hidden, and is always dismissed 5 seconds later
     * whether or not the uploads have finished.
     */
    public void showQmuilodingProg() {
        if (lodingDialog != null) {
            if (!lodingDialog.isShowing()) {
                lodingDialog.show();
                // The Handler binds to the calling thread's looper, so this must be called on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        lodingDialog.dismiss();
                    }
                }, 5000);
            }
        }
    }

    /**
     * Safe to call repeatedly; it acts only when the dialog exists and is showing.
     */
    public void dismissQmuilodingProg() {
        if (lodingDialog != null) {
            if (lodingDialog.isShowing()) {
                lodingDialog.dismiss();
            }
        }
    }


    public void getIpush() {
        // Sets the inherited requestCode to 4 before the request starts.
        requestCode = 4;
        IpushApi iPushApi = new IpushApi();
        iPushApi.setShowProgress(showProgress);
        iPushApi.setHeader(app.getCookie());
        // The task id comes from taskInfo for pushed tasks and from taskBean otherwise, matching
        // the goto methods.
        if (pushType == 1) {
            iPushApi.setId(""+taskInfo.getId());
        } else {
            iPushApi.setId(""+taskBean.getId());
        }
        iPushApi.setPageNo(pageNo);
        // The receiver's user id is added only when the app's isUser flag is false, using
        // receiverId or taskBean's receiver id by pushType.
        if (!app.isUser){
            if(pushType==1){
                iPushApi.setParamUserId(receiverId);
            }else {
                iPushApi.setParamUserId(""+taskBean.getReceiverId());
            }
        }
        // The request runs through the inherited pClass helper with this activity as context.
        pClass.startHttpRequest(this, iPushApi);
    }
}
