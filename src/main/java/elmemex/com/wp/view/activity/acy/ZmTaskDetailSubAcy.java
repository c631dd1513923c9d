/*
 * Collects a manuscript report for one task and posts it to the server. The caller passes five
 * two-character flag strings for title, link, media type, content and screenshot; initUploadData
 * uses them to hide sections and drop required markers, and submit uses them to decide which
 * fields must be filled. Attachments take a separate path: tapping the upload grid checks storage
 * permission, a Handler message carrying a file uri starts fileUpload, and the upload reply
 * appends an entry to mediaTypeArrayList. All network replies arrive in onSuccess and are told
 * apart by the inherited requestCode, which each request method sets just before it starts its
 * call.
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

/**
 * 稿件上报
 */
public class ZmTaskDetailSubAcy extends BaseActivity {
    /**
     * Root layout inflated in onCreate; the top bar and the form are both attached under its
     * ll_minenfo container.
     */
    private View view;
    @BindView(R.id.layoutbanmian)
    RelativeLayout layoutbanmian;
    @BindView(R.id.layoutmediatype)
    RelativeLayout layoutmediatype;
    @BindView(R.id.imagetime)
    ImageView imagetime;
    @BindView(R.id.bootoomlayout)
    LinearLayout bootoomlayout;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.edititle)
    EditText edititle;
    @BindView(R.id.editlink)
    EditText editlink;
    @BindView(R.id.layouttime)
    LinearLayout layouttime;
    @BindView(R.id.editmedianame)
    EditText editmedianame;
    @BindView(R.id.editmediaauthor)
    EditText editmediaauthor;
    @BindView(R.id.contentedit)
    EditText contentedit;
    @BindView(R.id.textime)
    TextView textime;
    @BindView(R.id.textbanmian)
    TextView textbanmian;
    @BindView(R.id.textmediatype)
    TextView textmediatype;
    @BindView(R.id.reportedsubmit)
    TextView reportedsubmit;
    @BindView(R.id.spinnermediatype)
    AppCompatSpinner spinnermediatype;
    @BindView(R.id.spinnerversion)
    AppCompatSpinner spinnerversion;
    /**
     * Task id from the launching Intent, sent with the push request as the task the report belongs
     * to.
     */
    private String taskid;
    /**
     * 1 means original and 2 means reprint; submit only overwrites it when one of the two buttons
     * is checked, so it keeps its last value otherwise, starting at 1.
     */
    private int articleType = 1;
    /**
     * Attachments that uploaded successfully, in upload order; the adapter shows them and taskPush
     * turns them into file data.
     */
    private ArrayList<MediaType> mediaTypeArrayList;
    private MyUploadAdapter adapter;


    @BindView(R.id.uploadtitle)
    TextView uploadtitle;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.titleredstar)
    TextView titleredstar;
    @BindView(R.id.remarkredstar)
    TextView remarkredstar;
    @BindView(R.id.remarkredcontent)
    TextView remarkredcontent;
    @BindView(R.id.linkredstar)
    TextView linkredstar;
    @BindView(R.id.majiaredstar)
    TextView majiaredstar;
    @BindView(R.id.contentredstar)
    TextView contentredstar;
    @BindView(R.id.fileredstar)
    TextView fileredstar;
    @BindView(R.id.layoutcontent)
    LinearLayout layoutcontent;
    private LinearLayout llMinenfo;
    /**
     * Path of the file currently being uploaded, taken from the Handler message and stored as the
     * new entry's type once the upload reply arrives.
     */
    private String uri;
    private boolean isFileMax = false;
    @BindView(R.id.editcontent)
    RelativeLayout editcontent;
    @BindView(R.id.editremark)
    EditText editremark;
    @BindView(R.id.editmajia)
    EditText editmajia;
    @BindView(R.id.layoutmajia)
    LinearLayout layoutmajia;
    @BindView(R.id.layoutlink)
    LinearLayout layoutlink;
    @BindView(R.id.layoutitle)
    LinearLayout layoutitle;
    @BindView(R.id.layoutremark)
    LinearLayout layoutremark;
    @BindView(R.id.layoutupload)
    LinearLayout layoutupload;
    @BindView(R.id.linemajia)
    View linemajia;
    @BindView(R.id.linecontent)
    View linecontent;
    @BindView(R.id.linelink)
    View linelink;
    @BindView(R.id.linetitle)
    View linetitle;
    @BindView(R.id.lineremark)
    View lineremark;


    /**
     * Column id picked in SelectActivity; it stays 0 if nothing was picked before submitting.
     */
    private int websiteClumn;
    /**
     * Media type id picked in SelectActivity; it stays 0 if nothing was picked.
     */
    private int websiteType;
    /**
     * Id from the launching Intent, sent as the push request's param user id.
     */
    private String receiverId;
    private TaskZmBean.Result taskBean;
    /**
     * These five strings act as flags: index 0 set to '0' hides the section, and index 1 set to
     * '1' makes it required. For example "11" means shown and required, "10" means shown and
     * optional, and "01" means hidden. Each must have at least two characters, because charAt(1)
     * is read without a length check.
     */
    private String postTitle;
    private String manuscriptContent;
    private String screenshot;
    private String postingLink;
    private String mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's own layout only gives the frame and the ll_minenfo slot; the form content
        // is added to it below.
        view = LayoutInflater.from(ZmTaskDetailSubAcy.this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar("稿件上报", true, ZmTaskDetailSubAcy.this, llMinenfo);
        // This local view shadows the field, so setContentView(this.view) still installs the outer
        // root rather than the form.
        View view = LayoutInflater.from(this).inflate(R.layout.zmtaskdetail, null);
        llMinenfo.addView(view);
        setContentView(this.view);
        // Binding has to come after setContentView so that every @BindView id can be found in the
        // installed hierarchy.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        taskid = intent.getStringExtra("taskid");
        receiverId = intent.getStringExtra("receiverId");
        postTitle = intent.getStringExtra("postTitle");
        manuscriptContent = intent.getStringExtra("manuscriptContent");
        screenshot = intent.getStringExtra("screenshot");
        postingLink = intent.getStringExtra("postingLink");
        mediaType = intent.getStringExtra("mediaType");

        // Runs last because it reads the flag strings taken from the Intent just above.
        initUploadData();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initUploadData() {
        mediaTypeArrayList = new ArrayList<>();
        // The attachment grid shows five items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ZmTaskDetailSubAcy.this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        adapter = new MyUploadAdapter(ZmTaskDetailSubAcy.this, mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);

        // Registers mHandler with the base class so that file-selection messages reach
        // handleMessage here.
        setmHandler(mHandler);

        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {
                // Storage read permission is checked on each tap; without it a request is made
                // with code 3 and no file is chosen on that tap.
                int hasWriteContactsPermission = ContextCompat.checkSelfPermission(ZmTaskDetailSubAcy.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ZmTaskDetailSubAcy.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            3);
                } else {
                    selectFile();
                }
            }
        });
        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                // The adapter is emptied, the entry is removed from the backing list, and the
                // remaining list is pushed back, so positions after the removed one move down by
                // one.
                adapter.clearList();
                mediaTypeArrayList.remove(position);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });

        Log.w("ct--", "ZmTaskDetailSubAcy initUploadData postTitle == " + postTitle);
        // Same pattern for all five sections: index 0 decides whether the whole block is shown,
        // index 1 decides whether its red required star is shown.
        if (postTitle.charAt(0) == '0') {   //稿件标题
            layoutitle.setVisibility(View.GONE);
        } else {
            if (postTitle.charAt(1) == '0') {
                titleredstar.setVisibility(View.INVISIBLE);
            }
        }

        Log.w("ct--", "ZmTaskDetailSubAcy initUploadData postingLink == " + postingLink);
        if (postingLink.charAt(0) == '0') {  //登载链接
            layoutlink.setVisibility(View.GONE);
        } else {
            if (postingLink.charAt(1) == '0') {
                linkredstar.setVisibility(View.INVISIBLE);
            }
        }

        Log.w("ct--", "ZmTaskDetailSubAcy initUploadData mediaType == " + mediaType);
        // The media type flag controls the layoutremark block and remarkredstar.
        if (mediaType.charAt(0) == '0') {  //媒体类型
            layoutremark.setVisibility(View.GONE);
        } else {
            if (mediaType.charAt(1) == '0') {
                remarkredstar.setVisibility(View.INVISIBLE);
            }
        }

        Log.w("ct--", "ZmTaskDetailSubAcy initUploadData manuscriptContent == " + manuscriptContent);
        // The content flag uses remarkredcontent as its star.
        if (manuscriptContent.charAt(0) == '0') {  //初稿内容
            layoutcontent.setVisibility(View.GONE);
        } else {
            if (manuscriptContent.charAt(1) == '0') {
                remarkredcontent.setVisibility(View.INVISIBLE);

            }
        }

        Log.w("ct--", "ZmTaskDetailSubAcy initUploadData screenshot == " + screenshot);
        // The screenshot flag controls the whole upload block, so when it is '0' no attachments
        // can be added.
        if (screenshot.charAt(0) == '0') { //登载截图
            layoutupload.setVisibility(View.GONE);
        } else {
            if (screenshot.charAt(1) == '0') {
                fileredstar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers start with request code 0, so the result code tells them apart: 1 returns a
        // ClumnBean under "banmian", 2 returns a MediaTypeBean under "mediatype".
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


    @OnClick({R.id.imagetime, R.id.layoutbanmian, R.id.bootoomlayout, R.id.layoutmediatype, R.id.reportedsubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imagetime:
                showDateView();
                break;
            // SelectActivity gets type 1 for the column list and type 2 for the media type list,
            // which matches the result codes handled in onActivityResult.
            case R.id.layoutbanmian:
                Intent intent = new Intent(ZmTaskDetailSubAcy.this, SelectActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);

                break;
            case R.id.reportedsubmit:
            case R.id.bootoomlayout:
                // Any exception thrown by submit or taskPush is printed and the screen stays open.
                try {
                    submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layoutmediatype:
                intent = new Intent(ZmTaskDetailSubAcy.this, SelectActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Reads every field, trims it, and checks the required ones in a fixed order; the first
     * missing field shows a message and returns before any request is sent.
     */
    private void submit() throws Exception {
        String title = edititle.getText().toString().trim();
        String mediaLink = editlink.getText().toString().trim();
        String pub_time = textime.getText().toString().trim();
        String bamian = textbanmian.getText().toString().trim();
        String mediatype = textmediatype.getText().toString().trim();
        String medianame = editmedianame.getText().toString().trim();
        String author = editmediaauthor.getText().toString().trim();
        String content = contentedit.getText().toString().trim();
        // isChecked is read here; if neither button reports checked, articleType
        // keeps its previous value.
        if (btn1.isChecked()) {
            articleType = 1;   //原创
        } else {
            if (btn2.isChecked()) {
                articleType = 2; //转载
            }
        }

        Log.w("ct--", "zmtask submit  postTitle == " + postTitle.charAt(1) + " , postingLink = " + postingLink.charAt(1) + " , manuscriptContent = " + manuscriptContent.charAt(1) + " , screenshot = " + screenshot.charAt(1)  + ", size = " + mediaTypeArrayList.size());
        if (postTitle.charAt(1) == '1') {
            if (StringUtil.isNull(title)) {
                ProjectUtil.show(ZmTaskDetailSubAcy.this, "请填入稿件标题!");
                return;
            }
        }

        if(postingLink.charAt(1) == '1') {
            if (StringUtil.isNull(mediaLink)) {
                ProjectUtil.show(ZmTaskDetailSubAcy.this, "请填入登载链接!");
                return;
            }
        }

        if (mediaType.charAt(1) == '1') {
            // This checks the picked media type text, not a typed field, so it fails until a type
            // has been chosen in SelectActivity.
            if (StringUtil.isNull(mediatype)) {
                ProjectUtil.show(ZmTaskDetailSubAcy.this, "请填入媒体类型!");
                return;
            }
        }

        if (manuscriptContent.charAt(1) == '1') {
            if (StringUtil.isNull(content)) {
                ProjectUtil.show(ZmTaskDetailSubAcy.this, "请填入稿件内容!");
                return;
            }
        }

        if(screenshot.charAt(1) == '1'){
            // The list always ends with the adapter's empty add entry, so a required screenshot
            // needs more than one entry: one uploaded file passes, none shows the message.
            if (mediaTypeArrayList.size() <= 1) {
                ProjectUtil.show(ZmTaskDetailSubAcy.this, "请填入登载附件!");
                return;
            }
        }
        // pub_time arrives as taskPush's third parameter, which is set as the publish time; bamian
        // and mediatype fill the next two parameters.
        taskPush(title, mediaLink, pub_time, bamian, mediatype, medianame, author, articleType, content);

    }

    @Override
    public void onSuccess(String response) {
        // requestCode holds whatever the most recent request method set: 28 type list, 30 article
        // push, 18 file upload.
        switch (requestCode) {
            case TYPELIST:
                List<MediaTypeBean> mediaTypeBeans = JSON.parseArray(response, MediaTypeBean.class);
                // An empty or null reply is replaced by a single placeholder with id 0 and status
                // 0, so the spinner always has at least one item.
                if (null == mediaTypeBeans || mediaTypeBeans.size() <= 0) {
                    if (null == mediaTypeBeans) {
                        mediaTypeBeans = new ArrayList<>();
                    }
                    MediaTypeBean mediaTypeBean = new MediaTypeBean();
                    mediaTypeBean.setId(0);
                    mediaTypeBean.setStatus(0);
                    mediaTypeBean.setType("无匹配数据");
                    mediaTypeBeans.add(mediaTypeBean);
                }
                MediaTypeAdapter mage = new MediaTypeAdapter(ZmTaskDetailSubAcy.this, mediaTypeBeans);
                spinnermediatype.setAdapter(mage);
                break;

            case ZMTASKPUSH:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("returnCode");
                    // Only returnCode "100" counts as success; any other code shows the server's
                    // returnMsg and keeps the form as it is.
                    if (result.equals("100")) {
                        ProjectUtil.show(ZmTaskDetailSubAcy.this, "提交成功!");
                        clearEdit();
                    } else {
                        ProjectUtil.show(ZmTaskDetailSubAcy.this, jsonObject.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case FILEUPLOAD:
                UploadResult result = JSON.parseObject(response, new TypeReference<UploadResult>() {
                });
                Log.w("ct--", "zm task detail sub FILEUPLOAD data == " + response);
                if (result != null) {
                    ProjectUtil.show(ZmTaskDetailSubAcy.this, getString(R.string.success_fileupload));
                    MediaType mediaType = new MediaType();
                    mediaType.setFilePath(result.getFileUrl());
                    mediaType.setName(result.getFileName());
                    // The server's file id string is parsed into the img field, which taskPush
                    // later sends back as the FileBean id; a non-numeric id would throw
                    // NumberFormatException.
                    mediaType.setImg(Integer.parseInt(result.getId()));
                    mediaType.setType(uri);
                    adapter.clearList();
                    mediaTypeArrayList.add(mediaType);

                    // After an eleventh entry is added the method returns before addAllAdapter, so
                    // the list holds it but the adapter, already cleared above, is not refilled.
                    if (mediaTypeArrayList.size() > 10) {
                        return;
                    }
                    adapter.addAllAdapter(mediaTypeArrayList);
                }
                break;
        }
    }

    /**
     * Called only after a successful push; it empties the fields and attachment list and then
     * closes the screen.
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

    public void getTaskType() {
        // Setting the code before the request lets onSuccess parse the reply as a MediaTypeBean
        // list.
        requestCode = TYPELIST;
        TypeListApi api = new TypeListApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(ZmTaskDetailSubAcy.this, api);
    }

    /***
     * 日期选择框
     */
    public void showDateView() {
        // Allows picking a year-month-day date within five years either way; the confirmed date is
        // written to textime, which submit reads as the publish time.
        DatePickDialog dialog = new DatePickDialog(ZmTaskDetailSubAcy.this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");

        dialog.setOnChangeLisener(null);

        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                String strDate = DateHelper.dateToStr(date);
                textime.setText(strDate);
            }
        });
        dialog.show();
    }

    /**
     * Each set call fills one request field from the parameters, stored ids and the logged-in
     * user; website name is always sent as an empty string.
     */
    public void taskPush(String postTitle, String postingLink, String title, String websiteName, String websiteName1, String websiteName2, String author, int articleType, String content) {
        requestCode = ZMTASKPUSH;
        ZmArticlePushApi api = new ZmArticlePushApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());

        api.setTitle(postTitle);
        api.setUrl(postingLink);
        api.setPublishTime(title);
        api.setTaskId(taskid);
        api.setUserId1(app.getUser_2().getUserId());
        api.setWebsiteClumn(websiteClumn);
        api.setWebsiteType(websiteType);
        api.setAuthor(author);
        api.setContent(content);
        api.setArticleType(articleType);
        api.setCustId(app.getUser_2().getCustId());      //用户所属客户id
        api.setCreaterGroup(app.getUser_2().getGroupId());
        api.setWebsiteName("");
        api.setParamUserId(receiverId);

        // Removes only the entry at index 10, so eleven entries become ten; any further entries
        // would remain.
        if (mediaTypeArrayList.size() > 10) {
            mediaTypeArrayList.remove(10);
        }

        Log.w("ct--", "zmtask detail sub taskPush size == " + mediaTypeArrayList.size());

        if(null != mediaTypeArrayList && mediaTypeArrayList.size() > 0){
            List<FileBean> fileData = new ArrayList<>();
            for(MediaType media : mediaTypeArrayList){
                // Only entries with both a name and a file path are sent, each as a FileBean built
                // from its img id and name; if none qualify, no file data is set.
                if(!StringUtil.isNull(media.getName()) && !StringUtil.isNull(media.getFilePath())){
                    FileBean fileBean = new FileBean("" + media.getImg(), media.getName());
                    fileData.add(fileBean);
                }
            }

            if(null != fileData && fileData.size() > 0){
                api.setFileData(fileData);
            }
        }
        pClass.startHttpRequest(ZmTaskDetailSubAcy.this, api);
    }

    private void fileUpload(File file) {
        // Upload is refused when ten entries exist and the last one has a name, which keeps
        // uploads from starting past that count.
        if (mediaTypeArrayList.size() == 10 && mediaTypeArrayList.get(mediaTypeArrayList.size()-1).getName() != null) {
            return;
        }

        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(ZmTaskDetailSubAcy.this);

        if (!StringUtil.isNull(file.getName())) {
            //如果选择的是不支持的格式 提示
            String type = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
            // The comparison ignores case, so "3gp" and "3GP" are both turned
            // away.
            if (type.equalsIgnoreCase("3gp")) {
                ProjectUtil.show(ZmTaskDetailSubAcy.this, "不支持该类型文件!");
                return;
            }
            uploadFileApi.setImg(file);
        }

        pClass.startHttpRequest(ZmTaskDetailSubAcy.this, uploadFileApi);
    }

    /**
     * 消息处理
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 2 are handled; obj must be a HashMap holding "uri" as the
            // file path, and the name value is read but not used.
            if (msg.what == 2) {
                HashMap<String, String> hashMap = (HashMap<String, String>) msg.obj;
                uri = hashMap.get("uri");
                String name = hashMap.get("name");
                fileUpload(new File(uri));
            }
        }
    };

}
