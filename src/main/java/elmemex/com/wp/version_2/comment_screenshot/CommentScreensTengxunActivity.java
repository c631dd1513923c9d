/*
 * Shows a comment card (avatar, nickname and comment text from the intent extras), captures
 * tengxunLlRoot as an image, uploads that image, and then submits the task with the uploaded file
 * attached. Control runs from onCreate to init, which posts INFO; the handler fills the views and
 * schedules shootScreen; ShootScreen is given the same handler, and the UPLOAD case expects a File
 * in msg.obj; fileUpload then sends the upload. The shared requestCode field tells onSuccess which
 * response has arrived, so each request sets it before it starts. Case 18 records the upload and
 * leads to submitCommon, and case 5 closes the screen with result 3.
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

public class CommentScreensTengxunActivity extends BaseActivity {

    /**
     * Handler message codes: INFO fills the views and starts the capture, and UPLOAD carries the
     * captured File to upload.
     */
    private static final int INFO = 100;
    private static final int UPLOAD = 1000;

    @BindView(R.id.fenghuang_ivHead)
    CircleImageView fenghuangIvHead;
    @BindView(R.id.tengxun_tvNickname)
    TextView tengxunTvNickname;
    @BindView(R.id.tengxun_tvContent)
    TextView tengxunTvContent;
    @BindView(R.id.tengxun_llRoot)
    LinearLayout tengxunLlRoot;

    private Context context;
    private String comment;
    private String NickName;
    private String headImage;
    private String titleName;
    private TaskBean.Result taskBean;
    private String url;
    private String taskway;
    private int dialogIndex;
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    private QMUITipDialog tipDialog;//弹框
    private String taskId;
    private String receiverId;
    private String articleWay = "";
    private AlertDialog alertDialog2;
    private int pushType;
    private QMUITopBarLayout qmuiTopBarLayout;
    private LinearLayout llMinenfo;
    private View view, viewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The acy_taskdetail shell holds the top bar, and this screen's own layout is added inside
        // llMinenfo before the shell becomes the content view.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.talk_my), true, this, llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.activity_comment_screens_tengxun, null);
        llMinenfo.addView(viewInfo);
        setContentView(view);
        // Binding looks views up in the window's decor view, so it must come after setContentView
        // or the required views are not found.
        ButterKnife.bind(this);
        // init only posts INFO, and that message is handled after onCreate returns, so tipDialog
        // from initView already exists when UPLOAD can arrive.
        init();
        initView();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initView() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在完成中")
                .create();
    }

    private void init() {
        context = this;
        Bundle bundle = getIntent().getExtras();
        // Without extras no INFO is sent, so nothing is shown, captured or submitted.
        if (bundle != null) {
            comment = bundle.getString("comment");
            NickName = bundle.getString("NickName");
            titleName = bundle.getString("titleName");
            url = bundle.getString("url");
            headImage = bundle.getString("picHead");
            taskway = bundle.getString("taskway");
            // The task object is read from the intent's serializable extra, not from the bundle.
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
    }

    /**
     * A Handler built without a Looper uses the looper of the thread creating the activity, the
     * main thread, so view updates here run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INFO:
                    try {
                        Glide.with(context).load(headImage).into(fenghuangIvHead);
                        tengxunTvNickname.setText(NickName);
                        tengxunTvContent.setText(comment);
                        shootScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case UPLOAD:
                    //弹出提示,正在上传
                    tipDialog.show();
                    // Arms a 30 s timeout (30 * 1000 ms): unless an upload response removes
                    // message 111111 first, the tip is dismissed and a retry toast is shown.
                    handler.sendEmptyMessageDelayed(111111, 30 * 1000);
                    fileUpload((File) msg.obj);
                    break;
                case 111111:
                    //超时
                    tipDialog.dismiss();
                    ProjectUtil.show(context, "网络请求超时，请重试!");
                    break;
            }
        }
    };

    @Override
    public void onSuccess(String json) {
        // requestCode holds whichever request started last: 18 from fileUpload or 5 from
        // submitCommon.
        switch (requestCode) {
            case PUSH:
                // The attachments have already been sent with the submission, so the list is
                // emptied before the reply is handled.
                mediaTypeArrayList.clear();

                BaseBean result = JSON.parseObject(json, new TypeReference<BaseBean>() {
                });
                tipDialog.dismiss();
                // Return code "100" finishes with result 3, and "424" shows the server's message.
                // Any other code dismisses the tip and leaves the screen open without a message.
                if (result.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功,任务已完成!");
                    Intent intent = new Intent();
                    setResult(3, intent);
                    finish();
                } else if (result.getReturnCode().equals("424")) {
                    ToastUtils.showShort(result.getReturnMsg());
                }
                break;
            case FILEUPLOAD:
                Log.e("TAG", "===xzczxczxczxczxc==是多少=======》》》" + json);
                // The upload has answered, so the pending timeout is cancelled.
                handler.removeMessages(111111);
                UploadResult uploadResult = JSON.parseObject(json, new TypeReference<UploadResult>() {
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
                    MediaType mediaBean = new MediaType();
                    mediaBean.setFilePath(uploadResult.getFileUrl());
                    mediaBean.setName(uploadResult.getFileName());
                    mediaBean.setImg(fileId);
                    mediaBean.setType("");
                    mediaTypeArrayList.add(mediaBean);
                }

                // dialogIndex counts the ways listed in taskway, for example "2,3" gives 2 and
                // "3,1,2" gives 3. Any other string keeps the previous value, which starts at 0.
                if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {
                    dialogIndex = 1;
                } else if ("1,2".equals(taskway) || "2,1".equals(taskway) || "1,3".equals(taskway) ||
                        "3,1".equals(taskway) || "2,3".equals(taskway) || "3,2".equals(taskway)) {
                    dialogIndex = 2;
                } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway) ||
                        "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
                    dialogIndex = 3;
                }

                showSingleAlertDialog(dialogIndex);
                break;
        }
    }


    /*
    * 自动截屏并进行上传
    * */

    private void shootScreen() {

        // The 1000 ms delay lets the filled views lay out, and Glide's asynchronous avatar load
        // finish, before the root layout is captured.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new ShootScreen(tengxunLlRoot, handler).startCapture();
            }
        }, 1000);
    }

    private void fileUpload(File file) {
        Log.e("TAG", "===xzczxczxczxczxc=========》》》" + file.getAbsolutePath());
        // Set before the request starts so that onSuccess routes the reply to case 18.
        requestCode = FILEUPLOAD;
        UploadFileApi api = new UploadFileApi();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        api.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // Takes the text after the last dot, so "shot.png" gives "png". A name with no dot
            // yields the whole name.
            String probe = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            // Video extensions return before any request is sent.
            if (probe.equalsIgnoreCase("mp4") || probe.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            api.setImg(file);
        }
        pClass.startHttpRequest(this, api);
    }

    public void showSingleAlertDialog(int count) {
        // A single-value taskway is submitted at once as the article way. articleWay is then reset
        // so that a later submission does not reuse it.
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway) || "4".equals(taskway)) {
            articleWay = taskway;
            submitCommon();
            articleWay = "";
        } else {
            final MyDialogCheck myDialog = new MyDialogCheck(this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String s) {
                    articleWay = s;
                    if (articleWay.equals("")) {
                        ProjectUtil.show(CommentScreensTengxunActivity.this, "请选择任务完成方式!");
                    } else {
                        submitCommon();
                        myDialog.dismiss();
                    }
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    //取消后关闭页面
                    myDialog.dismiss();
                    finish();
                }
            });
            myDialog.show();
        }
    }

    private List<String> list = new ArrayList<>();

    private void submitCommon() {
        // Makes onSuccess handle this reply in case 5.
        requestCode = PUSH;
        PushApi api = new PushApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(taskId);
        api.setParamUserId(receiverId);
        api.setTitle("");
        api.setContent(comment);
        api.setUrl(url);
        api.setRemark("");
        api.setAuthor("");
        api.setArticleWay(articleWay);
        // Only entries with both a name and a path are sent, each as FileBean(id as text, name),
        // so img 42 becomes "42". fileData is left unset when no entry qualifies.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileDatalist = new ArrayList();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    fileDatalist.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                }
            }
            if (fileDatalist.size() > 0) {
                api.setFileData(fileDatalist);
            }
        }
        pClass.startHttpRequest(this, api);
    }

    /**
     * Confirms automatic completion and, once acknowledged, returns result 3 and finishes, just as
     * a successful submission does.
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
}
