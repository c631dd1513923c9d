/*
 * Creates or edits a delivery address, depending on the ordertype intent extra. In edit mode
 * (ordertype 1), onCreate copies the old values from the intent and initData prefills the form.
 * Province, city and county change only through the city picker's callback, while name, mobile and
 * street are read from the text fields when the save button is pressed. Saving validates the
 * fields in order, then sends either the add request (requestCode 89) or the edit request
 * (requestCode 90). onSuccess treats a response body of exactly "{}" as success and closes the
 * screen.
 */
package elmemex.com.wp.view.activity.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import elmemex.com.wp.R;
import elmemex.com.wp.api.ShopAddressAddApi;
import elmemex.com.wp.api.ShopAddressEditApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;
import elmemex.com.wp.view.base.BaseActivity;

import static elmemex.com.wp.api.netcode.RequestCode.SHOPADDRESSADD;
import static elmemex.com.wp.api.netcode.RequestCode.SHOPADDRESSEDIT;

/**
 * @function 新增收货地址页(添加的时候会复用该页面进行资料修改)
 */
public class ShoppingAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_address_name)
    EditText et_address_name;
    @BindView(R.id.et_address_mobile)
    EditText et_address_mobile;
    @BindView(R.id.tv_address_city)
    TextView tv_address_city;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_address_bc)
    TextView tv_address_bc;
    @BindView(R.id.ll_address_back)
    LinearLayout ll_address_back;
    @BindView(R.id.ll_address_selectcity)
    LinearLayout ll_address_selectcity;

    /**
     * These hold the values that are sent. The region fields are filled from the intent in edit
     * mode or from the picker, and the other three are filled from the form when saving.
     */
    private String province, city, county, addressee, mobile, detailAddress, addressId;

    //ORDERTYPE: 1 为修改地址, 其余为添加地址
    private int orderType;
    /**
     * Read for both modes, but only the add request sends it.
     */
    private String paramUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_address);
        ButterKnife.bind(this);

        Intent mIntent = getIntent();
        //获取当前页面的ORDERTYPE
        orderType = mIntent.getIntExtra("ordertype", 0);
        // The previous address's values are read only in edit mode, so in add mode province, city
        // and county stay null until a region is picked.
        if (orderType == 1) {
            //获取上一页的数据
            addressee = mIntent.getStringExtra("username");
            mobile = mIntent.getStringExtra("mobile");
            province = mIntent.getStringExtra("province");
            city = mIntent.getStringExtra("city");
            county = mIntent.getStringExtra("county");
            detailAddress = mIntent.getStringExtra("detailAddress");
            addressId = mIntent.getStringExtra("addressId");
        }
        paramUserId = mIntent.getStringExtra("userId");
        initData();
    }

    private void initData() {

        ll_address_back.setOnClickListener(this);
        ll_address_selectcity.setOnClickListener(this);
        tv_address_bc.setOnClickListener(this);

        // The region line is a display-only join with no separators, and the individual values
        // stay in the fields.
        if (orderType == 1) {
            et_address_name.setText(addressee);
            et_address_mobile.setText(mobile);
            tv_address_city.setText(province + city + county);
            et_address_detail.setText(detailAddress);
        }
    }

    @Override
    public void onSuccess(String responseInfo) {
        // Both cases count only a body exactly equal to "{}" as success. Any other body, including
        // a non-empty JSON object, shows the failure toast and keeps the screen open.
        switch (requestCode) {
            case SHOPADDRESSADD:
                Log.w("ct--", "ShoppingAddressActivity onSuccess SHOPADDRESSADD data == " + responseInfo);
                if (responseInfo.equals("{}")) {
                    ProjectUtil.show(this, "新增成功!");
                    finish();
                } else {
                    ProjectUtil.show(this, "新增失败!");
                }
                break;
            case SHOPADDRESSEDIT:
                Log.w("ct--", "ShoppingAddressActivity onSuccess SHOPADDRESSEDIT data == " + responseInfo);
                if (responseInfo.equals("{}")) {
                    ProjectUtil.show(this, "修改成功!");
                    finish();
                } else {
                    ProjectUtil.show(this, "修改失败!");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_address_back:
                finish();
                break;
            // The keyboard is hidden for each of the three input fields, so the picker is not
            // covered whichever field had focus.
            case R.id.ll_address_selectcity:
                //收起软键盘
                hideKeyboard(et_address_name);
                hideKeyboard(et_address_mobile);
                hideKeyboard(et_address_detail);
                //调起地址选择
                selectAddress();
                break;
            case R.id.tv_address_bc:
                // The text fields are read only at save time, so edits made after prefilling are
                // picked up.
                addressee = et_address_name.getText().toString();
                mobile = et_address_mobile.getText().toString();
                detailAddress = et_address_detail.getText().toString();
                // The checks run in order and the first one that fails shows its toast and stops.
                // County is not checked, and an empty mobile and a malformed mobile share the same
                // message.
                if (StringUtil.isNull(addressee)) {
                    ProjectUtil.show(this, "请输入收件人名称!");
                    return;
                } else if (StringUtil.isNull(mobile)) {
                    ProjectUtil.show(this, "请输入正确的手机号!");
                    return;
                } else if (!isChinaPhoneLegal(mobile)) {
                    ProjectUtil.show(this, "请输入正确的手机号!");
                    return;
                } else if (StringUtil.isNull(province)) {
                    ProjectUtil.show(this, "请选择所在省份!");
                    return;
                } else if (StringUtil.isNull(city)) {
                    ProjectUtil.show(this, "请选择所在市区!");
                    return;
                } else if (StringUtil.isNull(detailAddress)) {
                    ProjectUtil.show(this, "请输入详细地址!");
                    return;
                }
                // 输入完整,判断添加逻辑
                if (orderType == 1) {
                    getEditRess();
                } else {
                    getAddRess();
                }
                break;
        }
    }

    // 收起软键盘
    @Override
    public void hideKeyboard(View v) {
        // This works from any view, because it takes the token of the window that view is in.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // ^ 匹配输入字符串开始的位置
        // \d 匹配一个或多个数字，其中 \ 要转义，所以是 \\d
        // $ 匹配输入字符串结尾的位置
        String regExp = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$";
        // A match needs exactly 11 digits with one of the listed prefixes. For example,
        // "13812345678" matches 13[0-9] followed by eight digits. "16012345678" fails, because 16
        // is only allowed as 166.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    private void selectAddress() {

        // The picker opens preset to the given province, city and district. Only the province
        // wheel wraps around.
        CityPicker cityPicker = new CityPicker.Builder(ShoppingAddressActivity.this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("湖南省")
                .city("长沙市")
                .district("开福区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        cityPicker.show();

        // 监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {

            @Override
            public void onSelected(String... citySelected) {

                // 省份
                province = citySelected[0];
                // 城市
                city = citySelected[1];
                // 地区
                county = citySelected[2];
                String code = citySelected[3];

                tv_address_city.setText(province.trim() + city.trim() + county.trim());
            }
        });
    }

    /**
     * 地址添加
     */
    private void getAddRess() {
        // The add request carries paramUserId and no id, while the edit request below carries
        // addressId and no user id.
        requestCode = SHOPADDRESSADD;
        ShopAddressAddApi api = new ShopAddressAddApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setParamUserId(paramUserId);
        api.setAddressee(addressee);
        api.setMobile(mobile);
        api.setProvince(province);
        api.setCity(city);
        api.setCounty(county);
        api.setDetailAddress(detailAddress);
        api.setStatus("1");
        pClass.startHttpRequest(this, api);
    }

    /**
     * 地址修改
     */
    private void getEditRess() {
        // The id of the address being edited comes from the intent's addressId extra read in
        // onCreate.
        requestCode = SHOPADDRESSEDIT;
        ShopAddressEditApi api = new ShopAddressEditApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setAddressee(addressee);
        api.setMobile(mobile);
        api.setProvince(province);
        api.setCity(city);
        api.setCounty(county);
        api.setDetailAddress(detailAddress);
        api.setStatus("1");
        api.setId(addressId);
        pClass.startHttpRequest(this, api);
    }
}
