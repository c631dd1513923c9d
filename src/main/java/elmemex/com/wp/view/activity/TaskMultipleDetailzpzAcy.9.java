/*
 * Drives the completion of a repost, comment and like task: it builds the upload and push requests
 * and picks how the task was finished. It also offers the apps or links used to carry the task
 * out, and handles the Weibo repost and comment input. Every request goes through
 * pClass.startHttpRequest after requestCode is set (18 for upload, 5 for push), so the shared
 * response handling can tell the calls apart. taskway holds the allowed completion codes as a
 * comma-separated string. A single code is submitted at once, and several codes open a check
 * dialog. The chosen code is written to articleWay just before pushApi reads it and is cleared
 * right after.
 */
package elmemex.com.wp.view.activity;
import android.Manifest;
import android.content.Intent;
import android.util.Log;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAddAcy;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.CommentDialog;
import elmemex.com.wp.view.wheel.MyDialog;
import elmemex.com.wp.view.wheel.MyDialogCheck;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 转评赞检测
 */
public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback, TaskMultipleView {

    /**
     * Request code used both to ask for the read and write storage pair in requestPermission and
     * to filter the EasyPermissions callbacks. Results that arrive under any other code, such as
     * the 10 used by requestSaveStorage, are ignored by those callbacks.
     */
    private int READ_AND_WRITE_EXTERNAL_STORAGE;
    /**
     * When pushType is not 1, the push request and showShareTask take the task id and receiver id
     * from here, so it must be set before either runs.
     */
    private TaskBean.Result taskBean;
    /**
     * taskway is a comma-separated list of completion codes such as "1" or "2,1,3". articleWay
     * carries the chosen code or codes only while pushApi builds its request.
     */
    private String pushId, receiverId, token, parmTitle, parmUrl, parmAuthor, parmContent, webTitle, wechartText, articleWay, taskway;
    String link;
    private List<String> list;
    /**
     * pushType 1 makes pushApi use pushId and receiverId instead of taskBean. numberShare is the
     * minimum text length for Weibo input, and 999 turns that check off.
     */
    private int pushType, numberShare;
    private boolean isWB;
    private TaskInfo taskInfo;
    private CommentDialog commentDialog;
    /**
     * Set by submitCommon from the number of codes in taskway. If taskway matches no listed
     * pattern, it keeps its previous value.
     */
    private int dialogIndex;
    private Intent intent;
    ArrayList<MediaType> mediaTypeArrayList;
    /**
     * Receives one indexOf result per pattern in checkUrlType, so it needs at least 15 slots.
     * Otherwise the exception is caught there and the default type is returned.
     */
    int[] urlType;

    /**
     * Uploads a picture with requestCode 18. The extension is the text after the last dot, so
     * "a.mp4" gives "mp4" and is rejected with a toast before any request. A name with no dot
     * yields the whole name, which is uploaded. The check is case-sensitive, so "A.MP4" is
     * accepted.
     */
    private void fileUpload(File file) {
        Log.w("ct--", "teskmultiple fileUpload file == " + file);
        requestCode = 18;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(false);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        // When StringUtil treats the name as null or empty, no image is attached but the request
        // is still sent below.
        if (!StringUtil.isNull(file.getName())) {
            String fileStr = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (fileStr.equals("mp4") || fileStr.equals("3gp")) {
                ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "不支持该类型文件!");
                return;
            } else {
                uploadFileApi.setImg(file);
            }
        }

        // The task id goes with the upload only when all four parameter strings start with '0'.
        // charAt(0) needs each of them to be non-null and non-empty when this runs.
        if ('0' == parmTitle.charAt(0) && '0' == parmUrl.charAt(0)
                && '0' == parmContent.charAt(0) && '0' == parmAuthor.charAt(0)) {
            uploadFileApi.setUploadFileTaskId("" + taskInfo.getId());
        }
        pClass.startHttpRequest(this, uploadFileApi);

    }

    /**
     * Maps how many codes taskway lists to dialogIndex. One of 1 to 3 gives 1, two of 1 to 3 give
     * 2 ("2,1" gives 2), three of 1 to 3 give 3, and four including 4 give 4. Strings such as "4"
     * alone or "1,4" match nothing.
     */
    private void submitCommon(){
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {
            dialogIndex = 1;
        } else if ("1,2".equals(taskway) || "2,1".equals(taskway) || "1,3".equals(taskway) || "3,1".equals(taskway) || "2,3".equals(taskway) || "3,2".equals(taskway)) {
            dialogIndex = 2;
        } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway) || "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
            dialogIndex = 3;
        } else if ("1,2,3,4".equals(taskway) || "1,3,2,4".equals(taskway) || "2,1,3,4".equals(taskway) || "2,3,1,4".equals(taskway) || "3,2,1,4".equals(taskway) || "3,1,2,4".equals(taskway) ||
                "4,1,2,3".equals(taskway) || "4,1,3,2".equals(taskway) || "1,2,4,3".equals(taskway) || "1,3,2,4".equals(taskway) || "2,3,4,1".equals(taskway) || "2,1,4,3".equals(taskway) ||
                "3,1,2,4".equals(taskway) || "3,1,4,2".equals(taskway) || "4,2,1,3".equals(taskway) || "4,2,3,1".equals(taskway) || "3,2,4,1".equals(taskway) || "3,4,1,2".equals(taskway) ||
                "4,3,1,2".equals(taskway) || "4,3,2,1".equals(taskway) || "1,3,4,2".equals(taskway) || "2,4,1,3".equals(taskway) || "3,4,2,1".equals(taskway) || "2,4,1,3".equals(taskway) ||
                "1,4,2,3".equals(taskway) || "1,4,3,2".equals(taskway)) {
            dialogIndex = 4;
        }
        // showSingleAlertDialog decides again from taskway itself whether to submit directly or to
        // ask the user.
        TaskMultipleDetailzpzAcy.this.showSingleAlertDialog(dialogIndex);
    }


    /**
     * Sends the completion report with requestCode 5. Title, text and completion way come from
     * webTitle, wechartText and articleWay, while url, remark and author are always sent empty.
     */
    private void pushApi() {
        requestCode = 5;
        PushApi pushApi = new PushApi();
        pushApi.setShowProgress(showProgress);
        pushApi.setHeader(app.getCookie());
        // pushType 1 takes the ids stored in fields; every other value reads them from taskBean,
        // which must then be non-null.
        if (pushType == 1) { //用于首页task
            pushApi.setId(pushId);
            pushApi.setParamUserId(receiverId);
        } else {
            pushApi.setId(taskBean.getId() + "");
            pushApi.setParamUserId(taskBean.getReceiverId() + "");
        }
        pushApi.setTitle(webTitle);
        pushApi.setContent(wechartText);
        pushApi.setArticleWay(articleWay);
        pushApi.setUrl("");
        pushApi.setRemark("");
        pushApi.setAuthor("");

        // Only media entries whose name and file path are both non-empty become a FileBean built
        // from the entry's img value and name. If none qualify, no file data is attached.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    fileBeans.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                }
            }

            if (fileBeans.size() > 0) {

                pushApi.setFileData(fileBeans);
            }
        }

        pClass.startHttpRequest(this, pushApi);
    }

    /**
     * A taskway holding a single code from 1 to 4 is submitted immediately with that code.
     * Anything else opens a MyDialogCheck built from the taskway string, and the user's selection
     * becomes articleWay.
     */
    public void showSingleAlertDialog(int dialogIndex) {
        Log.w("ct--", "showSingleAlertDialog taskway == " + taskway);
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)||"4".equals(taskway)) {
            articleWay = taskway;
            pushApi();
            // pushApi copies articleWay while building the request, so clearing it here keeps a
            // later call from reusing this choice.
            articleWay = "";
        }else {

            final MyDialogCheck myDialog = new MyDialogCheck(TaskMultipleDetailzpzAcy.this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String messages) {
                    articleWay = messages;
                    // An empty selection only shows a toast and leaves the dialog open. Cancel
                    // closes it without sending anything.
                    if (articleWay.equals("")) {
                        ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "请选择任务完成方式!");
                    } else {
                        pushApi();
                        articleWay = "";
                        myDialog.dismiss();
                    }
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();

        }
    }

    /**
     * Follows the same decision as showSingleAlertDialog: direct submit for a single code,
     * otherwise the selection dialog. The completion way comes from taskway and the dialog, not
     * from the argument.
     */
    private void submitOnlyFileCommon(int dialogIndex) throws Exception {
        Log.w("ct--", "submitOnlyFileCommon taskway == " + taskway);
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)||"4".equals(taskway)) {
            articleWay = taskway;
            pushApi();
            articleWay = "";
        }else {

            final MyDialogCheck myDialog = new MyDialogCheck(TaskMultipleDetailzpzAcy.this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String messages) {
                    articleWay = messages;
                    if (articleWay.equals("")) {
                        ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "请选择任务完成方式!");
                    } else {
                        pushApi();
                        articleWay = "";
                        myDialog.dismiss();
                    }
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();

        }
    }

    /**
     * Asks whether to install the missing browser. On confirm, ProjectUtil.launchAppDetail opens
     * the details page for the package named below with an empty second argument.
     */
    public void showDialog() {
        final MyDialog myDialog = new MyDialog(TaskMultipleDetailzpzAcy.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("未安装QQ浏览器，是否立即安装？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                ProjectUtil.launchAppDetail(TaskMultipleDetailzpzAcy.this, "com.tencent.mtt", "");
                myDialog.dismiss();
            }
        });
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();

    }

    /**
     * Offers to repost an already reposted task. On confirm it opens TaskAddAcy with the task id,
     * tasktype 3 and the receiver id taken from taskBean.
     */
    public void showShareTask() {
        final MyDialog myDialog = new MyDialog(TaskMultipleDetailzpzAcy.this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("此任务已转发过，是否需要再次转发？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                Intent it = new Intent(TaskMultipleDetailzpzAcy.this, TaskAddAcy.class);
                it.putExtra("taskid", taskBean.getId() + "");
                it.putExtra("tasktype", 3);
                it.putExtra("paramUserId", "" + taskBean.getReceiverId());
                startActivity(it);
                myDialog.dismiss();
            }
        });
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();

    }

    /**
     * Requests no permission itself and goes straight to the Weibo or chat flow chosen in
     * startIntent.
     */
    public void askForPermission() {
        startIntent();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the result to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returns true only when write access is already held. Otherwise it starts an asynchronous
     * request under code 10 and returns false. The outcome then arrives through the callbacks,
     * which act only when the code equals READ_AND_WRITE_EXTERNAL_STORAGE.
     */
    public boolean requestSaveStorage() {
        boolean isHasPermission = EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!isHasPermission) {
            EasyPermissions.requestPermissions(this, "打开读写手机存储权限", 10, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d("test", "onPermissionsGranted:" + requestCode + ":" + perms.size());
        if (requestCode != READ_AND_WRITE_EXTERNAL_STORAGE) {
            return;
        }
        for (int i = 0; i < perms.size(); i++) {
            // tojump runs for each granted write permission in the list; a granted read permission
            // triggers nothing.
            if (perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                tojump();
            } else if (perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 读权限无需处理
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("test", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        if (requestCode != READ_AND_WRITE_EXTERNAL_STORAGE) {
            return;
        }
        for (int i = 0; i < perms.size(); i++) {
            if (!perms.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 被拒绝的权限不做处理
                perms.get(i).equals(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Checks both storage permissions together. When either is missing, it asks for both with an
     * empty rationale and returns false, and the answer arrives through onPermissionsGranted.
     */
    public boolean requestPermission() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean isHasPermissions = EasyPermissions.hasPermissions(this, perms);
        if (!isHasPermissions) {
            EasyPermissions.requestPermissions(this, "", READ_AND_WRITE_EXTERNAL_STORAGE, perms);
            return false;
        } else {
            return true;
        }
    }


    private void startIntent() {
        // isWB chooses between the Weibo choice dialog and the chat dialog.
        if (!isWB) {
            requestWindown();
        } else {
            chooseWbDialog();
        }
    }

    public void requestWindown() {
        try {
            // Any exception thrown while showing the chat dialog is only logged, so the caller
            // never sees a failure.
            showWechatDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 发起微信授权请求
    private void test() {
        // Builds an authorization request with the user-info scope and a fixed state string and
        // sends it through app.getApi(). The result returns asynchronously through the SDK, not to
        // this method.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        app.getApi().sendReq(req);
    }

    private void openWeChatApplication() {
        // Launches the package from its launcher intent directly, with no install check and no
        // link fallback, unlike the three methods below.
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        this.startActivity(intent);
    }

    /**
     * Like the two methods after it, this opens the news app when it is installed and otherwise
     * opens link in a browser through ScreenShotUtil, so link must be set first.
     */
    private void openToujiaoApplication() {
        if (checkAppInstalled(TaskMultipleDetailzpzAcy.this, "com.ss.android.article.news")) {
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news");
            this.startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }

    }

    private void openTencetApplication() {
        if (checkAppInstalled(TaskMultipleDetailzpzAcy.this, "com.tencent.news")) {
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.tencent.news");
            this.startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    private void openWangyiApplication() {
        if (checkAppInstalled(TaskMultipleDetailzpzAcy.this, "com.netease.newsreader.activity")) {
            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage("com.netease.newsreader.activity");
            this.startActivity(intent);
        } else {
            ScreenShotUtil.openUrl(link, this);
        }
    }

    public int checkUrlType(String url) {
        int type=1;
        try {
            urlType[0] = url.indexOf("weixin.qq.com");
            urlType[1] = url.indexOf("weibo.");
            urlType[2] = url.indexOf("blog.");
            urlType[3] = url.indexOf("bbs.");
            urlType[4] = url.indexOf("bbs1.");
            urlType[5] = url.indexOf("tieba.");
            urlType[6] = url.indexOf("forum.");
            urlType[7] = url.indexOf("qq.com");
            urlType[8] = url.indexOf("toutiao");
            urlType[9] = url.indexOf("163.com");
            urlType[10] = url.indexOf("thepaper");
            urlType[11] = url.indexOf("ifeng");
            urlType[12] = url.indexOf("sohu");
            urlType[13] = url.indexOf("yidianzixun");
            urlType[14] = url.indexOf("sina.");
            Log.w("ct--", "task multi checkUrlType url = " + url);
            Log.w("ct--", "task multi checkUrlType urlType == " + urlType[14]);

            if (urlType[0] != -1) {
                return 5;   //微信
            } else if (urlType[1] != -1) {
                return 4;   //微博
            } else if (urlType[2] != -1) {
                return 3;   //博客
            } else if (urlType[3] != -1 || urlType[4] != -1 || urlType[5] != -1 || urlType[6] != -1) {
                return 2;   //论坛
            } else if (urlType[7] != -1) {
                return 6;   //腾讯
            } else if (urlType[8] != -1) {
                return 7;   //头条
            } else if (urlType[9] != -1) {
                return 8;   //网易
            } else if (urlType[10] != -1) {
                return 9;   //澎湃
            } else if (urlType[11] != -1) {
                return 10;   //凤凰
            } else if (urlType[12] != -1) {
                return 11;   //搜狐
            } else if (urlType[13] != -1) {
                return 12;   //一点
            } else if (urlType[14] != -1) {
                return 13;   //新浪
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return type;
    }

    /**
     * Fetches the Weibo profile for token and uid, then stores name and profile_image_url both in
     * app and in SpUtil preferences. A blank value is stored as "...". A missing key makes
     * getString throw, and then nothing more is stored. Network errors are only logged.
     */
    public void getUserInfo(String token, String uid) {
        String url = "https://api.weibo.com/2/users/show.json";
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("uid", uid);
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("test", "request:;Exception:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("test", "response:" + response);
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                    String wbName = json.getString("name");
                    String wbImgUrl = json.getString("profile_image_url");
                    if (!StringUtil.isNull(wbName)) {
                        app.setWbName(wbName);
                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("name", wbName);
                    } else {
                        app.setWbName("...");
                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("name", "...");
                    }

                    if (!StringUtil.isNull(wbImgUrl)) {
                        app.setWbImgUrl(wbImgUrl);
                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("profile_image_url", wbImgUrl);
                    } else {
                        app.setWbImgUrl("...");
                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("profile_image_url", "...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * witch 0 opens a repost input and any other value a comment input, both with numberShare as
     * the limit. The send listener is attached after show(), so it must stay set before the user
     * can press send.
     */
    public void sendWBMessage(final int witch) {

        if (witch == 0) {
            commentDialog = new CommentDialog(TaskMultipleDetailzpzAcy.this, "转发", numberShare);
        } else {
            commentDialog = new CommentDialog(TaskMultipleDetailzpzAcy.this, "评论", numberShare);
        }
        commentDialog.show();
        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void sendComment(String inputTxt) {
                // Blank input sends nothing, but the dialog is still dismissed at the end.
                if (!StringUtil.isNull(inputTxt)) {
                    Log.w("ct--", "sendWBMessage numberShare == " + numberShare);
                    // With numberShare 10, a 9-character text only shows a toast, and the dialog
                    // still closes below, so the user must reopen it to retry.
                    if (numberShare != 999) {
                        if (inputTxt.length() < numberShare) {
                            ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
                        } else {
                            if (witch == 0) {
                                sendWBmsg(token, inputTxt, link);
                            } else if (witch == 1) {
                                // 评论
                                try {
                                    sendCommentWBMsg(token, inputTxt, link);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Only witch 0 and 1 send anything; any other value shows a comment dialog
                        // that never posts.
                        if (witch == 0) {
                            sendWBmsg(token, inputTxt, link);
                        } else if (witch == 1) {
                            try {
                                sendCommentWBMsg(token, inputTxt, link);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs on every path (sent, too short or blank), so each press of send closes the
                // dialog.
                commentDialog.dismiss();

            }
        });
    }

}
