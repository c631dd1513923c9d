/*
 * Runs a screen for filing a comment-style report on a task. It reads the task and per-field flag
 * strings from the launching Intent, then shows or hides, and marks as required, the title, link,
 * content, attachment and author inputs. Picked images are uploaded one at a time, and the form is
 * then submitted with the uploaded file ids. Every request sets requestCode just before going
 * through pClass.startHttpRequest, and onSuccess branches on that code: 5 is submit, 3 is task
 * info, 18 is upload. After a successful submit, the author name goes to the front of the cached
 * history, and the activity finishes with result 2.
 */
package elmemex.com.wp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.database.CacheManager;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.MyUploadAdapter1;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.Author;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.UploadResult;

import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

/**
 * 评论
 * 注：   1--必需     0---非必需
 */

public class ReportedZpzCommentAcy extends BaseActivity {
    /**
     * Task passed as the "task" extra. Its id goes out with submit and task-info requests, and its
     * receiverId is sent as paramUserId.
     */
    private TaskBean.Result taskBean;
    @BindView(R.id.bootoomlayout)
    LinearLayout bootoomlayout;

    private int attcleNum;
    /**
     * Target upload count: once uploadNum reaches this value, the upload-success toast is shown.
     */
    private Integer submitCountemp;
    private int maxNum;
    private int maxNumSingle;
    private int ArticleType;
    /**
     * The five parm strings are two-character flags. The first character '0' hides the field. The
     * second character '0' makes the field optional, and any other value makes it required.
     */
    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    private String parmAuthor;
    @BindView(R.id.edititle)
    EditText edititle;
    @BindView(R.id.layoutremark)
    LinearLayout layoutremark;
    @BindView(R.id.reportedsubmit)
    TextView reportedsubmit;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    private MyUploadAdapter1 adapter;

    /**
     * Backs the upload grid. Both validation and submit count a file as present only when this
     * list holds more than one entry.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    @BindView(R.id.editlink)
    EditText editlink;
    @BindView(R.id.editmajia)
    EditText editmajia;
    @BindView(R.id.linkredstar)
    TextView linkredstar;
    @BindView(R.id.majiaredstar)
    TextView majiaredstar;
    @BindView(R.id.layoutlink)
    LinearLayout layoutlink;
    @BindView(R.id.layoutupload)
    LinearLayout layoutupload;
    @BindView(R.id.layoutmajia)
    LinearLayout layoutmajia;
    @BindView(R.id.fileredstar)
    TextView fileredstar;
    private TaskInfo taskInfo;
    @BindView(R.id.editcontent)
    EditText editcontent;
    @BindView(R.id.layoutcontent)
    LinearLayout layoutcontent;
    @BindView(R.id.layoutitle)
    LinearLayout layoutitle;
    @BindView(R.id.contentredstar)
    TextView contentredstar;
    @BindView(R.id.layoutdownmajia)
    LinearLayout layoutdownmajia;
    @BindView(R.id.titleredstar)
    TextView titleredstar;
    @BindView(R.id.remarkredstar)
    TextView remarkredstar;
    @BindView(R.id.editremark)
    EditText editremark;
    @BindView(R.id.linetitle)
    View linetitle;
    @BindView(R.id.linelink)
    View linelink;
    @BindView(R.id.lineremark)
    View lineremark;
    @BindView(R.id.linecontent)
    View linecontent;
    @BindView(R.id.linemajia)
    View linemajia;
    /**
     * Author text captured at submit time. After a successful response it is written to the front
     * of the author history.
     */
    private String editmajiastr;
    private List<LocalMedia> selectList;
    private String taskid;
    private View view;
    private LinearLayout llMinenfo;
    /**
     * Cache file name used both to fill the author suggestions and to save them after a submit.
     */
    private String CacheName = "all_history";//作者历史缓存文件名称
    /**
     * Auto-complete author field whose suggestions are up to six names from the cached history.
     */
    @BindView(R.id.editmajianew)
    AutoCompleteTextView editmajianew;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer task-detail layout becomes the content view, and the comment form is inflated
        // into its ll_minenfo container.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar(getString(R.string.task_reported), true, this, llMinenfo);

        View view = LayoutInflater.from(this).inflate(R.layout.comment_reported, null);
        llMinenfo.addView(view);
        setContentView(this.view);
        // Binds against the inner comment form view (the local variable shadows the field), so
        // every @BindView id resolves inside the comment_reported layout.
        ButterKnife.bind(this, view);
        // Tapping the author row opens the suggestion list and hides the soft keyboard.
        layoutdownmajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editmajianew.showDropDown();
                hideKeyboard(v);
            }
        });
        // If anything fails here, such as a missing extra or an empty cache, the stack trace is
        // printed and the rest of the setup below that point is skipped.
        try {
            Intent intent = getIntent();
            taskBean = (TaskBean.Result) intent.getSerializableExtra("task");
            // Integer extras fall back to 0 when absent.
            attcleNum = intent.getIntExtra("getAttcleNum", 0);
            submitCountemp = intent.getIntExtra("submitCountemp", 0);
            maxNum = intent.getIntExtra("maxNum", 0);
            maxNumSingle = intent.getIntExtra("maxNumSingle", 0);
            ArticleType = intent.getIntExtra("getArticleType", 0);
            parmTitle = intent.getStringExtra("parmTitle");
            parmUrl = intent.getStringExtra("parmUrl");
            parmContent = intent.getStringExtra("parmContent");
            parmAttach = intent.getStringExtra("parmAttach");
            parmAuthor = intent.getStringExtra("parmAuthor");
            taskid = intent.getStringExtra("taskid");
            uploadtitle.setText("支持png格式，大小限制5M以内，限制上传5个");
            // Must come after the flag strings are read, because checkDataSetView indexes into
            // them.
            initUploadData();
            List<Author> all_history = CacheManager.readListJson(this, CacheName, Author.class);
            // The break fires when i reaches 6, so indices 0 to 5 are added. A history of 10 names
            // therefore yields six suggestions.
            for (int i = 0; i < all_history.size(); i++) {
                if (i > 5) {
                    break;
                }
                autoString.add(all_history.get(i).getName());
            }
            // This local adapter shadows the upload-grid adapter field and only serves the author
            // suggestions.
            ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.itemtext, R.id.text1, autoString);
            editmajianew.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result) {
        switch (requestCode) {
            //提交结果
            case PUSH:
                BaseBean tBaseResult = (BaseBean) JSON.parseObject(result, new TypeReference<BaseBean>() {
                }.getType());
                // A return code of "100" means the submit was accepted. Any other code shows the
                // server message and leaves the form as it is.
                if (tBaseResult.getReturnCode().equals("100")) {
                    ProjectUtil.show(this, "提交成功!");
                    // Clears the inputs, re-applies the field flags and fetches task info before
                    // the history update and delayed finish.
                    clearEdit();
                    checkDataSetView();
                    getTaskInfo();
                    // Rebuilds the history with the current author moved to the front. For
                    // example, suggestions [A, B, C] with author B are saved as [B, A, C]. Only
                    // the loaded suggestions (at most six) plus the current name are kept.
                    List<Author> getCacheList = new ArrayList<>();
                    for (String s : autoString) {
                        if (!s.equals(editmajiastr)) {
                            getCacheList.add(new Author("", s));
                        }
                    }
                    if (!StringUtil.isNull(editmajiastr)) {
                        getCacheList.add(0, new Author("", editmajiastr));
                    }
                    CacheManager.saveToJson(this, CacheName, getCacheList);
                    // Waits 1000 ms so the success toast can be seen, then returns result code 2
                    // to the caller and closes.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            setResult(2, intent);
                            finish();
                        }
                    }, 1000);
                } else {
                    ProjectUtil.show(this, tBaseResult.getReturnMsg());
                }
                break;
            case TASKINFO:
                taskInfo = (TaskInfo) JSON.parseObject(result, new TypeReference<TaskInfo>() {
                }.getType());
                break;
            case FILEUPLOAD:
                UploadResult uploadResult = (UploadResult) JSON.parseObject(result, new TypeReference<UploadResult>() {
                }.getType());
                try {
                    // A response with none of md5, name, url or id is treated as a failure, and
                    // its returnMsg is shown instead.
                    if (StringUtil.isNull(uploadResult.getFileMd5()) && StringUtil.isNull(uploadResult.getFileName()) && StringUtil.isNull(uploadResult.getFileUrl()) && StringUtil.isNull(uploadResult.getId())) {
                        JSONObject object = new JSONObject(result);
                        ProjectUtil.show(this, object.getString("returnMsg"));
                        return;
                    }
                    if (uploadResult != null) {
                        // Records the path of the file handed over by the last handler message, so
                        // later uploads of the same path are rejected in fileUpload.
                        selectstr.add(uri);
                        uploadNum++;
                        MediaType mediaType = new MediaType();
                        mediaType.setFilePath(uploadResult.getFileUrl());
                        mediaType.setName(uploadResult.getFileName());
                        // The server id is stored as an int in img. submitCommon later sends it
                        // back as the file id.
                        mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                        mediaType.setType(uri);
                        // The adapter is emptied and refilled from the whole list rather than
                        // appended to.
                        adapter.clearList();
                        mediaTypeArrayList.add(mediaType);
                        adapter.addAllAdapter(mediaTypeArrayList);
                    }
                    // The toast appears only when the running count equals submitCountemp exactly.
                    if (uploadNum == submitCountemp) {
                        ProjectUtil.show(this, getString(R.string.success_fileupload));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Path of the file from the latest handler message. It serves as the duplicate key and is
     * stored as the MediaType type.
     */
    private String uri;

    /**
     * Empties every input and the attachment list after a successful submit.
     */
    private void clearEdit() {
        edititle.setText("");
        editlink.setText("");
        editcontent.setText("");
        editremark.setText("");
        editmajia.setText("");
        editmajianew.setText("");
        mediaTypeArrayList.clear();
        adapter.clearAllist();
    }

    /**
     * Registered with the base class through setmHandler. Messages with what 2 carry a HashMap
     * holding "uri" and "name", and the file at that uri is uploaded.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                HashMap map = (HashMap) msg.obj;
                uri = (String) map.get("uri");
                String name = (String) map.get("name");
                File file = null;
                try {
                    file = new File(uri);
                    // Either result of getFileNameWithSuffix leads to the same upload call.
                    if (getFileNameWithSuffix(uri)) {
                        fileUpload(file);
                    } else {
                        fileUpload(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while building or uploading the file is reported as an
                    // unsupported file type.
                    ProjectUtil.show(ReportedZpzCommentAcy.this, "不支持该类型文件!");
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                uri = selectList.get(i).getPath();
                File file = new File(selectList.get(i).getPath());
                //多个文件上传
                fileUpload(file);
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    /**
     * Count of files uploaded successfully. It is incremented in onSuccess, decremented on delete
     * and reset after a submit is sent.
     */
    private int uploadNum = 0;

    /**
     * Applies the field flags, then sets up a five-column upload grid and its click and delete
     * callbacks.
     */
    private void initUploadData() {
        checkDataSetView();
        mediaTypeArrayList = new ArrayList<>();
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(layoutManager1);
        adapter = new MyUploadAdapter1(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyUploadAdapter1.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {
                // Without storage read permission, it only requests it with code 3. Once
                // permission is granted, a tap opens the file picker.
                if (ContextCompat.checkSelfPermission(ReportedZpzCommentAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ReportedZpzCommentAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);

                } else {
                    selectFile();
                }
            }
        });
        adapter.setClickDeletListener(new MyUploadAdapter1.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                // Removes the tapped entry and redraws the grid. The selectstr entry at that
                // position is removed as well.
                adapter.clearList();
                selectstr.remove(position);
                mediaTypeArrayList.remove(position);
                adapter.addAllAdapter(mediaTypeArrayList);
                uploadNum--;
            }

        });
    }

    /**
     * For each field, character 0 controls visibility and character 1 controls the required flag.
     * For example, "11" gives a visible, required field, "10" a visible, optional one, and "0…" a
     * hidden one. Strings must have at least one character, and two when the first is not '0'.
     * Flags are only ever set to true here.
     */
    private void checkDataSetView() {
        //标题
        if ('0' == parmTitle.charAt(0)) {
            layoutitle.setVisibility(View.GONE);
            linetitle.setVisibility(View.GONE);
        } else {
            layoutitle.setVisibility(View.VISIBLE);
            linetitle.setVisibility(View.VISIBLE);
            if ('0' == parmTitle.charAt(1)) {
                titleredstar.setVisibility(View.GONE);
            } else {
                titleredstar.setVisibility(View.VISIBLE);
                necetitle = true;
            }
        }
        //链接
        if (ArticleType == 1) {
            editlink.setEnabled(true);
            if ('0' == parmUrl.charAt(0)) {
                layoutlink.setVisibility(View.GONE);
                linelink.setVisibility(View.GONE);
            } else {
                layoutlink.setVisibility(View.VISIBLE);
                linelink.setVisibility(View.VISIBLE);
                if ('0' == parmUrl.charAt(1)) {
                    linkredstar.setVisibility(View.GONE);
                } else {
                    linkredstar.setVisibility(View.VISIBLE);
                    necelink = true;
                }
            }
        } else if (ArticleType == 2) {
            editlink.setEnabled(false);
            layoutlink.setVisibility(View.GONE);
            linelink.setVisibility(View.GONE);
        }
        //内容
        if ('0' == parmContent.charAt(0)) {
            layoutcontent.setVisibility(View.GONE);
            linecontent.setVisibility(View.GONE);
        } else {
            layoutcontent.setVisibility(View.VISIBLE);
            linecontent.setVisibility(View.VISIBLE);
            if ('0' == parmContent.charAt(1)) {
                contentredstar.setVisibility(View.GONE);
            } else {
                contentredstar.setVisibility(View.VISIBLE);
                nececontent = true;
            }
        }
        //附件
        if ('0' == parmAttach.charAt(0)) {
            layoutupload.setVisibility(View.GONE);
            lineremark.setVisibility(View.GONE);
        } else {
            layoutupload.setVisibility(View.VISIBLE);
            lineremark.setVisibility(View.VISIBLE);
            if ('0' == parmAttach.charAt(1)) {
                fileredstar.setVisibility(View.GONE);
            } else {
                fileredstar.setVisibility(View.VISIBLE);
                necefile = true;
            }
        }
        //作者
        if ('0' == parmAuthor.charAt(0)) {
            layoutmajia.setVisibility(View.GONE);
            linemajia.setVisibility(View.GONE);
        } else {
            // The author row stays hidden in both branches. Only its divider, its star and, when
            // required, a nickname prefill from preferences differ.
            layoutmajia.setVisibility(View.GONE);
            linemajia.setVisibility(View.VISIBLE);
            if ('0' == parmAuthor.charAt(1)) {
                majiaredstar.setVisibility(View.GONE);
            } else {
                majiaredstar.setVisibility(View.VISIBLE);
                neceauthour = true;
                editmajianew.setText(SpUtil.getInstance(this).getStringSp("nickname"));
            }
        }
    }

    /**
     * Required-field flags. They are raised by checkDataSetView for visible required fields and
     * cleared in onViewClicked once the matching input is filled.
     */
    boolean necetitle = false;
    boolean necelink = false;
    boolean nececontent = false;
    boolean necefile = false;
    boolean neceauthour = false;
    /**
     * Author suggestions shown in the dropdown. After a submit, they also become the base of the
     * saved history.
     */
    List<String> autoString = new ArrayList<>();

    @OnClick({R.id.reportedsubmit})
    public void onViewClicked() {
        String titlestr = edititle.getText().toString().trim();
        String editlinkstr = editlink.getText().toString().trim();
        String editcontentstr = editcontent.getText().toString().trim();
        String editremarkstr = editremark.getText().toString().trim();
        Log.w("ct--", "acy1 onViewClicked  editlinkstr = " + editlinkstr);
        editmajiastr = editmajianew.getText().toString().trim();
        if (!StringUtil.isNull(titlestr)) {
            necetitle = false;
        }
        if (!StringUtil.isNull(editlinkstr)) {
            necelink = false;
        }
        if (!StringUtil.isNull(editcontentstr)) {
            nececontent = false;
        }
        // A non-empty author is also stored as the "nickname" preference, which checkDataSetView
        // uses to prefill a required author.
        if (!StringUtil.isNull(editmajiastr)) {
            neceauthour = false;
            SpUtil.getInstance(this).setStringSp("nickname", editmajiastr);
        }
        // A file counts as supplied only when the list has more than one entry.
        if (mediaTypeArrayList.size() > 1) {
            necefile = false;
        }
        if (necetitle || necelink || nececontent || necefile) {
            ProjectUtil.show(this, getString(R.string.inputneed_please));
            return;
        }
        if (StringUtil.isNull(titlestr)
                && StringUtil.isNull(editlinkstr)
                && StringUtil.isNull(editcontentstr)
                && StringUtil.isNull(editmajiastr)
                && mediaTypeArrayList.size() <= 1
        ) {
            ProjectUtil.show(this, "请填写完整再提交!");
            return;
        }
        if (titlestr.length() > 300) {
            ToastUtils.showShort("标题过长");
            return;
        }
        //                    首位为 0 ：不显示该编辑框        即 标题，链接，内容，文件，作者
        submitCommon(titlestr, editlinkstr, editcontentstr, editremarkstr, editmajiastr);
        // The upload count is reset as soon as the request is sent, not when its response arrives.
        uploadNum = 0;

    }

    //提交结果
    private void submitCommon(String titlestr, String link, String content, String remark, String author) {
        // Sets requestCode to 5 so that onSuccess handles the reply as a submit result.
        requestCode = PUSH;
        PushApi mInfo = new PushApi();
        mInfo.setShowProgress(showProgress);
        mInfo.setHeader(app.getCookie());
        mInfo.setId("" + taskBean.getId());
        mInfo.setTitle(titlestr);
        mInfo.setContent(content);
        mInfo.setUrl(link);
        mInfo.setRemark(remark);
        mInfo.setAuthor(author);
        mInfo.setParamUserId("" + taskBean.getReceiverId());
        // Entries lacking a name or path are skipped. File data is attached only when at least one
        // valid entry remains.
        if (null != mediaTypeArrayList && mediaTypeArrayList.size() > 1) {
            List<FileBean> fileBeans = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                if (StringUtil.isNull(mediaType.getName()) || StringUtil.isNull(mediaType.getFilePath())) {
                    continue;
                }
                fileBeans.add(new FileBean("" + mediaType.getImg(), mediaType.getName()));
            }
            if (fileBeans.size() > 0) {
                mInfo.setFileData(fileBeans);
            }
        }
        pClass.startHttpRequest(this, mInfo);
    }

    //文件上传
    private void fileUpload(File file) {
        // Sets requestCode to 18 so that onSuccess treats the reply as an upload.
        requestCode = FILEUPLOAD;
        UploadFileApi fileApi = new UploadFileApi();
        fileApi.setShowProgress(true);
        fileApi.setHeader(app.getCookie());
        fileApi.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // The extension is the text after the last dot. A name with no dot, such as "photo",
            // yields the whole name.
            String substring = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            // Video files (mp4 or 3gp) are refused before any request is made.
            if (substring.equalsIgnoreCase("mp4") || substring.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            fileApi.setImg(file);
        }
        fileApi.setUploadFileTaskId(taskid);
        // A path already in selectstr is refused with an "already exists" message, which stops the
        // same image being uploaded twice.
        if (null != selectstr && selectstr.size() > 0) {
            for (int i = 0; i < selectstr.size(); i++) {
                if (uri.equals(selectstr.get(i))) {
                    ProjectUtil.show(this, "图片已存在");
                    return;
                }
            }
        }
        pClass.startHttpRequest(this, fileApi);
    }

    /**
     * Paths of the files uploaded so far, kept in the same order as the grid entries. The list is
     * cleared and nulled in onDestroy.
     */
    public ArrayList<String> selectstr = new ArrayList<>();

    //详情数据
    public void getTaskInfo() {
        // Sets requestCode to 3 and makes the task-info request without a progress indicator.
        requestCode = TASKINFO;
        TaskInfoApi mInfo = new TaskInfoApi();
        mInfo.setShowProgress(false);
        mInfo.setHeader(app.getCookie());
        mInfo.setId("" + taskBean.getId());
        pClass.startHttpRequest(this, mInfo);
    }

    @Override
    public void hideKeyboard(View v) {
        InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        selectstr.clear();
        selectstr = null;
    }
}
