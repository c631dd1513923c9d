/*
 * Lets the user finish a sharing task by posting the selected link to the WeChat timeline, with an
 * optional comment copied to the clipboard first. reAllWeChartBindquest fetches the user's bound
 * accounts. For a WeChat entry that is bound, it chains into requestAccountInfo. That response
 * checks the comment length against numberShare, stores the comment and calls shareToWeChat; an
 * unbound entry opens WeChartBindActivity for a result instead. shareToWeChat reads shared fields:
 * stringList, defaultPosition, webTitle, shareImageUrl, sendMessage and urlBtm. urlBtm is filled
 * by the background download in returnBitmap, so the downloaded thumbnail is used only if that
 * download has finished before the share.
 */
package elmemex.com.wp.view.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import elmemex.com.wp.R;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.LogUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.activity.acy.WeChartBindActivity;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.MyDialogTask;
import elmemex.com.wp.view.wheel.MyDialogtwo;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 任务中心微信微博转文章
 */

public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks, WbShareCallback, TaskMultipleView {
    /**
     * Used as both the title and the description of the WeChat webpage message.
     */
    private String webTitle;

    /**
     * Used to load the thumbnail drawables and as the source of the bind-screen intent;
     * shareToWeChat dereferences it, so it must be set before any share.
     */
    private Context context;
    private Dialog dialog;
    /**
     * Sent as paramUserId after concatenation with an empty string, so a null value is sent as the
     * text "null".
     */
    private String receiverId;
    /**
     * Becomes the transaction field of the WeChat request, which the SDK returns in its response
     * so the reply can be matched to this share.
     */
    private String sendMessage;
    /**
     * Minimum comment length checked in requestAccountInfo; the value 999 turns that check off
     * entirely.
     */
    private int numberShare;

    /**
     * Written by the download thread in returnBitmap and read on the UI thread by shareToWeChat;
     * null means no image has been decoded yet.
     */
    private Bitmap urlBtm;

    /**
     * Passed to shareToWeChat, but that method builds its message from stringList and ignores the
     * argument.
     */
    String link;
    @BindView(R.id_2.rl_task_comment)
    RelativeLayout rl_task_comment;

    /**
     * Records which thumbnail branch shareToWeChat took: 0 for the downloaded image, 1 to 10 and
     * 12 to 15 for a domain match, and 11 for the launcher-icon fallback.
     */
    private int wechatIndex;
    private String shareImageUrl;
    /**
     * Builds a webpage message for stringList at defaultPosition and sends it to the timeline; the
     * text parameter is never read. If the list has no entry at that index, only a toast is shown,
     * and a null stringList throws a NullPointerException at the size check.
     */
    public void shareToWeChat(String text) {
        if (stringList.size() > defaultPosition) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = stringList.get(defaultPosition);
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = webTitle;
            msg.description = webTitle;
            Log.w("ct--", "shareToWeChat test  shareImageUrl 111  == " + shareImageUrl);
            Log.w("ct--", "webpageUrl == " + stringList.get(defaultPosition));

            // A non-empty shareImageUrl selects the branch that prefers the downloaded bitmap. The
            // fixed domain table is used only when urlBtm is still null.
            if (!TextUtils.isEmpty(shareImageUrl)) {
                if (urlBtm != null) {
                    Log.w("ct--", "shareToWeChat test  setThumbImage ");
                    // Scales to exactly 100x100 regardless of aspect ratio, with filtering on. The
                    // scaled copy is recycled right after encoding, while urlBtm is kept for later
                    // shares.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(urlBtm, 100, 100, true);
                    msg.thumbData = bmpToByteArray(resizedBitmap, true);
                    resizedBitmap.recycle();
                    wechatIndex = 0;
                } else {

                    Log.w("ct--", "shareToWeChat urlBtm == null");
                    String webUrl = stringList.get(defaultPosition);
                    // Tests are case-sensitive substring matches over the whole URL, including
                    // path and query, and the first match wins. For example, a link whose host
                    // contains "sina" but whose path contains "weibo" gets index 9, because "sina"
                    // is tested first.
                    if (webUrl.contains("ifeng")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.ifeng_icon));
                        wechatIndex = 1;
                    } else if (webUrl.contains("sohu.com")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_sohu));
                        wechatIndex = 2;
                    } else if (webUrl.contains("qq.com")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_tengxun));
                        wechatIndex = 3;
                    } else if (webUrl.contains("toutiao")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechat_toutiao));
                        wechatIndex = 4;
                    } else if (webUrl.contains("163.com")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_wangyi));
                        wechatIndex = 5;
                    } else if (webUrl.contains("thepaper")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.pengpai_icon));
                        wechatIndex = 6;
                    } else if (webUrl.contains("people")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_renming));
                        wechatIndex = 7;
                    } else if (webUrl.contains("xinhuanet")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_xinhua));
                        wechatIndex = 8;
                    } else if (webUrl.contains("sina")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_xina));
                        wechatIndex = 9;
                    } else if (webUrl.contains("hunantoday")) {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_hunan));
                        wechatIndex = 10;
                    } else if (webUrl.contains("weibo")) {
                        Log.w("ct--", "tset weibo 1112 === ");
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_weibo));
                        wechatIndex = 12;
                    } else if (webUrl.contains("rednet")) {
                        Log.w("ct--", "tset rednet 1111 === ");
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_rednet));
                        wechatIndex = 13;
                    } else if (webUrl.contains(".voc")) {
                        Log.w("ct--", "tset huashen 1111 === ");
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_huashen));
                        wechatIndex = 14;
                    } else if (webUrl.contains("yidianzixun")) {
                        Log.w("ct--", "tset huashen 1111 === ");
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_yidian));
                        wechatIndex = 15;
                    } else {
                        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                        wechatIndex = 11;
                    }

                }

            } else {
                // No image URL was supplied, so the same domain table runs without trying urlBtm.
                // Here, the first substring match sets index 1 and attaches no thumbnail at all.
                Log.w("ct--", "shareToWeChat urlBtm stringList== " + stringList.get(defaultPosition));
                String webUrl = stringList.get(defaultPosition);
                if (webUrl.contains("ifeng")) {
                    wechatIndex = 1;
                } else if (webUrl.contains("sohu.com")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_sohu));

                    wechatIndex = 2;
                } else if (webUrl.contains("qq.com")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_tengxun));
                    wechatIndex = 3;
                } else if (webUrl.contains("toutiao")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechat_toutiao));
                    wechatIndex = 4;
                } else if (webUrl.contains("163.com")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_wangyi));
                    wechatIndex = 5;
                } else if (webUrl.contains("thepaper")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.pengpai_icon));
                    wechatIndex = 6;
                } else if (webUrl.contains("people")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_renming));
                    wechatIndex = 7;
                } else if (webUrl.contains("xinhuanet")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_xinhua));
                    wechatIndex = 8;
                } else if (webUrl.contains("sina")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_xina));
                    wechatIndex = 9;
                } else if (webUrl.contains("hunantoday")) {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_hunan));
                    wechatIndex = 10;
                } else if (webUrl.contains("weibo")) {
                    Log.w("ct--", "tset weibo 1111 === ");
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_weibo));
                    wechatIndex = 12;
                } else if (webUrl.contains("rednet")) {
                    Log.w("ct--", "tset rednet 1111 === ");
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_rednet));
                    wechatIndex = 13;
                } else if (webUrl.contains(".voc")) {
                    Log.w("ct--", "tset huashen 1111 === ");
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_huashen));
                    wechatIndex = 14;
                } else if (webUrl.contains("yidianzixun")) {
                    Log.w("ct--", "tset huashen 1111 === ");
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.wechart_yidian));
                    wechatIndex = 15;
                } else {
                    msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    wechatIndex = 11;
                }
            }

            // The timeline scene posts the link to the user's feed rather than to a chat session.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = sendMessage;
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            app.getApi().sendReq(req);

        } else {
            ToastUtils.showShort("链接不能为空");
        }

    }

    /**
     * 使用网络图片
     *
     * @param url 图片路径
     */
    private void returnBitmap(final String url) {
        // The download runs on a new thread because Android forbids network access on the main
        // thread. There is no callback: the result only lands in urlBtm, so a share made before it
        // finishes uses the domain icons.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A malformed or null URL raises MalformedURLException, which is an
                    // IOException and is caught below, leaving urlBtm unchanged. An undecodable
                    // stream makes decodeStream return null, which overwrites any earlier bitmap.
                    URL imageurl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    urlBtm = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();

                }
            }
        }.start();


    }

    /**
     * Comment text whose character count is compared with numberShare, then copied to the
     * clipboard and stored before sharing.
     */
    @BindView(R.id_2.et_taskcoment)
    EditText et_taskcoment;

    /**
     * Hidden, along with the two panels below, once the account response has been handled.
     */
    @BindView(R.id_2.tv_taskdialog_fs)
    TextView tv_taskdialog_fs;

    @BindView(R.id_2.rl_taskzpz_dialog)
    RelativeLayout rl_taskzpz_dialog;

    /**
     * Candidate links for the task; defaultPosition selects the one that gets shared.
     */
    List<String> stringList;
    /**
     * Style id passed to the menu dialog's create call.
     */
    private int mCurrentDialogStyle;
    int defaultPosition;


    /**
     * Shows a one-button notice that only dismisses itself and triggers nothing else.
     */
    public void showSuccessDialog() {
        final MyDialogTask myDialog = new MyDialogTask(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定", new MyDialogTask.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();

            }
        });
        myDialog.show();

    }
    /**
     * Offers two entries. Index 0 shares the link; index 1 opens a single-image gallery picker
     * whose result returns with request code 188.
     */
    private void showWechatDialog() {
        String[] items = new String[]{"分享到微信", "上传截图"};
        new QMUIDialog.MenuDialogBuilder(TaskMultipleDetailzpzAcy.this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The menu closes before either action, so it is not left behind the share
                        // screen or the gallery.
                        dialog.dismiss();
                        if (which == 0) {
                            shareToWeChat(link);
                        } else if (which == 1) {
                            // Exactly one image must be chosen; compression is on and cropping is
                            // turned off.
                            PictureSelector.create(TaskMultipleDetailzpzAcy.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .freeStyleCropEnabled(true)
                                    .showCropFrame(true)
                                    .rotateEnabled(true)
                                    .scaleEnabled(true)
                                    .minSelectNum(1)
                                    .maxSelectNum(1)
                                    .enableCrop(false)// 是否裁剪
                                    .withAspectRatio(3, 4)// 比例
                                    .compress(true)// 是否压缩
                                    .forResult(188);

                        }

                    }
                })
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();

    }
    /**
     * The parameter shadows the numberShare field, so the message shows the value passed in, not
     * the field.
     */
    private void showdeagreeMessageDialog(int numberShare) {
        final MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
        myDialog.setTitle("注意");
        myDialog.setMessage("该任务包含" + numberShare + "条链接！");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();


            }
        });
        myDialog.show();

    }
    /**
     * Replaced on every bind-list response and indexed in parallel with that response's return
     * data.
     */
    private  List<BindListResponse.ReturnDataBean> bandResultList;
    /**
     * The bind flow below declares its own local intent, which shadows this field.
     */
    private Intent intent;
        /**
         * Asks for free text and shares on confirm. Non-empty text is copied to the clipboard and
         * saved under "ideawechat"; empty text saves an empty string, so a previous comment is
         * never reused. The share happens in both cases.
         */
        public void editWechatReplay() throws Exception {
            final QMUIDialog.EditTextDialogBuilder editTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(TaskMultipleDetailzpzAcy.this);
            editTextDialogBuilder
                    .setTitle("请在微信粘贴")
                    .setPlaceholder("这一刻的想法...")
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            CharSequence text = editTextDialogBuilder.getEditText().getText();
                            if (text != null && text.length() > 0) {
                                try {
                                    copyText(text.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The same preference key is written by requestAccountInfo, so
                                // whichever share ran last decides the stored comment.
                                SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", text.toString());
                            } else {
                                SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", "");
                            }

                            dialog.dismiss();
                            // Runs even when copyText threw, because that exception is only
                            // printed.
                            shareToWeChat(link);

                        }
                    })
                    .show();
        }

        /**
         * Posts the user id, platform type "1" and mobile number as JSON, with the session cookie
         * as a header, to fetch the list of bindable accounts. Errors are only logged, so a failed
         * request leaves the screen unchanged.
         */
        private void reAllWeChartBindquest() {
            Map<String, String> headers = new HashMap<>();
            try {
                headers.put("Cookie", app.getCookie());
                JSONObject js = new JSONObject();
                js.put("paramUserId", "" + receiverId);
                js.put("platformType", "1");
                js.put("mobile", app.getMobile());
                OkHttpUtils.postString()
                        .url(GlobalValue.NomalPath() + "zhAccount/getBindList")
                        .headers(headers)
                        .content(js.toString())
                        .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("test", " ;Exception:" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {

                                // Every entry whose website name contains "微信" is acted on, not
                                // just the first. A bind status of 1 fetches account info by that
                                // entry's id; any other status opens the bind screen with request
                                // code 1008. Two matching bound entries therefore trigger two
                                // requests and two shares.
                                BindListResponse bindListResponse = JSON.parseObject(response, BindListResponse.class);
                                bandResultList = bindListResponse.getReturnData();
                                for (int i = 0; i < bandResultList.size(); i++) {
                                    if (bindListResponse.getReturnData().get(i).getWebsiteName().contains("微信")) {
                                        if (bindListResponse.getReturnData().get(i).getBindStatus() == 1) {
                                            LogUtil.getInstance().e("TAG>>>>>>>>>", "TAG>>>>>>>>>asdasd=====asd-" + bindListResponse.getReturnData().get(i).toString());
                                            requestAccountInfo(bindListResponse.getReturnData().get(i).getId());
                                        } else {
                                            Intent intent = new Intent(context, WeChartBindActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The cast requires ReturnDataBean to implement
                                            // Serializable; otherwise it throws ClassCastException
                                            // inside the callback.
                                            bundle.putSerializable("data", (Serializable) bandResultList.get(i));
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 1008);
                                        }
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                // Catches only errors from building the request, such as a JSONException from put.
                // Failures in the asynchronous callbacks happen later, outside this try.
                e.printStackTrace();
            }
        }

    /**
     * Holds the parsed account response from the most recent getAccount call.
     */
    private AccountResponse accountWeChartResponse;

    /**
     * Same request shape as the bind-list call, plus websiteId. The response handler is what
     * actually performs the share and then hides the comment panels.
     */
    private void requestAccountInfo(int id) {
        Map<String, String> headers = new HashMap<>();
        try {
            headers.put("Cookie", app.getCookie());
            JSONObject js = new JSONObject();
            js.put("websiteId", id);
            js.put("paramUserId", "" + receiverId);
            js.put("platformType", "1");
            js.put("mobile", app.getMobile());
            OkHttpUtils.postString()
                    .url(GlobalValue.NomalPath() + "zhAccount/getAccount")
                    .headers(headers)
                    .content(js.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                LogUtil.getInstance().e("test", " ;ExceptionTAG==========:" + response);
                                // Parse errors here jump to the outer catch, which skips both the
                                // share and the panel hiding.
                                accountWeChartResponse = JSON.parseObject(response, AccountResponse.class);
                                //判断输入字数
                                if (numberShare != 999) {
                                    // EditText length counts characters. For example, with
                                    // numberShare at 10 and 7 characters typed, a toast reports
                                    // the shortfall and nothing is shared. The panels below are
                                    // still hidden and the text is cleared.
                                    if (et_taskcoment.length() < numberShare) {
                                        ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
                                    } else {
                                        // Non-empty text goes to the clipboard and to preferences;
                                        // empty text stores an empty string. The share follows
                                        // either way.
                                        if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
                                            try {
                                                copyText(et_taskcoment.getText().toString());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", et_taskcoment.getText().toString());
                                        } else {
                                            SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", "");
                                        }
                                        shareToWeChat(link);
                                    }
                                } else {
                                    // The 999 case does the same store-and-share steps with no
                                    // length requirement.
                                    if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
                                        try {
                                            copyText(et_taskcoment.getText().toString());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", et_taskcoment.getText().toString());
                                    } else {
                                        SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).setStringSp("ideawechat", "");
                                    }
                                    shareToWeChat(link);
                                }
                                // Closes the comment panel and clears the input after each handled
                                // response, whether or not a share was sent.
                                rl_taskzpz_dialog.setVisibility(View.GONE);
                                rl_task_comment.setVisibility(View.GONE);
                                tv_taskdialog_fs.setVisibility(View.GONE);
                                et_taskcoment.setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
