/*
 * Shows and edits the signed-in user's profile. The profile is fetched with requestCode 19 on
 * creation and again on every resume; onSuccess parses it into MineInfo and setValue copies it
 * into the form. Tapping the sex row opens a two-item picker. Tapping the change row runs submit,
 * which checks the mobile number and sends an edit with requestCode 20; a returnCode of "301"
 * closes the screen. Tapping the phone row opens ChangePhoneActivity with the loaded mobile
 * number, and admins never see the bank rows.
 */
package elmemex.com.wp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.R;
import elmemex.com.wp.api.EditUserApi;
import elmemex.com.wp.api.UserInfoApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.MineInfo;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.EDITMINEINFO;
import static elmemex.com.wp.api.netcode.RequestCode.MINEINFO;

public class MineInfoAcy extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_mine_phone)
    LinearLayout ll_mine_phone;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ed_tbbt)
    EditText edTbbt;
    @BindView(R.id.tv_left1)
    TextView tvLeft1;
    @BindView(R.id.tv_day_limit)
    TextView tvDayLimit;
    @BindView(R.id.tv_left2)
    TextView tvLeft2;
    @BindView(R.id.tv_yq_label)
    TextView tvYqLabel;
    @BindView(R.id.tv_left3)
    TextView tvLeft3;
    @BindView(R.id.ed_yqbt)
    TextView edYqbt;
    @BindView(R.id.tv_left4)
    TextView tvLeft4;
    @BindView(R.id.ed_yqlj)
    EditText edYqlj;
    @BindView(R.id.tv_left5)
    TextView tvLeft5;
    @BindView(R.id.edphone)
    TextView edphone;
    @BindView(R.id.tv_left6)
    TextView tvLeft6;
    @BindView(R.id.edbgphone)
    EditText edbgphone;
    @BindView(R.id.tv_left7)
    TextView tvLeft7;
    @BindView(R.id.edadress)
    EditText edadress;
    @BindView(R.id.tv_left8)
    TextView tvLeft8;
    @BindView(R.id.edadressdetail)
    EditText edadressdetail;
    @BindView(R.id.edremark)
    EditText edremark;

    @BindView(R.id.bank)
    RelativeLayout bank;
    @BindView(R.id.edbanname)
    EditText edbanname;
    @BindView(R.id.bankaccount)
    RelativeLayout bankaccount;
    @BindView(R.id.edbankaccount)
    EditText edbankaccount;

    @BindView(R.id.tv_left9)
    TextView tvLeft9;


    @BindView(R.id.layoutchange)
    LinearLayout layoutchange;
    @BindView(R.id.layoutbootom)
    RelativeLayout layoutbootom;

    private View view;
    /**
     * Container from the outer layout into which the mineinfo form is inserted.
     */
    LinearLayout llMinenfo;
    @BindView(R.id.ll_day_limit)
    LinearLayout llDayLimit;
    @BindView(R.id.ll_yq_label)
    LinearLayout llYqLabel;
    /**
     * Replaced by a fresh parse on each request-19 response; it stays null until the first one
     * arrives.
     */
    private MineInfo mineInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.acy_mineinfo, null);
        llMinenfo = (LinearLayout) view.findViewById(R.id.ll_minenfo);
        initTopBar("个人信息", true, this, llMinenfo);
        View inflate = LayoutInflater.from(this).inflate(R.layout.mineinfo, null);
        llMinenfo.addView(inflate);
        setContentView(view);
        // Binding to the inflated form rather than to the activity limits lookups to that subtree,
        // so every bound id must exist in R.layout.mineinfo or binding throws.
        ButterKnife.bind(this, inflate);
        // Together with the call in onResume, which always follows onCreate, this sends the
        // profile request twice when the screen first opens.
        mineInfo();


        // The bank rows are hidden only for admins; submit still reads and sends the bank values
        // whatever their visibility.
        if (app.isAdmin()) {
            bank.setVisibility(View.GONE);
            bankaccount.setVisibility(View.GONE);
        }
        ll_mine_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_phone:
                //手机
                if (mineInfo == null) {
                    break;
                }
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                // Passes the mobile number from the last loaded profile, not the text shown in
                // edphone.
                intent.putExtra("mobile", mineInfo.getMobile());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mineInfo();
    }

    @Override
    public void onSuccess(String result) {
        // The shared requestCode holds the code of the last request started, so a response is
        // handled as that request's type.
        switch (requestCode) {
            case MINEINFO:
                // fastjson with a TypeReference maps the whole response body onto MineInfo.
                mineInfo = JSON.parseObject(result, new TypeReference<MineInfo>() {
                });
                try {
                    setValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case EDITMINEINFO:
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("returnCode");
                    String msg = json.getString("returnMsg");
                    if (code.equals("301")) {
                        ProjectUtil.show(this, "修改成功!");
                        this.finish();
                    } else {
                        ProjectUtil.show(this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    //调整修改后的回显调整
    private void setValue() throws Exception {
        try {
            edTbbt.setText(mineInfo.getUserName());
            tvDayLimit.setText(mineInfo.getLoginName());
            // Only the value 2 shows 女 (female); any other value, including 0, shows 男 (male).
            // submit maps back the other way: 男 becomes 1 and anything else becomes 2.
            if (mineInfo.getSex() == 2) {
                tvYqLabel.setText("女");
            } else {
                tvYqLabel.setText("男");
            }
            edYqbt.setText(mineInfo.getGroupName());
            edYqlj.setText(mineInfo.getCompany());
            edphone.setText(mineInfo.getMobile());
            edbgphone.setText(mineInfo.getTel());
            edadress.setText(mineInfo.getEmail());
            edadressdetail.setText(mineInfo.getAddress());
            edbanname.setText(mineInfo.getBankName());
            edbankaccount.setText(mineInfo.getBankAccount());
            edremark.setText(mineInfo.getRemark());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mineInfo() {
        requestCode = MINEINFO;
        UserInfoApi userInfoApi = new UserInfoApi();
        userInfoApi.setShowProgress(showProgress);
        userInfoApi.setHeader(app.getCookie());
        userInfoApi.setId("" + app.getUser_2().getUserId());
        pClass.startHttpRequest(this, userInfoApi);
    }

    public void editMineInfo(String address, String company, String email,
                             String id, String method, String mobile, String tel, String sex, String userName,String bankName,String bankAccount,String remark) {
        // Set before the request starts so that onSuccess routes the response to the edit branch.
        requestCode = EDITMINEINFO;
        EditUserApi editUserApi = new EditUserApi();
        editUserApi.setShowProgress(showProgress);
        editUserApi.setHeader(app.getCookie());
        editUserApi.setAddress(address);
        editUserApi.setCompany(company);
        editUserApi.setEmail(email);
        editUserApi.setId(id);
        editUserApi.setMethod(method);
        editUserApi.setMobile(mobile);
        editUserApi.setTel(tel);
        editUserApi.setSex(sex);
        editUserApi.setUserName(userName);
        editUserApi.setBankName(bankName);
        editUserApi.setBankAccount(bankAccount);
        editUserApi.setRemark(remark);
        pClass.startHttpRequest(this, editUserApi);
    }

    public void showDialog() {
        // The index which points into items, so 0 writes 男 and 1 writes 女 into tvYqLabel, the text
        // that submit reads later.
        final String[] items = new String[]{"男", "女"};
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvYqLabel.setText(items[which]);
                    }
                })
                .show();
    }

    @OnClick({R.id.ll_yq_label, R.id.layoutchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yq_label:
                showDialog();
                break;
            case R.id.layoutchange:
                submit();
                break;
        }
    }

    /**
     * Gathers every form value, but only the mobile number is checked; the other fields are sent
     * as typed, even when empty.
     */
    private void submit() {
        // validate
        String sex1 = tvYqLabel.getText().toString().trim();
        int sex = 1;

        if (sex1.equals("男")) {
            sex = 1;
        } else {
            sex = 2;
        }
        String userName = edTbbt.getText().toString().trim();
        String company = edYqlj.getText().toString().trim();
        String mobile = edphone.getText().toString().trim();
        String tel = edbgphone.getText().toString().trim();
        String email = edadress.getText().toString().trim();
        String address = edadressdetail.getText().toString().trim();
        String remark = edremark.getText().toString().trim();

        String bankName = edbanname.getText().toString().trim();
        String bankAccount = edbankaccount.getText().toString().trim();

        Log.e("TAG","=========>>===="+remark);
        // An empty mobile number gets the same message as a malformed one; the request is sent
        // only when the number passes isMobile.
        if (mobile.isEmpty() || !isMobile(mobile)) {
            ToastUtils.showShort("请输入正确的手机号");
        }else{
            // The id comes from the signed-in user, the method is the fixed string "editUser", and
            // sex is sent as "1" or "2".
            editMineInfo(address, company, email, "" + app.getUser_2().getUserId(),
                    "editUser", mobile, tel, sex + "", userName,bankName,bankAccount,remark);
        }

    }

    // 判断是否是手机号
    public  boolean isMobile(String str) {
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // Accepts exactly 11 digits starting with 1 and nothing else; for example, "13812345678"
        // matches, while "23812345678" or a 10-digit number does not. CASE_INSENSITIVE has no
        // effect on this all-digit pattern.
        p = Pattern.compile("^((1[0-9]))\\d{9}$", Pattern.CASE_INSENSITIVE); // 验证手机号
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

}
