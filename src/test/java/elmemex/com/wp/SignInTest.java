/*
 * Covers the login screen: a user login landing on the user home, an admin with two mobiles
 * picking one in a popup and then an account on SelectUserActivity, switching from the admin's
 * personal centre to the user account, and the refusals for missing or wrong input. The private
 * LoginActivity fields mobileList and popupWindow are read by reflection, to wait for the mobile
 * lookup and to reach the popup's list. Codes are taken from the SMS lines the backend prints, and
 * each wait looks for a code different from the one logged before the request.
 */
package elmemex.com.wp;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import elmemex.com.wp.view.activity.HomeActivity;
import elmemex.com.wp.view.activity.LoginActivity;
import elmemex.com.wp.view.activity.SelectUserActivity;
import elmemex.com.wp.view.activity.acy.Home1Activity;

import static elmemex.com.wp.TestSupport.appToast;
import static elmemex.com.wp.TestSupport.click;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.smsCode;
import static elmemex.com.wp.TestSupport.type;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Toasts go to this test's app, and the app talks to the stand-in even when a test before this one set its address first. */
    @Before
    public void setUp() throws Exception {
        // Each Robolectric test gets a new application, so the toast utility is bound to it again
        // before anything shows a toast.
        Utils.init(RuntimeEnvironment.getApplication());
        TestSupport.start();
        GlobalValue.setServer1();
    }

    @Test
    public void userLoginLandsOnUserHome() throws Exception {
        // login walks name, password, code and submit and returns the intent the login screen
        // started.
        Intent home = login("liming", "Liming@123", "13800000002");
        assertEquals(Home1Activity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void adminWithTwoMobilesPicksMobileThenAdminAccount() throws Exception {
        TestSupport.start();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enterNameAndPassword(a, "admin", "Admin@123");
        // The mobile list fills only after the lookup answers; two entries make the mobile row
        // visible.
        waitFor(() -> mobiles(a).size() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login_mobile).getVisibility());
        // With two mobiles and none chosen, the code request is refused with a toast.
        click(a, R.id.login_tvGetCode);
        assertEquals("请选择需接收验证码的手机号!", appToast());
        click(a, R.id.ll_login_mobile);
        Field f = LoginActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        RecyclerView rv = ((PopupWindow) f.get(a)).getContentView().findViewById(R.id.item_rvAccount);
        // The popup's list is measured 480 wide and at most 800 high and laid out so its children
        // exist; child 1 is the second mobile, which then shows in the login screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(1).findViewById(R.id.item_llAccount).performClick();
        assertEquals("13800000011", ((TextView) a.findViewById(R.id.login_tv_mobile)).getText().toString());
        // Possibly null before any request; the wait below needs a new code, so one logged by an
        // earlier test is not reused.
        String before = smsCode("13800000011");
        click(a, R.id.login_tvGetCode);
        waitFor(() -> smsCode("13800000011") != null && !smsCode("13800000011").equals(before));
        type(a, R.id.login_et_code, smsCode("13800000011"));
        click(a, R.id.login_submit);
        Intent next = waitForStarted(a);
        assertEquals(SelectUserActivity.class.getName(), next.getComponent().getClassName());

        SelectUserActivity select = launch(next);
        ListView list = select.findViewById(R.id.lv_select_user);
        // The admin has two accounts; row 0 must be the admin account with its name and status
        // labels.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("市网信办-张伟(管理员)", ((TextView) row.findViewById(R.id.tv_userslect_name)).getText().toString());
        assertEquals("管理员身份", ((TextView) row.findViewById(R.id.tv_userslect_status)).getText().toString());
        list.performItemClick(row, 0, 0);
        Intent home = waitForStarted(select);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // from the admin's personal centre to the user account
        HomeActivity admin = launch(home);
        ((ViewGroup) ((ViewGroup) admin.findViewById(R.id.tabView)).getChildAt(1)).getChildAt(4).performClick();
        // Runs the tab switch's pending work so the personal centre's views exist before their
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, admin.findViewById(R.id.mine_user_select).getVisibility());
        click(admin, R.id.mine_user_select);
        // The click starts the activity at once, so the intent is read without waiting.
        SelectUserActivity again = launch(shadowOf(admin).getNextStartedActivity());
        list = again.findViewById(R.id.lv_select_user);
        // Row 1 is the user account, which leads to the user home.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(Home1Activity.class.getName(), waitForStarted(again).getComponent().getClassName());
    }

    @Test
    public void loginRefusesMissingOrWrongInput() throws Exception {
        TestSupport.start();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.login_submit);
        assertEquals(a.getString(R.string.input_please), appToast());
        type(a, R.id.login_et_username, "li ming");
        type(a, R.id.login_et_pwd, "Liming@123");
        click(a, R.id.login_submit);
        assertEquals(a.getString(R.string.input_login_please), appToast());
        // The name is looked up when focus leaves it; an unknown name is answered with a toast.
        enterNameAndPassword(a, "nobody", "x");
        waitFor(() -> "用户不存在".equals(appToast()));

        enterNameAndPassword(a, "liming", "Wrong@123");
        // A wrong password still yields the one mobile; it is refused only when a code is
        // requested.
        waitFor(() -> mobiles(a).size() == 1);
        click(a, R.id.login_tvGetCode);
        waitFor(() -> "用户名/密码不正确，请重新输入!".equals(appToast()));
        click(a, R.id.login_submit);
        assertEquals("请输入验证码!", appToast());
        type(a, R.id.login_et_code, "000000x");
        click(a, R.id.login_submit);
        // A bad code makes the app show a dialog and start no other screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Focus moves onto the name field and then to the password field, as a user going on from the
     * name would, before the password is typed.
     */
    private static void enterNameAndPassword(LoginActivity a, String name, String pwd) {
        type(a, R.id.login_et_username, name);
        a.findViewById(R.id.login_et_username).requestFocus();
        a.findViewById(R.id.login_et_pwd).requestFocus();
        type(a, R.id.login_et_pwd, pwd);
    }

    /**
     * Read again on each call, since waits poll it until the lookup has filled it.
     */
    private static List<?> mobiles(LoginActivity a) throws Exception {
        Field f = LoginActivity.class.getDeclaredField("mobileList");
        f.setAccessible(true);
        return (List<?>) f.get(a);
    }
}
