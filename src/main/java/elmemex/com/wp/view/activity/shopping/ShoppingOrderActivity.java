/*
 * Shows one gift about to be exchanged and places the order for it. The item's image, name, points
 * and quantity come from intent extras. Every resume fetches the user's first page of addresses,
 * and the first address is both shown and used for the order. Replies for the address list, the
 * order and the client-id clear all arrive in onSuccess and are told apart by the requestCode set
 * last. An order reply either opens the success screen or, for a login-account error, clears the
 * client id; the reply to that clear then logs the user out.
 */
package elmemex.com.wp.view.activity.shopping;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ClearClientIdApi;
import elmemex.com.wp.api.ShopAddressListApi;
import elmemex.com.wp.api.ShopOrderOrderApi;
import elmemex.com.wp.service.TraceServiceImpl;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.activity.I;
import elmemex.com.wp.view.activity.shopping.bean.AddressListBean;
import elmemex.com.wp.view.activity.shopping.bean.OrderDetailBean;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 物品兑换 -- 订单
 *
 */
public class ShoppingOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_sporder_address)
    LinearLayout ll_sporder_address;@BindView(R.id.tv_sporder_addres)
    TextView tv_sporder_addres;
    @BindView(R.id.iv_sporder_image)
    ImageView iv_sporder_image;@BindView(R.id.tv_sporder_name)
    TextView tv_sporder_name;@BindView(R.id.tv_sporder_score)
    TextView tv_sporder_score;@BindView(R.id.tv_sporder_number)
    TextView tv_sporder_number;@BindView(R.id.tv_sporder_duihuan)
    TextView tv_sporder_duihuan;@BindView(R.id.ll_shoporder_back)
    LinearLayout ll_shoporder_back;
    /**
     * All these strings come from the launching intent. spnumber is both shown as the quantity and
     * sent as the goods count, and spid is the goods id for the order.
     */
    private String spnumber,filedata,name,Score,spid,paramUserId;
    /**
     * Addresses from the last list reply; only the first entry is shown, passed to the address
     * screen, or used for the order.
     */
    private List<AddressListBean.Result> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_order);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        spnumber=intent.getStringExtra("spnumber");
        filedata=intent.getStringExtra("filedata");
        name=intent.getStringExtra("name");
        Score=intent.getStringExtra("Score");
        spid=intent.getStringExtra("spid");
        paramUserId=intent.getStringExtra("userId");
        initData();
    }

    private void initData() {
        // filedata is a JSON array of file entries; the picture is loaded only when it holds at
        // least one. The first entry's id is appended to the file path, and the session cookie is
        // sent as a header with the image load.
        List<FileBean> file = JSON.parseArray(filedata, FileBean.class);
        if (file != null && !file.isEmpty()) {
            Glide.with(this).load(new GlideUrl(GlobalValue.NomalFilePath() + file.get(0).getId(), new LazyHeaders.Builder().addHeader("Cookie", app.getCookie()).build())).into(iv_sporder_image);
        }
        tv_sporder_name.setText(name);
        // Points get a 积分 (points) suffix and the count an × prefix, e.g. "50积分" and "×2".
        tv_sporder_score.setText(Score+"积分");
        tv_sporder_number.setText("×"+spnumber);



        ll_sporder_address.setOnClickListener(this);
        tv_sporder_duihuan.setOnClickListener(this);
        ll_shoporder_back.setOnClickListener(this);

    }

    @Override
    public void onSuccess(String data) {
        switch (requestCode){
            case 88:
                Log.w("ct--", "ShoppingOrderActivity onSuccess SHOPADDRESSLIST data == " + data);
                AddressListBean addressListBean = JSON.parseObject(data, new TypeReference<AddressListBean>() {});
                // Each reply replaces the list, so an address added or changed on the address
                // screen shows up on the next resume.
                list=addressListBean.getResult();
                if (list.size()>0){
                    // The parts are joined with no separator, so province, city, county and detail
                    // address run together as one string.
                    tv_sporder_addres.setText(list.get(0).getProvince()+list.get(0).getCity()+list.get(0).getCounty()+list.get(0).getDetailAddress());
                }
                break;
            case 92:
                Log.w("ct--", "ShoppingOrderActivity onSuccess SHOPORDERORDER data == " + data);
                // An order reply counts as success only when its text contains both "city" and
                // "goodsId". Other replies are matched by message text: a login-account error, a
                // stock message, or else the raw reply is shown.
                if (data.contains("city")&&data.contains("goodsId")){
                    OrderDetailBean orderDetailBean = JSON.parseObject(data, new TypeReference<OrderDetailBean>() {});
                    Intent intent=new Intent(this,ShoppingSuccessActivity.class);
                    intent.putExtra("orderId",""+orderDetailBean.getId());
                    intent.putExtra("userId",paramUserId);
                    startActivity(intent);
                    // Finishing here means back navigation from the success screen skips the order
                    // screen.
                    finish();
                }else if (data.contains("当前登录账号异常")){
                    ProjectUtil.show(this,"当前登录账号异常，请重新登录");
                    // The client id is cleared first; logout waits for the reply to that request
                    // with returnCode "100".
                    ClearClientId();
                }else if (data.contains("商品库存为")){
                    ProjectUtil.show(this,"库存不足，请兑换其他商品!");
                } else {
                    ProjectUtil.show(this,data);
                }
                break;
            case 72:
                try {
                    Log.w("ct--", "ShoppingOrderActivity onSuccess USER_CLEAR_CLIENT_ID data == " + data);
                    JSONObject js = new JSONObject(data);
                    // Any other return code leaves the user logged in, and a reply that fails to
                    // parse is only printed.
                    if ("100".equals(js.getString("returnCode"))) {
                        backLogin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads addresses on every resume, including the return from the address screen.
        getSpDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_sporder_address:
                Intent intent=new Intent(this,ShoppingAddressActivity.class);
                // ordertype 1 is sent with the first address's fields and id filled in; ordertype
                // 2 carries only the user id when no address exists.
                if (list.size()>0){
                    intent.putExtra("ordertype",1);
                    intent.putExtra("username",list.get(0).getAddressee());
                    intent.putExtra("mobile",list.get(0).getMobile());
                    intent.putExtra("province",list.get(0).getProvince());
                    intent.putExtra("city",list.get(0).getCity());
                    intent.putExtra("county",list.get(0).getCounty());
                    intent.putExtra("detailAddress",list.get(0).getDetailAddress());
                    intent.putExtra("addressId",""+list.get(0).getId());
                    intent.putExtra("userId",paramUserId);
                }else {
                    intent.putExtra("userId",paramUserId);
                    intent.putExtra("ordertype",2);
                }
                startActivity(intent);
                break;
            case R.id.tv_sporder_duihuan:
                // getOrderOrder reads list.get(0), so an order is placed only once an address has
                // loaded.
                if (list.size()>0){
                    getOrderOrder();
                }else {
                    ProjectUtil.show(this,"请选择收货地址!");
                }
                break;
            case R.id.ll_shoporder_back:finish();break;
        }
    }
    private void backLogin() {
        NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mgr.cancel(32154);
        // A failure to stop the service is printed and does not stop the logout.
        try {
            TraceServiceImpl.stopService();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blanks the stored username, password, nickname and login time before the open activities
        // are closed.
        SpUtil.getInstance(this).setStringSp("username", "");
        SpUtil.getInstance(this).setStringSp("pwd", "");
        SpUtil.getInstance(this).setStringSp("nickname", "");
        SpUtil.getInstance(this).setStringSp("logintime", "");
        app.finishAcy();
        I.toLoginActivity(this);
    }
    private void ClearClientId() {
        requestCode=72;
        ClearClientIdApi clearClientIdApi=new ClearClientIdApi();
        clearClientIdApi.setShowProgress(false);
        clearClientIdApi.setHeader(app.getCookie());
        // Uses the logged-in user's id from app.user rather than paramUserId, and shows no
        // progress.
        clearClientIdApi.setUserId(""+ app.user.getUserId());
        pClass.startHttpRequest(this,clearClientIdApi);
    }


    private void getSpDetail() {
        requestCode=88;
        ShopAddressListApi shopAddressListApi=new ShopAddressListApi();
        shopAddressListApi.setShowProgress(showProgress);
        shopAddressListApi.setHeader(app.getCookie());
        shopAddressListApi.setParamUserId(paramUserId);
        // Asks for page 1 with up to 10 addresses, of which only the first is used.
        shopAddressListApi.setPageNo(1);
        shopAddressListApi.setPageSize(10);
        pClass.startHttpRequest(this,shopAddressListApi);
    }

    private void getOrderOrder() {
        requestCode=92;
        ShopOrderOrderApi shopOrderOrderApi =new ShopOrderOrderApi();
        shopOrderOrderApi.setShowProgress(showProgress);
        shopOrderOrderApi.setHeader(app.getCookie());
        shopOrderOrderApi.setParamUserId(paramUserId);
        shopOrderOrderApi.setAddressId(""+list.get(0).getId());
        shopOrderOrderApi.setGoodsId(spid);
        shopOrderOrderApi.setGoodsNum(spnumber);
        pClass.startHttpRequest(this,shopOrderOrderApi);

    }
}
