/*
 * Shows a comment card filled from the launching Intent (avatar, nickname, comment text), captures
 * it as an image, uploads that image, and then submits the task as done with the uploaded file
 * attached. Control runs through the main-thread handler: init posts INFO, INFO fills the card and
 * schedules the capture, and UPLOAD starts the file request. The upload reply in onSuccess picks
 * how the task was done, either straight from taskway or through a choice dialog, and submitCommon
 * sends the push request. The inherited requestCode field is set before each request so that
 * onSuccess can tell the upload reply from the submit reply.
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

public class CommentScreentShotTodayActivity extends BaseActivity {
    private LinearLayout llMinenfo;
    private View view;
    private View viewInfo;
    @BindView(R.id.fenghuang_ivHead)
    CircleImageView fenghuangIvHead;
    @BindView(R.id.fenghuang_tvNickName)
    TextView fenghuangTvNickName;
    @BindView(R.id.fenghuang_tvContent)
    TextView fenghuangTvContent;
    @BindView(R.id.comment_tvTime)
    TextView commentTvTime;
    @BindView(R.id.fenghuang_llRoot)
    LinearLayout fenghuangLlRoot;
    private QMUITipDialog tipDialog;
    private String NickName;
    private String comment;
    private String headImage;
    private static final int INFO = 100;
    private static final int UPLOAD = 1000;

    private Context context;
    private QMUITopBarLayout qmuiTopBarLayout;

    private String url;
    private String titleName;
    private int pushType;
    private String taskway;
    private String receiverId;
    private String taskId;
    private TaskBean.Result taskBean;
    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();
    private AlertDialog alertDialog2;
    private int dialogIndex;
    /**
     * All steps run on the main looper: INFO fills the views, UPLOAD expects a File in msg.obj,
     * and 111111 is a timeout posted 30 seconds after each upload starts.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD:
                    tipDialog.show();
                    // The timeout fires unless the upload reply removes it first, so a reply that
                    // never arrives still closes the loading dialog.
                    handler.sendEmptyMessageDelayed(111111, 30 * 1000);
                    File file = (File) msg.obj;
                    fileUpload(file);
                    break;
                case 111111:
                    tipDialog.dismiss();
                    ProjectUtil.show(context, "网络请求超时，请重试!");
                    break;
                case INFO:
                    try {
                        Glide.with(context)
                                .load(headImage)
                                .into(fenghuangIvHead);
                        fenghuangTvNickName.setText(NickName);
                        fenghuangTvContent.setText(comment);
                        // The capture is only scheduled here, after the views have their content,
                        // so the image shows the filled card.
                        shootScreen();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };
    private String articleWay = "";
    private List<String> list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The acy_taskdetail layout supplies the top bar and the ll_minenfo container, and the
        // comment card layout is inflated into that container.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);

        qmuiTopBarLayout = initTopBar(getString(R.string.talk_my), true, this, llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.activity_comment_screent_shot_today, null);
        llMinenfo.addView(viewInfo);
        setContentView(view);
        // Binding must come after setContentView, because the bound ids live in the card that was
        // just added to the content view.
        ButterKnife.bind(this);
        // init posts INFO instead of calling the handler directly, so initView still creates
        // tipDialog before any handler step can use it.
        init();
        initView();

    }

    private void initView() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在完成中")
                .create();
    }

    private void init() {
        context = this;
        Bundle bundle = this.getIntent().getExtras();
        // Without extras nothing is posted, so the card stays empty and no capture or upload ever
        // starts.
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
    }

    /**
     * Dispatches on requestCode, which holds 18 while an upload is in flight and 5 once
     * submitCommon has run.
     */
    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            case PUSH:
                Log.w("ct--", "today PUSH data == " + result);
                // The uploaded files are cleared once the submit reply arrives, because they were
                // already sent with that request.
                mediaTypeArrayList.clear();
                BaseBean baseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                tipDialog.dismiss();
                // Only return code 100 finishes the screen with result code 3, and 424 only shows
                // the server message. Any other code leaves the screen open with the loading
                // dialog closed.
                if (baseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功,任务已完成!");
                    Intent intent = new Intent();
                    setResult(3, intent);
                    finish();
                } else if (baseBean.getReturnCode().equals("424")) {
                    ToastUtils.showShort(baseBean.getReturnMsg());
                }
                break;
            case FILEUPLOAD:
                handler.removeMessages(111111);


                Log.e("TAG", "===xzczxczxczxczxc==是多少=======》》》" + result);
                UploadResult result1 = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (result1 != null) {
                    int fileId;
                    try {
                        fileId = Integer.parseInt(result1.getId());
                    } catch (NumberFormatException e) {
                        tipDialog.dismiss();
                        ProjectUtil.show(context, "上传失败，请重试!");
                        return;
                    }

                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(result1.getFileUrl());
                    mediaType.setName(result1.getFileName());
                    mediaType.setImg(fileId);
                    mediaType.setType("");
                    mediaTypeArrayList.add(mediaType);

                }
                // dialogIndex counts the completion ways in taskway: for example "2" gives 1,
                // "3,1" gives 2, and "2,3,1" gives 3.
                if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {
                    dialogIndex = 1;

                } else if ("1,2".equals(taskway) || "2,1".equals(taskway) || "1,3".equals(taskway) || "3,1".equals(taskway)
                        || "2,3".equals(taskway) || "3,2".equals(taskway)) {
                    dialogIndex = 2;
                } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway) ||
                        "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
                    dialogIndex = 3;
                }
                showSingleAlertDialog(dialogIndex);
                break;
        }
    }

    /**
     * The activity handler delays the capture by one second. ShootScreen receives the activity handler,
     * which its UPLOAD case expects to get the image File.
     */
    private void shootScreen() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new ShootScreen(fenghuangLlRoot, handler).startCapture();
            }
        }, 1000);

    }

    private void fileUpload(File file) {


        Log.e("TAG", "===xzczxczxczxczxc=========》》》" + file.getAbsolutePath());
        requestCode = FILEUPLOAD;
        UploadFileApi fileApi = new UploadFileApi();
        fileApi.setShowProgress(false);
        fileApi.setHeader(app.getCookie());
        fileApi.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // The extension is the text after the last dot, so "shot.png" gives "png". A name with
            // no dot yields the whole name, because lastIndexOf returns -1 and the start index
            // becomes 0.
            String str = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            if (str.equalsIgnoreCase("mp4") || str.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            } else {
                fileApi.setImg(file);
            }
        }
        pClass.startHttpRequest(this, fileApi);


    }

    public void showSingleAlertDialog(int dialogIndex) {


        // A single completion way is submitted without asking. articleWay is set only for the
        // synchronous submitCommon call and then reset to empty.
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway) || "4".equals(taskway)) {
            articleWay = taskway;
            submitCommon();
            articleWay = "";
        } else {


            // For several ways, the dialog gets taskway as its message, and its confirm button
            // passes back the chosen way.
            final MyDialogCheck myDialog = new MyDialogCheck(this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String articleWay) {
                    CommentScreentShotTodayActivity.this.articleWay = articleWay;

                    // An empty choice keeps the dialog open and shows a prompt, so the submit
                    // request never goes out without a completion way.
                    if (CommentScreentShotTodayActivity.this.articleWay.equals("")) {
                        ProjectUtil.show(CommentScreentShotTodayActivity.this, "请选择任务完成方式!");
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
                    // Cancelling the choice closes the screen without submitting, even though the
                    // image is already uploaded.
                    finish();

                }
            });
            myDialog.show();
        }
    }

    private void submitCommon() {
        requestCode = PUSH;
        PushApi api = new PushApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(taskId);
        api.setTitle("");
        api.setContent(comment);
        api.setUrl(url);
        api.setRemark("");
        api.setAuthor("");
        api.setParamUserId(receiverId);
        api.setArticleWay(articleWay);
        // Only entries with both a name and a path become FileBean(id as text, name), and
        // setFileData is called only when at least one entry remains.
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileData = new ArrayList<>();
            for (MediaType items : mediaTypeArrayList) {
                if (!StringUtil.isNull(items.getName()) && !StringUtil.isNull(items.getFilePath())) {
                    fileData.add(new FileBean(items.getImg() + "", items.getName()));
                }
            }
            if (fileData.size() > 0) {
                api.setFileData(fileData);
            }
        }
        pClass.startHttpRequest(this, api);
    }


    /**
     * Offers a single confirm button that closes the screen with the same result code 3 as a
     * successful submit.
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
