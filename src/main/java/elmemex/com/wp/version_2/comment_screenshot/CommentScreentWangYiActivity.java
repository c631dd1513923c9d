/*
 * Shows one comment (head image, nickname and text from the launching Intent), captures the
 * comment area as an image, uploads it and then submits the task as completed with that file
 * attached. Control runs through the handler: init posts INFO, INFO fills the views and starts a
 * delayed capture that is handed this handler, and UPLOAD takes a File, arms a 30-second timeout
 * and uploads it. Server replies arrive in onSuccess, which branches on the shared requestCode set
 * just before each request. Code 18 is the upload, which leads to choosing a completion way; code
 * 5 is the final submission.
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

public class CommentScreentWangYiActivity extends BaseActivity {

    private Context context;


    @BindView(R.id.fenghuang_ivHead)
    CircleImageView fenghuangIvHead;
    @BindView(R.id.wangyi_tvNickName)
    TextView wangyiTvNickName;
    @BindView(R.id.wangyi_tvContent)
    TextView wangyiTvContent;
    @BindView(R.id.comment_tvTime)
    TextView commentTvTime;
    @BindView(R.id.wangyi_llRoot)
    LinearLayout wangyiLlRoot;


    /**
     * Message codes for the handler below. The literal 111111 is a third code, used for the upload
     * timeout.
     */
    private static final int INFO = 100;
    private static final int UPLOAD = 1000;

    private ArrayList<MediaType> mediaTypeArrayList = new ArrayList<>();

    /**
     * Handles INFO from init, UPLOAD with a File in msg.obj, and the 111111 timeout. All UI work
     * after onCreate passes through here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case INFO:

                    try {
                        Glide.with(context).load(headImage).into(fenghuangIvHead);
                        wangyiTvNickName.setText(NickName);
                        wangyiTvContent.setText(comment);
                        // The capture starts only after the views hold the Intent data, so the
                        // image shows this comment.
                        shootScreen();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }

                    break;
                case UPLOAD:

                    tipDialog.show();
                    // Armed before the upload starts. onSuccess case 18 removes it, so the timeout
                    // toast appears only if no upload reply comes within 30 s.
                    handler.sendEmptyMessageDelayed(111111, 30000);
                    fileUpload((File) msg.obj);

                    break;
                case 111111:
                    tipDialog.dismiss();
                    ProjectUtil.show(context, "网络请求超时，请重试!");

                    break;
                default:
                    break;
            }


        }
    };

    private String comment;
    private String NickName;
    private String headImage;
    private String taskId;
    private String receiverId;
    private int pushType;
    private String url;
    private String titleName;
    private TaskBean.Result taskBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The outer layout supplies the top bar. This screen's own layout is added into
        // ll_minenfo, so wangyiLlRoot lives inside it.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        qmuiTopBarLayout = initTopBar(getString(R.string.talk_my), true, this, llMinenfo);
        viewInfo = LayoutInflater.from(this).inflate(R.layout.activity_comment_screent_wang_yi, null);

        llMinenfo.addView(viewInfo);
        setContentView(view);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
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
        Bundle bun = getIntent().getExtras();
        // With no extras nothing is posted, so no capture, upload or submission ever happens.
        if (bun != null) {
            comment = bun.getString("comment");
            NickName = bun.getString("NickName");
            titleName = bun.getString("titleName");
            url = bun.getString("url");
            headImage = bun.getString("picHead");

            taskway = bun.getString("taskway");
            taskBean = (TaskBean.Result)getIntent().getSerializableExtra("task");
            pushType = bun.getInt("pushType", 0);
            if (pushType == 1) {
                taskId = bun.getString("taskid");               //根据taskid来获取
                receiverId = bun.getString("ReceiverId");
            } else {
                taskId = bun.getString("taskid");
                receiverId = bun.getString("ReceiverId");
            }
            // Posted rather than run directly, so INFO runs after onCreate returns, when
            // ButterKnife views and tipDialog exist.
            handler.sendEmptyMessage(INFO);
        }


    }


    @Override
    public void onSuccess(String result) {

        switch (requestCode) {
            case PUSH:                //推送


                // The uploaded-file list is cleared on any push reply, whatever the code, so a
                // retry starts empty.
                mediaTypeArrayList.clear();
                BaseBean push = JSON.parseObject(result, new TypeReference<BaseBean>() {
                });
                tipDialog.dismiss();
                // Only "100" finishes the screen with result 3. "424" shows the server message.
                // Any other code just closes the dialog and leaves the screen open.
                if (push.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功,任务已完成!");
                    setResult(3, new Intent());
                    this.finish();
                } else if (push.getReturnCode().equals("424")) {
                    ToastUtils.showShort(push.getReturnMsg());
                }

                break;
            case FILEUPLOAD:                 //上传

                // Cancels the 30-second timeout because the upload has answered.
                handler.removeMessages(111111);
                Log.e("TAG", "===xzczxczxczxczxc==是多少=======》》》" + result);
                UploadResult upload = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (upload != null) {
                    int fileId;
                    try {
                        fileId = Integer.parseInt(upload.getId());
                    } catch (NumberFormatException e) {
                        tipDialog.dismiss();
                        ProjectUtil.show(context, "上传失败，请重试!");
                        return;
                    }
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(upload.getFileUrl());                                    //文件地址
                    mediaType.setName(upload.getFileName());                                       //文件名称
                    // The server's id string is kept as an int here. submitCommon turns it back
                    // into a string for FileBean.
                    mediaType.setImg(fileId);         //文件Id
                    mediaType.setType("");  //文件类型
                    mediaTypeArrayList.add(mediaType);
                }

                // Counts the ways in taskway. For example "1,3" gives 2 and "2" gives 1. A value
                // not listed, such as "4", leaves dialogIndex as it was.
                if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway)) {
                    dialogIndex = 1;
                } else if ("1,2".equals(taskway) || "2,1".equals(taskway) || "1,3".equals(taskway) || "3,1".equals(taskway) || "2,3".equals(taskway) || "3,2".equals(taskway)) {
                    dialogIndex = 2;
                } else if ("1,2,3".equals(taskway) || "1,3,2".equals(taskway) || "2,1,3".equals(taskway) || "2,3,1".equals(taskway) || "3,2,1".equals(taskway) || "3,1,2".equals(taskway)) {
                    dialogIndex = 3;
                }

                showSingleAlertDialog(dialogIndex);   //单选按钮
                break;
        }


    }


    //延时截取评论区域
    private void shootScreen() {

        // Waits one second before capturing wangyiLlRoot, giving the views filled in INFO time to
        // be drawn.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ShootScreen shoot = new ShootScreen(wangyiLlRoot, handler);
                shoot.startCapture();


            }
        }, 1000);

    }


    private QMUITipDialog tipDialog;
    private void fileUpload(File file) {


        Log.e("TAG", "===xzczxczxczxczxc=========》》》" + file.getAbsolutePath());
        // Set before the request so onSuccess treats the reply as an upload.
        requestCode = FILEUPLOAD;
        UploadFileApi task = new UploadFileApi();
        task.setShowProgress(false);
        task.setHeader(app.getCookie());
        task.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // Takes the text after the last dot. "shot.png" gives lastIndexOf 4 and so "png". A
            // name with no dot gives -1, so the whole name is kept.
            String end = file.getName().substring(file.getName().lastIndexOf(".") + 1,
                    file.getName().length());
            // Returning here sends no request, so the armed 111111 message still fires after 30 s
            // and shows the timeout toast.
            if (end.equalsIgnoreCase("mp4") || end.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            task.setImg(file);
        }

        pClass.startHttpRequest(this, task);
    }


    private String articleWay = "";

    private AlertDialog alertDialog2;
    private List<String> list = new ArrayList<String>();
    private int dialogIndex;
    private LinearLayout llMinenfo;
    private QMUITopBarLayout qmuiTopBarLayout;
    private View view;
    private View viewInfo;


    //创建选择的Dialog
    public void showSingleAlertDialog(int dialogIndex) {


        // A single way, "1" to "4", is submitted at once. Any comma list such as "1,3" asks the
        // user to pick a way. Only taskway decides this, not the dialogIndex argument.
        if ("1".equals(taskway) || "2".equals(taskway) || "3".equals(taskway) || "4".equals(taskway)) {
            articleWay = taskway;
            submitCommon();
            // submitCommon copies articleWay into the request before returning, so clearing it
            // afterwards does not change what was sent.
            articleWay = "";
        } else {
            final MyDialogCheck myDialog = new MyDialogCheck(this, R.style.MyDialog);
            myDialog.setTitle("请选择您完成的方式");
            myDialog.setMessage(taskway);
            myDialog.setYesOnclickListener("确定", new MyDialogCheck.onYesOnclickListener() {
                @Override
                public void onYesOnclick(String number) {
                    articleWay = number;
                    // An empty choice keeps the dialog open and prompts again, without submitting.
                    if (articleWay.equals("")) {
                        ProjectUtil.show(CommentScreentWangYiActivity.this, "请选择任务完成方式!");
                        return;
                    }
                    submitCommon();
                    myDialog.dismiss();
                }
            });
            myDialog.setNoOnclickListener("取消", new MyDialogCheck.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    // Cancelling closes the whole screen without submitting anything.
                    myDialog.dismiss();
                    tipDialog.dismiss();
                    finish();
                }
            });
            myDialog.show();
        }

    }


    /**
     * 提交推送
     */
    private void submitCommon() {

        // Marks the reply as a push for onSuccess case 5.
        this.requestCode = PUSH;
        PushApi task = new PushApi();
        task.setShowProgress(this.showProgress);
        task.setHeader(this.app.getCookie());

        task.setId(taskId);
        task.setTitle("");
        task.setContent(comment);
        task.setUrl(url);
        task.setRemark("");

        task.setAuthor("");
        task.setParamUserId(receiverId);
        task.setArticleWay(articleWay);
        // Only entries with both a name and a path become FileBeans (id as a string, name). If
        // none qualify, no file data is set at all.
        if (this.mediaTypeArrayList != null && this.mediaTypeArrayList.size() > 0) {
            List<FileBean> files = new ArrayList<FileBean>();
            for (MediaType bean : mediaTypeArrayList) {
                if (!StringUtil.isNull(bean.getName()) && !StringUtil.isNull(bean.getFilePath())) {
                    files.add(new FileBean(bean.getImg() + "", bean.getName()));
                }
            }
            if (files.size() > 0) {
                task.setFileData(files);
            }
        }

        pClass.startHttpRequest(this, task);
    }

    /**
     * Confirms automatic completion; OK returns result 3 and finishes, the same outcome as a "100"
     * push reply.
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
                CommentScreentWangYiActivity.this.finish();

            }
        });

        myDialog.show();
    }


    /**
     * Holds the completion ways from the Intent as one string, either a single way like "2" or a
     * comma list like "2,1,3". It drives both dialogIndex and the choice dialog.
     */
    private String taskway;

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
