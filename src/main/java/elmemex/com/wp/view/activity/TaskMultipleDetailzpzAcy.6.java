/*
 * An activity that completes a multi-link task automatically, by checking the current link against
 * the supported news and social platforms and either starting the presenter's send flow or sending
 * the user to bind an account. The current link is stringList at defaultPosition. tojump picks a
 * branch from checkUrlType(link). isBind, run in each branch's condition, records in bindPointMap
 * where that platform sits in bandResultList; the binding screens and the failure callbacks read
 * that index back, so isBind for a platform must run before those lookups. The TaskMultipleView
 * methods give the presenter its message, URLs, cookies and bind list, and receive the
 * per-platform success or failure results.
 */
package elmemex.com.wp.view.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sina.weibo.sdk.share.WbShareCallback;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import elmemex.com.wp.R;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.response.WanYiSendMessageResponse;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.version_2.shape.adapter.ShareAdapter;
import elmemex.com.wp.version_2.shape.bean.ShapeBean;
import elmemex.com.wp.view.activity.acy.IFengBindActivity;
import elmemex.com.wp.view.activity.acy.SinaBindAccountActivity;
import elmemex.com.wp.view.activity.acy.SoHuBindAccountActivity;
import elmemex.com.wp.view.activity.acy.TengXunBindAccountActivity;
import elmemex.com.wp.view.activity.acy.ThePaperBindAccountActivity;
import elmemex.com.wp.view.activity.acy.ToDayBindAccountActivity;
import elmemex.com.wp.view.activity.acy.WanYiBindAccountActivity;
import elmemex.com.wp.view.activity.acy.WeiBoBindAccountActivity;
import elmemex.com.wp.view.activity.acy.YiDianBindAccountActivity;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.m_MVP.bean.TodaySendMessageBean;
import elmemex.com.wp.view.m_MVP.presenter.TaskTodayMultiplePresenter;
import elmemex.com.wp.view.m_MVP.view.TaskMultipleView;
import elmemex.com.wp.view.wheel.StateLayout;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the refresh, state-layout, permission and Weibo share callback as well as the
 * presenter's TaskMultipleView, so all of these results arrive on this one object.
 */
public class TaskMultipleDetailzpzAcy extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, StateLayout.OnStateLayoutCallListener, EasyPermissions.PermissionCallbacks,WbShareCallback,TaskMultipleView {
    /**
     * Index into stringList of the link being worked on. autoTask, getWebSite, getWebUrl and the
     * share chooser all read stringList at this index, each guarding the size first except the
     * chooser.
     */
    int defaultPosition;
    List<String> stringList;
    private View view;
    private Dialog dialog;
    private Context context;
    private String sendMessage;
    /**
     * Returned as-is to the presenter by getWebSiteId.
     */
    private  int webSiteID;
    /**
     * Set to false three seconds after each changeClickState call.
     */
    boolean canClick;
    private  String todayCookie;
    /**
     * showProgress and hinProgress do nothing while this is null.
     */
    private QMUITipDialog tipDialog;
    private TaskTodayMultiplePresenter presenter;

    /**
     * Maps a platform type code (4 to 13, as used by isBind and tojump) to the index of that
     * platform's entry in bandResultList. Entries are written only by isBind.
     */
    private Map<Integer,Integer> bindPointMap;
    /**
     * The bind list handed to the presenter through getBindList and scanned by isBind; its entries
     * are passed to the binding screens.
     */
    private List<BindListResponse.ReturnDataBean> bandResultList;
    private Intent intent;
    private boolean isWB;
    private List<String> list;

    /**
     * Classified by checkUrlType in every branch test of tojump.
     */
    String link;

    /**
     * 自动任务
     **/
    private boolean autoTask(){
        // Guards the index first: with two links and defaultPosition 2, no URL is read, the "no
        // link" message is shown and false is returned.
        if(stringList.size()>defaultPosition){
            String url = stringList.get(defaultPosition);
            // Matching is by substring anywhere in the URL. A URL containing qq.com passes only if
            // it does not also contain weixin; anything else shows the unsupported-platform
            // message and returns false.
            if(url.contains("sina.")||url.contains("weibo")||url.contains("163.com")||url.contains("sohu.com")||
                    url.contains("ifeng")||url.contains("thepaper")||url.contains("toutiao")||
                    url.contains("yidianzixun") || (url.contains("qq.com") && !url.contains("weixin"))){
                return  true;
            }else{
                ProjectUtil.show( this,"该平台暂不支持自动完成任务!");
                return  false;
            }
        }else{
            ProjectUtil.show( this, "没有链接不支持自动完成任务!");
            return false;
        }
    }


    /***选择分享平台**/
    private void initDialog(List<ShapeBean> list) {
        // Any exception while building or showing the chooser is printed and swallowed, so no
        // dialog appears.
        try {
            // Closes a chooser that is still open, so that at most one is on screen.
            if (dialog!=null&&dialog.isShowing()) {
                dialog.cancel();
            }
            dialog = new Dialog(context, R.style.dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_shape, null);
            LinearLayout dialogLlCancel = view.findViewById(R.id.dialog_llCancel);
            ShareAdapter adapter =new ShareAdapter(context,list);
            RecyclerView recyclerView = view.findViewById(R.id.dialog_rvList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setRecyclerItemClickListener(new ShareAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    dialog.cancel();
                    // An entry with a URL proceeds to tojump only when that URL equals the current
                    // link string. Otherwise the click just closes the dialog.
                    if (list.get(position).getUrl()!=null){
                        String url = list.get(position).getUrl();
                        if (url.equals(stringList.get(defaultPosition))){
                            tojump();
                        }

                    }else{
                        // An entry without a URL is dispatched by name: 微信 opens the chat dialog,
                        // 微博 calls sendSahreMessage with 3012, and any other name only closes the
                        // dialog.
                        String name = list.get(position).getName();
                        if(name.contains("微信")){
                            talkDialog();
                       }else if(name.contains("微博")){
                            sendSahreMessage(3012);
                        }
                    }
                }
            });
            dialogLlCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转绑定页面
    public void tojump(){
        // Every branch calls checkUrlType(link) again, and each test runs in order. A bound
        // platform goes to presenter.getWebSiteId. An unbound one gets a toast and opens that
        // platform's binding screen with its bandResultList entry.
        if(checkUrlType(link)==11){
            if(isBind(11)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                // This index was stored by isBind(11) in the condition just above. isBind stores
                // it only when some entry's URL contains sohu.
                int index = bindPointMap.get(11);
                Intent intent = new Intent(context, SoHuBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                Log.w("ct--","tojump =="+bandResultList.get(index).getId());
                intent.putExtras(bundle);
                // The Sohu and Weibo binding screens use request code 3014. The other platforms
                // use 1008.
                startActivityForResult(intent, 3014);
            }
        }else if(checkUrlType(link)==4){
            if(isBind(4)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(4);
                Intent intent = new Intent(context, WeiBoBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 3014);
            }


        }else if(checkUrlType(link)==5){
            // Type 5 skips the bind check: isWB is cleared and the chat dialog opens through
            // loginWeChat.
            isWB=false;
            loginWeChat();
        }else if(checkUrlType(link)==7){
            if(isBind(7)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(7);
                Intent intent = new Intent(context, ToDayBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==8){
            if(isBind(8)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(8);
                Intent intent = new Intent(context, WanYiBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==9){
            if(isBind(9)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(9);
                Intent intent = new Intent(context, ThePaperBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==10){
            if(isBind(10)){
                Log.w("ct--","isBind true link == "+link);
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(10);
                Intent intent = new Intent(context, IFengBindActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==6){
            if(isBind(6)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(6);
                Intent intent = new Intent(context, TengXunBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==12){
            if(isBind(12)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(12);
                Intent intent = new Intent(context, YiDianBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else if(checkUrlType(link)==13){
            if(isBind(13)){
                presenter.getWebSiteId();
            }else {
                ToastUtils.showShort("您暂未绑定该平台账号，请先绑定");
                int index = bindPointMap.get(13);
                Intent intent = new Intent(context, SinaBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
            }
        }else{
            // Reached for any code not handled above, including the case where checkUrlType gives
            // none of them.
            ProjectUtil.show(this,"该任务不支持自动完成!");
        }
    }
    /**
     * Finds the first entry whose websiteUrl contains the platform's substring, stores its index
     * in bindPointMap whatever its status, and returns true only if that entry's bindStatus is 1.
     * The loop stops at the first match, so later duplicates are ignored. For example, with
     * [toutiao status 0, toutiao status 1], isBind(7) stores index 0 and returns false. An unknown
     * type stores nothing and returns false.
     */
    private  boolean isBind(int type){
        boolean flag=false;
        switch (type){
            //新浪微博
            case 4:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("weibo.com")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(4,i);
                        break;
                    }
                }
                break;
            //新浪
            case 13:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("sina.")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(13,i);
                        break;
                    }
                }
            break;
            //搜狐
            case 11:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("sohu")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(11,i);
                        break;
                    }
                }
                break;
            //腾讯新闻
            case 6:
                for (int i=0;i<bandResultList.size();i++){
                    // For type 6, qq.com entries also need the website name 腾讯新闻. Other qq.com
                    // entries are skipped and the scan continues.
                    if (bandResultList.get(i).getWebsiteUrl().contains("qq.com")){
                        if(bandResultList.get(i).getWebsiteName().equals("腾讯新闻")){
                            Log.e("TAG", "tengxun======>===>"+bandResultList.get(i).toString());
                            if (bandResultList.get(i).getBindStatus()==1){
                                flag = true;
                            }
                            bindPointMap.put(6,i);
                            break;
                        }
                    }
                }
                break;
            //今日头条
            case 7:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("toutiao")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                       bindPointMap.put(7,i);
                        break;
                    }
                }
                break;
            //网易
            case 8:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("163.com")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(8,i);
                        break;
                    }
                }
                break;
            //澎湃新闻
            case 9:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("thepaper")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(9,i);
                        break;
                    }
                }
                break;
            //凤凰新闻
            case 10:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("ifeng")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(10,i);
                        break;
                    }
                }
                break;
            //一点资讯
            case 12:
                for (int i=0;i<bandResultList.size();i++){
                    if (bandResultList.get(i).getWebsiteUrl().contains("yidianzixun")){
                        if (bandResultList.get(i).getBindStatus()==1){
                            flag = true;
                        }
                        bindPointMap.put(12,i);
                        break;
                    }
                }
                break;


        }
        return  flag;
    }





    //调用微信登录
    private void loginWeChat() {
        // Any exception from the chat dialog is printed, and the call returns normally.
        try {
            talkDialog();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    private void chooseWbDialog(){
        // The chosen position goes to sendWBMessage: 0 for 转发 and 1 for 评论.
        final String[] items = new String[] {"转发","评论"};
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendWBMessage(which);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void changeClickState() {
        // Each call makes a new Timer whose thread sets canClick to false after 3000 ms. Repeated
        // calls each schedule their own reset.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                canClick = false;
            }
        }, 3000);
    }






    @Override
    public String getMessage() {
        return sendMessage;
    }

    @Override
    public String getWebSite() {
        // Returns an empty string when defaultPosition is past the end of stringList, so the
        // presenter never receives null from here.
        if(stringList.size()>defaultPosition){
            return stringList.get(defaultPosition);
        }else{
            return "";
        }
    }

    @Override
    public void showProgress() {
        if(tipDialog!=null){
            tipDialog.show();
        }
    }

    @Override
    public void hinProgress() {
        if(tipDialog!=null){
            tipDialog.cancel();
        }
    }

    @Override
    public void thePaPerReBind(String msg) {
            Looper.prepare();
           ToastUtils.showShort(msg);
           Log.w("ct--","model sendThePaPer msg == "+msg);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                // After two seconds, reopens the ThePaper binding screen using the index that
                // isBind(9) stored.
                int index = bindPointMap.get(9);
                Intent intent = new Intent(context, ThePaperBindAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bandResultList.get(index));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1008);
                }
            }, 2000);
            // Runs the message queue on this thread, so the delayed Runnable executes here. The
            // call does not return while the loop runs.
            Looper.loop();


    }

    @Override
    public int getWebSiteId() {
        return webSiteID;
    }

    @Override
    public String getWebUrl() {
        // Same bounds rule as getWebSite: an empty string when the index is out of range.
        if(stringList.size()>defaultPosition){
            Log.w("ct--","tengxun genping url == "+stringList.get(defaultPosition));
            return stringList.get(defaultPosition);
        }else{
            return "";
        }
    }

    @Override
    public List<BindListResponse.ReturnDataBean> getBindList() {
        // Returns the field itself, so the presenter and isBind see the same list object.
        return bandResultList;
    }

    @Override
    public void TodayMessageSuccess(Object o, Object o3,String webid) {
        // Only IOException is caught here. A wrong type for o would throw ClassCastException out
        // of this method. The log call runs before navigation, and String.valueOf turns a null o3
        // into "null".
        try{
            TodaySendMessageBean response = (TodaySendMessageBean) o;
            MoblieLogAdd("2","2","1",webid,"今日头条");
            gotoTodayHeadActivity(response, String.valueOf(o3));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void TodayMessageFailure(String msg) {
        // Ignores msg and reopens the Toutiao binding screen. This relies on an index stored
        // earlier by isBind(7).
        int index = bindPointMap.get(7);
        Intent intent = new Intent(context, ToDayBindAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bandResultList.get(index));
        intent.putExtras(bundle);
        startActivityForResult(intent, 1008);
    }

    @Override
    public void ThePaPerMessageSuccess(Object o, Object o1) {
        // Unlike the Toutiao path, this navigates first and logs afterwards, so an IOException
        // from the log call comes after navigation has started. o must be a String, and o1 must be
        // non-null for toString.
        try {
            gotoPengPaiActivity((String) o);
            MoblieLogAdd("2","2","1",o1.toString(),"澎湃网");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void ThePaPerMessageFailure(String msg) {
        ToastUtils.showShort(msg);

    }

    @Override
    public void WanYiMessageSuccess(Object o,Object o1,Object o2) {
        try {
            // No MoblieLogAdd call on this path. Both extra arguments are stringified with
            // String.valueOf before navigation.
            WanYiSendMessageResponse response = (WanYiSendMessageResponse) o;
            Log.e("TAG", "==wangyi======"+response.getContent());

            gotoWangYiActivity(response, String.valueOf(o1), String.valueOf(o2));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void WanYiMessageFailure(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public String getNewsCookie() {
        // todayCookie is only read in the code shown; it is handed to the presenter through this
        // method.
        return todayCookie;
    }

    @Override
    public String getAppCookie() {
        // Reads cookie from the inherited app field.
        return app.cookie;
    }
}
