/*
 * Shows the user's bindable accounts in a RecyclerView and sends a tap on an entry either to an
 * unbind dialog or to a bind screen, reloading the list whenever one of those screens returns.
 * request loads the list. onSuccess then reads each reply according to the shared requestCode
 * field, which is set just before every request. Weibo binding goes through the Weibo SDK's web
 * authorization, fetches the user's profile from the Weibo API, posts the token and profile as a
 * bind request, and then reloads the list. Loading appends to list, so the list is cleared before
 * each reload.
 */
package elmemex.com.wp.view.activity.acy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.BindAccount;
import elmemex.com.wp.api.adminapi.GetBindList;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.adapter.BindAdapter;
import elmemex.com.wp.view.base.BaseActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.GETBINDLIST;
import static elmemex.com.wp.api.netcode.RequestCode.WEIBOBINDACCOUNT;

/**
 * <p>
 * 描述：绑定页面 <br>
 */
public class BindActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate from the view with id bind_recyclerView, and null
     * until then.
     */
    @BindView(R.id.bind_recyclerView)
    RecyclerView bindRecyclerView;
    /**
     * view is the inflated outer layout that becomes the content view. llMinbind is the container
     * inside it that holds the title bar and the content layout.
     */
    private View view;
    private LinearLayout llMinbind;
    /**
     * Set to this activity in init. request and the click handler read it, so init must run before
     * either of them.
     */
    private Context context;
    /**
     * 绑定、解绑请求码
     */
    private static final int BINDRESULT = 100;
    /**
     * Request codes for the screens started from the click handler. onActivityResult treats all
     * four the same way, clearing and reloading the list; any other code goes to the Weibo SSO
     * handler.
     */
    private static final int UNBINDRESULT = 101;
    private static final int WANYIBINDRESULT = 102;
    private static final int WEICHART = 103;
    /**
     * Shared with bindAdapter. Methods here change it in place and then call notifyDataSetChanged.
     */
    private List<BindListResponse.ReturnDataBean> list;
    private BindAdapter bindAdapter;
    /**
     * Holds the "data" extra of the launching intent. When it contains "weibo", a finished Weibo
     * bind also closes this screen with RESULT_OK. It starts empty so that the contains check in
     * onSuccess works when no extra was read.
     */
    private String intentData = "";
    /**
     * Created only in submitWbaccount, so onActivityResult forwards results to it only after a
     * Weibo authorization has started.
     */
    private SsoHandler mSsoHandler;

    //微博scope权限参数
    public static final String SWB_SCOPE = "email,"
            + "direct_messages_read," + "direct_messages_write,"
            + "friendships_groups_read,"
            + "friendships_groups_write,"
            + "statuses_to_me_read,"
            + "follow_app_official_microblog,"
            + "invitation_write";

    //微博回调地址
    public static final String SWB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * Guards intentEvent so that the Weibo authorization starts at most once per activity
     * instance.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The content layout is added into ll_minebind before the whole
        // tree becomes the content view.
        view = LayoutInflater.from(this).inflate(R.layout.acy_minebind, null);
        llMinbind = (LinearLayout) view.findViewById(R.id.ll_minebind);
        //titleBar
        initTopBar("账号绑定", true, this, llMinbind);
        //内容区域
        View child = LayoutInflater.from(this).inflate(R.layout.activity_bind, null);
        llMinbind.addView(child);
        setContentView(view);
        // Binding must follow setContentView because it searches the window's views. init, event
        // and request then run in this order because each needs what the one before set up: the
        // RecyclerView, then the adapter, then the context.
        ButterKnife.bind(this);
        init();
        event();
        request();
    }

    /**
     * Needs list to be filled already; with an empty list the loop finds nothing and no
     * authorization starts. For example, an extra of "weibo" where the third entry's URL contains
     * "weibo" starts authorization for that entry's id and returns. Later calls skip this because
     * isFirst is set.
     */
    private void intentEvent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intentData = bundle.getString("data");
            if (intentData.contains("weibo")) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getWebsiteUrl().contains("weibo")) {
                        if (!isFirst) {
                            isFirst = true;
                            submitWbaccount(list.get(i).getId());
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen launched from event lands in one of these four branches. The list is
        // emptied and the adapter notified before request appends the fresh data.
        if (requestCode == WEICHART) {
            list.clear();
            bindAdapter.notifyDataSetChanged();
            request();
        } else if (requestCode == BINDRESULT) {
            list.clear();
            bindAdapter.notifyDataSetChanged();
            request();
        } else if (requestCode == UNBINDRESULT) {
            list.clear();
            bindAdapter.notifyDataSetChanged();
            request();
        } else if (requestCode == WANYIBINDRESULT) {
            list.clear();
            bindAdapter.notifyDataSetChanged();
            request();
        } else if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // requestCode holds the code set most recently before a request: GETBINDLIST in request or
        // WEIBOBINDACCOUNT in saveSina. This switch therefore reads the reply according to the
        // latest request started.
        switch (requestCode) {
            //绑定列表
            case GETBINDLIST:
                Log.e("TAG", "bindList》======》=" + result);
                BindListResponse bindListResponse = JSON.parseObject(result, BindListResponse.class);
                // Only return code "100" adds entries. Any other code leaves the list unchanged,
                // which after a clear means it stays empty.
                if ("100".equals(bindListResponse.getReturnCode())) {
                    list.addAll(bindListResponse.getReturnData());
                    //全量刷新
                    bindAdapter.notifyDataSetChanged();
                }
                break;
            //微博绑定提交
            case WEIBOBINDACCOUNT:
                Log.e("TAG", "微博》======》=" + result);
                // After a Weibo bind the list is reloaded. If this screen was opened for Weibo, it
                // then finishes with RESULT_OK without waiting for the reload.
                list.clear();
                bindAdapter.notifyDataSetChanged();
                request();
                if (intentData.contains("weibo")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Failures are only logged. The list keeps whatever it held, so after a clear it stays
        // empty.
        Log.e("TAG", e.toString());
    }

    private void request() {
        // Without a connection the list is not requested. connectNetwork is called instead, and
        // requestCode is left as it was.
        if (!ProjectUtil.isNetworkConnected(context)) {
            connectNetwork();
        } else {
            requestCode = GETBINDLIST;
            GetBindList getBindList = new GetBindList();
            // Loads without showing progress, sending the stored cookie as the header along with
            // the user's mobile.
            getBindList.setShowProgress(false);
            getBindList.setHeader(app.getCookie());
            getBindList.setMobile(app.getMobile());
            pClass.startHttpRequest(this, getBindList);
        }
    }

    private void event() {
        // Position i indexes list directly, so it must match the adapter's rows.
        bindAdapter.setOnItemClickListener(new BindAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Log.e("TAG", "新浪新闻  === " + list.get(i).getBindStatus() + "<===================<===========");
                // Entries whose status is anything other than 0 go to the unbind dialog. Unbound
                // entries go to BindAccountActivity with the entry as "data"; the tests below are
                // checked in order and the first match wins.
                if (list.get(i).getBindStatus() != 0) {//如果已经绑定 解绑 否则绑定
                    Intent intent = new Intent(context, UnBindDialogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", list.get(i));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, UNBINDRESULT);
                } else {
                    // URL tests run before the name tests, so an entry matching one of these URL
                    // substrings never reaches the name-based branches further down. The qq.com
                    // test skips names containing 微信, which then fall through to their own branch
                    // using WEICHART.
                    if (list.get(i).getWebsiteUrl().contains("ifeng.com")) {
                        Intent intent = new Intent(context, BindAccountActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(i));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, WANYIBINDRESULT);
                        return;
                    }
                    if (list.get(i).getWebsiteUrl().contains("163.com")) {
                        Intent intent = new Intent(context, BindAccountActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(i));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, WANYIBINDRESULT);
                        return;
                    }
                    if (list.get(i).getWebsiteUrl().contains("toutiao.com")) {
                        Intent intent = new Intent(context, BindAccountActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(i));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, WANYIBINDRESULT);
                        return;
                    }
                    if (list.get(i).getWebsiteUrl().contains("qq.com") && !list.get(i).getWebsiteName().contains("微信")) {
                        Intent intent = new Intent(context, BindAccountActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(i));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, WANYIBINDRESULT);
                        return;
                    }
                    if (list.get(i).getWebsiteUrl().contains("thepaper")) {
                        //澎拜
                        Intent intent = new Intent(context, BindAccountActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(i));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, BINDRESULT);
                        return;
                    }
                    if (list.get(i).getWebsiteUrl().contains("sohu.com")) {
                        //sohu
                        Intent intent = new Intent(context, BindAccountActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(i));
                        Log.w("ct--", "event tojump ==" + list.get(i).getId());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, BINDRESULT);
                        return;
                    }
                    // aa stays -1 when no partner entry is found, and in that case "newData" is
                    // left out.
                    int aa = -1;
                    // A 新浪微博 entry is sent with the first entry named 新浪新闻 as "newData", and the
                    // branch below does the reverse. For example, with the list [新浪微博, 新浪新闻],
                    // tapping position 0 sets aa to 1 and sends entry 1 as newData.
                    if (list.get(i).getWebsiteName().contains("新浪微博")) {
                        for (int j = 0; j < list.size(); j++) {
                            Log.e("TAG", list.get(i).getWebsiteName() + "<===================<===========" + j);
                            if (list.get(j).getWebsiteName().contains("新浪新闻")) {
                                aa = j;
                                break;
                            }
                        }
                        Intent intent = new Intent(context, BindAccountActivity.class);
                        Bundle bundle = new Bundle();
                        if (aa != -1) {
                            bundle.putSerializable("newData", list.get(aa));
                        }
                        bundle.putSerializable("data", list.get(i));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, BINDRESULT);
                        return;
                    }
                    if (list.get(i).getWebsiteName().contains("新浪新闻")) {
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getWebsiteName().contains("新浪微博")) {
                                aa = j;
                                break;
                            }
                        }
                        Intent intent = new Intent(context, BindAccountActivity.class);
                        Bundle bundle = new Bundle();
                        if (aa != -1) {
                            bundle.putSerializable("newData", list.get(aa));
                        }
                        bundle.putSerializable("data", list.get(i));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, BINDRESULT);
                    } else {
                        // 微信 is tested before 一点资讯 and 抖音. An entry whose name contains 抖音 starts
                        // nothing, and any other entry uses the generic bind screen.
                        if (list.get(i).getWebsiteName().contains("微信")) {
                            //微信特殊处理
                            Intent intent = new Intent(context, BindAccountActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", list.get(i));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, WEICHART);
                        } else if (list.get(i).getWebsiteName().contains("一点资讯")) {
                            Intent intent = new Intent(context, BindAccountActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", list.get(i));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, BINDRESULT);
                        } else if (list.get(i).getWebsiteName().contains("抖音")) {
                            //抖音不处理
                        } else {
                            //通用
                            Intent intent = new Intent(context, BindAccountActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", list.get(i));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, BINDRESULT);
                        }
                    }
                }
            }
        });
    }

    /**
     * 微博
     */
    private void submitWbaccount(int id) {
        // Each call creates a new handler that replaces any earlier one, and onActivityResult
        // forwards to whichever handler is current.
        mSsoHandler = new SsoHandler(BindActivity.this);
        getWeiboToken(id);
    }


    /**
     * 获取 微博token
     */
    private void getWeiboToken(int id) {
        // The web authorization result arrives through this listener. Only onSuccess goes on to
        // the bind request; cancel and onFailure just show a toast and log.
        mSsoHandler.authorizeWeb(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken token) {
                // 获取 Token值等数据
                Log.e("TAFG", "=========>>==>>" + token.getUid());
                ToastUtils.showShort("绑定成功");
                // getUserInfo leads to saveSina, which sends the bind request. id is the website
                // id of the entry being bound.
                getUserInfo(token.getToken(), token.getUid(), token, id);

                // Token and uid are also stored under the keys weibotoken and weibouid through
                // SpUtil.
                SpUtil.getInstance(context).setStringSp("weibotoken", token.getToken());
                SpUtil.getInstance(context).setStringSp("weibouid", token.getUid());
            }

            @Override
            public void cancel() {
                ToastUtils.showShort("取消绑定");
                Log.e("test", "wbcancel");
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                ToastUtils.showShort("绑定失败");
                Log.e("test", "wbonFailure" + errorMessage.getErrorMessage() + ";errorcode:" + errorMessage.getErrorCode());
            }
        });
    }

    /**
     * 保存微博信息
     */
    public void saveSina(Oauth2AccessToken token, int id, String info) {
        try {

            // infojs stays empty unless info parses and has both keys. Both getString calls run
            // before either put, so a reply missing profile_image_url leaves infojs with neither
            // key, and loginName becomes "{}".
            JSONObject infojs = new JSONObject();
            if (info != null) {
                try {
                    JSONObject json = new JSONObject(info);
                    String name = json.getString("name");
                    String profile_image_url = json.getString("profile_image_url");

                    infojs.put("name", name);
                    infojs.put("profile_image_url", profile_image_url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Setting requestCode before the request makes onSuccess treat the reply as a Weibo
            // bind.
            requestCode = WEIBOBINDACCOUNT;
            BindAccount bindAccount = new BindAccount();
            bindAccount.setLoginName(infojs.toString());
            // Before encoding, the password is the token and uid joined by "@"; for example, token
            // "abc" and uid "42" give "abc@42".
            bindAccount.setPassword(DesUtil.getInstance(BindActivity.this).encode(token.getToken() + "@" + token.getUid()));
            bindAccount.setWebsiteId(String.valueOf(id));
            bindAccount.setShowProgress(false);

            bindAccount.setParamUserId(app.getParamUserId() + "");
            bindAccount.setHeader(app.getCookie());
            bindAccount.setMobile(app.getMobile());
            pClass.startHttpRequest(this, bindAccount);

        } catch (Exception e) {
            // Any failure while building or sending the request is only printed. No reply arrives,
            // so the list is not reloaded.
            e.printStackTrace();
        }
    }

    /**
     * 获取微博用户信息
     */
    public void getUserInfo(String token, String id, final Oauth2AccessToken oauth2AccessToken, final int webId) {
        // Queries the Weibo users/show endpoint with the access token and the uid as GET
        // parameters.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", token);
        map.put("uid", id);
        OkHttpUtils
                .get()
                .url("https://api.weibo.com/2/users/show.json")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // When the lookup fails, the bind still goes ahead with null info, so the
                        // saved profile is empty.
                        Log.e("test", "request:;Exception:" + e.getMessage());
                        saveSina(oauth2AccessToken, webId, null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("test", "response:" + response);
                        // The bind request is sent before the profile is parsed here. The parsing
                        // below only updates the name and image held by the app and stored through
                        // SpUtil.
                        saveSina(oauth2AccessToken, webId, response);
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            String name = json.getString("name");
                            String profile_image_url = json.getString("profile_image_url");
                            // An empty name or image URL is stored as "..." instead. A reply
                            // missing either key throws JSONException before anything is stored,
                            // so neither value is saved.
                            if (!StringUtil.isNull(name)) {
                                app.setWbName(name);
                                SpUtil.getInstance(context).setStringSp("name", name);
                            } else {
                                app.setWbName("...");
                                SpUtil.getInstance(context).setStringSp("name", "...");
                            }

                            if (!StringUtil.isNull(profile_image_url)) {
                                app.setWbImgUrl(profile_image_url);
                                SpUtil.getInstance(context).setStringSp("profile_image_url", profile_image_url);
                            } else {
                                app.setWbImgUrl("...");
                                SpUtil.getInstance(context).setStringSp("profile_image_url", "...");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void init() {
        context = BindActivity.this;
        // The list starts empty and is handed to the adapter, so the first request fills the list
        // the RecyclerView shows.
        list = new ArrayList<>();
        bindAdapter = new BindAdapter(context, list);
        //设置布局管理器
        bindRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置适配器
        bindRecyclerView.setAdapter(bindAdapter);
    }

    /**
     * 分享微博图文（都指定微博版）
     *
     * @param context 上下文env
     */
    private void shareWBImg(Context context) {
        // Builds a multi-image send intent restricted to the package set by setPackage and wraps
        // it in a chooser. FLAG_ACTIVITY_NEW_TASK lets the given context start it even when that
        // context is not an activity.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArrayList<Uri> imageUris = new ArrayList<>();
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("image/*");
        intent.setPackage("com.sina.weibo");
        context.startActivity(Intent.createChooser(intent, "分享图片"));
    }
}
