/*
 * Shows one submitted article for a task and lets the user edit and resubmit it. onCreate reads
 * the task from the intent, requests the article detail and sets up the attachment grid. Every
 * request stores its own requestCode before it starts, and onSuccess switches on that shared field
 * to decide how to parse the reply. The detail reply sets five two-character flag strings. Their
 * first character decides whether a form section is shown, and their second decides whether submit
 * requires it. Picking a file goes through mHandler to fileUpload, whose reply adds a grid entry.
 * taskPush then sends the form fields plus the uploaded attachments.
 */
package elmemex.com.wp.view.activity.acy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.TypeListApi;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.ZmArticleInfoApi;
import elmemex.com.wp.api.ZmEditArticleApi;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.MediaTypeAdapter;
import elmemex.com.wp.view.adapter.MyUploadAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.ClumnBean;
import elmemex.com.wp.view.bean.CommentListZmBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.MediaTypeBean;
import elmemex.com.wp.view.bean.UploadResult;
import elmemex.com.wp.view.bean.ZmCommentDetailBean;

import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.ARTICLEINFO;
import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.TYPELIST;

// 查看并修改稿件
public class ZmTaskDetailChangeAcy extends BaseActivity {
    @BindView(R.id.bootoomlayout)
    LinearLayout bootoomlayout;
    /**
     * Article detail from the request-code-14 reply; taskPush reads its task id, article id and
     * fallback website type, so it must be set before submitting.
     */
    private ZmCommentDetailBean commentDetailBean;
    @BindView(R.id.layoutmajia)
    LinearLayout layoutmajia;
    @BindView(R.id.majiaredstar)
    TextView majiaredstar;
    @BindView(R.id.linemajia)
    View linemajia;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.edititle)
    EditText edititle;
    @BindView(R.id.titleredstar)
    TextView titleredstar;
    @BindView(R.id.layoutitle)
    LinearLayout layoutitle;
    @BindView(R.id.linetitle)
    View linetitle;
    @BindView(R.id.editlink)
    EditText editlink;
    @BindView(R.id.linkredstar)
    TextView linkredstar;
    @BindView(R.id.layouturl)
    LinearLayout layouturl;
    @BindView(R.id.linelink)
    View linelink;
    @BindView(R.id.textbanmian)
    TextView textbanmian;
    @BindView(R.id.layoutbanmian)
    RelativeLayout layoutbanmian;
    @BindView(R.id.textmediatype)
    TextView textmediatype;
    @BindView(R.id.layoutmediatype)
    RelativeLayout layoutmediatype;
    @BindView(R.id.editmedianame)
    EditText editmedianame;
    @BindView(R.id.editmediaauthor)
    EditText editmediaauthor;
    @BindView(R.id.imagetime)
    ImageView imagetime;
    @BindView(R.id.layouttime)
    LinearLayout layouttime;
    @BindView(R.id.textime)
    TextView textime;
    @BindView(R.id.contentredstar)
    TextView contentredstar;
    @BindView(R.id.contentedit)
    EditText contentedit;
    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.fileredstar)
    TextView fileredstar;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.layoutupload)
    LinearLayout layoutupload;
    @BindView(R.id.reportedsubmit)
    TextView reportedsubmit;
    @BindView(R.id.urltitle)
    View urltitle;
    @BindView(R.id.urlredstar)
    TextView urlredstar;
    @BindView(R.id.editurl)
    EditText editurl;
    @BindView(R.id.lineurl)
    View lineurl;
    @BindView(R.id.editcontent)
    RelativeLayout editcontent;
    @BindView(R.id.layoutcontent)
    LinearLayout layoutcontent;
    @BindView(R.id.editmajia)
    EditText editmajia;
    @BindView(R.id.taskname)
    TextView taskname;
    @BindView(R.id.linetaskname)
    View linetaskname;
    @BindView(R.id.edittaskname)
    EditText edittaskname;
    @BindView(R.id.edittasktype)
    EditText edittasktype;
    @BindView(R.id.layouttasktype)
    LinearLayout layouttasktype;
    @BindView(R.id.linetype)
    View linetype;
    @BindView(R.id.editremark)
    EditText editremark;
    @BindView(R.id.remarkredstar)
    TextView remarkredstar;
    @BindView(R.id.layoutremark)
    LinearLayout layoutremark;
    @BindView(R.id.lineremark)
    View lineremark;
    @BindView(R.id.layouttitle)
    LinearLayout layouttitle;
    @BindView(R.id.spinnermediatype)
    AppCompatSpinner spinnermediatype;
    @BindView(R.id.spinnerversion)
    AppCompatSpinner spinnerversion;
    @BindView(R.id.layoutname)
    LinearLayout layoutname;
    /**
     * Column id taken from the selection screen's result code 1; taskPush does not send it.
     */
    private int websiteClumn;
    private List<FileBean> mediaList;
    /**
     * Attachments backing the upload grid, filled from the article detail, from uploads and from
     * deletions; taskPush reads it to build the file list.
     */
    private ArrayList<MediaType> mediaTypeArrayList;
    private MyUploadAdapter adapter;
    /**
     * Path from the last handler message, stored as the type of the next uploaded grid entry.
     */
    private String uri;
    /**
     * Per-field flag strings copied from the detail: character 0 equal to '1' shows the field and
     * character 1 equal to '1' makes it required, so "11" is shown and required, "10" shown but
     * optional.
     */
    private String postTitle, manuscriptContent, screenshot, postingLink, mediaType;
    private LinearLayout llMinenfo;
    private View view;
    /**
     * Article type sent on submit: 1 or 2 from the radio buttons, and it keeps its previous value
     * (initially 1) when neither is selected.
     */
    private int articleType = 1;
    /**
     * Media type id picked on the selection screen; 0 means nothing was picked, and taskPush then
     * sends the detail's own website type.
     */
    private int websiteType = 0;
    /**
     * Task row passed in under the "task" extra; its status and id drive the read-only mode and
     * the detail request.
     */
    private CommentListZmBean.Result taskBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field view holds the outer layout with the top bar; the local view declared below
        // shadows it and is only the form added into ll_minenfo.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("查看稿件", true, this, llMinenfo);
        View view = LayoutInflater.from(this).inflate(R.layout.zmtaskchangedetail, null);
        llMinenfo.addView(view);
        this.setContentView(this.view);
        // Binding runs after setContentView so the annotated views can be found in the combined
        // layout.
        ButterKnife.bind(this);
        // taskBean must be read before getArticleInfo and initUploadData, which both dereference
        // it.
        taskBean = (CommentListZmBean.Result) getIntent().getSerializableExtra("task");
        // setViewData, run when this reply arrives, relies on the adapter and list created by
        // initUploadData.
        getArticleInfo();
        initUploadData();
    }

    private void initUploadData() {
        initData();
        mediaTypeArrayList = new ArrayList<>();
        // Five attachment tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(layoutManager);
        adapter = new MyUploadAdapter(this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Registers mHandler with the base activity; its message with what == 2 is what starts
        // fileUpload.
        setmHandler(mHandler);
        // At status 4 no click or delete listeners are attached, so attachments cannot be added or
        // removed.
        if (taskBean.getStatus() != 4) {
            adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
                @Override
                public void clickMedia(View view, int position) {
                    // Without read-storage permission it only requests it with request code 3;
                    // selectFile runs only when permission is already granted.
                    if (ContextCompat.checkSelfPermission(ZmTaskDetailChangeAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ZmTaskDetailChangeAcy.this, new String[]{Manifest.permission
                                .READ_EXTERNAL_STORAGE}, 3);
                    } else {
                        selectFile();
                    }

                }
            });
            adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
                @Override
                public void delete(View view, int position) {
                    // The adapter is emptied and then refilled from the list, so the removal at
                    // position shows up in the grid.
                    adapter.clearList();
                    mediaTypeArrayList.remove(position);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
            });
        }
    }

    private void initData() {
        // Status 4 shows the link row and locks the title, media type row and content against
        // editing; any other status hides the title divider.
        if (taskBean.getStatus() == 4) {
            layouturl.setVisibility(View.VISIBLE);
            linetitle.setVisibility(View.VISIBLE);
            edititle.setClickable(false);
            edititle.setFocusable(false);
            layoutmediatype.setClickable(false);
            contentedit.setClickable(false);
            contentedit.setFocusable(false);
        } else {
            linetitle.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both selection screens are started with request code 0; the result code tells them
        // apart: 1 returns a column under "banmian", 2 a media type under "mediatype".
        if (requestCode == 0) {
            if (resultCode == 1) {
                ClumnBean clumnBean = (ClumnBean) data.getSerializableExtra("banmian");
                textbanmian.setText(clumnBean.getClumnName());
                websiteClumn = clumnBean.getId();
            } else if (resultCode == 2) {
                MediaTypeBean mediaTypeBean = (MediaTypeBean) data.getSerializableExtra("mediatype");
                textmediatype.setText(mediaTypeBean.getType());
                websiteType = mediaTypeBean.getId();
            }
        }
    }

    /**
     * Uploads a single file; 3gp files are rejected.
     */
    private void fileUpload(File path) {
        // Marks the reply as an upload so onSuccess takes branch 18.
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(ZmTaskDetailChangeAcy.this);
        if (!StringUtil.isNull(path.getName())) {
            // The extension is the text after the last dot: "clip.3gp" gives "3gp" and is rejected
            // before any request, "report.pdf" gives "pdf"; a name without a dot yields the whole
            // name.
            int index = path.getName().lastIndexOf(".");
            String fileType = path.getName().substring(index + 1, path.getName().length());
            if (fileType.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(this, "不支持该类型文件!");
                return;
            }
            uploadFileApi.setImg(path);
        }
        // When the name is empty no image is set, yet the request is still sent.
        pClass.startHttpRequest(this, uploadFileApi);
    }

    @OnClick({R.id.bootoomlayout, R.id.layoutbanmian, R.id.layoutmediatype, R.id.imagetime, R.id.uploadtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bootoomlayout://提交申请
                // Exceptions from submit are only printed; if the detail never arrived the flag
                // strings are null, so the first charAt throws and nothing is sent.
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layoutbanmian:
                Intent iclumn = new Intent(this, SelectActivity.class);
                iclumn.putExtra("type", 1);
                startActivityForResult(iclumn, 0);
                break;
            case R.id.layoutmediatype:
                Intent iclumntype = new Intent(this, SelectActivity.class);
                iclumntype.putExtra("type", 2);
                startActivityForResult(iclumntype, 0);
                break;
            case R.id.imagetime:
                showDateView();
                break;
        }
    }

    private void submit() throws Exception {
        String title = edititle.getText().toString().trim();
        String link = editlink.getText().toString().trim();
        String time = textime.getText().toString().trim();
        String clumn = textbanmian.getText().toString().trim();
        String mediatype = textmediatype.getText().toString().trim();
        String mediaName = editmedianame.getText().toString().trim();
        String mediaAuthor = editmediaauthor.getText().toString().trim();
        String content = contentedit.getText().toString().trim();
        String url = editurl.getText().toString().trim();
        // Reads the checked state, the same state setViewData sets from the detail's article
        // type.
        if (btn1.isChecked()) {
            articleType = 1;
        } else if (btn2.isChecked()) {
            articleType = 2;
        }

        // Each check applies only when character 1 of its flag is '1'; the first missing field
        // shows its message and stops the submit.
        if (postTitle.charAt(1) == '1') {
            if (StringUtil.isNull(title)) {
                ProjectUtil.show(this, "请填入稿件标题!");
                return;
            }
        }
        if (postingLink.charAt(1) == '1') {
            if (StringUtil.isNull(link)) {
                ProjectUtil.show(this, "请填入登载链接!");
                return;
            }
        }
        if (mediaType.charAt(1) == '1') {
            if (StringUtil.isNull(mediatype)) {
                ProjectUtil.show(this, "请填入媒体类型!");
                return;
            }
        }
        if (manuscriptContent.charAt(1) == '1') {
            if (StringUtil.isNull(content)) {
                ProjectUtil.show(this, "请填入稿件内容!");
                return;
            }
        }
        if (screenshot.charAt(1) == '1') {
            // The required-attachment check passes only with more than one entry; a single
            // attachment still shows the message.
            if (mediaTypeArrayList.size() <= 1) {
                ProjectUtil.show(this, "请填入登载附件!");
                return;
            }
        }

        // The url argument comes from editlink, the validated link field, and the time and column
        // values are passed along too.
        taskPush(title, link, time, clumn, mediatype, mediaName, mediaAuthor, articleType, content);
    }

    @Override
    public void onSuccess(String rlt) {
        UploadResult uploadResult;
        switch (requestCode) {
            case TYPELIST:
                // Branch 28 answers getTaskType; a null or empty list becomes one placeholder
                // entry with id 0 so the spinner always has an item.
                List<MediaTypeBean> objects = JSON.parseArray(rlt, MediaTypeBean.class);
                if (objects == null || objects.size() <= 0) {
                    objects = new ArrayList<>();
                    MediaTypeBean mediaTypeBean = new MediaTypeBean();
                    mediaTypeBean.setId(0);
                    mediaTypeBean.setStatus(0);
                    mediaTypeBean.setType("无匹配数据");
                    objects.add(mediaTypeBean);
                }
                MediaTypeAdapter mediaTypeAdapter = new MediaTypeAdapter(this, objects);
                spinnermediatype.setAdapter(mediaTypeAdapter);
                break;
            case FILEUPLOAD:
                // Branch 18 answers fileUpload; the returned id must parse as an int, otherwise
                // parseInt throws out of onSuccess.
                uploadResult = JSON.parseObject(rlt, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    ProjectUtil.show(this, getString(R.string.success_fileupload));
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    mediaType.setType(uri);
                    // Clearing and then re-adding the whole list refreshes the grid with the new
                    // tile appended.
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
            case ARTICLEINFO:
                Log.w("ct--", "zmtask ARTICLEINFO data == " + rlt);
                // Branch 14 answers getArticleInfo; an exception in setViewData, such as a flag
                // string shorter than one character, is printed and leaves the remaining fields
                // unfilled.
                commentDetailBean = JSON.parseObject(rlt, new TypeReference<ZmCommentDetailBean>() {
                });
                try {
                    setViewData(commentDetailBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                try {
                    // Branch 30 answers taskPush; returnCode "100" shows the success toast, any
                    // other code shows the server's returnMsg.
                    JSONObject submit = new JSONObject(rlt);
                    if (submit.getString("returnCode").equals("100")) {
                        ProjectUtil.show(this, "提交成功!");
                    } else {
                        ProjectUtil.show(this, submit.getString("returnMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setViewData(ZmCommentDetailBean bean) throws Exception {
        postTitle = bean.getPostTitle();
        manuscriptContent = bean.getManuscriptContent();
        screenshot = bean.getScreenshot();
        postingLink = bean.getPostingLink();
        mediaType = bean.getMediaType();

        // A section is hidden when character 0 of its flag is not '1'; the media type flag hides
        // the remark row and the type divider.
        if (bean.getPostTitle().charAt(0) != '1') {
            layouttitle.setVisibility(View.GONE);
            linetitle.setVisibility(View.GONE);
        }

        if (bean.getMediaType().charAt(0) != '1') {
            layoutremark.setVisibility(View.GONE);
            linetype.setVisibility(View.GONE);
        }

        if (bean.getPostingLink().charAt(0) != '1') {
            layouturl.setVisibility(View.GONE);
            lineurl.setVisibility(View.GONE);
        }

        if (bean.getManuscriptContent().charAt(0) != '1') {
            layoutcontent.setVisibility(View.GONE);
        }

        if (bean.getScreenshot().charAt(0) != '1') {
            layoutupload.setVisibility(View.GONE);
        }

        edittaskname.setText(bean.getTaskTitle());
        edittasktype.setText(bean.getTypeName());
        // Article type "1" selects btn1, "2" selects btn2, and any other value such as "3" clears
        // both, so submit then keeps articleType unchanged.
        if (bean.getArticleType().equals("1")) {
            btn1.setChecked(true);
        } else if (bean.getArticleType().equals("2")) {
            btn2.setChecked(true);
        } else {
            btn1.setChecked(false);
            btn2.setChecked(false);
        }
        // Empty values leave the field's current text in place; the detail's url fills both the
        // link field and the url field.
        if (!StringUtil.isNull(bean.getTitle()))
            edititle.setText(bean.getTitle());
        if (!StringUtil.isNull(bean.getUrl()))
            editlink.setText(bean.getUrl());
        if (!StringUtil.isNull(bean.getWebsiteClumnName()))
            textbanmian.setText(bean.getWebsiteClumnName());
        if (!StringUtil.isNull(bean.getWebsiteTypeName()))
            textmediatype.setText(bean.getWebsiteTypeName());
        if (!StringUtil.isNull(bean.getWebsiteName()))
            editmedianame.setText(bean.getWebsiteName());
        if (!StringUtil.isNull(bean.getAuthor()))
            editmediaauthor.setText(bean.getAuthor());
        if (!StringUtil.isNull(bean.getContent()))
            contentedit.setText(bean.getContent());
        if (!StringUtil.isNull(bean.getUrl()))
            editurl.setText(bean.getUrl());

        String fileData = bean.getFileData();
        if (!StringUtil.isNull(fileData)) {
            // fileData is a JSON array of FileBean; an empty parse result returns early and leaves
            // the grid unchanged.
            mediaList = com.alibaba.fastjson.JSONObject.parseArray(fileData, FileBean.class);
            if (mediaList == null || mediaList.size() == 0) {
                return;
            }
            ArrayList<MediaType> objectses = new ArrayList<MediaType>();
            for (FileBean mediaFiles : mediaList) {
                MediaType type;
                // A file without an id becomes a tile with image id -1; otherwise the id must
                // parse as an int.
                if (StringUtil.isNull(mediaFiles.getId())) {
                    type = new MediaType(mediaFiles.getName(), mediaFiles.getName(), -1);
                } else {
                    type = new MediaType(mediaFiles.getName(), mediaFiles.getName(), Integer.parseInt(mediaFiles.getId()));
                }
                objectses.add(type);
                mediaTypeArrayList.add(type);
            }
            // The field now points at the freshly built list, and the grid is rebuilt from it.
            mediaTypeArrayList = objectses;
            adapter.clearList();
            adapter.addAllAdapter(mediaTypeArrayList);
        }
    }
    private void clearEdit() {
        edititle.setText("");
        editlink.setText("");
        textime.setText("");
        textbanmian.setText("");
        textmediatype.setText("");
        editmedianame.setText("");
        editmediaauthor.setText("");
        contentedit.setText("");
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    public void getTaskType() {
        // Requests the media type list; its reply fills spinnermediatype through branch 28.
        requestCode = TYPELIST;
        TypeListApi taskListApi = new TypeListApi();
        taskListApi.setShowProgress(showProgress);
        taskListApi.setHeader(app.getCookie());
        pClass.startHttpRequest(this, taskListApi);
    }

    public void getArticleInfo() {
        // Requests the article detail for the task id passed in the intent; the reply goes to
        // branch 14.
        requestCode = ARTICLEINFO;
        ZmArticleInfoApi timesheetApi = new ZmArticleInfoApi();
        timesheetApi.setShowProgress(showProgress);
        timesheetApi.setHeader(app.getCookie());

        timesheetApi.setId(taskBean.getId() + "");
        pClass.startHttpRequest(this, timesheetApi);
    }

    public void showDateView() {

        // Date picker limited to five years either way, showing year-month-day; only the confirm
        // callback is used.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The chosen date is formatted by DateHelper.dateToStr and shown in textime, which
                // submit reads.
                String time = DateHelper.dateToStr(date);
                textime.setText(time);
            }
        });
        dialog.show();
    }

    public void taskPush(String title, String url, String time, String clumn, String mediatype, String mediaName, String mediaAuthor, int articleType, String content) {
        // The reply is handled by branch 30 of onSuccess.
        requestCode = 30;
        ZmEditArticleApi articleApi = new ZmEditArticleApi();
        articleApi.setShowProgress(showProgress);
        articleApi.setHeader(app.getCookie());
        articleApi.setTitle(title);
        articleApi.setUrl(url);
        articleApi.setTaskId(commentDetailBean.getTaskId());
        articleApi.setId(commentDetailBean.getId());
        // Sends the picked media type id when the user chose one, otherwise the website type
        // already stored in the detail.
        if (websiteType == 0)
            articleApi.setWebsiteType(commentDetailBean.getWebsiteType());
        else
            articleApi.setWebsiteType(websiteType);
        articleApi.setAuthor(mediaAuthor);
        articleApi.setContent(content);
        articleApi.setArticleType(articleType);
        // The website name is the media name typed by the user.
        articleApi.setWebsiteName(mediaName);

        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> list = new ArrayList<>();
            for (MediaType meadiabean : mediaTypeArrayList) {
                // Only tiles with both a name and a file path are sent, as FileBean pairs of the
                // image id as text and the name; if none qualify, no file data is set.
                if (!StringUtil.isNull(meadiabean.getName()) && !StringUtil.isNull(meadiabean.getFilePath()))
                    list.add(new FileBean(meadiabean.getImg() + "", meadiabean.getName()));
            }
            if (list.size() > 0)
                articleApi.setFileData(list);
        }
        pClass.startHttpRequest(this, articleApi);
    }

    /**
     * Receives the picked file from the base activity: with what == 2, msg.obj must be a map whose
     * "uri" entry is the file path, which is stored in uri and then uploaded.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                uri = (String) map.get("uri");
                String mediaType = (String) map.get("name");
                fileUpload(new File(uri));
            }
        }
    };
}
