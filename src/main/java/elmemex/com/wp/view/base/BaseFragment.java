/*
 * Gives fragments a shared toolkit: a PClass presenter, QMUI tip dialogs that close themselves
 * after a delay, a network-settings prompt, and paging for BGARefreshLayout lists. lodingRefresh
 * and lodingMore set the shared pageNo, showProgress and lodingData fields, then post a delayed
 * message to mHandler. The handler calls the subclass's initData and ends the matching animation
 * on commonRefreshLayout, so one of the three setup methods must run before any paging call. Two
 * month pickers label the current month and the four before it, rolling back into the previous
 * year when needed.
 */
package elmemex.com.wp.view.base;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.rxretrofitlibrary.retrofit_rx.RxRetrofitApp;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.listener.OnSendListener;
import elmemex.com.wp.presenter.PClass;
import elmemex.com.wp.view.VInterface;
import elmemex.com.wp.view.adapter.ProupMonthAdapter;
import elmemex.com.wp.view.wheel.EnsureDialog;
import elmemex.com.wp.view.wheel.WaterMarkBg;

/**
 * 一般通用方法
 */
public abstract class BaseFragment extends RxFragment implements VInterface {

    /**
     * Created in onCreate from this fragment and its activity; null before onCreate has run.
     */
    protected PClass pClass;
    public BGARefreshLayout commonRefreshLayout;
    public int requestCode;
    /**
     * 当前页码
     */
    public int pageNo = 1;
    /**
     * Set false by lodingRefresh and lodingMore; nothing in this class sets it back to true.
     */
    public boolean showProgress = true;
    /**
     * 加载数据的分类：0：没有加载，1：加载更多，3：重新刷新
     */
    public int lodingData = 0;
    /**
     * 操作锁,为true时可以点击
     */
    public boolean canClick = false;
    /**
     * Nothing in this class creates pd, so showProg and dismissProg do nothing until a subclass
     * assigns it.
     */
    protected ProgressDialog pd;
    private QMUITipDialog loginDialog;
    private QMUITipDialog tipDialog;
    private QMUITipDialog noAutoTipDialog;
    private EnsureDialog dialog;

    protected AppData app;
    protected RxAppCompatActivity mActivity;
    private QMUIListPopup mListPopup;
    private PopupWindow mPopupWindow;
    /**
     * Codes that run parallel to the six labels of showPop: an empty string for the all entry,
     * then the year followed by a two-digit month.
     */
    String[] listItemstrans;

    /**
     * 是否为搜索
     */
    public boolean isSearch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once and reused by showQmuiLogin and dismissQmuiLogin.
        if (loginDialog == null) {
            loginDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord("用户名或密码错误!")
                    .create();
        }
        // Both casts assume the host types: the application must be AppData and the activity an
        // RxAppCompatActivity, or a ClassCastException is thrown here.
        app = (AppData) RxRetrofitApp.getApplication();
        pClass = new PClass(this, getActivity());

        mActivity = (RxAppCompatActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 设置左键返回监听
     *
     * @param mainTopBar
     */
    public void setleftBar(QMUITopBarLayout mainTopBar) {
        // The back arrow finishes the whole host activity, not just this fragment.
        mainTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * 设置RecyclerView的刷新，加载更多监听
     *
     * @param context
     * @param delegate
     * @param commonRefreshLayout
     * @param rclGridCommon
     * @param myRecyclerViewAdapter
     */
    public void setRefreshLodingMore(Context context, BGARefreshLayout.BGARefreshLayoutDelegate delegate, BGARefreshLayout commonRefreshLayout, RecyclerView rclGridCommon, BaseRecyclerAdapter myRecyclerViewAdapter) {
        // Stored so mHandler can end the refresh or load-more animation later; the delegate
        // receives the pull and load-more gestures.
        this.commonRefreshLayout = commonRefreshLayout;
        commonRefreshLayout.setDelegate(delegate);
        // The true flag lets the layout offer load more in addition to pull to refresh.
        BGANormalRefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        commonRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        rclGridCommon.setLayoutManager(new LinearLayoutManager(context));
        rclGridCommon.setAdapter(myRecyclerViewAdapter);
    }

    /**
     * 设置RecyclerView的刷新，加载更多监听
     *
     * @param context
     * @param delegate
     * @param commonRefreshLayout
     * @param rclGridCommon
     * @param myRecyclerViewAdapter
     */
    public void setGridRefreshLodingMore(Context context, BGARefreshLayout.BGARefreshLayoutDelegate delegate, BGARefreshLayout commonRefreshLayout, RecyclerView rclGridCommon, BaseRecyclerAdapter myRecyclerViewAdapter) {
        this.commonRefreshLayout = commonRefreshLayout;
        commonRefreshLayout.setDelegate(delegate);
        BGANormalRefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        commonRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        // Same setup as the linear variant, except that items are laid out two per row.
        rclGridCommon.setLayoutManager(new GridLayoutManager(context,2));
        rclGridCommon.setAdapter(myRecyclerViewAdapter);
    }

    /**
     * 设置onListView的刷新，加载更多监听
     *
     * @param refreshLayoutCommon
     */
    public void setLodingData(BGARefreshLayout refreshLayoutCommon) {
        // Only records the layout for mHandler, for lists whose delegate and adapter are wired
        // elsewhere.
        this.commonRefreshLayout = refreshLayoutCommon;
    }

    @Override
    public void showProg() {
        // The isShowing checks make repeated show or dismiss calls harmless.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
    }

    @Override
    public void dismissProg() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    public void showQmuiProg() {
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
            // Closes the tip after five seconds even if dismissQmuiProg is never called.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                }
            }, 5000);
        }
    }

    public void dismissQmuiProg() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void showNoAutoQmuiProg() {
        if (noAutoTipDialog != null && !noAutoTipDialog.isShowing()) {
            noAutoTipDialog.show();
            // Closes after ten seconds; the check skips the dismiss if the tip was already closed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (noAutoTipDialog.isShowing()) {
                        noAutoTipDialog.dismiss();
                    }

                }
            }, 10000);
        }
    }

    public void dismissNoAutoQmuiProg() {
        if (noAutoTipDialog != null && noAutoTipDialog.isShowing()) {
            noAutoTipDialog.dismiss();
        }
    }

    public void showQmuiLogin() {
        if (loginDialog != null && !loginDialog.isShowing()) {
            loginDialog.show();
            // The login error tip closes itself after two seconds.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    loginDialog.dismiss();
                }
            }, 2000);
        }
    }

    public void dismissQmuiLogin() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    /**
     * 网络异常时弹出网络设置提示框
     */
    @Override
    public void connectNetwork() {
        if (dialog == null) {
            // Created on first use and reused; onNetClickListener handles both of its buttons.
            dialog = new EnsureDialog(getActivity(), "亲！您的网络出问题了，请检查设置！", "网络设置", onNetClickListener);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 跳转网络设置界面
     */
    private View.OnClickListener onNetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The OK button opens system settings; cancel only closes the prompt.
            switch (v.getId()) {
                case R.id.btn_ok:
                    Intent intent;
                    // SDK levels above 10 use the public wireless settings action; older levels
                    // target the settings component by its class name.
                    if (android.os.Build.VERSION.SDK_INT > 10) {
                        // 3.0以上打开设置界面，也可以直接用ACTION_WIRELESS_SETTINGS打开到wifi界面
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    startActivity(intent);
                    break;
                case R.id.btn_cancle:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Only codes 1 and 3 are handled, matching the lodingData values; initData runs on the main
     * thread before the animation ends. commonRefreshLayout must already be set, or the end call
     * throws NullPointerException.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 数据列表的加载更多与刷新
            switch (msg.what) {
                case 1:
                    initData();
                    commonRefreshLayout.endLoadingMore();
                    break;
                case 3:
                    initData();
                    commonRefreshLayout.endRefreshing();
                    break;
            }
        }
    };

    /**
     * Resets to the first page and schedules message 3 one second later, which reloads through
     * initData and ends the pull-down animation.
     */
    public void lodingRefresh() {
        pageNo = 1;
        showProgress = false;
        lodingData = 3;
        mHandler.sendEmptyMessageDelayed(3, 1000);
    }

    public void lodingMore() {
        // Only moves page 1 to page 2; past the first page, pageNo is left unchanged by this
        // method.
        if (pageNo == 1) {
            pageNo++;
        }
        showProgress = false;
        lodingData = 1;
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Called by mHandler for both refresh and load more; implementations can tell the two apart by
     * lodingData, where 3 means refresh and 1 means more.
     */
    public abstract void initData();

    @Override
    public abstract void onSuccess(String method);

    @Override
    public abstract void onError(ApiException e);

    /**
     * 改变按钮点击事件状态
     */
    public void changeClickState() {
        // Resets the lock two seconds later on a Timer thread; every call starts a new Timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                canClick = false;
            }
        }, 2000);
    }
    /**
     * 绘制面板背景
     */
    public void drawBgroundWater(View view,String name,String phone){
        List<String> mTexts = new ArrayList<>();
        mTexts.add(name);
        mTexts.add(phone);
        // Draws the name and then the phone as a watermark behind the view's content.
        view.setBackgroundDrawable(new WaterMarkBg(mActivity,mTexts,-30,14));
    }

    public QMUIListPopup initListPopupFilter()
    {
       // Built only on the first call, so the month labels keep the date of that call for as long
       // as the fragment keeps the popup.
       if(mListPopup==null){
           Calendar calendar=Calendar.getInstance();
           int year=calendar.get(Calendar.YEAR);
           int month=calendar.get(Calendar.MONTH)+1;//month=0为1月
           String[]listItems=new String[6];
           listItems[0]="全部";
           listItems[1]=""+year+"年"+month+"月";
           // Months 1 to 5 need explicit cases because some of the four earlier months fall in the
           // prior year; for month 3 the items read 2月 and 1月 of this year, then 12月 and 11月 of
           // year-1.
           switch (month){
               case 1:listItems[2]=""+(year-1)+"年"+12+"月";
                   listItems[3]=""+(year-1)+"年"+11+"月";
                   listItems[4]=""+(year-1)+"年"+10+"月";
                   listItems[5]=""+(year-1)+"年"+9+"月";
                   break;
               case 2:listItems[2]=""+(year)+"年"+1+"月";
                   listItems[3]=""+(year-1)+"年"+12+"月";
                   listItems[4]=""+(year-1)+"年"+11+"月";
                   listItems[5]=""+(year-1)+"年"+10+"月";
                   break;
               case 3:listItems[2]=""+(year)+"年"+2+"月";
                   listItems[3]=""+(year)+"年"+1+"月";
                   listItems[4]=""+(year-1)+"年"+12+"月";
                   listItems[5]=""+(year-1)+"年"+11+"月";
                   break;
               case 4:listItems[2]=""+(year)+"年"+3+"月";
                   listItems[3]=""+(year)+"年"+2+"月";
                   listItems[4]=""+(year)+"年"+1+"月";
                   listItems[5]=""+(year-1)+"年"+12+"月";
                   break;
               case 5:listItems[2]=""+(year)+"年"+4+"月";
                   listItems[3]=""+(year)+"年"+3+"月";
                   listItems[4]=""+(year)+"年"+2+"月";
                   listItems[5]=""+(year)+"年"+1+"月";
                   break;
               // From June on, all four earlier months stay in the current year; for month 8 the
               // items are 7月, 6月, 5月 and 4月.
               default:listItems[2]=""+(year)+"年"+(month-1)+"月";
                   listItems[3]=""+(year)+"年"+(month-2)+"月";
                   listItems[4]=""+(year)+"年"+(month-3)+"月";
                   listItems[5]=""+(year)+"年"+(month-4)+"月";
                   break;

           }
           ProupMonthAdapter adapter = new ProupMonthAdapter(mActivity, listItems);
           mListPopup = new QMUIListPopup(getContext(), QMUIPopup.DIRECTION_BOTTOM, adapter);
           // The popup is 130 dp wide and 200 dp tall, converted to pixels for the current screen.
           mListPopup.create(QMUIDisplayHelper.dp2px(getContext(), 130), QMUIDisplayHelper.dp2px(getContext(), 200), new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                   Toast.makeText(getActivity(), "Item " + (i + 1), Toast.LENGTH_SHORT).show();
                   mListPopup.dismiss();
               }
           });
           mListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
               @Override
               public void onDismiss() {
               }
           });
       }
        return mListPopup;
    }

    /**
     * 点击添加，弹出popupwindowns
     *
     */
    public void showPop(View view, OnSendListener onSendListener){
        // The first call builds, shows and wires the popup; later calls only show it again, so the
        // labels, the codes and the onSendListener all stay as they were on that first call.
        if(mPopupWindow==null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;//month=0为1月
            String[] listItems = new String[6];
            listItemstrans = new String[6];
            listItems[0] = "全部";
            listItems[1] = "" + year + "年" + month + "月";
            listItemstrans[0] = "";
            // Codes are the year followed by a two-digit month: month 7 gives the year then 07,
            // and month 11 gives the year then 11.
            if (month < 10) {
                listItemstrans[1] = "" + year + "0" + month;
            } else {
                listItemstrans[1] = "" + year + month;
            }
            switch (month) {
                case 1:
                    listItems[2] = "" + (year - 1) + "年" + 12 + "月";
                    listItems[3] = "" + (year - 1) + "年" + 11 + "月";
                    listItems[4] = "" + (year - 1) + "年" + 10 + "月";
                    listItems[5] = "" + (year - 1) + "年" + 9 + "月";

                    // Month 1 rolls all four earlier months into year-1; only 9 needs the written
                    // zero, since 10 to 12 already have two digits.
                    listItemstrans[2] = "" + (year - 1) + 12;
                    listItemstrans[3] = "" + (year - 1) + 11;
                    listItemstrans[4] = "" + (year - 1) + 10;
                    listItemstrans[5] = "" + (year - 1) + "09";
                    break;
                case 2:
                    listItems[2] = "" + (year) + "年" + 1 + "月";
                    listItems[3] = "" + (year - 1) + "年" + 12 + "月";
                    listItems[4] = "" + (year - 1) + "年" + 11 + "月";
                    listItems[5] = "" + (year - 1) + "年" + 10 + "月";

                    // From February to May, single-digit months of the current year are written
                    // with a literal leading zero.
                    listItemstrans[2] = "" + (year)+ "01";
                    listItemstrans[3] = "" + (year - 1) + 12;
                    listItemstrans[4] = "" + (year - 1) + 11;
                    listItemstrans[5] = "" + (year - 1) + 10;
                    break;
                case 3:
                    listItems[2] = "" + (year) + "年" + 2 + "月";
                    listItems[3] = "" + (year) + "年" + 1 + "月";
                    listItems[4] = "" + (year - 1) + "年" + 12 + "月";
                    listItems[5] = "" + (year - 1) + "年" + 11 + "月";

                    listItemstrans[2] = "" + (year)+ "02";
                    listItemstrans[3] = "" + (year)+ "01";
                    listItemstrans[4] = "" + (year - 1) + 12;
                    listItemstrans[5] = "" + (year - 1) + 11;
                    break;
                case 4:
                    listItems[2] = "" + (year) + "年" + 3 + "月";
                    listItems[3] = "" + (year) + "年" + 2 + "月";
                    listItems[4] = "" + (year) + "年" + 1 + "月";
                    listItems[5] = "" + (year - 1) + "年" + 12 + "月";

                    listItemstrans[2] = "" + (year)+ "03";
                    listItemstrans[3] = "" + (year)+ "02";
                    listItemstrans[4] = "" + (year)+ "01";
                    listItemstrans[5] = "" + (year - 1) + 12;
                    break;
                case 5:
                    listItems[2] = "" + (year) + "年" + 4 + "月";
                    listItems[3] = "" + (year) + "年" + 3 + "月";
                    listItems[4] = "" + (year) + "年" + 2 + "月";
                    listItems[5] = "" + (year) + "年" + 1 + "月";

                    listItemstrans[2] = "" + (year)+"04";
                    listItemstrans[3] = "" + (year)+"03";
                    listItemstrans[4] = "" + (year)+"02";
                    listItemstrans[5] = "" + (year)+"01";
                    break;
                default:
                    listItems[2] = "" + (year) + "年" + (month - 1) + "月";
                    listItems[3] = "" + (year) + "年" + (month - 2) + "月";
                    listItems[4] = "" + (year) + "年" + (month - 3) + "月";
                    listItems[5] = "" + (year) + "年" + (month - 4) + "月";

                    // Each earlier month is zero padded only when it is below 10; for month 11,
                    // month-1 is 10 and is used as is, while month-2 becomes 09.
                    if(month-1<10){
                        listItemstrans[2] = "" + (year)+"0"+(month-1);
                    }else {
                        listItemstrans[2] = "" + (year)+(month-1);
                    }
                    if(month-2<10){
                        listItemstrans[3] = "" + (year)+"0"+(month-2);
                    }else {
                        listItemstrans[3] = "" + (year)+(month-2);
                    }
                    if(month-3<10){
                        listItemstrans[4] = "" + (year)+"0"+(month-3);
                    }else {
                        listItemstrans[4] = "" + (year)+(month-3);
                    }
                    if(month-4<10){
                        listItemstrans[5] = "" + (year)+"0"+(month-4);
                    }else {
                        listItemstrans[5] = "" + (year)+(month-4);
                    }

                    break;

            }

            // The content comes from pop_add, whose six TextViews tv_1 to tv_6 map one to one onto
            // indexes 0 to 5 of both arrays.
            mPopupWindow = new PopupWindow(mActivity);
            View view1 = LayoutInflater.from(mActivity).inflate(R.layout.pop_add, null);
            mPopupWindow.setContentView(view1);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //这句有了它才能点击外部边缘消失
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            // Shown directly below the anchor view, shifted 5 pixels to the right.
            mPopupWindow.showAsDropDown(view, 5, 0);
            //监听消失
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            TextView tv_1= mPopupWindow.getContentView().findViewById(R.id.tv_1);
            TextView tv_2= mPopupWindow.getContentView().findViewById(R.id.tv_2);
            TextView tv_3= mPopupWindow.getContentView().findViewById(R.id.tv_3);
            TextView tv_4= mPopupWindow.getContentView().findViewById(R.id.tv_4);
            TextView tv_5= mPopupWindow.getContentView().findViewById(R.id.tv_5);
            TextView tv_6= mPopupWindow.getContentView().findViewById(R.id.tv_6);

            // Each tap sends the matching code, with tv_1 sending the empty string for the all
            // entry; the popup is not dismissed here, so callers close it with dissmisspouwindown.
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   onSendListener.sendComment(listItemstrans[0]);
                }
            });
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSendListener.sendComment(listItemstrans[1]);
                }
            });
            tv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSendListener.sendComment(listItemstrans[2]);
                }
            });
            tv_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSendListener.sendComment(listItemstrans[3]);
                }
            });
            tv_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSendListener.sendComment(listItemstrans[4]);
                }
            });
            tv_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSendListener.sendComment(listItemstrans[5]);
                }
            });

            tv_1.setText(listItems[0]);
            tv_2.setText(listItems[1]);
            tv_3.setText(listItems[2]);
            tv_4.setText(listItems[3]);
            tv_5.setText(listItems[4]);
            tv_6.setText(listItems[5]);
        }else{
            // Reuses the existing popup and anchors it to the view passed on this call.
            mPopupWindow.showAsDropDown(view, 5, 0);
        }

    }

    /**
     * Only hides the popup; it stays cached for the next showPop call.
     */
    public void dissmisspouwindown(){
        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
        }
    }
}
