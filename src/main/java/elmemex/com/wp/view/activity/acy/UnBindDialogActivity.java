/*
 * Shows a confirm dialog for removing one linked account, which is passed in through the intent.
 * It fills in the account's logo and a display name, and on confirm posts a delete request to the
 * app's account service. For one site type, init also starts an account lookup and stores the
 * reply in accountResponse. The confirm handler then uses that reply to send a logout request with
 * the stored credential as cookie before the delete. Cancel just finishes; a successful delete
 * shows a toast, sets RESULT_OK and finishes, so the caller can refresh its list.
 */
package elmemex.com.wp.view.activity.acy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import elmemex.com.wp.AppData;
import elmemex.com.wp.R;
import elmemex.com.wp.response.AccountResponse;
import elmemex.com.wp.response.BindListResponse;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on ButterKnife.bind running in onCreate before init, because init writes into the bound
 * views.
 */
public class UnBindDialogActivity extends Activity {

    @BindView(R.id.unbind_ivIcon)
    ImageView unbindIvIcon;
    @BindView(R.id.unbind_ivUserName)
    TextView unbindIvUserName;
    @BindView(R.id.unbind_btnConfirm)
    Button unbindBtnConfirm;
    @BindView(R.id.unbind_btnCancel)
    Button unbindBtnCancel;

    /**
     * The linked-account entry read from the "data" extra. It stays null when the intent has no
     * extras, and both the confirm handler and unbindMethod read its id and website name.
     */
    private BindListResponse.ReturnDataBean bean;
    private AppData app;
    private Context context;
    private Bundle extras;
    /**
     * Set asynchronously by getCookie's response callback. It stays null until that reply arrives,
     * or for good if the request fails, and in that case confirm skips the logout step.
     */
    private AccountResponse accountResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbinddialog);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since init loads the logo into unbindIvIcon and sets text
        // on unbindIvUserName.
        init();
    }


    /**
     * Posts websiteId, the user id, platformType "1" and the mobile number as JSON to getAccount,
     * with the session cookie as a header. The parsed reply is only stored and nothing is shown;
     * errors are dropped, which leaves accountResponse null.
     */
    public void getCookie(int websiteId) {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("Cookie", app.getCookie());
            JSONObject requestJO = new JSONObject();
            requestJO.put("websiteId", websiteId);
            requestJO.put("paramUserId", app.getParamUserId());
            requestJO.put("platformType", "1");
            requestJO.put("mobile", app.getMobile());
            OkHttpUtils.postString().
                    url(GlobalValue.NomalPath() + "zhAccount/getAccount").headers(params).
                    content(requestJO.toString()).mediaType(MediaType.parse(
                    "application/json; charset=utf-8")).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    accountResponse = JSON.parseObject(response, AccountResponse.class);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        app = (AppData) getApplication();
        context = this;
        // With no extras nothing is filled in, so the dialog shows the layout's defaults.
        extras = getIntent().getExtras();
        if (extras != null) {
            bean = (BindListResponse.ReturnDataBean) extras.getSerializable("data");
            Glide.with(context).load(bean.getWebsiteLogo()).into(unbindIvIcon);
            // For most matched sites the login name is a JSON string whose "name" field is shown.
            // When it equals the site's placeholder name, the label is left unchanged, and a parse
            // failure is printed and also leaves it unchanged.
            if (bean.getLoginName() != null) {
                if (bean.getWebsiteName().contains("微博")) {
                    if (!bean.getLoginName().equals("新浪微博")) {
                        try {
                            // Example: a login name of {"name":"abc"} puts "abc" in the label,
                            // while a plain non-JSON string throws and is caught below.
                            JSONObject jsonObject = new JSONObject(bean.getLoginName().toString());
                            String name = jsonObject.getString("name");
                            unbindIvUserName.setText(name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (bean.getWebsiteName().contains("新浪新闻")) {
                    try {
                        if (!bean.getLoginName().equals("新浪新闻")) {
                            JSONObject jsonObject = new JSONObject(bean.getLoginName().toString());
                            String name = jsonObject.getString("name");
                            unbindIvUserName.setText(name);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (bean.getWebsiteName().contains("凤凰")) {
                    try {
                        if (!bean.getLoginName().equals("凤凰新闻")) {
                            JSONObject jsonObject = new JSONObject(bean.getLoginName().toString());
                            String name = jsonObject.getString("name");
                            unbindIvUserName.setText(name);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (bean.getWebsiteName().contains("腾讯")) {
                    try {
                        if (!bean.getLoginName().equals("腾讯新闻")) {
                            JSONObject jsonObject = new JSONObject(bean.getLoginName().toString());
                            String name = jsonObject.getString("name");
                            unbindIvUserName.setText(name);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (bean.getWebsiteName().contains("搜狐")) {
                    try {
                        if (!bean.getLoginName().equals("搜狐新闻")) {
                            JSONObject jsonObject = new JSONObject(bean.getLoginName().toString());
                            String name = jsonObject.getString("name");
                            unbindIvUserName.setText(name);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The remaining sites show the login name as it is. For this one site marker,
                    // the account lookup is started as well, so the logout credential may be ready
                    // by the time the user confirms.
                    if (bean.getWebsiteName().contains("澎湃")) {
                        getCookie(bean.getId());
                    }
                    unbindIvUserName.setText(String.valueOf(bean.getLoginName()));
                }
            }

        }
    }


    @OnClick({R.id.unbind_btnCancel, R.id.unbind_btnConfirm})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.unbind_btnCancel:
                finish();
                break;
            case R.id.unbind_btnConfirm:
                // Only the site whose lookup ran in init takes the logout-first path; every other
                // site deletes directly.
                if (bean.getWebsiteName().contains("澎湃")) {
                    try {
                        if (accountResponse != null && accountResponse.getReturnData() != null
                                && accountResponse.getReturnData().getPassword() != null) {
                            // log out of the site first, then unbind whatever the outcome
                            JSONObject requestJO = new JSONObject();
                            Map<String, String> header = new HashMap<>();
                            // The looked-up account's password field is URL-encoded as ISO-8859-1
                            // and sent as the Cookie header of the logout request.
                            header.put("Cookie", URLEncoder.encode(accountResponse.getReturnData().getPassword(), "ISO8859-1"));
                            OkHttpUtils.postString().
                                    url("https://m.thepaper.cn/www/logout.msp").headers(header).
                                    content(requestJO.toString()).mediaType(MediaType
                                    .parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // The delete runs whether the logout succeeds or fails, so a
                                    // logout error never blocks unbinding.
                                    unbindMethod();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    unbindMethod();
                                }
                            });
                        } else {
                            // No lookup reply yet (or it failed, or it has no credential), so the
                            // logout is skipped and the delete is sent straight away.
                            unbindMethod();
                        }

                    } catch (Exception e) {
                        // If encoding or building the logout request throws, the error is only
                        // printed and no delete is sent.
                        e.printStackTrace();
                    }
                } else {
                    unbindMethod();
                }
                break;
        }
    }

    /**
     * Sends the same JSON body and cookie header as getCookie, but to delAccount with the bean's
     * id. Callers therefore need bean to be set from the intent.
     */
    private void unbindMethod() {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("Cookie", app.getCookie());
            JSONObject requestJO = new JSONObject();
            requestJO.put("websiteId", bean.getId());
            requestJO.put("paramUserId", app.getParamUserId());
            requestJO.put("platformType", "1");
            requestJO.put("mobile", app.getMobile());

            OkHttpUtils.postString().
                    url(GlobalValue.NomalPath() + "zhAccount/delAccount").headers(params).
                    content(requestJO.toString()).mediaType(MediaType.parse(
                    "application/json; charset=utf-8")).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("test", " ;Exception:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        Log.e("TAG", response);
                        JSONObject jsonObject = new JSONObject(response);
                        String returnCode = jsonObject.getString("returnCode");
                        // Only returnCode "100" counts as success. Any other code leaves the
                        // dialog open with no message, and network errors are only logged.
                        if ("100".equals(returnCode)) {
                            ToastUtils.showShort("解绑成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
