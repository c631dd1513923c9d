/*
 * Collects a report for one task (title, link, date, column, media type, content and uploaded
 * files) and submits it to the server. Files are uploaded one at a time: a picked file arrives
 * through mHandler, fileUpload sends it, and onSuccess appends the server's record to
 * mediaTypeArrayList, which backs the grid. Column and media type are picked in SelectActivity,
 * and their ids come back through onActivityResult into websiteClumn and websiteType. The
 * inherited requestCode field is set just before each request (18 upload, 28 type list, 30 push),
 * and onSuccess reads it to decide how to parse the response. submit checks the required fields,
 * taskPush sends everything, and a success code clears the form and closes the screen.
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

import androidx.annotation.Nullable;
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
import com.blankj.utilcode.util.ToastUtils;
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
import elmemex.com.wp.api.ZmArticlePushApi;
import elmemex.com.wp.util.DateHelper;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.MediaTypeAdapter;
import elmemex.com.wp.view.adapter.MyUploadAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.ClumnBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.MediaTypeBean;
import elmemex.com.wp.view.bean.TaskZmBean;
import elmemex.com.wp.view.bean.UploadResult;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.TYPELIST;
import static elmemex.com.wp.api.netcode.RequestCode.ZMTASKPUSH;

public class ZmTaskDetailAcy extends BaseActivity {
    /**
     * Read in onCreate from the "task" intent extra; taskPush sends its id as the task id and its
     * receiver id as the param user id.
     */
    private TaskZmBean.Result taskBean;
    private View view;
    @BindView(R.id.bootoomlayout)
    LinearLayout bootoomlayout;

    @BindView(R.id.imagetime)
    ImageView imagetime;

    @BindView(R.id.textime)
    TextView textime;
    @BindView(R.id.textbanmian)
     TextView textbanmian;
    @BindView(R.id.layoutbanmian)
    RelativeLayout layoutbanmian;
    @BindView(R.id.textmediatype)
     TextView textmediatype;
    @BindView(R.id.layoutmediatype)
    RelativeLayout layoutmediatype;

    @BindView(R.id.spinnerversion)
    AppCompatSpinner spinnerversion;
    @BindView(R.id.spinnermediatype)
    AppCompatSpinner spinnermediatype;
    @BindView(R.id.edititle)
    EditText edititle;
    @BindView(R.id.layoutitle)
    LinearLayout layoutitle;
    @BindView(R.id.linetitle)
    View linetitle;
    @BindView(R.id.editlink)
    EditText editlink;
    @BindView(R.id.layoutlink)
    LinearLayout layoutlink;
    @BindView(R.id.linelink)
    View linelink;
    @BindView(R.id.editmedianame)
    EditText editmedianame;
    @BindView(R.id.editmediaauthor)
    EditText editmediaauthor;

    @BindView(R.id.editmajia)
    EditText editmajia;
    @BindView(R.id.layoutmajia)
    LinearLayout layoutmajia;
    @BindView(R.id.linemajia)
    View linemajia;

    @BindView(R.id.editcontent)
    RelativeLayout editcontent;
    @BindView(R.id.contentedit)
    EditText contentedit;
    @BindView(R.id.layoutcontent)
    LinearLayout layoutcontent;
    @BindView(R.id.linecontent)
    View linecontent;

    @BindView(R.id.editremark)
    EditText editremark;
    @BindView(R.id.layoutremark)
    LinearLayout layoutremark;
    @BindView(R.id.lineremark)
    View lineremark;

    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.layoutupload)
    LinearLayout layoutupload;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.reportedsubmit)
    TextView reportedsubmit;

    @BindView(R.id.titleredstar)
    TextView titleredstar;
    @BindView(R.id.linkredstar)
    TextView linkredstar;
    @BindView(R.id.majiaredstar)
    TextView majiaredstar;
    @BindView(R.id.contentredstar)
    TextView contentredstar;
    @BindView(R.id.remarkredstar)
    TextView remarkredstar;
    @BindView(R.id.fileredstar)
    TextView fileredstar;
    @BindView(R.id.layouttime)
    LinearLayout layouttime;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;

    private MyUploadAdapter adapter;
    private LinearLayout llMinenfo;
    /**
     * Path of the file most recently handed to mHandler; onSuccess stores it as the new
     * MediaType's type, so it must still hold that path when the upload response arrives.
     */
    private String uri;
    /**
     * Backing list for the upload grid; the adapter is cleared and refilled from it after every
     * add or delete, and submit refuses to send while it is empty.
     */
    private ArrayList<MediaType> mediaTypeArrayList;
    /**
     * Ids returned by SelectActivity; both stay 0 if the user never picks a column or media type,
     * and taskPush sends them as they are.
     */
    private int websiteClumn;
    private int websiteType;
    /**
     * Defaults to 1 and is overwritten in submit only when one of the radio buttons reports
     * selected.
     */
    private int articleType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer layout is inflated first so initTopBar can fill ll_minenfo; the form is then
        // added inside it, and setContentView must run before ButterKnife.bind because the
        // bindings look up ids in the content view.
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail,null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar("稿件上报",true,this,llMinenfo);
        View view2 = LayoutInflater.from(ZmTaskDetailAcy.this).inflate(R.layout.zmtaskdetail, null);
        llMinenfo.addView(view2);
        setContentView(view);
        ButterKnife.bind(this);
        // Hides the required marker for the file section.
        fileredstar.setVisibility(View.GONE);
        taskBean = (TaskZmBean.Result) getIntent().getSerializableExtra("task");
         initUploadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUploadData() {
        mediaTypeArrayList = new ArrayList<>();
        // Uploaded files are shown five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ZmTaskDetailAcy.this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        adapter = new MyUploadAdapter(ZmTaskDetailAcy.this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Gives mHandler to the base activity; handleMessage below reacts only to what == 2
        // messages that carry the picked file.
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View v, int postion) {
                // Without the read-storage grant this listener only requests it (request code 3);
                // selectFile runs on a later tap once the grant is in place.
                if (ContextCompat.checkSelfPermission(ZmTaskDetailAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ZmTaskDetailAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    selectFile();
                }
            }
        });

        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View v, int postion) {
                // The position indexes mediaTypeArrayList directly: deleting position 1 from [a,
                // b, c] leaves [a, c], which is then pushed back into the adapter.
                adapter.clearList();
                mediaTypeArrayList.remove(postion);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 0, and SelectActivity's result code tells them apart: 1
        // carries a ClumnBean under "banmian", 2 a MediaTypeBean under "mediatype"; the display
        // text and the stored id are updated together.
        if (requestCode == 0) {
            if (resultCode == 1) {
                ClumnBean bean = (ClumnBean) data.getSerializableExtra("banmian");
                textbanmian.setText(bean.getClumnName());
                websiteClumn = bean.getId();
            } else if (resultCode == 2) {
               MediaTypeBean mediaTypeBean =  (MediaTypeBean) data.getSerializableExtra("mediatype");
                textmediatype.setText(mediaTypeBean.getType());
                websiteType = mediaTypeBean.getId();
            }
        }
    }

    /**
     * Exceptions from submit are printed rather than thrown, so a failure while building the
     * request leaves the screen open.
     */
    @OnClick({R.id.bootoomlayout, R.id.imagetime,R.id.layoutbanmian,R.id.layoutmediatype,R.id.layouttime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bootoomlayout:
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imagetime:
            case R.id.layouttime:
                showDateView();
                break;
            case R.id.layoutbanmian:
                Intent intent = new Intent(this,SelectActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,0);
                break;
            case R.id.layoutmediatype:
                Intent intent2 = new Intent(this,SelectActivity.class);
                intent2.putExtra("type",2);
                startActivityForResult(intent2,0);
                break;

        }
    }



    private void submit() throws Exception {
        // All fields are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String titleStr = edititle.getText().toString().trim();
        String linkStr = editlink.getText().toString().trim();
        String timeStr = textime.getText().toString().trim();
        String banmianStr = textbanmian.getText().toString().trim();
        String medianStr = textmediatype.getText().toString().trim();
        String medianame = editmedianame.getText().toString().trim();
        String authororstr = editmediaauthor.getText().toString().trim();
        String content = contentedit.getText().toString().trim();
        // If neither button is checked, articleType keeps its earlier value, starting at 1.
        if(btn1.isChecked()){
            articleType = 1;
        }else if(btn2.isChecked()){
            articleType =2;
        }

        // Title, media type text, content, link and at least one uploaded file are required; date,
        // column text, media name and author may be empty.
        if (StringUtil.isNull(titleStr)
                || StringUtil.isNull(medianStr)
                || StringUtil.isNull(content)
                || StringUtil.isNull(linkStr)
                || mediaTypeArrayList.size() <= 0) {
            ProjectUtil.show(ZmTaskDetailAcy.this, "请填入必填项!");
        } else {

            String str = titleStr.trim();
            // The limit applies to the trimmed title: 300 characters passes, while 301 shows the
            // toast and sends nothing.
            if (str.length() > 300) {
                ToastUtils.showShort("标题字数过长");
            } else {
                Log.w("ct--", "ZmArticlePushApi author1 == " + authororstr);
                // banmianStr fills the websiteName parameter and medianame fills clumn, but
                // taskPush sends the stored websiteClumn and websiteType ids and an empty website
                // name in their place.
                taskPush(titleStr, linkStr, timeStr, banmianStr, medianStr, medianame, authororstr, articleType, content);
            }
        }
    }

    @Override
    public void onSuccess(final String result) {
        // requestCode holds the value set by whichever request method ran last, and that picks the
        // parsing branch.
        switch (requestCode) {
            case FILEUPLOAD: //上传文件成功
                // The upload id must be a numeric string, because Integer.parseInt turns it into
                // the MediaType img, which taskPush later sends back as the file id.
                UploadResult uploadResult = JSON.parseObject(result, new TypeReference<UploadResult>() {
                });
                if (uploadResult != null) {
                    ProjectUtil.show(this, getString(R.string.success_fileupload));
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(uploadResult.getFileUrl());
                    mediaType.setName(uploadResult.getFileName());
                    mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                    mediaType.setType(uri);
                    // Same clear, change and refill order as delete, so the adapter always mirrors
                    // the whole list.
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
            case TYPELIST://任务类型
                // A null or empty type list is replaced by a single placeholder with id 0, so the
                // spinner always has at least one entry.
                List<MediaTypeBean> typeBeans = JSON.parseArray(result, MediaTypeBean.class);
                if (typeBeans != null && typeBeans.size() > 0) {
                } else {
                    if (typeBeans == null) {
                        typeBeans = new ArrayList<>();
                    }
                    MediaTypeBean mediaTypeBean = new MediaTypeBean();
                    mediaTypeBean.setId(0);
                    mediaTypeBean.setStatus(0);
                    mediaTypeBean.setType("无匹配数据");
                    typeBeans.add(mediaTypeBean);
                }
                MediaTypeAdapter spinnerTypeAdapter = new MediaTypeAdapter(ZmTaskDetailAcy.this, typeBeans);
                spinnermediatype.setAdapter(spinnerTypeAdapter);
                break;

            case ZMTASKPUSH:
                try {
                    JSONObject resultobject = new JSONObject(result);
                    String returnCode = resultobject.getString("returnCode");
                    // Only returnCode "100" counts as success; any other code shows the server's
                    // returnMsg, and malformed JSON is only printed.
                    if (returnCode.equals("100")) {
                        ProjectUtil.show(ZmTaskDetailAcy.this, "提交成功!");
                      clearEdit();
                    } else {
                        ProjectUtil.show(ZmTaskDetailAcy.this, resultobject.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Resets every field and the file list, then closes the activity, so the reset matters only if
     * the same instance is shown again.
     */
    private void clearEdit() {
        edititle.setText("");
        editlink.setText("");
        textime.setText("");
        textbanmian.setText("");
        textmediatype.setText("");
        editmedianame.setText("");
        editmediaauthor.setText("");
        contentedit.setText("");
        mediaTypeArrayList.clear();
        adapter.clearAllist();
        finish();
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    /**
     * A what == 2 message carries a HashMap with "uri" (the file path) and "name"; the path is
     * kept in uri before uploading so onSuccess can attach it to the result.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                uri = map.get("uri");
                String fileName = map.get("name");
                File file = new File(uri);
                fileUpload(file);
            }
        }
    };

    /**
     * requestCode is set to 18 before the request starts so onSuccess treats the reply as an
     * upload result.
     */
    private void fileUpload(File file) {
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(this);
        if (!StringUtil.isNull(file.getName())) {
            // The extension is the text after the last dot and is compared ignoring case:
            // "clip.3gp" and "clip.3GP" are both rejected, and a name with no dot is compared whole,
            // since lastIndexOf gives -1 and the substring starts at 0.
            if (file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).equalsIgnoreCase("3gp")) {
                ProjectUtil.show(ZmTaskDetailAcy.this, "不支持该类型文件!");
                return;
            }
            // With an empty file name no file is attached, but the request below is still sent.
            uploadFileApi.setImg(file);
        }
        pClass.startHttpRequest(this, uploadFileApi);
    }

    //获取频道类型数据
    public void getTaskType() {
        // Sets the code that makes onSuccess fill the media-type spinner from the list.
        requestCode = TYPELIST;
        TypeListApi typeListApi = new TypeListApi();
        typeListApi.setShowProgress(showProgress);
        typeListApi.setHeader(app.getCookie());
        pClass.startHttpRequest(this, typeListApi);
    }

    /**
     * Opens a year-month-day picker limited to five years around the current year; confirming
     * writes the date, formatted by DateHelper, into textime, which submit sends as the publish
     * time.
     */
    public void showDateView() {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //設置類型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                String dateStr = DateHelper.dateToStr(date);
                textime.setText(dateStr);
            }
        });
        dialog.show();
    }

    /**
     * Fills a ZmArticlePushApi from the form values, the stored ids, the logged-in user and the
     * task, then sends it with requestCode 30 so onSuccess checks the return code.
     */
    public void taskPush(String title, String url, String publishTime, String websiteName, String websiteTypeStr, String clumn, String author,
                         int articleType, String content) {
        requestCode = ZMTASKPUSH;
        ZmArticlePushApi zmArticlePushApi = new ZmArticlePushApi();
        zmArticlePushApi.setShowProgress(showProgress);
        zmArticlePushApi.setHeader(app.getCookie());
        zmArticlePushApi.setTitle(title);
        zmArticlePushApi.setUrl(url);
        zmArticlePushApi.setPublishTime(publishTime);
        // Numeric ids are turned into strings by concatenating them with an empty string.
        zmArticlePushApi.setTaskId(taskBean.getId() + "");
        zmArticlePushApi.setUserId1(app.getUser_2().getUserId());
        zmArticlePushApi.setWebsiteClumn(websiteClumn);
        zmArticlePushApi.setWebsiteType(websiteType);
        zmArticlePushApi.setAuthor(author);
        zmArticlePushApi.setContent(content);
        zmArticlePushApi.setArticleType(articleType);
        zmArticlePushApi.setCustId(app.getUser_2().getCustId());
        zmArticlePushApi.setCreaterGroup(app.getUser_2().getGroupId());
        // The website name is always sent empty, whatever was passed in.
        zmArticlePushApi.setWebsiteName("");
        zmArticlePushApi.setParamUserId(taskBean.getReceiverId() + "");
        if (mediaTypeArrayList != null && mediaTypeArrayList.size() > 0) {
            List<FileBean> fileBeans = new ArrayList<>();
            for (MediaType mediaType : mediaTypeArrayList) {
                // Only files that have both a name and a path are sent, each as its upload id and
                // name; if none qualify, no file data is set on the request at all.
                if (!StringUtil.isNull(mediaType.getName()) && !StringUtil.isNull(mediaType.getFilePath())) {
                    fileBeans.add(new FileBean("" + mediaType.getImg(), mediaType.getName()));
                }
            }
            if (fileBeans.size() > 0) {
                zmArticlePushApi.setFileData(fileBeans);
            }
        }
        pClass.startHttpRequest(this, zmArticlePushApi);
    }
}
