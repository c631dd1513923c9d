/*
 * Takes the comment a user types for a task and publishes it to one of several outlets. These are
 * a Weibo comment or repost through the Weibo open API, an iFeng comment posted with the caller's
 * cookies, or a hand-off to a screenshot screen. The send methods check the EditText text against
 * numberShare, store it in sendMessage, and post it to the shared handler as a Message whose what
 * is the caller's index. The network helpers end by launching a result screen carrying taskBean
 * and the text. handler, taskBean, taskInfo, stringList and shareHandler are read without null
 * checks, so they must be set before these paths run.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import elmemex.com.wp.R;
import elmemex.com.wp.util.Id2MidUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.util.WeiboPageUtils;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreenThepaperActivity;
import elmemex.com.wp.view.activity.acy.FengHuangInfoActivity;
import elmemex.com.wp.view.activity.acy.WeiBoInfoActivity;
import elmemex.com.wp.view.activity.acy.WeiBoTokenActivity;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        StateLayout.OnStateLayoutCallListener,
        EasyPermissions.PermissionCallbacks,
        WbShareCallback,
        TaskMultipleView {
    @BindView(R.id.rl_task_comment)
    RelativeLayout rl_task_comment;
    @BindView(R.id.et_taskcoment)
    EditText et_taskcoment;
    @BindView(R.id.tv_taskdialog_fs)
    TextView tv_taskdialog_fs;
    @BindView(R.id.rl_taskzpz_dialog)
    RelativeLayout rl_taskzpz_dialog;
    /**
     * Weibo access token read by timelineWb; sendWBmsg uses its own token parameter instead.
     */
    private String token;
    private String taskway;
    /**
     * Replaced by timelineWb with the idstr of the user's newest status. sendCommentWBMsg uses a
     * local of the same name, not this field.
     */
    private String blogId;
    /**
     * Passed as the "url" extra to WeiBoInfoActivity.
     */
    String link;
    private WbShareHandler shareHandler;
    private String sendMessage;
    /**
     * 1 selects taskInfo, pushId and receiverId as the task source; 2 in sendSahreMessage, or
     * anything other than 1 in gotoPengPaiActivity, selects taskBean.
     */
    private int pushType;
    private String pushId;
    private String receiverId;
    private TaskBean.Result taskBean;
    private TaskInfo taskInfo;
    private JSONObject thePaperUserInfo;
    /**
     * Minimum number of characters a comment must have; the value 999 turns the length check off
     * in every send method.
     */
    private int numberShare;
    private Handler handler;
    /**
     * Index into stringList whose entry is appended to the repost text in sendWBmsg.
     */
    int defaultPosition;
    List<String> stringList;
    private List<String> list;
    private String urlAddress;
    private String titleName;

    /**
     * Map转换为请求参数
     *
     * @param map
     * @return
     */
    public String paramsConvertUrl(Map<String, String> map) {
        // Joins the entries in the map's iteration order, without URL-encoding, as key=value pairs
        // each followed by '&'.
        StringBuilder buffer = new StringBuilder("?");
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for( Map.Entry<String, String> entry:entrySet){
            buffer.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String url = buffer.toString();
        // Drops the trailing character, so {a=1, b=2} gives "?a=1&b=2&" and then "?a=1&b=2". An
        // empty map gives "?", which this trims to "".
        return url.substring(0,url.length()-1);
    }

    /**
     * The parameter named thePaperUserInfo hides the field and holds the comment text. It is sent
     * to Weibo and later shown in WeiBoInfoActivity.
     */
    private void sendCommentWBMsg(String token1, final String thePaperUserInfo, String weiBoUrl) throws Exception {
        String blogId = "";
        // Takes the last path segment of the post URL, ignoring any query. For example,
        // "u/123/AbC?from=x" cuts to "u/123/AbC" and yields "AbC". With no '/', lastIndexOf
        // returns -1 and the whole string is kept. The segment is then converted by
        // Id2MidUtil.Uid2Mid.
        int i = weiBoUrl.indexOf("?");
        if (i != -1) {
            String url = weiBoUrl.substring(0, i);
            int k = url.lastIndexOf("/");
            blogId = url.substring(k + 1, url.length());
            blogId = Id2MidUtil.Uid2Mid(blogId);
        } else {
            int k = weiBoUrl.lastIndexOf("/");
            blogId = weiBoUrl.substring(k + 1, weiBoUrl.length());
            blogId = Id2MidUtil.Uid2Mid(blogId);
        }
        try {
            showQmuiProg();
            Map<String, String> map = new HashMap<>();
            map.put("access_token", token1);
            map.put("comment",thePaperUserInfo);
            map.put("id", blogId);
            // Asynchronous form POST of access_token, comment and id to the Weibo comment-create
            // endpoint; the callbacks run later, after this method has returned.
            PostFormBuilder builder = OkHttpUtils.post().url("https://api.weibo.com/2/comments/create.json")
                    .params(map);
                    builder.build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());
                            ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "由于用户设置，你无法回复评论。");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("test", "response:" + response);
                            dismissQmuiProg();
                            // Any HTTP success response opens the result screen, even when the
                            // body holds an API error, because the body is only logged.
                            gotoActivity(thePaperUserInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty text is dropped silently; otherwise the text goes to the handler as long as it meets
     * numberShare.
     */
    public void sendNewsMessage(int index) {
        if (StringUtil.isNull(et_taskcoment.getText().toString()))
            return;
        Log.w("ct--", "sendNewsMessage numberShare share== " + numberShare);
        // With numberShare 10 and 6 characters typed, a toast reports the shortfall and nothing is
        // sent. With 999, the length is never checked.
        if (numberShare != 999) {
            if (et_taskcoment.getText().toString().length() < numberShare) {
                ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
            } else {
                // The handler receives index in what and the text in obj. sendMessage keeps a copy
                // for later screens, and the three comment views are then hidden.
                Message msg = handler.obtainMessage();
                msg.what = index;
                msg.obj = et_taskcoment.getText().toString();
                sendMessage = et_taskcoment.getText().toString();
                handler.sendMessage(msg);
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
            }
        } else {
            Message msg = handler.obtainMessage();
            msg.what = index;
            msg.obj = et_taskcoment.getText().toString();
            sendMessage = et_taskcoment.getText().toString();
            handler.sendMessage(msg);
            rl_taskzpz_dialog.setVisibility(View.GONE);
            rl_task_comment.setVisibility(View.GONE);
            tv_taskdialog_fs.setVisibility(View.GONE);
        }

    }

    public void sendOtherMessage(int index) {
        // Gives the calling thread its own Looper so the toast and handler calls can work off the
        // main thread.
        Looper.prepare();
        if (!StringUtil.isNull(et_taskcoment.getText().toString())) {
            Log.w("ct--", "sendNewsMessage numberShare share== " + numberShare);
            if (numberShare != 999) {
                if (et_taskcoment.getText().toString().length() < numberShare) {
                    ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = index;
                    msg.obj = et_taskcoment.getText().toString();
                    sendMessage = et_taskcoment.getText().toString();
                    handler.sendMessage(msg);
                    rl_taskzpz_dialog.setVisibility(View.GONE);
                    rl_task_comment.setVisibility(View.GONE);
                    tv_taskdialog_fs.setVisibility(View.GONE);
                }
            } else {
                Message msg = handler.obtainMessage();
                msg.what = index;
                msg.obj = et_taskcoment.getText().toString();
                sendMessage = et_taskcoment.getText().toString();
                handler.sendMessage(msg);
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
            }
        }
        // Looper.loop() runs this thread's message queue and blocks until that looper quits, so
        // the method does not return before then.
        Looper.loop();
    }

    public void sendSahreMessage(int index) {
        // Refreshes numberShare from the task's minWord, where pushType 1 reads taskInfo and 2
        // reads taskBean. Other values keep the previous numberShare. parseInt throws
        // NumberFormatException on non-numeric text.
        if (pushType == 1) {
            numberShare = Integer.parseInt(taskInfo.getMinWord());
        } else if (pushType == 2) {
            numberShare = Integer.parseInt(taskBean.getMinWord());
        }
        // Any space at all rejects the comment, before the length is checked.
        if (et_taskcoment.getText().toString().contains(" ")) {
            ToastUtils.showShort("请不要输入空格");
            return;
        }
        // Spaces were already rejected above, so this only catches completely empty text.
        if (et_taskcoment.getText().toString().replace(" ", "").length() == 0) {
            ToastUtils.showShort("输入的内容为空");
            return;
        }
        if (StringUtil.isNull(et_taskcoment.getText().toString()))
            return;
        Log.w("ct--", "sendNewsMessage numberShare share== " + numberShare);
        if (numberShare != 999) {
            if (et_taskcoment.getText().toString().length() < numberShare) {
                ToastUtils.showShort("您输入的内容不足" + numberShare + "个字");
            } else {
                Message msg = handler.obtainMessage();
                msg.what = index;
                msg.obj = et_taskcoment.getText().toString();
                sendMessage = et_taskcoment.getText().toString();
                handler.sendMessage(msg);
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
            }
        } else {
            Message msg = handler.obtainMessage();
            msg.what = index;
            msg.obj = et_taskcoment.getText().toString();
            sendMessage = et_taskcoment.getText().toString();
            handler.sendMessage(msg);
            rl_taskzpz_dialog.setVisibility(View.GONE);
            rl_task_comment.setVisibility(View.GONE);
            tv_taskdialog_fs.setVisibility(View.GONE);
        }

    }

    /**
     * Performs two blocking network calls with execute(), so it must run off the main thread. On
     * IOException, body stays empty, the pattern finds nothing, and the method returns null.
     */
    public JSON sendIFengComment(String newsId, List<String> cookies, String content){
        String body = "";
        Pattern pattern = null;

        try {
            // Supplies commentUrl, title and skey scraped from the article's comment page.
            com.alibaba.fastjson.JSONObject newsInfo = getIFengNewsInfo(newsId);

             // The comment endpoint answers with a script of the form commentJsonVarStr___=...;
             // and the greedy group captures the JSON up to the last ';' on that line.
             pattern  = Pattern.compile("commentJsonVarStr___=(.*);");
                Map<String,String> req = new HashMap<>();
                req.put("from", "pc");
                req.put("quote_id", "undefined");
                req.put("format", "js");
                req.put("callback", "postCmt");
                // Only docName and content are URL-encoded here. doc_url and skey are used as
                // scraped, because map2GetStyle encodes nothing.
                req.put("doc_url", newsInfo.getString("commentUrl"));
                req.put("docName", URLEncoder.encode(newsInfo.getString("title"),"UTF-8"));
                req.put("content", URLEncoder.encode(content,"UTF-8"));
                req.put("skey", newsInfo.getString("skey"));
                Request request = new Request.Builder()
                        .url("https://comment.ifeng.com/post" + map2GetStyle(req))
                        .addHeader("Cookie", listCookie2Str(cookies))
                        .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36")
                        .addHeader("Referer", "http://gentie.ifeng.com/c/comment/" + newsId)
                        .build();
                // Redirects are not followed, so a redirect reply yields its own body, which will
                // usually not match the pattern.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().followRedirects(false).build();
                Response response = okHttpClient.newCall(request).execute();
                body = response.body().string();

        }catch (IOException e){e.printStackTrace();}

        Matcher m = pattern.matcher(body);
        if (m.find()){
            JSON result = JSON.parseObject(m.group(1));
            try {
                // The comment page opens only when the response matched. The parsed result is
                // returned whether or not the launch succeeds.
                gotoFengHuangActivity(content);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        return null;
    }

    /**
     * Concatenates the cookie strings with no separator added, so ["a=1; ", "b=2"] becomes "a=1;
     * b=2", while ["a=1", "b=2"] becomes "a=1b=2".
     */
    public String listCookie2Str(List<String> cookies){
        StringBuffer buffer = new StringBuffer();
        for(String str : cookies){
            buffer.append		(str);
        }
        return buffer.toString();
    }

    /**
     * Builds a query string with "?" before the first entry and "&" before each later one. {x=1,
     * y=2} gives "?x=1&y=2", and a null or empty map gives "".
     */
    public String map2GetStyle(Map<String,String> map) {
        StringBuffer buffer = new StringBuffer();
        if(map!=null && map.keySet().size()>0){
            boolean flag = true;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if(flag==true){
                    buffer.append("?"+entry.getKey()+"="+entry.getValue());
                    flag = false;
                }else{
                    buffer.append("&"+entry.getKey()+"="+entry.getValue());
                }
            }
            return buffer.toString();
        }else{
            return "";
        }
    }

    /*
     * Loads the iFeng comment page of the given news id and parses its allData JSON.
     */
    public com.alibaba.fastjson.JSONObject getIFengNewsInfo(String newsId){
        // '.' does not cross line breaks, so the group runs from "allData = " to the last ';' on
        // the same line. The method returns null when the page has no such line or could not be
        // fetched.
        Pattern pattern = Pattern.compile("allData\\s=\\s(.*);");
        String body = "";
        try {

                Request request = new Request.Builder()
                        .url("https://gentie.ifeng.com/c/comment/" + newsId)
                        .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36")
                        .build();
                // Executed synchronously on the calling thread, with redirects not followed.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().followRedirects(false).build();
                Response response = okHttpClient.newCall(request).execute();
                body = response.body().string();

        }catch (IOException e){e.printStackTrace();}

        Matcher m = pattern.matcher(body);
        if (m.find()) return JSON.parseObject(m.group(1));
        else return null;
    }

    /**
     * The parameter named token is the comment text, shown by WeiBoInfoActivity. link is always
     * "1" here, and the real post address travels as "url".
     */
    private void gotoActivity(String token) {
        Intent intent = new Intent();
        intent.setClass(this, WeiBoInfoActivity.class);
        intent.putExtra("comment", token);
        intent.putExtra("task", taskBean);
        intent.putExtra("link","1");
        intent.putExtra("url",link);
        startActivityForResult(intent, 0);
    }

    /**
     * The nickname is left empty and a fixed avatar address is used. taskBean is added directly to
     * the intent, while the other values go in the bundle merged by putExtras. Nothing here throws
     * IOException.
     */
    private void gotoFengHuangActivity(String token) throws IOException {
        Intent intent = new Intent();
        intent.setClass(this, FengHuangInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment", token);
        bundle.putString("NickName", "");
        intent.putExtra("task", taskBean);
        bundle.putString("titleName", titleName);
        bundle.putString("url", urlAddress);
        bundle.putString("picHead", "http://id.ifeng.com/static/images/security/i_wrap_bg_24.png");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    private void gotoPengPaiActivity(String token) throws IOException{
        Log.w("ct--", "task miltiple taskid == "+taskBean.getId());
        Intent intent = new Intent();
        intent.setClass(this, CommentScreenThepaperActivity.class);
        Bundle bundle = new Bundle();
        if (thePaperUserInfo != null) {
            try {
                Log.e("TAGH", "==========-asdasd=====" + thePaperUserInfo.getString("pic") + ", pushId == " + pushId);
                bundle.putString("NickName", thePaperUserInfo.getString("name"));
                bundle.putString("picHead", "https:" + thePaperUserInfo.getString("pic"));
                bundle.putString("comment", token);
                bundle.putInt("pushType", pushType);
                if (pushType == 1) {
                    bundle.putString("taskid", pushId);
                    bundle.putString("ReceiverId", ""+receiverId);
                } else {
                    bundle.putString("taskid", ""+taskBean.getId());
                    bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
                }
                intent.putExtra("task", taskBean);
                bundle.putString("url", urlAddress);
                bundle.putString("data", "");
                bundle.putString("taskway", taskway);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                // Returns right after launching. A JSONException while reading name or pic is
                // logged, and no screen opens.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            try {
                bundle.putString("comment", token);
                intent.putExtra("task", taskBean);
                bundle.putString("url", urlAddress);
                bundle.putString("data", "");
                bundle.putString("taskway", taskway);
                if (pushType == 1) {
                    bundle.putString("taskid", pushId);
                    bundle.putString("ReceiverId", ""+receiverId);
                } else {
                    bundle.putString("taskid", ""+taskBean.getId());
                    bundle.putString("ReceiverId", ""+taskBean.getReceiverId());
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    //转发微博

    public void sendWBmsg(String token, String token1, String weiBoUrl) {
        if (stringList.size()>defaultPosition){
            try {
                showQmuiProg();
                Map<String, String> map = new HashMap<>();
                map.put("access_token", token);
                map.put("status", token1+stringList.get(defaultPosition));
                // Asynchronous form POST to the Weibo share endpoint. A successful response goes
                // on to timelineWb to find the new post.
                PostFormBuilder builder = OkHttpUtils.post().url("https://api.weibo.com/2/statuses/share.json")
                        .params(map);
                builder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("test", " ;Exception:" + e.getMessage());
                        ToastUtils.showShort("转发失败");
                        dismissProg();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("test", "response:" + response);
                        timelineWb();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort("链接不能为空");
        }

    }

    /**
     * Assumes the first entry of the user's timeline is the repost just made, and stores its idstr
     * in blogId. An empty statuses array throws JSONException, which is logged.
     */
    public void timelineWb() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("access_token", token);//access token
            GetBuilder builder = OkHttpUtils.get().url("https://api.weibo.com/2/statuses/user_timeline.json")
                    .params(map);
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", "request:;Exception:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", "response:" + response);
                    JSONObject replyWb;
                    try {
                        replyWb = new JSONObject(response).getJSONArray("statuses").getJSONObject(0);
                        blogId = replyWb.getString("idstr");
                        dismissQmuiProg();
                        // Opens the Weibo detail page for blogId, using the "weibouid" saved in
                        // SpUtil and the app's auth info.
                        new WeiboPageUtils(TaskMultipleDetailzpzAcy.this,
                                app.getAuthInfo(),
                                taskBean).startWeiboDetailPage(
                                blogId,
                                SpUtil.getInstance(TaskMultipleDetailzpzAcy.this).getStringSp("weibouid"),
                                true
                        );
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
     * 微博分享
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the returned share intent to shareHandler, which reports back through the
        // onWbShareSuccess, Cancel and Fail callbacks below.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        // Only a successful share calls submitCommon before the toast; cancel and fail only show a
        // toast.
        submitCommon();
        ToastUtils.showShort("微博转发成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showShort("微博转发取消");

    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showShort("微博转发失败");
    }

    public void getToken1() {
        // Opens WeiBoTokenActivity with an empty link, without waiting for a result.
        gotoWebActivity("");
    }
    private void gotoWebActivity(String token) {
        Intent intent = new Intent();
        intent.setClass(this, WeiBoTokenActivity.class);
        intent.putExtra("task", taskBean);
        intent.putExtra("link",token);
        startActivity(intent);
    }
    /**
     * Crops the top-left square of side min(width, height) into an RGB_565 bitmap and encodes it
     * as quality-100 JPEG. A 300×500 source gives a 300×300 image of its top rows.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int i;
        int j;
        if (bmp.getHeight() > bmp.getWidth()) {
            i = bmp.getWidth();
            j = bmp.getWidth();
        } else {
            i = bmp.getHeight();
            j = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i,j), null);
            // With needRecycle set, the source bitmap is recycled after drawing, so the caller
            // must not use it again.
            if (needRecycle) bmp.recycle();

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            localBitmap.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
            } catch (Exception e) {

                i = bmp.getHeight();
                j = bmp.getHeight();
                continue;
            }

            // The loop ends here once the stream has closed; the intermediate bitmap is always
            // recycled by this point.
            return result;
        }
    }

}
