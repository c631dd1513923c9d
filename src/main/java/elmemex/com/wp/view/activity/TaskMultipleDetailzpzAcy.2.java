package elmemex.com.wp.view.activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import elmemex.com.wp.R;
import elmemex.com.wp.api.TaskForwardApi;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.Ipush;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.MessageEvent;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAddAcy;
import elmemex.com.wp.view.m_MVP.presenter.TaskTodayMultiplePresenter;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 详情
 */
public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks,
        WbShareCallback, TaskMultipleView {

    @BindView(R.id.tv_zpz_title)
    TextView tv_zpz_title;

    @BindView(R.id.iv_zpz_back)
    ImageView iv_zpz_back;
    @BindView(R.id.webview_pb)
    WebView webView;
    @BindView(R.id.textwater)
    TextView textwater;
    @BindView(R.id.layouttop)
    LinearLayout layouttop;
    @BindView(R.id.layoutautonull)
    LinearLayout layoutautonull;

    @BindView(R.id.ll_taskzpz_source)
    LinearLayout ll_taskzpz_source;//任务来源

    @BindView(R.id.taskstatename)
    TextView taskstatename;


    String link;
    ArrayList<MediaType> mediaTypeArrayList;
    private String titleName;
    private Context context;
    private TaskInfo taskInfo;

    public int uploadNum;//上传成功的图片数量

    private TaskTodayMultiplePresenter presenter;
    private TaskBean.Result taskBean;
    private String receiverId;


    private boolean isAuto;

    private String taskway;

    private String currentCookie;


    private List<BindListResponse.ReturnDataBean> returnData;

    private int pushType;

    private String articleWay;

    private QMUITipDialog lodingDialog;
    private Handler mHandler;
    private Handler handler;
    private List<LocalMedia> selectList;

    private int weiboID;
    private String weboUrl;
    private WbShareHandler shareHandler;
    private QMUITipDialog tipDialog;
    private QMUITipDialog tipwechartblog;//微信分享，页面跳转过渡


    private Ipush ipush;

    private List<BindListResponse.ReturnDataBean> bandResultList;

    /**
     * 媒体投影管理类
     */
    private MediaProjectionManager mMediaProjectionManager;

    private int result;
    private Intent intent;


    private Map<Integer, Integer> bindPointMap;
    private int otherWebPosition;
    private int dialogIndex;
    private long errorTime;

    /**
     * 向澎湃新闻提交评论，成功后进入提交流程，失败则跳转重新绑定
     */
    private void sendPengPaiMessage(final String msg) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                Map map = new HashMap<String, String>();

                map.put("c", titleName);
                map.put("commentType", "1");
                map.put("content", msg);


                try {

                    Map<String, String> pengpaiHeaders = new HashMap<>();
                    pengpaiHeaders.put("Cookie", currentCookie);

                    pengpaiHeaders.put("Accept", "application/json, text/javascript, */*; q=0.01");
                    pengpaiHeaders.put("Accept-Encoding", "gzip, deflate, br");
                    pengpaiHeaders.put("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8");
                    pengpaiHeaders.put("Connection", "keep-alive");
                    pengpaiHeaders.put("Content-Length", "<calculated when request is sent>");
                    pengpaiHeaders.put("DNT", "1");
                    pengpaiHeaders.put("Host", "www.thepaper.cn");
                    pengpaiHeaders.put("Origin", "https://www.thepaper.cn");
                    pengpaiHeaders.put("Referer", "https://www.thepaper.cn/newsDetail_forward_7019277");
                    pengpaiHeaders.put("Sec-Fetch-Dest", "empty");
                    pengpaiHeaders.put("Sec-Fetch-Mode", "cors");
                    pengpaiHeaders.put("Sec-Fetch-Site", "same-origin");
                    pengpaiHeaders.put("User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
                                    + "(KHTML, like Gecko) Chrome/81.0.4044.113 Safari/537.36");
                    pengpaiHeaders.put("X-Requested-With", "XMLHttpRequest");

                    OkHttpUtils.postString()
                            .url("https://www.thepaper.cn/www/comment.msp")
                            .headers(pengpaiHeaders)
                            .content(new Gson().toJson(map))
                            .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", " ;Exception:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            try {
                                JSONObject object = new JSONObject(response);

                                if (object.getString("resultCode").equals("1")) {

                                    gotoPengPaiActivity(msg);

                                } else {
                                    Toast.makeText(context, object.getString("resultMsg"), Toast.LENGTH_SHORT).show();

                                    BindListResponse.ReturnDataBean bean = returnData.get(otherWebPosition);

                                    I.toReBindAcy(TaskMultipleDetailzpzAcy.this, bean, 1005);

                                }
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).start();


    }


    /**
     * 获取新浪微博CookiePath
     */
    private void getWeiboCookie() {


        presenter.getShareWeiboWebSitId(app.getMobile());


    }


    private void loading() {

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

    }

    /**
     * 获取绑定的所有账号的网址
     */

    private void request() {
        String url = GlobalValue.NomalPath() + "zhAccount/getBindList";


        try {

            Map<String, String> headers = new HashMap<>();
            headers.put("Cookie", app.getCookie());

            JSONObject object = new JSONObject();
            object.put("paramUserId", "" + receiverId);
            object.put("platformType", "1");
            object.put("mobile", app.getMobile());

            OkHttpUtils.postString()
                    .url(url)
                    .headers(headers)
                    .content(object.toString())
                    .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("test", " ;request onResponse response:" + response);

                    BindListResponse response1 = JSON.parseObject(response, BindListResponse.class);

                    bandResultList = response1.getReturnData();


                    for (int i = 0; i < bandResultList.size(); i++) {

                        if (response1.getReturnData().get(i).getWebsiteName().contains("新浪微博")) {

                            weiboID = response1.getReturnData().get(i).getId();
                            weboUrl = response1.getReturnData().get(i).getWebsiteUrl();

                            break;
                        }
                    }

                    webView.loadUrl(link);


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * EventBus接收消息，完成上传
     *
     * @param event 消息
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        ProjectUtil.show(this, "message:" + event.messsage);


        if (event.getCode() == 0) {

            try {
                talkDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (event.getCode() == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showQmuilodingProg();
                    fileUpload(new File(event.getMesssage()));
                }
            }, 500);

        }

    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //监听返回键
            {

                try {
                    if (null != taskInfo) {
                        setResult(taskInfo.getUserStatus());
                    }
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        if (app.getListadmin().size() > 1) {
            ll_taskzpz_source.setVisibility(View.VISIBLE);
        } else {
            ll_taskzpz_source.setVisibility(View.GONE);
        }

        if (app.isUser && !app.isAdmins) {
            layoutautonull.setVisibility(View.VISIBLE);

        }
        layoutautonull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetForWard();
            }
        });

        bindPointMap = new HashMap<>();

        context = this;
        EventBus.getDefault().register(this);

        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();

        lodingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("任务完成中")
                .create();
        //设置标题
        tv_zpz_title.setText("任务详情");
        iv_zpz_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (null != taskInfo) {
                        setResult(taskInfo.getUserStatus());
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mHandler = new Handler();

        layouttop = (LinearLayout) findViewById(R.id.layouttop);

        webInit();

        getTaskInfo();

        try {
            drawBgroundWater1(textwater, app.getUser_2().getUserName(), app.getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void GetForWard() {
        requestCode = 81;
        TaskForwardApi taskForwardApi = new TaskForwardApi();
        taskForwardApi.setShowProgress(true);
        taskForwardApi.setHeader(app.getCookie());
        taskForwardApi.setTaskId(taskBean.getId() + "");
        taskForwardApi.setUserId(taskBean.getReceiverId() + "");
        pClass.startHttpRequest(this, taskForwardApi);
    }

    private void webInit() {
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        webView.addJavascriptInterface(new JSHook(), "hello");
        init();
        webView.setWebChromeClient(new HelloWebChromeClient());
        webView.setWebViewClient(new HelloWebViewClients());
    }


    private void init() {
        WebSettings webSettings = webView.getSettings();
        //允许js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true); //缩放开关
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportZoom(true); // 设置支持缩放
        webSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        // 安全漏洞修复
        removeJavascriptInterfaces(webView);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置内容编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
    }


    private static final void removeJavascriptInterfaces(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Throwable w) {
            w.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        handler.sendEmptyMessage(1003);
    }


    /**
     * 记得onDestory中解除EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageNo = 1;
        mMediaProjectionManager = null;
        result = 0;
        intent = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(String s) {

        if (null != tipDialog) tipDialog.cancel();

        switch (requestCode) {

            //任务详情
            case 3: {


                Log.e("taskMultiple", "link====>" + s);
                Log.e("taskMultiple", "pushType====>" + pushType);
                taskInfo = JSON.parseObject(s, new TypeReference<TaskInfo>() {
                });


                getIpush();

            }
            break;

            case 4: {
                ipush = JSON.parseObject(s, new TypeReference<Ipush>() {
                });
                try {
                    setDetail(taskInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getInfo();
            }
            break;

            case 62: {

                Log.e("taskMultiple", "weiboAPKlink====>" + s);


            }

            break;
            //文件上传结果
            case 18: {
                if (tipwechartblog != null && tipwechartblog.isShowing()) {

                    tipwechartblog.dismiss();

                }
                UploadResult res = JSON.parseObject(s, new TypeReference<UploadResult>() {
                });

                Log.w("ct--", "FILEUPLOAD data == " + s);

                try {


                    if (StringUtil.isNull(res.getFileMd5()) &&
                            StringUtil.isNull(res.getFileName()) &&
                            StringUtil.isNull(res.getFileUrl()) &&
                            StringUtil.isNull(res.getId())) {
                        dismissQmuilodingProg();
                        errorTime = System.currentTimeMillis();
                        ProjectUtil.show(TaskMultipleDetailzpzAcy.this, new JSONObject(s).getString("returnMsg"));

                        return;
                    }


                    if (res != null) {

                        uploadNum++;

                        MediaType mediaType = new MediaType();
                        mediaType.setFilePath(res.getFileUrl());
                        mediaType.setName(res.getFileName());
                        mediaType.setImg(Integer.parseInt(res.getId()));
                        mediaType.setType("");
                        mediaTypeArrayList.add(mediaType);

                    }
                    if (System.currentTimeMillis() - errorTime < 1500) {

                        mediaTypeArrayList.clear();
                        uploadNum = 0;
                        Log.w("ct--", "FILEUPLOAD data 有相同的图片上传");
                    }

                    if (isAuto) {
                        uploadNum = 0;
                        SpUtil.getInstance(this).setStringSp("image", "");
                        submitCommon();


                    } else {

                        Log.w("ct--", "FILEUPLOAD data uploadNum == " + uploadNum + " , selectList.size == " + selectList.size());

                        if (uploadNum == selectList.size()) {

                            if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {

                                dialogIndex = 1;

                            } else if ("1,2".equals(taskway) || "2,1".equals(taskway) ||
                                    "1,3".equals(taskway) || "3,1".equals(taskway) || "2,3".equals(taskway) || "3,2".equals(taskway)) {

                                dialogIndex = 2;

                            } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway)
                                    || "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
                                dialogIndex = 3;
                            }
                            submitOnlyFileCommon(dialogIndex);

                            uploadNum = 0;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // 提交任务结果
            case 5: {

                try {

                    if (!isAuto) {
                        dismissQmuilodingProg();

                        mediaTypeArrayList.clear();
                    }
                    BaseBean baseBean = JSON.parseObject(s, new TypeReference<BaseBean>() {
                    });
                    Log.w("ct--", "PUSH data == " + s);
                    if (baseBean.getReturnCode().equals("100")) {

                        if (!isAuto) {

                            articleWay = "";
                            ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "提交成功,任务已完成!");
                        } else {
                            ProjectUtil.show(TaskMultipleDetailzpzAcy.this, "提交成功,任务已完成!");
                        }
                        getTaskInfo();
                        taskstatename.setText("已完成");

                        Message message = new Message();
                        message.what = 1;
                        message.obj = "已完成";

                    } else {
                        Log.w("ct--", "PUSH getReturnMsg == " + baseBean.getReturnMsg());
                        ProjectUtil.show(TaskMultipleDetailzpzAcy.this, baseBean.getReturnMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 81: {
                Log.w("ct--", "task zpz PUSH TASK_FOR_WARD data == " + s);
                if (s.equals("true")) {

                    Intent intent = new Intent(this, TaskAddAcy.class);
                    intent.putExtra("taskid", taskBean.getId() + "");
                    intent.putExtra("tasktype", 3);
                    intent.putExtra("paramUserId", taskBean.getReceiverId() + "");
                    startActivity(intent);
                } else if (s.equals("false")) {
                    showShareTask();
                }


            }
            break;


        }


    }


    @Override
    public void onError(ApiException e) {
        super.onError(e);

        dismissProg();

        e.getDisplayMessage();
        int requestCode = this.requestCode;


    }
}
