/*
 * A settings screen whose one action lets the user authorize Weibo again and switch the account
 * the app uses. A click on change_wb_acount starts Weibo SSO authorization. On success the new
 * token and uid are saved to preferences under "weibotoken" and "weibouid", and an asynchronous
 * profile request stores the name and avatar URL on app. Cancel and failure leave every stored
 * value unchanged.
 */
package elmemex.com.wp.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import elmemex.com.wp.R;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */

public class MineAboutAcy extends BaseActivity {
    @BindView(R.id.change_wb_acount)
    LinearLayout changeWbAcount;

    private SsoHandler mSsoHandler;
    private View rootView;
    private LinearLayout llMinenfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated acy_mineinfo layout is the outer shell. The settings rows from minesetting
        // are added into its ll_minenfo container after the top bar is set up.
        rootView = LayoutInflater.from(this).inflate(R.layout.acy_mineinfo, null);
        llMinenfo = (LinearLayout) rootView.findViewById(R.id.ll_minenfo);
        //头部
        initTopBar("设置", true, this, llMinenfo);
        View view = LayoutInflater.from(this).inflate(R.layout.minesetting, null);
        llMinenfo.addView(view);
        setContentView(rootView);
        // Binding runs against the inner settings view, not the whole activity, so
        // change_wb_acount must be inside the minesetting layout.
        ButterKnife.bind(this, view);

    }



    @OnClick(R.id.change_wb_acount)
    public void onViewClicked() {
        submitWbaccount();//切换微博


    }
    private void submitWbaccount() {
        // A new SsoHandler is created on every click and replaces the previous one in mSsoHandler.
        mSsoHandler = new SsoHandler(this);
        getWeiboToken();

    }
    private void getWeiboToken(){
        mSsoHandler.authorize(new WbAuthListener(){

            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                Log.e("test","wbsuccess");
                // getUserInfo only starts the request, so the token and uid below are saved and
                // the toast is shown before the profile arrives. If that request fails, the new
                // account is still saved while app keeps the previous name and image.
                getUserInfo(oauth2AccessToken.getToken(),oauth2AccessToken.getUid());
                SpUtil.getInstance(MineAboutAcy.this).setStringSp("weibotoken",oauth2AccessToken.getToken());
                SpUtil.getInstance(MineAboutAcy.this).setStringSp("weibouid",oauth2AccessToken.getUid());
                ProjectUtil.show(MineAboutAcy.this,"账户切换成功!");


            }

            @Override
            public void cancel() {
                Log.e("test","wbcancel");
            }

            @Override
            public void onFailure(WbConnectErrorMessage e) {
                Log.e("test","wbonFailure"+e.getErrorMessage()+";errorcode:"+e.getErrorCode());
                ProjectUtil.show(MineAboutAcy.this,"账户切换失败!");
            }
        });
    }
    public void getUserInfo(String token,String uid) {
        // The Weibo users/show endpoint is queried with GET, with the token and uid sent as query
        // parameters.
        String url = "https://api.weibo.com/2/users/show.json";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", token);
        params.put("uid", uid);
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("test","request:"+";Exception:"+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("test","response:"+response);
                        try {
                            JSONObject jsonObject =new JSONObject(response);
                            // getString throws JSONException when a key is absent. A body without
                            // "name" skips both updates below and leaves app unchanged.
                            String wbname  = jsonObject.getString("name");//微博名称
                            String wbImgUrl = jsonObject.getString("profile_image_url");//微博头像Url
                            // When StringUtil.isNull rejects a value, "..." is stored on app in
                            // its place.
                            if (!StringUtil.isNull(wbname)){
                                app.setWbName(wbname);
                            }else {
                                app.setWbName("...");
                            }
                            if (!StringUtil.isNull(wbImgUrl)){
                                app.setWbImgUrl(wbImgUrl);
                            }else {
                                app.setWbImgUrl("...");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
