/*
 * Static helpers that each build an explicit Intent for one screen and start it from the caller's
 * Context, so screen switches go through one place. The only data passed is extras: a "data"
 * string, an int under a key the caller chooses, a Serializable bean with the caller's simple
 * class name, or an "ismain" flag. No new-task flag is ever added, so the Context passed in should
 * be an Activity. The two rebind helpers take an Activity outright because they start for a
 * result.
 */
package elmemex.com.wp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import elmemex.com.wp.MainActivity;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.view.activity.acy.BindActivity;
import elmemex.com.wp.view.activity.acy.Home1Activity;
import elmemex.com.wp.view.activity.acy.ReBindAccountActivity;
import elmemex.com.wp.view.activity.acy.ReBindFengHuangAccountActivity;
import elmemex.com.wp.view.activity.acy.ShowActivity;

public class I {
    /**
     * 去主页面
     */
    public static void toMainActivity(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * 去登录页面
     */
    public static void toLoginActivity(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * 管理员界面
     */
    public static void toAdminHomeActivity(Context mContext) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * 管理员界面
     */
    public static void toAdminHomeActivity(Context mContext, Object str) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        Bundle bundle = new Bundle();
        // The cast means str must be a String or null; any other type throws ClassCastException
        // before the screen opens. A null passes the cast and is stored as a null "data" extra.
        bundle.putString("data", (String) str);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    /**
     * 未分配界面
     */
    public static void toHome1Activity(Context mContext) {
        Intent intent = new Intent(mContext, Home1Activity.class);
        mContext.startActivity(intent);
    }

    /**
     * 未分配界面
     */
    public static void toHome1Activity(Context mContext, Object str) {
        Intent intent = new Intent(mContext, Home1Activity.class);
        Bundle bundle = new Bundle();
        // Same contract as the admin overload: str is cast to String, so only a String or null is
        // accepted, and it is stored under "data" for Home1Activity.
        bundle.putString("data", (String) str);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
    /**
     * 展示界面，mode 以 data 为键传入
     */
    public static void toShowActivity(Context mContext, int mode, String data) {
        Intent intent = new Intent(mContext, ShowActivity.class);
        // ShowActivity must read an int extra under the same string the caller passed as data; for
        // example toShowActivity(ctx, 2, "type") stores type=2.
        intent.putExtra(data, mode);
        mContext.startActivity(intent);
    }
    /**
     * 个人信息
     */
    public static void toMineInfoAcy(Context mContext) {
        Intent intent = new Intent(mContext, MineInfoAcy.class);
        mContext.startActivity(intent);
    }
    /**
     * 绑定账号
     */
    public static void toBindAcy(Context mContext) {
        Intent intent = new Intent(mContext, BindActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * 重新绑定账号
     */
    public static void toReBindAcy(Activity mActivity, BindListResponse.ReturnDataBean mHomeAccountBean, int requsetcode) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mActivity, ReBindAccountActivity.class);
        bundle.putSerializable("returnDataBean", mHomeAccountBean);
        // The launching screen's simple class name goes under "name", so the rebind screen can
        // tell which caller opened it; started from BindActivity, this value is "BindActivity".
        bundle.putString("name", mActivity.getClass().getSimpleName());
        intent.putExtras(bundle);
        // The result comes back to mActivity.onActivityResult with requsetcode, which lets the
        // caller tell this request apart from its other requests.
        mActivity.startActivityForResult(intent, requsetcode);
    }
    /**
     * 重新绑定凤凰账号
     */
    public static void toReFengHuangBindAcy(Activity mActivity, BindListResponse.ReturnDataBean mHomeAccountBean, int requsetcode) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mActivity, ReBindFengHuangAccountActivity.class);
        bundle.putSerializable("returnDataBean", mHomeAccountBean);
        // The bundle layout is identical to toReBindAcy, with "returnDataBean" and "name", so both
        // rebind screens read the same keys; only the target class differs.
        bundle.putString("name", mActivity.getClass().getSimpleName());
        intent.putExtras(bundle);
        mActivity.startActivityForResult(intent, requsetcode);
    }
    /**
     * 改密码
     */
    public static void toMinepwdAcy(Context mContext) {
        Intent intent = new Intent(mContext, MineCpwdAcy.class);
        // "ismain" is always false on this path, so MineCpwdAcy always receives the flag when it
        // is opened from here.
        intent.putExtra("ismain", false);
        mContext.startActivity(intent);
    }
    /**
     * 消息
     */
    public static void toMineMsgAcy(Context mContext) {
        Intent intent = new Intent(mContext, MineMsgAcy.class);
        mContext.startActivity(intent);
    }
    /**
     * 选择用户
     */
    public static void toSlectUser(Context mContext) {
        Intent intent = new Intent(mContext, SelectUserActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * 设置
     */
    public static void toMineAboutActivity(Context mContext) {
        Intent intent = new Intent(mContext, MineAboutAcy.class);
        mContext.startActivity(intent);
    }
}
