/*
 * Shows a form for reporting work done on a task, and uploads the files the user picks for it. The
 * TaskInfo passed in the Intent decides which fields appear and which are required. onCreate reads
 * the extras, getInfo copies the task settings into fields, and checkDataSetView turns them into
 * view visibility and into the onlyX and neceX flags that onViewClicked and the upload code check.
 * Every network call sets the shared requestCode before pClass.startHttpRequest, and onSuccess
 * switches on that code, so each response is handled by the request most recently started. A
 * picked file comes back through mHandler, which starts the upload; each successful upload adds an
 * entry to mediaTypeArrayList, and those entries are later sent as attachments.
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
import android.widget.EditText;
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
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.UploadFileApi;
import elmemex.com.wp.api.netcode.PushApi;
import elmemex.com.wp.api.netcode.TaskInfoApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.MyUploadAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.BaseBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.MediaType;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.bean.UploadResult;

import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.FILEUPLOAD;
import static elmemex.com.wp.api.netcode.RequestCode.PUSH;
import static elmemex.com.wp.api.netcode.RequestCode.PUSHFILE;
import static elmemex.com.wp.api.netcode.RequestCode.TASKINFO;

public class ReportedCommentAcy extends BaseActivity {

    /**
     * Container inside the outer acy_taskdetail layout; the comment_reported form is inserted into
     * it and the top bar is built against it.
     */
    private LinearLayout llMinenfo;
    private View view;
    @BindView(R.id.titleredstar)
    TextView titleredstar;
    @BindView(R.id.linetitle)
    View linetitle;
    @BindView(R.id.edititle)
    EditText edititle;
    @BindView(R.id.layoutitle)
    LinearLayout layoutitle;
    @BindView(R.id.linkredstar)
    TextView linkredstar;
    @BindView(R.id.linelink)
    View linelink;
    @BindView(R.id.editlink)
    EditText editlink;
    @BindView(R.id.layoutlink)
    LinearLayout layoutlink;
    @BindView(R.id.contentredstar)
    TextView contentredstar;
    @BindView(R.id.linecontent)
    View linecontent;
    @BindView(R.id.editcontent)
    EditText editcontent;
    @BindView(R.id.layoutcontent)
    LinearLayout layoutcontent;
    @BindView(R.id.fileredstar)
    TextView fileredstar;
    @BindView(R.id.lineremark)
    View lineremark;
    @BindView(R.id.editremark)
    EditText editremark;
    @BindView(R.id.uploadrecyle)
    RecyclerView uploadrecyle;
    @BindView(R.id.layoutupload)
    LinearLayout layoutupload;
    @BindView(R.id.majiaredstar)
    TextView majiaredstar;
    @BindView(R.id.linemajia)
    View linemajia;
    @BindView(R.id.editmajia)
    EditText editmajia;
    @BindView(R.id.layoutmajia)
    LinearLayout layoutmajia;
    @BindView(R.id.bootoomlayout)
    LinearLayout bootoomlayout;
    @BindView(R.id.remarkredstar)
    TextView remarkredstar;
    @BindView(R.id.reportedsubmit)
    TextView reportedsubmit;
    @BindView(R.id.layoutremark)
    LinearLayout layoutremark;


    /**
     * Local path of the file most recently delivered to mHandler; on upload success it is stored
     * as the new entry's type.
     */
    private String uri;
    private MyUploadAdapter adapter;
    /**
     * Uploaded attachments, and the list that backs the adapter; every change clears the adapter
     * and refills it from this list so the two stay in step.
     */
    ArrayList<MediaType> mediaTypeArrayList;
    /**
     * Reacts only to what == 2, whose obj must be a HashMap holding the picked file's path under
     * "uri"; the path is kept in the uri field and uploaded at once.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    HashMap map= (HashMap) msg.obj;
                    uri= (String) map.get("uri");
                    String name= (String) map.get("name");
                    File file = new File(uri);
                    fileUpload(file);
                    break;
            }
        }
    };

    /**
     * Must run after getInfo, because checkDataSetView reads the param strings it copies; it then
     * builds a five-column grid of attachments.
     */
    private void initUploadData() {
        checkDataSetView();

        mediaTypeArrayList=new ArrayList<>();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        uploadrecyle.setLayoutManager(gridLayoutManager);
        adapter = new MyUploadAdapter(this,mediaTypeArrayList, app);
        uploadrecyle.setAdapter(adapter);
        // Hands mHandler to the base activity through setmHandler.
        setmHandler(mHandler);
        adapter.setClickMeidaListener(new MyUploadAdapter.clickMedia() {
            @Override
            public void clickMedia(View view, int position) {
                //判断是否已经授予权限
                if (ContextCompat.checkSelfPermission(ReportedCommentAcy.this, Manifest
                        .permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // Without read permission it only requests it, with request code 3, and opens
                    // no picker on this tap.
                    ActivityCompat.requestPermissions(ReportedCommentAcy.this, new String[]{Manifest
                            .permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    // The condition is true unless the form is in attachment-only mode (attachment
                    // required; title, link, content and author all hidden). Only in that mode is
                    // selectImgFile2 used instead of selectFile.
                    if (onlytitle||onlylink||onlycontent||!onlyfile||onlyauthour){
                        selectFile();
                    }else {
                        selectImgFile2();
                    }
                }
            }
        });
        adapter.setClickDeletListener(new MyUploadAdapter.clickDeletListener() {
            @Override
            public void delete(View view, int position) {
                // position indexes mediaTypeArrayList; the adapter is emptied first and then
                // refilled from the shortened list.
                adapter.clearList();
                mediaTypeArrayList.remove(position);
                adapter.addAllAdapter(mediaTypeArrayList);
            }
        });
    }

    private String parmTitle;
    private String parmUrl;
    private String parmContent;
    private String parmAttach;
    private String parmAuthor;
    private int attcleNum;
    private int maxNum;
    private int maxNumSingle;

    /**
     * Copies the task settings into fields; it must run before checkDataSetView, which reads
     * parmTitle, parmUrl, parmContent, parmAttach and parmAuthor.
     */
    public void getInfo(){
        attcleNum = taskInfo.getAttcleNum();
        maxNum = taskInfo.getMaxNum();
        maxNumSingle = taskInfo.getMaxNumSingle();
        parmTitle=taskInfo.getParmTitle();
        parmUrl=taskInfo.getParmUrl();
        parmContent=taskInfo.getParmContent();
        parmAttach=taskInfo.getParmAttach();
        parmAuthor=taskInfo.getParmAuthor();
    }

    /**
     * Each param string is read as two flag characters, so each must be non-null and at least two
     * long. If the first is '0' the field is hidden; otherwise it is shown and its onlyX flag set.
     * If the second is '0' the field is optional; otherwise a red star shows and neceX is set. For
     * example "11" gives shown and required, "10" shown and optional, and "01" hidden. The flags
     * are only ever set true here.
     */
    private void checkDataSetView() {
        if ('0' == parmTitle.charAt(0)) {
            layoutitle.setVisibility(View.GONE);
            linetitle.setVisibility(View.GONE);
        } else {
            onlytitle=true;
            layoutitle.setVisibility(View.VISIBLE);
            linetitle.setVisibility(View.VISIBLE);
            if ('0' == parmTitle.charAt(1)) {
                titleredstar.setVisibility(View.GONE);
            } else {
                titleredstar.setVisibility(View.VISIBLE);
                necetitle=true;
            }
        }

        // The link row follows parmUrl only for article type 1. Type 2 hides and disables it. Any
        // other type leaves the row as the layout defines it.
        if (taskInfo.getArticleType()== 1){
            editlink.setEnabled(true);
            if ('0' == parmUrl.charAt(0)) {
                layoutlink.setVisibility(View.GONE);
                linelink.setVisibility(View.GONE);
            } else {
                onlylink=true;
                layoutlink.setVisibility(View.VISIBLE);
                linelink.setVisibility(View.VISIBLE);
                if ('0' == parmUrl.charAt(1)) {
                    linkredstar.setVisibility(View.GONE);
                } else {
                    linkredstar.setVisibility(View.VISIBLE);
                    necelink=true;
                }
            }
        }else if (taskInfo.getArticleType()== 2){
            editlink.setEnabled(false);
            layoutlink.setVisibility(View.GONE);
            linelink.setVisibility(View.GONE);
        }


        if ('0' == parmContent.charAt(0)) {
            layoutcontent.setVisibility(View.GONE);
            linecontent.setVisibility(View.GONE);
        } else {
            onlycontent=true;
            layoutcontent.setVisibility(View.VISIBLE);
            linecontent.setVisibility(View.VISIBLE);
            if ('0' == parmContent.charAt(1)) {
                contentredstar.setVisibility(View.GONE);
            } else {
                contentredstar.setVisibility(View.VISIBLE);
                nececontent=true;
            }
        }

        // onlyfile is set only when attachments are required, so an optional attachment section
        // does not count toward attachment-only mode.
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
                necefile=true;
                onlyfile=true;
            }
        }

        if ('0' == parmAuthor.charAt(0)) {
            layoutmajia.setVisibility(View.GONE);
            linemajia.setVisibility(View.GONE);
        } else {
            onlyauthour=true;
            layoutmajia.setVisibility(View.VISIBLE);
            linemajia.setVisibility(View.VISIBLE);
            if ('0' == parmAuthor.charAt(1)) {
                majiaredstar.setVisibility(View.GONE);
            } else {
                majiaredstar.setVisibility(View.VISIBLE);
                neceauthour=true;
            }
        }
        // maxNumSingle 0 means no per-user limit, so only the count is shown; with count 2 and
        // limit 5 the label reads submitstart + "2/5" + submitend.
        if (taskInfo.getMaxNumSingle()==0){
            reportedsubmit.setText(getString(R.string.submitstart)+submitCountemp+getString(R.string.submitend));
        }else {
            reportedsubmit.setText(getString(R.string.submitstart)+submitCountemp+"/"+taskInfo.getMaxNumSingle()+getString(R.string.submitend));
        }
    }

    /**
     * Task from the "task" extra; supplies the task id and receiver id for every request.
     */
    private TaskBean.Result taskBean;
    /**
     * Replaced by the parsed response each time getTaskInfo completes.
     */
    private TaskInfo taskInfo;
    /**
     * Submissions already made by this user, taken from the "submitCountemp" extra (0 if absent)
     * and increased after each successful submit.
     */
    private Integer submitCountemp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_taskdetail, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar(getString(R.string.task_reported), true, ReportedCommentAcy.this, llMinenfo);
        View viewChild = LayoutInflater.from(this).inflate(R.layout.comment_reported, null);
        llMinenfo.addView(viewChild);
        setContentView(view);

        // Bound to viewChild because every bound view lives in the inserted comment_reported
        // layout.
        ButterKnife.bind(this, viewChild);

        Intent intent=getIntent();

        taskBean= (TaskBean.Result) intent.getSerializableExtra("task");
        taskInfo=(TaskInfo) intent.getSerializableExtra("taskinfo");
        submitCountemp=intent.getIntExtra("submitCountemp",0);

        // Without a "taskinfo" extra the form is not configured and the upload grid is never set
        // up.
        if (taskInfo!=null){
            getInfo();
            initUploadData();
        }
    }

    /**
     * neceX is true when a field is required; onlyX is true when that field
     * is shown.
     */
    boolean necetitle=false;
    boolean necelink=false;
    boolean nececontent=false;
    boolean necefile=false;
    boolean neceauthour=false;
    boolean onlytitle=false;
    boolean onlylink=false;
    boolean onlycontent=false;
    boolean onlyfile=false;
    boolean onlyauthour=false;
    /**
     * In attachment-only mode it sends each attachment on its own. Otherwise it checks, in order,
     * for required fields, an empty form, a finished task, the total limit and the per-user limit,
     * and submits only when all of them pass.
     */
    @OnClick(R.id.reportedsubmit)
    public void onViewClicked() {
        try {
            String titlestr=edititle.getText().toString().trim();
            String editlinkstr=editlink.getText().toString().trim();
            String contentstr=editcontent.getText().toString().trim();
            String remarkstr=editremark.getText().toString().trim();
            String majiastr=editmajia.getText().toString().trim();

            Log.w("ct--","acy1 onViewClicked  editlinkstr = "+editlinkstr);
            //如果除了附件都没有
            if (!onlytitle&&!onlylink&&!onlycontent&&onlyfile&&!onlyauthour){
                submitOnlyFileCommon();
            }else {
                // A required field counts as unfilled while it is empty. Attachments count as filled only when
                // the list holds more than one entry.
                boolean needtitle=necetitle&&StringUtil.isNull(titlestr);
                boolean needlink=necelink&&StringUtil.isNull(editlinkstr);
                boolean needcontent=nececontent&&StringUtil.isNull(contentstr);
                boolean needauthour=neceauthour&&StringUtil.isNull(majiastr);
                boolean needfile=necefile&&mediaTypeArrayList.size()<=1;

                if (needtitle||needlink||needcontent||needfile||needauthour){
                    ProjectUtil.show(ReportedCommentAcy.this, getString(R.string.inputneed_please));
                }else {
                    // Even when no field is required, at least one input must be given.
                    if (StringUtil.isNull(titlestr)&&StringUtil.isNull(editlinkstr)&&StringUtil.isNull(contentstr)&&StringUtil.isNull(majiastr)&&mediaTypeArrayList.size()<=1){
                        ProjectUtil.show(ReportedCommentAcy.this, "请填写完整再提交!");
                    }else {
                        if (taskInfo.getStatus()==2){
                            ProjectUtil.show(ReportedCommentAcy.this, getString(R.string.taskover_nosubmit));
                        }else {
                            // maxNum 0 means unlimited; with maxNum 10 and articleCount 10 the
                            // submit is refused.
                            if (taskInfo.getMaxNum()!=0&&taskInfo.getMaxNum()<=taskInfo.getArticleCount()){
                                ProjectUtil.show(ReportedCommentAcy.this, getString(R.string.taskcountmax_nosubmit));
                            }else {
                                if (taskInfo.getMaxNumSingle()!=0){
                                    // With a limit of 3, a count of 3 is refused and a count of 2
                                    // is allowed.
                                    if (submitCountemp>=taskInfo.getMaxNumSingle()){
                                        ProjectUtil.show(ReportedCommentAcy.this, getString(R.string.tasksinglemax_nosubmit));
                                    }else {
                                        try {
                                            submitCommon(titlestr, editlinkstr, contentstr, remarkstr, majiastr);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }else {
                                    try {
                                        submitCommon(titlestr, editlinkstr, contentstr, remarkstr, majiastr);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Sets requestCode 5 and sends every text field in one PushApi. Attachments lacking a name or
     * path are skipped, and fileData is set only if at least one remains.
     */
    private void submitCommon(String titlestr, String editlinkstr, String contentstr, String remarkstr, String majiastr) throws Exception {
        requestCode=PUSH;
        PushApi pushApi = new PushApi();
        pushApi.setShowProgress(showProgress);
        pushApi.setHeader(app.getCookie());

        pushApi.setId(""+taskBean.getId());
        pushApi.setTitle(titlestr);
        pushApi.setContent(contentstr);
        pushApi.setUrl(editlinkstr);
        pushApi.setRemark(remarkstr);
        pushApi.setAuthor(majiastr);
        pushApi.setParamUserId(""+taskBean.getReceiverId());
        if (mediaTypeArrayList!=null&&mediaTypeArrayList.size()>0){
            List<FileBean> fileBeans=new ArrayList<>();
            for (MediaType mediaType:mediaTypeArrayList){
                if (!StringUtil.isNull(mediaType.getName())&&!StringUtil.isNull(mediaType.getFilePath())){
                    // getImg holds the server file id that case 18 stored, sent as a string.
                    FileBean fileBean=new FileBean(""+mediaType.getImg(),mediaType.getName());
                    fileBeans.add(fileBean);
                }
            }
            if (fileBeans.size()>0){pushApi.setFileData(fileBeans);}
        }
        pClass.startHttpRequest(ReportedCommentAcy.this, pushApi);
    }

    @Override
    public void onSuccess(String result) {
        // 18 is a file upload, 3 a task info refresh, 5 a full form submit, and 50 an
        // attachment-only submit.
        switch (requestCode){
            case FILEUPLOAD:
                UploadResult uploadResult= JSON.parseObject(result,new TypeReference<UploadResult>(){});
                // If the response has no md5, name, url or id, it is treated as a rejection and
                // returnMsg is read from the raw JSON.
                if (StringUtil.isNull(uploadResult.getFileMd5())&&StringUtil.isNull(uploadResult.getFileName())&&
                        StringUtil.isNull(uploadResult.getFileUrl())&&StringUtil.isNull(uploadResult.getId())){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        ProjectUtil.show(ReportedCommentAcy.this, jsonObject.getString("returnMsg"));
                    } catch (Exception e) {e.printStackTrace();}
                }else {
                    if (uploadResult!=null){
                        ProjectUtil.show(ReportedCommentAcy.this, getString(R.string.success_fileupload));
                        MediaType mediaType=new MediaType();
                        mediaType.setFilePath(uploadResult.getFileUrl());
                        mediaType.setName(uploadResult.getFileName());
                        // The server id is parsed to an int and kept in img; type keeps the local
                        // path of the picked file.
                        mediaType.setImg(Integer.parseInt(uploadResult.getId()));
                        mediaType.setType(uri);
                        adapter.clearList();
                        mediaTypeArrayList.add(mediaType);
                        adapter.addAllAdapter(mediaTypeArrayList);
                    }
                }
                break;
            case TASKINFO:
                taskInfo=JSON.parseObject(result,new TypeReference<TaskInfo>(){});
                // A refresh only changes the label in attachment-only mode, where the count comes
                // from the server's publishCount rather than the local counter.
                if (onlytitle||onlylink||onlycontent||!onlyfile||onlyauthour){

                }else {
                    reportedsubmit.setText(getString(R.string.submitstart)+taskInfo.getPublishCount()+"/"+taskInfo.getMaxNumSingle()+getString(R.string.submitend));

                }
                break;
            case PUSH:
                BaseBean baseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {});
                // "100" is the success code; any other code shows the server's returnMsg.
                if (baseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(ReportedCommentAcy.this, "提交成功!");
                    clearEdit();
                    // Re-arms the required flags and resets the label with the old count; the
                    // label is then overwritten below.
                    checkDataSetView();

                    // With a limit of 3 and a count of 2, the count becomes 3 and the label shows
                    // "3/3". With limit 0 the label shows the count alone, since adding 0 changes
                    // nothing.
                    if (taskInfo.getMaxNumSingle()==0||submitCountemp<=taskInfo.getMaxNumSingle()){
                        submitCountemp=submitCountemp+1;
                        if (taskInfo.getMaxNumSingle()!=0){
                            reportedsubmit.setText(getString(R.string.submitstart)+submitCountemp+"/"+taskInfo.getMaxNumSingle()+getString(R.string.submitend));
                        }else{
                            reportedsubmit.setText(getString(R.string.submitstart)+(submitCountemp+taskInfo.getMaxNumSingle())+getString(R.string.submitend));
                        }
                    }else {
                        ProjectUtil.show(ReportedCommentAcy.this, getString(R.string.maxtask_single_nosubmit));
                    }
                    // Starts a refresh, which switches requestCode to 3.
                    getTaskInfo();
                }else ProjectUtil.show(ReportedCommentAcy.this, baseBean.getReturnMsg());
                break;
            // Each attachment-only request started by submitOnlyFileCommon is answered here.
            case PUSHFILE:
                onlyFilePending--;
                BaseBean onlyfilebaseBean = JSON.parseObject(result, new TypeReference<BaseBean>() {});
                if (onlyfilebaseBean.getReturnCode().equals("100")) {
                    ProjectUtil.show(ReportedCommentAcy.this, "提交成功!");
                    clearEdit();
                    checkDataSetView();
                }else ProjectUtil.show(ReportedCommentAcy.this, onlyfilebaseBean.getReturnMsg());
                if (onlyFilePending<=0) getTaskInfo();
                break;
        }
    }

    /**
     * Empties every input, the attachment list and the adapter.
     */
    private void clearEdit() {
        edititle.setText("");
        editlink.setText("");
        editcontent.setText("");
        editremark.setText("");
        editmajia.setText("");
        mediaTypeArrayList.clear();
        adapter.clearAllist();
    }

    @Override
    public void onError(ApiException e) {super.onError(e);}

    /**
     * The extension is the text after the last dot. With no dot, lastIndexOf gives -1, so the
     * whole name is used. "clip.mp4" gives "mp4" and is refused. The check ignores case, so
     * "MP4" is refused too.
     */
    private void fileUpload(File uri) {
        requestCode = FILEUPLOAD;
        UploadFileApi uploadFileApi = new UploadFileApi();
        uploadFileApi.setShowProgress(true);
        uploadFileApi.setHeader(app.getCookie());
        uploadFileApi.setmContext(ReportedCommentAcy.this);
        if (!StringUtil.isNull(uri.getName())){
            String pre= uri.getName().substring(uri.getName().lastIndexOf(".")+1, uri.getName().length());
            if (pre.equalsIgnoreCase("mp4")||pre.equalsIgnoreCase("3gp")){
                ProjectUtil.show(ReportedCommentAcy.this, "不支持该类型文件!");
                return;
            } else {uploadFileApi.setImg(uri);}
        }
        // Only in attachment-only mode is the task id added to the upload.
        if (onlytitle||onlylink||onlycontent||!onlyfile||onlyauthour){

        }else {
            uploadFileApi.setUploadFileTaskId(""+taskInfo.getId());
        }
        pClass.startHttpRequest(ReportedCommentAcy.this, uploadFileApi);
    }

    /**
     * Sets requestCode 3 and asks, without a progress dialog, for the task's current info for this
     * receiver.
     */
    public void getTaskInfo(){
        requestCode=TASKINFO;
        TaskInfoApi taskInfoApi = new TaskInfoApi();
        taskInfoApi.setShowProgress(false);
        taskInfoApi.setHeader(app.getCookie());
        taskInfoApi.setId(""+taskBean.getId());
        taskInfoApi.setParamUserId(""+taskBean.getReceiverId());
        pClass.startHttpRequest(ReportedCommentAcy.this, taskInfoApi);
    }

    /**
     * Sends one PushApi per valid attachment, with empty text fields, null fileData and the single
     * FileBean. Two uploaded files give two requests, each setting requestCode to 50 before it
     * starts.
     */
    private int onlyFilePending;

    private void submitOnlyFileCommon() throws Exception {
        if (mediaTypeArrayList!=null&&mediaTypeArrayList.size()>0){
            List<FileBean> fileBeans=new ArrayList<>();
            for (MediaType mediaType:mediaTypeArrayList){
                if (!StringUtil.isNull(mediaType.getName())&&!StringUtil.isNull(mediaType.getFilePath())){
                    FileBean fileBean=new FileBean(""+mediaType.getImg(),mediaType.getName());
                    fileBeans.add(fileBean);
                }
            }
            if (fileBeans.size()>0){
                onlyFilePending=fileBeans.size();
                for (FileBean fileBean:fileBeans){

                    requestCode=PUSHFILE;
                    PushApi pushApi = new PushApi();
                    pushApi.setShowProgress(showProgress);
                    pushApi.setHeader(app.getCookie());

                    pushApi.setId(""+taskBean.getId());
                    pushApi.setTitle("");
                    pushApi.setContent("");
                    pushApi.setUrl("");
                    pushApi.setRemark("");
                    pushApi.setAuthor("");
                    pushApi.setFileData(null);
                    pushApi.setFileBean(fileBean);

                    pushApi.setParamUserId(""+taskBean.getReceiverId());
                    pClass.startHttpRequest(ReportedCommentAcy.this, pushApi);
                }
            }else ProjectUtil.show(ReportedCommentAcy.this, "请添加附件!");
        }else ProjectUtil.show(ReportedCommentAcy.this, "请添加附件!");
    }
}
