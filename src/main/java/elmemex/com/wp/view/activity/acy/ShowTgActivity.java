/*
 * Shows one existing submission so it can be viewed, edited or deleted. onCreate reads the
 * Ipush.Result and TaskBean.Result extras and parses the submission's JSON file list, then builds
 * the top bar and the attachment grid. Tapping the edit row toggles an edit mode, tracked by
 * canClick and isClick, which enables the text fields, shows the cancel button and submit row, and
 * unlocks adding and removing attachments in the adapter. Every network call sets the inherited
 * requestCode before it starts, and onSuccess switches on that same field to tell delete, edit,
 * add and upload replies apart. A reply is therefore always read as belonging to the request that
 * was started last.
 */
package elmemex.com.wp.view.activity.acy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import elmemex.com.wp.R;
import elmemex.com.wp.api.AddArticleApi;
import elmemex.com.wp.api.DelArticleApi;
import elmemex.com.wp.api.EditArticleApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.UploadTgAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.Ipush;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.wheel.MyDialog;

import static elmemex.com.wp.api.netcode.RequestCode.ADDARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.DELARTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.EDITARRTICLE;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;

public class ShowTgActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.layoutbanji)
    LinearLayout layoutbanji;
    @BindView(R.id.layoutdel)
    LinearLayout layoutdel;
    @BindView(R.id.layoutsumbit)
    LinearLayout layoutsumbit;
    @BindView(R.id.txttitle)
    EditText txttitle;
    @BindView(R.id.txtlinkadress)
    EditText txtlinkadress;
    @BindView(R.id.bjimg)
    ImageView bjimg;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    private UploadTgAdapter adapter;
    private ArrayList<MediaType> mediaTypeArrayList;//图片集合
    private Ipush.Result taskBean;
    /**
     * Task the article belongs to; only its id is read, in getTaskList.
     */
    private TaskBean.Result result;
    /**
     * Attachments parsed from taskBean's file JSON in onCreate; initData uses them once to seed
     * mediaTypeArrayList.
     */
    private List<FileBean> fileBeanList;
    /**
     * Path of the file last passed to fileUpload; the upload reply stores it as the new
     * MediaType's type.
     */
    private String uri;
    /**
     * Set to true when the submit row is tapped, just before editArticle runs.
     */
    public boolean edit = false;
    /**
     * Gates the adapter's add and delete callbacks; it is true only while edit mode is on.
     */
    private boolean canClick = false;
    private Button rightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showtg);
        ButterKnife.bind(this);
        Intent intent1 = getIntent();
        // Both extras are cast without checks; if the "task" extra is missing, taskBean is null
        // and the next line throws.
        taskBean = (Ipush.Result) intent1.getSerializableExtra("task");
        result = (TaskBean.Result) intent1.getSerializableExtra("result");
        // initData treats a null or empty result as no attachments.
        fileBeanList = JSON.parseArray(taskBean.getFileData(), FileBean.class);
        initTopBar1();
        initData();
    }

    @Override
    public void onSuccess(String s) {
        // requestCode holds whichever request was started last: 9 add, 10 delete, 18 upload, 24
        // edit.
        switch (requestCode) {
            case ADDARTICLE:

                BaseBean bean = JSON.parseObject(s, new TypeReference<BaseBean>() {
                });

                // Only code "100" gives feedback; any other code is ignored without a message.
                if (bean.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功!");
                }
                break;
            case DELARTICLE:
                BaseBean bean1 = JSON.parseObject(s, new TypeReference<BaseBean>() {
                });
                if (bean1.getReturnCode().equals("301")) {
                    ProjectUtil.show(this, "已删除!");
                    // Closes the screen 500 ms after the toast appears, so the message is shown
                    // before the activity finishes.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
                break;
            case FILEUPLOAD:
                UploadResult results = JSON.parseObject(s, new TypeReference<UploadResult>() {
                });
                if (results != null) {
                    ProjectUtil.show(this, "文件上传成功!");
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(results.getFileUrl());
                    mediaType.setName(results.getFileName());
                    // The server id is kept in the img field; a non-numeric id throws
                    // NumberFormatException here.
                    mediaType.setImg(Integer.parseInt(results.getId()));
                    mediaType.setType(uri);
                    // The adapter is emptied and then refilled from the whole mediaTypeArrayList,
                    // so it always mirrors that list and is never appended to directly.
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
            case EDITARRTICLE:
                BaseBean baseBean = JSON.parseObject(s, new TypeReference<BaseBean>() {
                });
                // On success this leaves edit mode with the same steps as the cancel button: flags
                // cleared, fields disabled, icon reset, and cancel button and submit row faded out
                // over 500 ms.
                if (baseBean.getReturnCode().equals("301")) {
                    ProjectUtil.show(this, "提交成功!");
                    canClick = false;
                    isClick = false;
                    bjimg.setBackgroundResource(R.mipmap.bj);
                    txttitle.setEnabled(false);
                    txtlinkadress.setEnabled(false);

                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(500);
                    rightBtn.setAnimation(alphaAnimation);
                    rightBtn.setVisibility(View.GONE);

                    layoutsumbit.setAnimation(alphaAnimation);
                    layoutsumbit.setVisibility(View.GONE);

                }
                break;
        }
    }


    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    /**
     * Registered through setmHandler in initData; a message with what 2 carries the chosen file
     * and starts its upload.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Expects a map whose "uri" key holds a local file path; if the key is
                    // missing, uri is null and new File(null) throws NullPointerException.
                    HashMap<String, String> hashMap = (HashMap) msg.obj;
                    uri = hashMap.get("uri");
                    String name = hashMap.get("name");
                    fileUpload(new File(uri));
                    break;
            }
        }
    };

    private void initTopBar1() {
        topbar.setTitle("查看投稿");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id 0 given here is what the click handler below checks with v.getId() == 0.
        rightBtn = topbar.addRightTextButton("取消", 0);
        rightBtn.setTextColor(getResources().getColor(R.color.white));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == 0) {
                    canClick = false;
                    isClick = false;
                    bjimg.setBackgroundResource(R.mipmap.bj);
                    txttitle.setEnabled(false);
                    txtlinkadress.setEnabled(false);

                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(500);
                    rightBtn.setAnimation(alphaAnimation);
                    rightBtn.setVisibility(View.GONE);

                    layoutsumbit.setAnimation(alphaAnimation);
                    layoutsumbit.setVisibility(View.GONE);

                }


            }
        });
        //默认不显示按钮
        rightBtn.setVisibility(View.GONE);
    }

    private void initData() {
        txttitle.setText(taskBean.getTitle());
        txtlinkadress.setText(taskBean.getUrl());
        // Both branches start from an empty list; only a non-empty parsed list adds one MediaType
        // per FileBean.
        if (null == fileBeanList || fileBeanList.size() == 0) {
            mediaTypeArrayList = new ArrayList<>();
        } else {
            mediaTypeArrayList = new ArrayList<>();
            for (FileBean fileBean : fileBeanList) {
                MediaType mediaType = new MediaType();
                mediaType.setName(fileBean.getName());
                mediaType.setFilePath(fileBean.getName());
                mediaType.setImg(Integer.parseInt(fileBean.getId()));
                mediaTypeArrayList.add(mediaType);
            }
        }

        uploadtitle.setText("支持png/jpg/jpeg格式,大小限制5M以内,限制上传2个");

        // Lays out the attachments in a grid with five columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        adapter = new UploadTgAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        setmHandler(mHandler);

        //选择图片
        adapter.setClickMeidaListener(new UploadTgAdapter.clickMedia() {
            @Override
            public void clickMedia(View v, int position) {
                if (canClick) {
                    // When the permission is missing this only asks for it, with request code 3;
                    // the picker opens on this path only if the permission is already held.
                    if (ContextCompat.checkSelfPermission(ShowTgActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ShowTgActivity.this, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    } else {
                        selectImgFile();
                    }
                } else {
                    ProjectUtil.show(ShowTgActivity.this, "请选择编辑!");
                }


            }
        });
        //删除图片
        adapter.setClickDeletListener(new UploadTgAdapter.clickDeletListener() {
            @Override
            public void delete(View v, int pos) {
                if (canClick) {
                    adapter.clearList();
                    // pos must match the index in mediaTypeArrayList, which holds because the
                    // adapter is always refilled from this list.
                    mediaTypeArrayList.remove(pos);
                    adapter.addAllAdapter(mediaTypeArrayList);
                } else {
                    ProjectUtil.show(ShowTgActivity.this, "请选择编辑!");
                }


            }
        });

    }

    /**
     * Tracks whether the edit row is currently toggled on; the cancel button and a successful edit
     * also reset it.
     */
    boolean isClick = false;

    @OnClick({R.id.layoutbanji, R.id.layoutdel, R.id.layoutsumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutbanji:
                // With isClick false, the first tap turns edit mode on, fading the controls in
                // from alpha 0 to 1; a second tap turns it off, fading them out from 1 to 0.
                if (!isClick) {

                    canClick = true;
                    txttitle.setEnabled(true);
                    txtlinkadress.setEnabled(true);
                    bjimg.setBackgroundResource(R.mipmap.bjsel);

                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(500);
                    rightBtn.setAnimation(alphaAnimation);
                    rightBtn.setVisibility(View.VISIBLE);

                    layoutsumbit.setAnimation(alphaAnimation);
                    layoutsumbit.setVisibility(View.VISIBLE);


                    isClick = true;
                } else {
                    canClick = false;
                    isClick = false;
                    txttitle.setEnabled(false);
                    txtlinkadress.setEnabled(false);
                    bjimg.setBackgroundResource(R.mipmap.bj);

                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(500);
                    rightBtn.setAnimation(alphaAnimation);
                    rightBtn.setVisibility(View.GONE);

                    layoutsumbit.setAnimation(alphaAnimation);
                    layoutsumbit.setVisibility(View.GONE);


                }


                break;
            case R.id.layoutdel:
                // Only asks for confirmation here; deletion starts from the dialog's confirm
                // button.
                showDialog(taskBean, 0);
                break;
            case R.id.layoutsumbit:
                edit = true;
                editArticle();
                break;
        }

    }


    /**
     * Sends a delete for the shown submission's id; the reply is handled under requestCode 10.
     */
    public void deltgIpush(final Ipush.Result item, final int position) {
        requestCode = DELARTICLE;
        DelArticleApi api = new DelArticleApi();
        api.setShowProgress(showProgress);
        api.setId("" + item.getId());
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(this, api);
    }

    public void showDialog(final Ipush.Result item, final int position) {
        final MyDialog myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setTitle(item.getTitle());
        myDialog.setMessage("确定要删除吗？");
        myDialog.setYesOnclickListener("确定", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                deltgIpush(item, position);
                // Dismisses the dialog right after starting the request, without waiting for the
                // reply.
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
     * Adds an article under the task from the "result" extra, with the progress display turned
     * off; the reply is handled as requestCode 9.
     */
    public void getTaskList(String title, String linkadress) {
        requestCode = ADDARTICLE;
        AddArticleApi api = new AddArticleApi();
        api.setTaskId("" + result.getId());
        api.setTitle(title);
        api.setUrl(linkadress);
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(this, api);
    }

    private void fileUpload(File file) {

        requestCode = FILEUPLOAD;
        UploadFileApi mgfileupload = new UploadFileApi();
        mgfileupload.setShowProgress(true);
        mgfileupload.setHeader(app.getCookie());
        mgfileupload.setmContext(this);
        // Extension example: for "1gasvsa.jpg", lastIndexOf gives 7 and substring(8) gives "jpg".
        // A name with no dot gives -1, so the whole name is compared.
        if (!StringUtil.isNull(file.getName())) {
            String svae = file.getName();//1gasvsa.jpg
            int i = svae.lastIndexOf(".");
            String fanwei = svae.substring(i + 1, svae.length());
            // "mp4" and "3gp" are rejected in any letter case, so "MP4" is rejected too.
            if (fanwei.equalsIgnoreCase("mp4") || fanwei.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(ShowTgActivity.this, "不支持该类型文件!");
                return;

            }
            mgfileupload.setImg(file);
        }

        // If the name is empty, no file is set and the request is still sent.
        pClass.startHttpRequest(this, mgfileupload);

    }

    /**
     * Saves the edited title and link for taskBean's id; the text is trimmed. A "301" reply leaves
     * edit mode in onSuccess.
     */
    public void editArticle() {
        requestCode = EDITARRTICLE;
        EditArticleApi api = new EditArticleApi();
        api.setShowProgress(showProgress);
        api.setId("" + taskBean.getId());
        api.setHeader(app.getCookie());
        api.setTitle(txttitle.getText().toString().trim());
        api.setUrl(txtlinkadress.getText().toString().trim());
        // File data is built whenever the list exists; with zero entries, an empty file list is
        // set on the request.
        if (null != mediaTypeArrayList) {
            List<FileBean> fileBeanList = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                // Skips entries that lack a name or path; each FileBean pairs the server id kept
                // in img with the file name.
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    fileBeanList.add(new FileBean(mediaType.getImg() + "", mediaType.getName()));
                }

            }
            api.setFileData(fileBeanList);
        }
        pClass.startHttpRequest(this, api);
    }
}
