/*
 * Drives one screen of a multi-link task: the user steps through the task's links, opens a dialog,
 * and finishes the task either automatically through a share or comment channel or by hand through
 * open, copy or upload actions. The one click handler reads and updates shared fields:
 * defaultPosition selects the current link in stringList, taskModeIndex decides which channel
 * entries the automatic panel shows, and shareIndex remembers the chosen channel until the send
 * button is tapped. The order of taps matters: a channel entry must set shareIndex before send
 * dispatches on it, and noCanSubmit gates every submission path.
 */
package elmemex.com.wp.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.util.List;
import elmemex.com.wp.R;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.ScreenShotUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskInfo;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is itself the refresh delegate, the state-layout listener, the permission callback
 * receiver, the Weibo share result receiver and the view of the task MVP pair, so all those
 * callbacks arrive on this instance and can read and change the fields declared below.
 */
public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout
        .BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener
        , EasyPermissions.PermissionCallbacks, WbShareCallback, TaskMultipleView {

    /**
     * ButterKnife fills these view fields when the activity binds its layout; onViewClicked
     * dereferences them directly, so it relies on that binding having happened before any tap is
     * delivered.
     */
    @BindView(R.id.tv_douyin_tip)
    TextView tv_douyin_tip;
    @BindView(R.id.ll_douyin_share)
    LinearLayout ll_douyin_share;
    /**
     * The one text input; the send button reads it as the message for every channel, and reads it
     * a second time as the title for channel 4.
     */
    @BindView(R.id.et_taskcoment)
    EditText et_taskcoment;
    @BindView(R.id.tv_taskdialog_qx)
    TextView tv_taskdialog_qx;
    @BindView(R.id.tv_taskdialog_fs)
    TextView tv_taskdialog_fs;
    /**
     * Hint line above the input; each channel entry rewrites it before opening the comment panel,
     * so it always reflects the most recently tapped entry.
     */
    @BindView(R.id.tv_detail_redcontent)
    TextView tv_detail_redcontent;
    /**
     * Manual panel with the open, copy and upload actions; only the manual button makes it
     * visible, and those three actions and cancel hide it again.
     */
    @BindView(R.id.ll_task_manual)
    LinearLayout ll_task_manual;
    /**
     * Outer dialog container; every panel below is shown or hidden together with it, and the
     * background tap hides it along with the auto panel, cancel, send and comment panel.
     */
    @BindView(R.id.rl_taskzpz_dialog)
    RelativeLayout rl_taskzpz_dialog;
    /**
     * Automatic panel listing the channel entries chosen by taskModeIndex; it is hidden as soon as
     * a channel entry is picked.
     */
    @BindView(R.id.rl_task_auto)
    RelativeLayout rl_task_auto;
    @BindView(R.id.ll_weibo_share)
    LinearLayout ll_weibo_share;
    /**
     * Comment entry panel; only the four channel entries show it, and only the background tap
     * hides it again.
     */
    @BindView(R.id.rl_task_comment)
    RelativeLayout rl_task_comment;
    @BindView(R.id.ll_weixin_share)
    LinearLayout ll_weixin_share;
    @BindView(R.id.ll_media_share)
    LinearLayout ll_media_share;
    /**
     * Auto button; link navigation only ever makes it visible when isBind accepts the current link
     * and never hides it, so once shown it stays shown.
     */
    @BindView(R.id.btnauto)
    LinearLayout btnauto;
    /**
     * Icon and label of the media entry; they are set from the domain of the current link each
     * time the auto panel opens in a mode that shows or labels that entry.
     */
    @BindView(R.id.iv_media_share)
    ImageView iv_media_share;
    @BindView(R.id.tv_media_share)
    TextView tv_media_share;
    private Intent intent;
    /**
     * Cleared to an empty string every time navigation actually moves to another link, so an image
     * chosen for one link is not reused for the next.
     */
    private String shareImageUrl;//分享图片[URL]
    /**
     * Passed whole as the "task" extra when the upload action opens the report screen.
     */
    private TaskBean.Result taskBean;//任务详情
    /**
     * Captured from the input on every send, whatever the channel, before shareIndex picks the
     * action.
     */
    private String wechartText;
    /**
     * Set only when send runs for channel 4, right before the dialog for that channel opens.
     */
    private String douyinTitle;
    /**
     * Set to true by the auto button and to false by the manual button; the auto button sets it
     * before the permission check, so it stays true even when that check fails.
     */
    private boolean isAuto;//单人是否自动提交
    /**
     * Mode selector for the auto panel, matched against 0 to 14; any other value shows no channel
     * entry but still opens the dialog with the empty auto panel.
     */
    private int taskModeIndex;
    /**
     * Source of the counts, limits, parameter fields, article type and id that the upload action
     * copies into the report screen's extras.
     */
    private TaskInfo taskInfo;
    /**
     * Current task link; the manual actions reject it through StringUtil.isNull, while the channel
     * entries reject only an exact empty string, since "".equals(null) is false and a null link
     * passes those checks.
     */
    String link;
    /**
     * Index of the current link in stringList; up and down keep it within 0 and size minus 1, for
     * example with three links it moves 0, 1, 2 and then stays at 2.
     */
    int defaultPosition;
    /**
     * Links of the task; its size is sent to the report screen as submitCountemp, and it must hold
     * at least one entry for link navigation to read the current item.
     */
    List<String> stringList;
    /**
     * When true, the upload action, the auto button and the manual button all stop at the same
     * limit toast instead of continuing.
     */
    boolean noCanSubmit;
    /**
     * The four parameter strings below are each read with charAt(0) by the upload action, so each
     * must be non-null and non-empty before that action runs.
     */
    private String parmAuthor;
    private String parmUrl;
    private String parmTitle;
    private String parmContent;
    /**
     * Set only by the four channel entries and read only by the send button; it stays 0 until an
     * entry is picked, and send does nothing for 0.
     */
    private int shareIndex;//分享的渠道[1微博，2微信，3媒体，4抖音]

    /**
     * One handler for every clickable id in the annotation, registered through ButterKnife; it
     * dispatches on the tapped view's id and changes panel visibility, the shared selection
     * fields, or starts another screen.
     */
    @OnClick({R.id.btnauto, R.id.layout_down, R.id.layout_up, R.id.ll_media_share, R.id.ll_weixin_share,
            R.id.btnoauto, R.id.view_taskdialog,
            R.id.tv_taskdialog_qx, R.id.ll_weibo_share, R.id.tv_manual1, R.id.tv_manual2,
            R.id.tv_manual3, R.id.tv_taskdialog_fs, R.id.ll_douyin_share, 2131231632})
    public void onViewClicked(View view) {
        // Each branch ends in break or return, so exactly one action runs per tap; an id with no
        // matching case reaches default and does nothing.
        switch (view.getId()) {
            // Tapping the background closes the whole dialog, including the comment panel and send
            // button that cancel leaves in place.
            case R.id.view_taskdialog:
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                tv_taskdialog_fs.setVisibility(View.GONE);
                rl_task_comment.setVisibility(View.GONE);
                break;
            // Cancel hides the container with the manual and auto panels but leaves the comment
            // panel and send button visibility as it was, unlike the background tap.
            case R.id.tv_taskdialog_qx:
                rl_taskzpz_dialog.setVisibility(View.GONE);
                ll_task_manual.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                break;
            // Send reads the input once and hands off by the channel stored in shareIndex, so an
            // entry must have been tapped first for anything to happen.
            case R.id.tv_taskdialog_fs:
                //发送
                wechartText = et_taskcoment.getText().toString();
                switch (shareIndex) {
                    case 1://新浪微博
                        // The number is passed on unchanged as the argument of sendSahreMessage.
                        sendSahreMessage(3012);
                        break;
                    case 2://微信好友
                        talkDialog();
                        break;
                    case 3://媒体
                        tojump();
                        break;
                    case 4://抖音
                        // Channel 4 also keeps the same input text as douyinTitle, so both
                        // wechartText and douyinTitle hold it when talkDialogDouyin runs.
                        douyinTitle = et_taskcoment.getText().toString();
                        talkDialogDouyin();
                        break;
                }
                break;
            // Opens the current link only when StringUtil.isNull rejects neither null nor empty;
            // otherwise a toast reports the empty link, and the manual panel closes either way.
            case R.id.tv_manual1://打开链接
                if (!StringUtil.isNull(link)) {
                    // Logs the link at warning level before opening it, so every opened link shows
                    // up in the log.
                    Log.w("ct--","tv_manual1 link == "+link);
                    ScreenShotUtil.openUrl(link, this);
                } else {
                    ProjectUtil.show(this, "链接为空!");
                }
                rl_taskzpz_dialog.setVisibility(View.GONE);
                ll_task_manual.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                break;
            // Copies the current link under the same null-or-empty check as opening it, then
            // closes the manual panel in both branches.
            case R.id.tv_manual2://复制链接
                if (!StringUtil.isNull(link)) {
                    ScreenShotUtil.copy(link, this);
                } else {
                    ProjectUtil.show(this, "链接为空!");
                }
                rl_taskzpz_dialog.setVisibility(View.GONE);
                ll_task_manual.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                break;
            // Upload first checks the single-user limit, then picks between the report screen and
            // the gallery by the four parameter strings.
            case R.id.tv_manual3://上传
                /**判断是否达到单人提交上限*/
                if (!noCanSubmit) {
                    // Goes to the report screen when any parameter starts with a character other
                    // than '0'; only when all four start with '0' does the gallery open, for
                    // example "0", "0", "1", "0" leads to the report screen.
                    if ('0' != parmTitle.charAt(0)
                            || '0' != parmUrl.charAt(0)
                            || '0' != parmContent.charAt(0)
                            || '0' != parmAuthor.charAt(0)) {
                        // The extras are read from taskInfo rather than from the parm fields
                        // tested above, and submitCountemp is the number of links in stringList,
                        // for example 3 for three links.
                        Intent reportIntent = new Intent(this, ReportedZpzCommentAcy.class);
                        reportIntent.putExtra("task", taskBean);
                        reportIntent.putExtra("submitCountemp", stringList.size());
                        reportIntent.putExtra("getAttcleNum", taskInfo.getArticleCount());
                        reportIntent.putExtra("maxNum", taskInfo.getMaxNum());
                        reportIntent.putExtra("maxNumSingle", taskInfo.getMaxNumSingle());
                        reportIntent.putExtra("parmTitle", taskInfo.getParmTitle());
                        reportIntent.putExtra("parmUrl", taskInfo.getParmUrl());
                        reportIntent.putExtra("parmContent", taskInfo.getParmContent());
                        reportIntent.putExtra("parmAttach", taskInfo.getParmAttach());
                        reportIntent.putExtra("parmAuthor", taskInfo.getParmAttach());
                        reportIntent.putExtra("getArticleType", taskInfo.getArticleType());
                        reportIntent.putExtra("taskid", "" + taskInfo.getId());
                        // Request code 0 marks this screen's result when it returns to
                        // onActivityResult.
                        startActivityForResult(reportIntent, 0);
                    } else {
                        /**上传图片*/
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                .showCropFrame(true)//是否显示裁剪矩形边框 圆形剪裁时建议设为false
                                .rotateEnabled(true)//裁剪是否可旋转图片
                                .scaleEnabled(true)//裁剪是否可放大缩小图片
                                .minSelectNum(1)    //最小选择数量
                                .maxSelectNum(2)   //最大选择数量
                                .enableCrop(false)// 是否裁剪
                                .withAspectRatio(9, 18)
                                .compress(true)// 是否压缩
                                .forResult(188);  //结果回调onActivityResult
                    }
                } else {
                    // Limit reached: no screen opens, but the panel-closing steps below still run.
                    ProjectUtil.show(this, "单人提交达到上限!");
                }
                // Runs for every upload outcome, so the dialog is always closed after this action.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                ll_task_manual.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                break;
            // The auto button enables entries per mode, labels the media entry from the current
            // link, and then opens the dialog with the auto panel.
            case R.id.btnauto:
                //自动提交
                if (!noCanSubmit) {
                    isAuto = true;
                    //判断是否有权限
                    try {
                        // Nothing in this block runs unless requestPermission returns true; a
                        // false result leaves the dialog closed and isAuto already set.
                        if (requestPermission()) {
                            // Entries are only ever made visible here and never hidden, so entries
                            // shown in an earlier open stay visible if taskModeIndex changes
                            // later.
                            switch (taskModeIndex) {
                                // Mode 0 shows the weibo, weixin and media entries together.
                                case 0:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    // Labels the media entry from the current link: the first
                                    // matching domain fragment wins, and if none matches the label
                                    // and icon keep their earlier value; the bounds check skips
                                    // labeling when defaultPosition is outside the list.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 1 shows only the media entry and labels it only when
                                // autoTask returns true; when it returns false the break skips the
                                // labeling.
                                case 1:
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    if (!autoTask()) {
                                        break;
                                    }
                                    // Same domain lookup as mode 0, reached only after autoTask
                                    // has returned true.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 2 shows only the weibo entry and leaves the media label
                                // untouched.
                                case 2:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 3 shows only the weixin entry.
                                case 3:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 4 shows the weibo and media entries and labels the media
                                // entry from the current link.
                                case 4:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    // Same domain lookup order as mode 0, so earlier fragments
                                    // take precedence over later ones.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 5 shows the weixin and media entries and labels the media
                                // entry.
                                case 5:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above, guarded by the same
                                    // list-size check.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 6 shows the weixin and weibo entries without the media
                                // entry.
                                case 6:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 7 shows only the douyin entry together with its tip text.
                                case 7:
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 8 shows the douyin entry, its tip and the media entry, and
                                // labels the media entry.
                                case 8:
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    ll_media_share.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 9 pairs the weibo entry with the douyin entry and tip.
                                case 9:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 10 pairs the weixin entry with the douyin entry and tip.
                                case 10:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 11 shows the weibo entry, the douyin entry and tip, and
                                // also refreshes the media label and icon from the current link.
                                case 11:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 12 shows the weixin entry, the douyin entry and tip, and
                                // also refreshes the media label and icon.
                                case 12:
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                                // Mode 13 shows the weibo, weixin and douyin entries with the tip.
                                case 13:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    break;
                                // Mode 14 shows the weibo, weixin and douyin entries with the tip
                                // and labels the media entry.
                                case 14:
                                    ll_weibo_share.setVisibility(View.VISIBLE);
                                    ll_weixin_share.setVisibility(View.VISIBLE);
                                    ll_douyin_share.setVisibility(View.VISIBLE);
                                    tv_douyin_tip.setVisibility(View.VISIBLE);
                                    // Same domain lookup as the modes above.
                                    if(stringList.size() > defaultPosition){
                                        String tempLink = stringList.get(defaultPosition);
                                        if (tempLink.contains("sina.")) {
                                            tv_media_share.setText("新浪新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        } else if (tempLink.contains("163.com")) {
                                            tv_media_share.setText("网易跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.wangyi);
                                        } else if (tempLink.contains("sohu.com")) {
                                            tv_media_share.setText("搜狐跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.souhu);
                                        } else if (tempLink.contains("ifeng")) {
                                            tv_media_share.setText("凤凰跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.fenghuang);
                                        } else if (tempLink.contains("thepaper")) {
                                            tv_media_share.setText("澎湃跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.pengpai);
                                        } else if (tempLink.contains("toutiao")) {
                                            tv_media_share.setText("今日头条跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.toutiao);
                                        } else if (tempLink.contains("qq.com") && !tempLink.contains("weixin")) {
                                            tv_media_share.setText("腾讯新闻跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.tengxun);
                                        } else if (tempLink.contains("yidianzixun")) {
                                            tv_media_share.setText("一点资讯跟评");
                                            iv_media_share.setBackgroundResource(R.drawable.wechart_yidian);
                                        } else if (tempLink.contains("weibo")) {
                                            tv_media_share.setText("微博跟评");
                                            iv_media_share.setBackgroundResource(R.mipmap.xinlang);
                                        }
                                    }
                                    break;
                            }
                            // In mode 1 autoTask is asked again, so it runs twice when it first
                            // returns true; when false, return leaves the dialog closed.
                            if (taskModeIndex == 1) {
                                if (!autoTask()) {
                                    return;
                                }
                            }
                            // Opens the dialog with the auto panel and cancel; the comment panel
                            // and send stay as they were until an entry is chosen.
                            rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                            rl_task_auto.setVisibility(View.VISIBLE);
                            tv_taskdialog_qx.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ProjectUtil.show(this, "单人提交达到上限!");
                }
                break;
            // Manual mode sets isAuto to false before the limit check, so the flag changes even
            // when the limit toast is shown.
            case R.id.btnoauto:
                //手动操作
                isAuto = false;
                if (!noCanSubmit) {
                    tv_taskdialog_qx.setVisibility(View.VISIBLE);
                    rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                    ll_task_manual.setVisibility(View.VISIBLE);
                } else {
                    ProjectUtil.show(this, "单人提交达到上限!");
                }
                break;
            // Moves back one link when possible; at position 0 nothing moves and loadUrl is not
            // called, but the bind check and the progress display still run.
            case R.id.layout_up:
                if (defaultPosition > 0) {
                    shareImageUrl = "";
                    defaultPosition--;
                    loadUrl();
                }
                // Reads the current item even when the position did not move, so stringList must
                // not be empty here.
                if (isBind(stringList.get(defaultPosition))) {
                    btnauto.setVisibility(View.VISIBLE);
                }
                showQmuiProg();
                break;
            // Moves forward one link while position is below size minus 1; for example with three
            // links, position 2 stays at 2 and loadUrl is skipped.
            case R.id.layout_down:
                if (defaultPosition < stringList.size() - 1) {
                    shareImageUrl = "";
                    defaultPosition++;
                    loadUrl();
                }
                // Same bind check as moving back: the auto button can be shown here but is never
                // hidden.
                if (isBind(stringList.get(defaultPosition))) {
                    btnauto.setVisibility(View.VISIBLE);
                }
                // The progress display is requested on every tap, including taps where the
                // position did not move.
                showQmuiProg();
                break;
            // The media entry sets its hint first, so the hint changes even when the empty-link
            // check then rejects the tap.
            case R.id.ll_media_share:
                tv_detail_redcontent.setText("请根据任务要求输入评论内容");
                // Only an exact empty string is rejected; the return skips the panel swap and
                // keeps the previous shareIndex.
                if ("".equals(link)) {
                    ProjectUtil.show(this, "当前任务无链接,请选择手动完成任务!");
                    return;
                }
                // Closes the auto panel and cancel, records channel 3 for the send button, then
                // reopens the container with the comment panel and send.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                shareIndex = 3;
                rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                rl_task_comment.setVisibility(View.VISIBLE);
                tv_taskdialog_fs.setVisibility(View.VISIBLE);
                break;
            // The douyin entry has no link check, so it always records channel 4 and opens the
            // comment panel.
            case R.id.ll_douyin_share:
                tv_detail_redcontent.setText("您以上输入的内容可直接粘贴到转发输入框");
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                shareIndex = 4;
                rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                rl_task_comment.setVisibility(View.VISIBLE);
                tv_taskdialog_fs.setVisibility(View.VISIBLE);
                break;
            // The weibo entry uses the same empty-link check as the media entry and records
            // channel 1.
            case R.id.ll_weibo_share:
                tv_detail_redcontent.setText("请根据任务要求输入评论内容");
                if ("".equals(link)) {
                    ProjectUtil.show(this, "当前任务无链接,请选择手动完成任务!");
                    return;
                }
                // Same swap from the auto panel to the comment panel, with the send button now
                // bound to channel 1.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                shareIndex = 1;
                rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                rl_task_comment.setVisibility(View.VISIBLE);
                tv_taskdialog_fs.setVisibility(View.VISIBLE);
                break;
            // The weixin entry uses the paste hint, rejects only an exact empty link and records
            // channel 2.
            case R.id.ll_weixin_share:
                tv_detail_redcontent.setText("您以上输入的内容可直接粘贴到转发输入框");
                if ("".equals(link)) {
                    ProjectUtil.show(this, "当前任务无链接,请选择手动完成任务!");
                    return;
                }
                // Same swap to the comment panel, with the send button now bound to channel 2.
                rl_taskzpz_dialog.setVisibility(View.GONE);
                rl_task_auto.setVisibility(View.GONE);
                tv_taskdialog_qx.setVisibility(View.GONE);
                shareIndex = 2;
                rl_taskzpz_dialog.setVisibility(View.VISIBLE);
                rl_task_comment.setVisibility(View.VISIBLE);
                tv_taskdialog_fs.setVisibility(View.VISIBLE);
                break;
            // Ids in the annotation with no case here end in this no-op branch.
            default:
                break;
        }
    }

}
