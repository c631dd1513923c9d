/*
 * Shows the details of one exchange order and lets the user jump to the exchanged goods. onCreate
 * reads orderId and userId from the launching intent, wires the two clickable views and fires the
 * order request through the inherited pClass. The response comes back to onSuccess, which fills
 * the text views, keeps the goods id and loads the first attached picture with the session cookie.
 * Only after that response has arrived does goodsId hold a value for the click that opens
 * ShoppingDetailActivity.
 */
package elmemex.com.wp.view.activity.shopping;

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

import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ShopOrderGetOrderApi;
import elmemex.com.wp.view.activity.shopping.bean.OrderDetailBean;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.FileBean;

import static elmemex.com.wp.api.netcode.RequestCode.SHOPORDERGETORDER;

/**
 * @function 兑换详情页
 */
public class ExchangeDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_exchange_name)
    TextView tv_exchange_name;
    @BindView(R.id.tv_exchange_mobile)
    TextView tv_exchange_mobile;
    @BindView(R.id.tv_exchange_address)
    TextView tv_exchange_address;
    @BindView(R.id.tv_exchange_goodsname)
    TextView tv_exchange_goodsname;
    @BindView(R.id.tv_exchange_number)
    TextView tv_exchange_number;
    @BindView(R.id.tv_exchange_score)
    TextView tv_exchange_score;
    @BindView(R.id.tv_exchange_time)
    TextView tv_exchange_time;
    @BindView(R.id.tv_exchange_duihuan)
    TextView tv_exchange_duihuan;
    @BindView(R.id.ll_exchange_back)
    LinearLayout ll_exchange_back;
    @BindView(R.id.iv_exchange_image)
    ImageView iv_exchange_image;

    /**
     * orderId and paramUserId come from the intent in onCreate, while goodsId is only assigned in
     * onSuccess.
     */
    private String orderId, goodsId;
    private String paramUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_details);
        ButterKnife.bind(this);

        Intent mIntent = getIntent();
        orderId = mIntent.getStringExtra("orderId");
        paramUserId = mIntent.getStringExtra("userId");
        initData();
        // Listeners are attached before the request starts, so the views already react while the
        // order is loading.
        GetOrder();
    }

    private void initData() {

        tv_exchange_duihuan.setOnClickListener(this);
        ll_exchange_back.setOnClickListener(this);

    }

    @Override
    public void onSuccess(String responseInfo) {
        // requestCode is the shared field that GetOrder sets to 93, so any other response reaching
        // this callback is ignored.
        if (requestCode == SHOPORDERGETORDER) {
            Log.w("ct--", "ExchangeDetailsActivity onSuccess SHOPORDERGETORDER data == " + responseInfo);
            OrderDetailBean beans = JSON.parseObject(responseInfo, new TypeReference<OrderDetailBean>() {
            });
            // The numeric goods id is turned into a String by appending "", for example 12 becomes
            // "12", to suit the spId extra.
            goodsId = beans.getGoodsId() + "";
            tv_exchange_name.setText(beans.getAddressee());
            tv_exchange_mobile.setText(beans.getMobile());
            // The address parts are joined with no separator, so province, city, county and street
            // appear as one continuous string.
            tv_exchange_address.setText(beans.getProvince() + beans.getCity() + beans.getCounty() + beans.getDetailAddress());
            tv_exchange_goodsname.setText(beans.getGoodsName());
            // The count gets a multiplication-sign prefix, so a count of 2 shows as "×2".
            tv_exchange_number.setText("×" + beans.getCount());
            tv_exchange_score.setText(beans.getAllScore() + "");
            tv_exchange_time.setText(beans.getCreateTime());

            // fileData is itself a JSON array string, and only its first entry is used below, so
            // the picture is loaded only when there is at least one file.
            List<FileBean> file = JSON.parseArray(beans.getFileData(), FileBean.class);

            // The image URL is the base file path plus the file id, and the same cookie the API
            // calls send is added as a header so the file request carries the session.
            if (file != null && !file.isEmpty()) {
                Glide.with(this).load(new GlideUrl(GlobalValue.NomalFilePath() + file.get(0).getId(),
                        new LazyHeaders.Builder().addHeader("Cookie", app.getCookie()).build()))
                        .into(iv_exchange_image);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_exchange_back:
                finish();
                break;
            case R.id.tv_exchange_duihuan:
                if (goodsId == null) {
                    break;
                }
                // spId is the goods id saved from the order response, and userId is passed on
                // unchanged. This screen then finishes, so Back does not return here.
                Intent intentDhxq = new Intent(this, ShoppingDetailActivity.class);
                intentDhxq.putExtra("spId", goodsId);
                intentDhxq.putExtra("userId", paramUserId);
                startActivity(intentDhxq);
                finish();
                break;
        }
    }

    private void GetOrder() {
        // Setting requestCode before the request starts is what lets onSuccess recognise the reply
        // as the order response.
        requestCode = SHOPORDERGETORDER;
        ShopOrderGetOrderApi api = new ShopOrderGetOrderApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(orderId);
        pClass.startHttpRequest(this, api);
    }
}
