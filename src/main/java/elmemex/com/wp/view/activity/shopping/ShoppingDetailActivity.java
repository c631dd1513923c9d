/*
 * Shows one redeemable item fetched by id, lets the user pick a quantity within stock, and
 * verifies the redemption before handing over to ShoppingOrderActivity. onCreate reads the item
 * and user ids from the intent, wires the click handlers and starts the detail request. Every
 * request method first stores its code in the inherited requestCode field, and onSuccess switches
 * on that field to decide how to read the reply. The detail reply fills the fields that the
 * quantity buttons and the order intent later read, so redeeming depends on that reply having
 * arrived. A verify reply reporting an account problem starts a client-id clear, and a successful
 * clear logs the user out.
 */
package elmemex.com.wp.view.activity.shopping;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ClearClientIdApi;
import elmemex.com.wp.api.ShopOrderVerifyApi;
import elmemex.com.wp.api.ShoppingDatailApi;
import elmemex.com.wp.service.TraceServiceImpl;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.activity.I;
import elmemex.com.wp.view.activity.shopping.bean.ShopDetailBean;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.SHOPDETAIL;
import static elmemex.com.wp.api.netcode.RequestCode.SHOPORDEVERIFY;
import static elmemex.com.wp.api.netcode.RequestCode.USER_CLEAR_CLIENT_ID;

public class ShoppingDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ll_spdetail_back) LinearLayout ll_spdetail_back;
    @BindView(R.id.iv_spdetail_image) ImageView iv_spdetail_image;
    @BindView(R.id.tv_spdetail_name) TextView tv_spdetail_name;
    @BindView(R.id.tv_spdetail_score) TextView tv_spdetail_score;
    @BindView(R.id.tv_spdetail_duihuan) TextView tv_spdetail_duihuan;
    @BindView(R.id.tv_spdetail_jian) TextView tv_spdetail_jian;
    @BindView(R.id.tv_spdetail_jia) TextView tv_spdetail_jia;
    @BindView(R.id.tv_spdetail_number) TextView tv_spdetail_number;
    @BindView(R.id.ll_spdetail_error) LinearLayout ll_spdetail_error;
    @BindView(R.id.ll_spdetail_normal) LinearLayout ll_spdetail_normal;
    @BindView(R.id.tv_spdetail_home) TextView tv_spdetail_home;

    /**
     * Item id from the spId extra. It is sent with the detail and verify requests and passed on to
     * the order screen.
     */
    private String spid;
    private String paramUserId;
    private String filedata;
    private String name;
    /**
     * The detail reply's score as a string. It is shown as is and passed on as the Score extra.
     */
    private String Score;
    /**
     * Chosen quantity, starting at 1. The minus and plus buttons keep it between 1 and inventory,
     * and it is set to inventory when stock is 0 or 1.
     */
    private int spnumber = 1;
    /**
     * Stock count from the detail reply. It stays 0 until that reply arrives.
     */
    private int inventory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        spid = intent.getStringExtra("spId");
        paramUserId = intent.getStringExtra("userId");
        Log.w("ct--","ShoppingDetailActivity onCreate spid == "+spid);

        initView();
        getSpDetail();
    }

    private void initView() {
        ll_spdetail_back.setOnClickListener(this);
        tv_spdetail_duihuan.setOnClickListener(this);
        tv_spdetail_jia.setOnClickListener(this);
        tv_spdetail_jian.setOnClickListener(this);
        tv_spdetail_home.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String data) {
        // requestCode holds the code of whichever request was started last, so each reply is read
        // as that kind of request.
        switch (requestCode){
            // 清除clientID
            case USER_CLEAR_CLIENT_ID:
                Log.w("ct--","ShoppingDetailActivity onSuccess USER_CLEAR_CLIENT_ID data == "+data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String returnCode = jsonObject.getString("returnCode");
                    // Only returnCode 100 leads to logout. Any other code, or unparsable JSON,
                    // leaves the user on this screen.
                    if ("100".equals(returnCode)){
                        backLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // 商品详情
            case SHOPDETAIL:
                Log.w("ct--","ShoppingDetailActivity onSuccess SHOPORDERSCORE data == "+data);
                ShopDetailBean shopDetailBean = JSON.parseObject(data,ShopDetailBean.class);
                // A status of 0 or zero stock swaps in the error layout. The fields below are
                // filled either way.
                if (shopDetailBean.getStatus() == 0 || shopDetailBean.getInventory() == 0){
                    ll_spdetail_error.setVisibility(View.VISIBLE);
                    ll_spdetail_normal.setVisibility(View.GONE);
                }else {
                    ll_spdetail_error.setVisibility(View.GONE);
                    ll_spdetail_normal.setVisibility(View.VISIBLE);
                }
                filedata = shopDetailBean.getFileData();
                name = shopDetailBean.getName();
                Score = shopDetailBean.getScore()+"";
                inventory = shopDetailBean.getInventory();
                // With stock of 0 or 1 the quantity equals the stock. For example, inventory 1
                // keeps spnumber at 1 and colors plus #cccccc, while inventory 0 drops spnumber to
                // 0.
                if (inventory <= 1){
                    spnumber = inventory;
                    tv_spdetail_jia.setTextColor(Color.parseColor("#cccccc"));
                }
                tv_spdetail_name.setText(name);
                tv_spdetail_score.setText(Score);

                // fileData holds a JSON array of file entries; the picture is loaded only when
                // there is one. Only the first entry's id is appended to the file path, and the
                // session cookie is sent as a header on the image request.
                List<FileBean> file = JSON.parseArray(filedata,FileBean.class);
                if (file != null && !file.isEmpty()) {
                    Glide.with(this).load(new GlideUrl(GlobalValue.NomalFilePath()+file.get(0).getId(), new LazyHeaders.Builder()
                            .addHeader("Cookie",app.getCookie()).build())).into(iv_spdetail_image);
                }

                break;
            // 兑换校验
            case SHOPORDEVERIFY:
                Log.w("ct--","ShoppingDetailActivity onSuccess SHOPORDEVERIFY data == "+data);
                try {
                    // The reply is sorted by substring. A verify key means the check ran, the two
                    // known error texts get their own messages, and any other text is shown raw.
                    if (data.contains("verify")){
                        JSONObject json = new JSONObject(data);
                        String verify = json.getString("verify");
                        // Only the string true opens the order screen, with quantity, file data,
                        // name, score and both ids as string extras. This screen then finishes, so
                        // pressing back there skips it.
                        if (verify.equals("true")){

                            Intent intent = new Intent(this, ShoppingOrderActivity.class);
                            intent.putExtra("spnumber",spnumber+"");
                            intent.putExtra("filedata",filedata);
                            intent.putExtra("name",name);
                            intent.putExtra("Score",Score);
                            intent.putExtra("spid",spid);
                            intent.putExtra("userId",paramUserId);
                            startActivity(intent);
                            finish();
                        }
                    }else if (data.contains("当前登录账号异常")){
                        ProjectUtil.show(this,"当前登录账号异常，请重新登录");
                        // The account error starts a client-id clear, whose reply is handled in
                        // case 72 and can log the user out.
                        ClearClientId();
                    }else if (data.contains("商品库存为")){
                        ProjectUtil.show(this,"库存不足，请兑换其他商品!");
                    }else {
                        ProjectUtil.show(this,data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Logs the user out locally and opens login. Failures from stopService are swallowed, so the
     * stored username, password, nickname and login time are still blanked before app.finishAcy
     * runs.
     */
    private void backLogin() {
        // 取消通知
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(32154);
        try {
            TraceServiceImpl.stopService();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpUtil.getInstance(this).setStringSp("username", "");
        SpUtil.getInstance(this).setStringSp("pwd", "");
        //修改昵称SP的该字段为空
        SpUtil.getInstance(this).setStringSp("nickname","");
        SpUtil.getInstance(this).setStringSp("logintime","");

        app.finishAcy();
        I.toLoginActivity(this);
    }
    /**
     * 清除clientID
     */
    private void ClearClientId() {
        // Set before the request starts so that onSuccess routes the reply to case 72.
        requestCode = USER_CLEAR_CLIENT_ID;
        ClearClientIdApi clearClientIdApi = new ClearClientIdApi();
        // Runs without a progress indicator, unlike the detail and verify requests, which use the
        // inherited showProgress.
        clearClientIdApi.setShowProgress(false);
        clearClientIdApi.setHeader(app.getCookie());
        clearClientIdApi.setUserId(app.user.getUserId()+"");
        pClass.startHttpRequest(this, clearClientIdApi);
    }


    private void getSpDetail() {
        // Code 91 routes the reply to the detail handler in onSuccess.
        requestCode = SHOPDETAIL;
        ShoppingDatailApi shoppingDatailApi = new ShoppingDatailApi();
        shoppingDatailApi.setShowProgress(showProgress);
        shoppingDatailApi.setHeader(app.getCookie());
        shoppingDatailApi.setId(spid);
        pClass.startHttpRequest(this, shoppingDatailApi);
    }

    private void getSpOrderVerify() {
        // Code 95 routes the reply to the verify handler. The current spnumber is sent as the
        // goods count, so the check covers the chosen quantity.
        requestCode = SHOPORDEVERIFY;
        ShopOrderVerifyApi shopOrderVerifyApi = new ShopOrderVerifyApi();
        shopOrderVerifyApi.setShowProgress(showProgress);
        shopOrderVerifyApi.setHeader(app.getCookie());
        shopOrderVerifyApi.setGoodsId(spid);
        shopOrderVerifyApi.setGoodsNum(spnumber+"");
        shopOrderVerifyApi.setParamUserId(paramUserId);
        pClass.startHttpRequest(this, shopOrderVerifyApi);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_spdetail_back:
                finish();
                break;
            case R.id.tv_spdetail_jian:
                // At 1 or below, a press only colors minus #cccccc. Otherwise it decrements and
                // recolors both buttons #333333. For example, 2 becomes 1, and minus turns #cccccc
                // again.
                if (spnumber <= 1){
                    tv_spdetail_jian.setTextColor(Color.parseColor("#cccccc"));
                }else {
                    tv_spdetail_jia.setTextColor(Color.parseColor("#333333"));
                    tv_spdetail_jian.setTextColor(Color.parseColor("#333333"));
                    spnumber = spnumber - 1;
                    if (spnumber <= 1){
                        tv_spdetail_jian.setTextColor(Color.parseColor("#cccccc"));
                    }
                    tv_spdetail_number.setText(spnumber+"");
                }
                break;
            case R.id.tv_spdetail_jia:
                // Plus stops at inventory. With inventory 3 and spnumber 2, a press gives 3 and
                // colors plus #cccccc, and a further press changes nothing.
                if (spnumber >= inventory){
                    tv_spdetail_jia.setTextColor(Color.parseColor("#cccccc"));
                }else {
                    tv_spdetail_jian.setTextColor(Color.parseColor("#333333"));
                    spnumber = spnumber + 1;
                    if (spnumber >= inventory){
                        tv_spdetail_jia.setTextColor(Color.parseColor("#cccccc"));
                    }
                    tv_spdetail_number.setText(spnumber+"");
                }
                break;
            case R.id.tv_spdetail_duihuan:
                // Redeem only asks the server to verify. The order screen opens from the verify
                // reply.
                getSpOrderVerify();
                break;
            // Home, like back, just closes this screen.
            case R.id.tv_spdetail_home:
                finish();
                break;
        }
    }
}
