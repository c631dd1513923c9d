/*
 * Renders a shared comment into a news-style header layout, captures that layout as an image,
 * uploads the image and then submits the task with the uploaded file attached. onCreate builds the
 * view and calls init, which reads the launching Intent's extras and posts INFO to the handler;
 * the handler fills the views, and a delayed ShootScreen capture receives that same handler, whose
 * UPLOAD case expects a File in msg.obj. The requestCode field is set before each request so
 * onSuccess can tell the upload reply (18) from the submit reply (5). The upload reply leads to
 * the completion-way choice in showSingleAlertDialog, and submitCommon sends the result, which
 * closes the activity with result code 3 on success.
 */
package elmemex.com.wp.version_2.comment_screenshot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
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

public class CommentScreenshotActivity extends BaseActivity {
    /**
     * Handler message that fills the bound views from the extras and then starts the capture; init
     * posts it once.
     */
    private static final int INFO = 100;
    /**
     * Handler message that starts an upload; its obj must be a File, or the cast in handleMessage
     * fails.
     */
    private static final int UPLOAD = 1000;
    @BindView(R.id.comment_tvNickName)
    TextView commentTvNickName;
    @BindView(R.id.comment_tvContent)
    TextView commentTvContent;
    @BindView(R.id.comment_tvTime)
    TextView commentTvTime;
    @BindView(R.id.comment_llRoom)
    LinearLayout commentLlRoom;
    /**
     * 截取凤凰新闻的头布局
     */
    @BindView(R.id.fenghuang_llRoot)
    LinearLayout fenghuangLlRoot;
    /**
     * Header avatar, always set to the bundled ifeng_icon drawable in the INFO step.
     */
    @BindView(R.id.fenghuang_ivHead)
    CircleImageView fenghuangIvHead;

    /**
     * comment, NickName, titleName, url and headImage come from the launching Intent's extras in
     * init and stay null if there were none; comment and url are also sent in submitCommon.
     */
    private String comment;
    private String NickName;
    private String titleName;
    private String url;
    private Context context;
    /**
     * taskId and receiverId identify the task and the receiving user in the submit request.
     */
    private String taskId;
    /**
     * Loading dialog built in initView; shown when an upload starts and dismissed by the timeout
     * message or the submit reply.
     */
    private QMUITipDialog tipDialog;
    private int pushType;
    private String receiverId;
    /**
     * Root inflated from acy_taskdetail; the comment layout viewInfo is added into its ll_minenfo
     * container before it becomes the content view.
     */
    private View view;
    private QMUITopBarLayout qmuiTopBarLayout;
    private LinearLayout llMinenfo;
    private View viewInfo;
    private String headImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(this.getString(R.string.talk_my), true, this,
                llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.activity_comment_fenghuang,
                null);
        llMinenfo.addView(viewInfo);
        // Content must be set before ButterKnife.bind, because the binding looks views up in the
        // window decor view.
        setContentView(view);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        // init only posts INFO; the message runs after onCreate returns, so initView has already
        // created tipDialog by the time UPLOAD can arrive.
        init();
        initView();
    }

    private void initView() {
        /**
         * 显示进度条
         */
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在完成中")
                .create();

    }

    private TaskBean.Result taskBean;

    private void init() {
        try {
            context = this;
            Bundle bundle = getIntent().getExtras();
            // Without extras nothing is read and INFO is never posted, so no capture, upload or
            // submit happens.
            if (bundle != null) {
                comment = bundle.getString("comment");
                NickName = bundle.getString("NickName");
                titleName = bundle.getString("titleName");
                url = bundle.getString("url");
                headImage = bundle.getString("picHead");

                taskway = bundle.getString("taskway");
                taskBean = (TaskBean.Result) getIntent().getSerializableExtra("task");
                pushType = bundle.getInt("pushType", 0);
                if (pushType == 1) {
                    taskId = bundle.getString("taskid");
                    receiverId = bundle.getString("ReceiverId");
                } else {
                    taskId = bundle.getString("taskid");
                    receiverId = bundle.getString("ReceiverId");
                }
                handler.sendEmptyMessage(INFO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Files returned by upload replies; submitCommon turns them into attachments and the submit
     * reply clears the list.
     */
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();

    /**
     * Count of comma-separated ways in taskway, 1 to 3, set in the upload reply; it keeps its last
     * value when taskway matches none of the listed forms.
     */
    private int dialogIndex;

    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case FILEUPLOAD:
                // The upload answered, so the pending 30-second timeout must be removed, or it
                // would later dismiss the dialog and show a timeout toast.
                handler.removeMessages(111111);
                UploadResult uploadResult = JSON.parseObject(result, new
                        TypeReference<UploadResult>() {
                });
                if (null != uploadResult) {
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
                // For taskway "2,3" the second branch matches and dialogIndex becomes 2; only
                // orderings of distinct digits 1 to 3 are recognised.
                if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {
                    dialogIndex = 1;
                } else if ("1,2".equals(taskway) || "2,1".equals(taskway) || "1,3".equals
                        (taskway) || "3,1".equals(taskway) || "2,3".equals(taskway) || "3,2"
                        .equals(taskway)) {
                    dialogIndex = 2;
                } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3"
                        .equals(taskway) || "2,3,1".equals(taskway) || "3,2,1".equals(taskway) ||
                        "3,1,2".equals(taskway)) {
                    dialogIndex = 3;
                }
                // Starts the submit, either at once or after the user picks a way.
                showSingleAlertDialog(dialogIndex);
                break;
            case PUSH:
                // Cleared before parsing so a later capture starts with no leftover attachments.
                mediaTypeArrayList.clear();
                BaseBean baseBean = com.alibaba.fastjson.JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                tipDialog.dismiss();
                // Code 100 returns result code 3 to the caller and closes; 424 shows the server
                // message; any other code only dismisses the dialog.
                if ((baseBean.getReturnCode()).equals("100")) {
                    ProjectUtil.show(this, "提交成功,任务已完成!");
                    setResult(3, new Intent());
                    finish();
                } else if ((baseBean.getReturnCode()).equals("424")) {
                    ToastUtils.showShort(baseBean.getReturnMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created without a Looper argument, so it uses the main thread's looper and its messages run
     * after the current callback returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INFO:
                    fenghuangIvHead.setImageResource(R.drawable.ifeng_icon);
                    commentTvNickName.setText(NickName);
                    commentTvContent.setText(comment);
                    shootScreen();
                    break;
                case UPLOAD:
                    tipDialog.show();
                    // If no upload reply removes this message within 30000 ms, the dialog is
                    // dismissed and a retry toast shown.
                    handler.sendEmptyMessageDelayed(111111, 30000);
                    fileUpload((File) msg.obj);
                    break;
                case 111111:
                    tipDialog.dismiss();
                    ProjectUtil.show(context, "网络请求超时，请重试!");
                    break;
            }
        }
    };

    private void shootScreen() {
        // The one-second delay gives fenghuangLlRoot time to be measured and drawn before
        // ShootScreen captures it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new ShootScreen(fenghuangLlRoot, handler).startCapture();
            }
        }, 1000);
    }

    /**
     * 上传文件的接口
     */
    private void fileUpload(File file) {
        // Marks the next onSuccess call as an upload reply.
        requestCode = FILEUPLOAD;
        UploadFileApi httpUploadImageApi = new UploadFileApi();
        httpUploadImageApi.setShowProgress(false);
        httpUploadImageApi.setHeader(app.getCookie());
        httpUploadImageApi.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // Suffix after the last dot: "shot.png" gives "png"; a name with no dot gives
            // lastIndexOf -1, so the whole name is used.
            String houZhui = file.getName().
                    substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            // Video suffixes are rejected before any request is made.
            if (houZhui.equalsIgnoreCase("mp4") || houZhui.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            httpUploadImageApi.setImg(file);
        }
        pClass.startHttpRequest(this, httpUploadImageApi);
    }

    //任务完成方式
    private String taskway;
    private AlertDialog alertDialog2;

    public void showSingleAlertDialog(int dialogIndex) {
        // A single way, or "4", needs no choice: it is submitted at once and articleWay is reset
        // afterwards.
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway) ||
                "4".equals(taskway)) {
            articleWay = taskway;
            submitCommon();
            articleWay = "";
        } else {
            // For combined ways the dialog gets taskway as its message and returns the chosen way;
            // an empty choice keeps it open with a prompt.
            final MyDialogCheck myDialog = new MyDialogCheck(this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String result) {
                    articleWay = result;
                    if (articleWay.equals("")) {
                        ProjectUtil.show(CommentScreenshotActivity.this, "请选择任务完成方式!");
                    } else {
                        submitCommon();
                        myDialog.dismiss();
                    }
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    // Cancelling closes the activity without submitting, although the image was
                    // already uploaded.
                    myDialog.dismiss();
                    tipDialog.dismiss();
                    finish();
                }
            });
            myDialog.show();
        }
    }

    /**
     * Completion way sent with the submit request; set just before submitCommon is called.
     */
    private String articleWay = "";
    private List<String> list = new ArrayList<String>();

    private void submitCommon() {
        // Marks the next onSuccess call as the submit reply.
        requestCode = PUSH;
        PushApi dubApi = new PushApi();
        dubApi.setShowProgress(showProgress);
        dubApi.setHeader(app.getCookie());
        dubApi.setId(taskId);
        dubApi.setParamUserId(receiverId);
        //提交的标题写空
        dubApi.setTitle("");
        dubApi.setContent(comment);
        dubApi.setUrl(url);
        dubApi.setRemark("");
        dubApi.setAuthor("");
        dubApi.setArticleWay(articleWay);
        List<FileBean> fileData = new ArrayList<FileBean>();
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            for (MediaType item : mediaTypeArrayList) {
                // Only entries with both a name and a file path become attachments, sent as id
                // plus name; if none qualify, no file data is set.
                if (!StringUtil.isNull(item.getName()) && !StringUtil.isNull(item.getFilePath())) {
                    fileData.add(new FileBean("" + item.getImg(), item.getName()));
                }
            }
            if (fileData.size() > 0) {
                dubApi.setFileData(fileData);
            }
        }
        pClass.startHttpRequest(this, dubApi);
    }

    /**
     * Shows a confirmation and, on OK, returns result code 3 and closes the activity, the same
     * result as a successful submit.
     */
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

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
