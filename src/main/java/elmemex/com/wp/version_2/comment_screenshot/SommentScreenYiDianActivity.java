/*
 * Builds a comment card (avatar, nickname, comment text) from Intent extras, captures it as an
 * image, uploads that image and then submits the task with the uploaded file id. Control runs
 * through the handler: init() posts INFO, which fills the views and schedules a capture of
 * sohuLlRoot, and an UPLOAD message carrying a File starts the upload plus a 30-second timeout.
 * Server replies reach onSuccess and are told apart by the shared requestCode field: 18 for the
 * upload, 5 for the submission.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ShootScreen;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.wheel.MyDialogCheck;
import elmemex.com.wp.view.wheel.MyDialogtwo;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;

/**
 * 一点资讯评论截图
 */
public class SommentScreenYiDianActivity extends BaseActivity {

    private TaskBean.Result taskBean;
    private Context context;
    private AlertDialog alertDialog2;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.yidian_llRoot)
    LinearLayout sohuLlRoot;
    @BindView(R.id.yidian_tvNickName)
    TextView sohuTvNickName;
    @BindView(R.id.yidian_tvAddress)
    TextView sohuTvAddress;
    @BindView(R.id.yidian_tvContent)
    TextView sohuTvContent;
    @BindView(R.id.yidian_llgood)
    LinearLayout sohuLlgood;
    private int pushType;
    /**
     * Filled in init() from Intent extras; comment, url, taskId and receiverId go into the PushApi
     * request, and taskway decides whether a way-selection dialog is shown.
     */
    private String titleName, comment, NickName, location, url, taskId, taskway, receiverId;
    private String headImage;
    CircleImageView sohuIvHead;
    private QMUITipDialog tipDialog;
    /**
     * Upload results waiting to be sent with the submission; cleared when the submission reply
     * arrives, so a later submission does not resend them.
     */
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    /**
     * Message codes for the handler: INFO fills the card, UPLOAD starts a file upload, and the
     * literal 111111 used below is the upload timeout.
     */
    private static final int INFO = 100;
    private static final int UPLOAD = 1000;
    /**
     * Created during construction on the main thread with the no-argument constructor, so it uses
     * the main looper and every case here runs where views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INFO:
                    try {
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.icoshtime_default_v5);
                        Glide.with(context).load(headImage).apply(options).into(sohuIvHead);
                        sohuTvNickName.setText(NickName);//评论人的昵称
                        sohuTvContent.setText(comment);//评论内容
                        shootScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case UPLOAD:
                    // The timeout is queued before the request, so a reply that never arrives
                    // still closes the dialog after 30000 ms; onSuccess case 18 removes it once
                    // the upload answers.
                    tipDialog.show();
                    handler.sendEmptyMessageDelayed(111111, 30000);
                    // msg.obj must be a File; any other type throws ClassCastException here.
                    fileUpload((File) msg.obj);
                    break;
                case 111111:
                    tipDialog.dismiss();
                    ProjectUtil.show(context, "网络请求超时，请重试!");
                    break;
            }
        }
    };
    private View view;
    private LinearLayout llMinenfo;
    private View viewInfo;
    private QMUITopBarLayout qmuiTopBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's own layout is nested inside llMinenfo of acy_taskdetail, under the top bar,
        // and setContentView must run before ButterKnife.bind, which looks views up in the
        // window's decor view.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.talk_my), true,
                this, llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.activity_somment_screen_yi_dian, null);
        llMinenfo.addView(viewInfo);
        setContentView(view);
        ButterKnife.bind(this);
        // init() only posts INFO, which is handled after onCreate returns, so tipDialog from
        // initView() exists before any UPLOAD message can show it.
        init();
        initView();
    }


    private void initView() {
        //提交评论Dialog
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在完成中")
                .create();
    }

    private void init() {
        sohuIvHead = (CircleImageView) findViewById(R.id.yidian_ivHead);
        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            comment = bundle.getString("comment");
            NickName = bundle.getString("NickName");
            titleName = bundle.getString("titleName");
            location = bundle.getString("location");
            url = bundle.getString("url");
            headImage = bundle.getString("picHead");
            taskway = bundle.getString("taskway");
            taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
            pushType = bundle.getInt("pushType", 0);//判断跳转标识
            if (pushType == 1) {
                taskId = bundle.getString("taskid");//任务id
                receiverId = bundle.getString("ReceiverId");
            } else {
                taskId = bundle.getString("taskid");//任务id
                receiverId = bundle.getString("ReceiverId");
            }
            // INFO is sent only when extras exist; without them the card stays empty and no
            // capture or upload starts.
            handler.sendEmptyMessage(INFO);
        }
    }

    @Override
    public void onSuccess(String result) {
        // requestCode holds the code of the last request started, set just before each call in
        // fileUpload() and submitCommon().
        switch (requestCode) {
            case PUSH://评论提交任务接口
                mediaTypeArrayList.clear();
                BaseBean baseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                tipDialog.dismiss();
                // Return code "100" reports result code 3 to the caller and closes the screen,
                // "424" shows the server message, and any other code only closes the loading
                // dialog.
                if (baseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(SommentScreenYiDianActivity.this, "提交成功,任务已完成!");
                    Intent intent = new Intent();
                    setResult(3, intent);
                    finish();
                } else if (baseBean.getReturnCode().equals("424")) {
                    ToastUtils.showShort(baseBean.getReturnMsg());
                }
                break;
            case FILEUPLOAD://上传文件
                handler.removeMessages(111111);
                Log.e("TAG", "===xzczxczxczxczxc==是多少=======》》》" + result);
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    int fileId;
                    try {
                        fileId = Integer.parseInt(uploadResult.getId());
                    } catch (NumberFormatException e) {
                        tipDialog.dismiss();
                        ProjectUtil.show(context, "上传失败，请重试!");
                        return;
                    }
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    mediaType.setImg(fileId);
                    mediaType.setType("");
                    mediaTypeArrayList.add(mediaType);
                }
                // dialogIndex counts the ways in taskway: "2" gives 1, "3,1" gives 2, "2,3,1"
                // gives 3, and any other value such as "4" keeps its previous value, zero at
                // first.
                if (("1").equals(taskway) || ("2").equals(taskway) || ("3").equals(taskway)) {
                    dialogIndex = 1;
                } else if (("1,2").equals(taskway) || ("2,1").equals(taskway) || ("1,3").equals(taskway) || ("3,1").equals(taskway) || ("2,3").equals(taskway) || ("3,2").equals(taskway)) {
                    dialogIndex = 2;
                } else if (("1,2,3").equals(taskway) || ("1,3,2").equals(taskway) || ("2,1,3").equals(taskway) || ("2,3,1").equals(taskway) || ("3,2,1").equals(taskway) || ("3,1,2").equals(taskway)) {
                    dialogIndex = 3;
                }
                showSingleAlertDialog(dialogIndex);
                break;
        }
    }

    /**
     * 截屏
     */
    private void shootScreen() {
        // The activity handler runs on the main thread, so the capture runs there one second after
        // INFO filled the views.
        handler.postDelayed(new Runnable() {
            public void run() {
                //大图截屏
                ShootScreen shootScreen = new ShootScreen(sohuLlRoot, handler);
                shootScreen.startCapture();
            }
        }, 1000);
    }

    /**
     * 图片上传方法
     *
     * @param file 要上传的图片
     */
    private void fileUpload(File file) {
        Log.e("TAG", "===xzczxczxczxczxc=========》》》" + file.getAbsolutePath());
        // Set before the request so onSuccess routes the reply to case 18.
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(false);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // Takes the text after the last dot: "shot.png" gives "png"; a name with no dot gives
            // lastIndexOf -1, so the whole name becomes the suffix.
            String Suffix = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            // Video files are refused before setImg, so no image is attached and no request is
            // sent.
            if (Suffix.equalsIgnoreCase("mp4") || Suffix.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            uploadFileApi.setImg(file);
        }
        pClass.startHttpRequest(this, uploadFileApi);
    }

    /**
     * Completion way sent as the PushApi articleWay; set just before submitCommon() and reset to
     * empty after a direct submission.
     */
    private String articleWay = "";
    private int dialogIndex;

    /**
     * A single way from "1" to "4" is submitted directly; anything else, such as "1,2,3", goes to
     * a MyDialogCheck that lists taskway and returns the chosen way as a string.
     */
    public void showSingleAlertDialog(int index) {
        if (("1").equals(taskway) || ("2").equals(taskway) || ("3").equals(taskway) || ("4").equals(taskway)) {//比如:1
            articleWay = taskway;
            submitCommon();
            // submitCommon() has already handed articleWay to the request, so clearing the field
            // here does not change what is sent.
            articleWay = "";
        } else {//比如:1,2,3
            final MyDialogCheck myDialog = new MyDialogCheck(this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String s) {
                    articleWay = s;
                    // An empty selection keeps the dialog open and asks again; only a non-empty
                    // choice submits and closes it.
                    if (articleWay.equals("")) {
                        ProjectUtil.show(SommentScreenYiDianActivity.this, "请选择任务完成方式!");
                    } else {
                        submitCommon();
                        myDialog.dismiss();
                    }
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    myDialog.dismiss();
                    tipDialog.dismiss();
                    // Cancelling closes the screen without submitting, even though the captured
                    // image may already be uploaded.
                    finish();
                }
            });
            myDialog.show();
        }
    }

    private void submitCommon() {
        requestCode = PUSH;
        PushApi pushApi = new PushApi();
        pushApi.setShowProgress(showProgress);
        pushApi.setHeader(app.getCookie());
        pushApi.setId(taskId);
        pushApi.setTitle("");
        pushApi.setContent(comment);
        pushApi.setUrl(url);
        pushApi.setRemark("");
        pushApi.setAuthor("");
        pushApi.setArticleWay(articleWay);
        pushApi.setParamUserId(receiverId);
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileData = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                // Only uploads with both a name and a path become FileBeans, sent as the numeric
                // upload id in text form plus the file name.
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    fileData.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                }
            }
            // No file data is set when nothing qualifies, so the request then carries only the
            // text fields.
            if (fileData.size() > 0) {
                pushApi.setFileData(fileData);
            }
        }
        pClass.startHttpRequest(this, pushApi);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void showDialog() {
        final MyDialogtwo myDialog = new MyDialogtwo(this, R.style.MyDialog);
        myDialog.setTitle("提示");
        myDialog.setMessage("任务已经自动完成!");
        myDialog.setYesOnclickListener("确定", new MyDialogtwo.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                myDialog.dismiss();
                Intent intent = new Intent();
                setResult(3, intent);
                finish();
            }
        });
        myDialog.show();
    }
}
