/*
 * Robolectric tests of the account screens: saved login at start-up, password reset with a code
 * picture and an SMS code, password changes, phone number change, profile name edit, and how
 * MClass hands an HTTP answer to its PMInterface. Each test builds real activities and drives them
 * with the TestSupport helpers (type, click, waitFor, appToast). The answers come from the backend
 * that TestSupport.start runs, and SMS codes are read back through smsCode. The tests share that
 * backend's users and the SpUtil preferences. So a test that changes a password, a phone number or
 * a name changes it back before it ends, and later tests still log in with the seeded values.
 */
package elmemex.com.wp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.api.LoginSignApi;
import elmemex.com.wp.model.MClass;
import elmemex.com.wp.presenter.PMInterface;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.activity.ChangePhone2Activity;
import elmemex.com.wp.view.activity.ChangePhoneActivity;
import elmemex.com.wp.view.activity.LoginActivity;
import elmemex.com.wp.view.activity.MineCpwdAcy;
import elmemex.com.wp.view.activity.MineInfoAcy;
import elmemex.com.wp.view.activity.SimplepwdAcy;
import elmemex.com.wp.view.activity.acy.Home1Activity;
import elmemex.com.wp.view.activity.acy.PasswordForgetActivity;
import elmemex.com.wp.view.activity.acy.PwdForgetFirstepActivity;

import static elmemex.com.wp.TestSupport.appToast;
import static elmemex.com.wp.TestSupport.click;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.smsCode;
import static elmemex.com.wp.TestSupport.type;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Toasts go to this test's app, and the app talks to the stand-in even when a test before this one set its address first. */
    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        TestSupport.start();
        GlobalValue.setServer1();
    }

    @Test
    public void savedLoginStartsStraightToHome() throws Exception {
        // login returns the Intent the login screen started and leaves the user name in SpUtil,
        // which the next line checks.
        login("liming", "Liming@123", "13800000002");
        assertEquals("liming", SpUtil.getInstance(RuntimeEnvironment.getApplication()).getStringSp("username"));
        // With a login already saved, MainActivity goes straight to Home1Activity.
        assertEquals(Home1Activity.class.getName(), waitForStarted(startMain()).getComponent().getClassName());
    }

    @Test
    public void savedLoginWithStalePasswordGoesBackToLogin() throws Exception {
        TestSupport.start();
        // A saved user with a wrong password, so the automatic login on start-up is refused.
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).setStringSp("username", "liming");
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).setStringSp("pwd", "Stale@123");
        MainActivity main = startMain();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The clock is moved three seconds past the dialog before the next started activity is
        // read, so the move back to LoginActivity has to happen within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithCodePictureAndSms() throws Exception {
        TestSupport.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forget_pwd_layout);
        PwdForgetFirstepActivity first = launch(shadowOf(login).getNextStartedActivity());
        click(first, R.id.tv_submit);
        // No waitFor is used here: an empty login name is refused on the screen, before any
        // request is sent.
        assertEquals("请输入登录名", appToast());
        // With null as the previous code, any code picture already in the log counts.
        String captcha = newCaptcha(null);
        type(first, R.id.et_login_name, "wangfang");
        // Putting x in front makes the code wrong while keeping its length.
        type(first, R.id.et_login_code, "x" + captcha);
        click(first, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(appToast()));
        type(first, R.id.et_login_code, captcha);
        click(first, R.id.tv_submit);
        Intent next = waitForStarted(first);
        // The next step receives the phone number masked, with only the first three and last four
        // digits shown.
        assertEquals("138****0003", next.getStringExtra("phoneNumber"));

        // The controller is kept so the test can later take the screen through pause, stop and
        // restart.
        org.robolectric.android.controller.ActivityController<PasswordForgetActivity> resetScreen =
                Robolectric.buildActivity(PasswordForgetActivity.class, next).setup();
        PasswordForgetActivity reset = resetScreen.get();
        assertEquals("138****0003", ((TextView) reset.findViewById(R.id.phonenumber)).getText().toString());
        // Both refusals below come straight from the screen's own checks, so the toast is read
        // without waiting.
        click(reset, R.id.tv_submit);
        assertEquals("验证码不能为空", appToast());
        type(reset, R.id.et_check_code, "1");
        type(reset, R.id.et_new_password, "Wang@456");
        type(reset, R.id.et_check_password, "Wang@457");
        click(reset, R.id.tv_submit);
        assertEquals("新密码与确认密码不一致", appToast());
        // The current code is saved first, so a newly sent code can be told apart from the old
        // one.
        String before = smsCode("13800000003");
        type(reset, R.id.et_login_name, "wangfang");
        click(reset, R.id.tv_get_check_code);
        waitFor(() -> "获取短信验证码成功!".equals(appToast()));
        // away to read the SMS and back: the code button counts on
        resetScreen.pause().stop().restart().start().resume();
        String left = TestSupport.text(reset, R.id.tv_get_check_code);
        TestSupport.idle(1500);
        // The button text must change within 1.5 seconds after the restart, which shows the
        // countdown keeps running.
        assertTrue(!left.equals(TestSupport.text(reset, R.id.tv_get_check_code)));
        String code = smsCode("13800000003");
        assertTrue(code != null && !code.equals(before));
        type(reset, R.id.et_check_code, code);
        type(reset, R.id.et_check_password, "Wang@456");
        click(reset, R.id.tv_submit);
        waitFor(() -> "密码重置成功!".equals(appToast()));
        // A successful reset closes the screen.
        assertTrue(reset.isFinishing());

        // The new password is then used for a real login, and the password is set back to
        // Wang@123.
        assertEquals(Home1Activity.class.getName(), login("wangfang", "Wang@456", "13800000003").getComponent().getClassName());
        changePassword(MineCpwdAcy.class, "Wang@456", "Wang@123");
    }

    @Test
    public void changePasswordChecksInputAndOldPassword() throws Exception {
        login("liming", "Liming@123", "13800000002");
        MineCpwdAcy a = Robolectric.buildActivity(MineCpwdAcy.class, new Intent().putExtra("ismain", false)).setup().get();
        // Each row holds the old password, the new one, the repeat and the toast expected. Every
        // row is refused by the screen itself, before any request is sent.
        String[][] refused = {
                {"", "Abc@123", "Abc@123", "密码不能为空!"},
                {"Liming@123", "Ab c123", "Ab c123", "密码不能输入空格!"},
                {"Liming@123", "Ab1", "Ab1", "密码长度在5-20位之间!"},
                {"Liming@123", "123456", "123456", "密码不允许为纯数字或纯字母!"},
                {"Liming@123", "Abc@1234", "Abc@1235", "两次密码输入不一致!"}};
        for (String[] r : refused) {
            fill(a, r[0], r[1], r[2]);
            click(a, R.id.update_pwd_sureBt);
            assertEquals(r[3], appToast());
        }
        // A wrong old password only shows up in the server's answer, so this case needs waitFor,
        // and the screen stays open.
        fill(a, "Wrong@123", "Abc@1234", "Abc@1234");
        click(a, R.id.update_pwd_sureBt);
        waitFor(() -> "原密码错误".equals(appToast()));
        assertTrue(!a.isFinishing());

        changePassword(MineCpwdAcy.class, "Liming@123", "Liming@456");
        changePassword(MineCpwdAcy.class, "Liming@456", "Liming@123");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void digitsOnlyPasswordMustBeResetAfterLogin() throws Exception {
        // The test reaches the private st field of BackendStandIn and its users list, and gives
        // wangfang a password made of digits only.
        Field st = stub.backend.BackendStandIn.class.getDeclaredField("st");
        st.setAccessible(true);
        Field users = st.getType().getDeclaredField("users");
        users.setAccessible(true);
        for (Object u : (List<?>) users.get(st.get(TestSupport.start()))) {
            if ("wangfang".equals(((java.util.Map<String, Object>) u).get("loginName"))) ((java.util.Map<String, Object>) u).put("password", "20261216");
        }
        Intent next = login("wangfang", "20261216", "13800000003");
        // A login with a digits-only password lands on the password screen instead of the home
        // screen.
        assertEquals(MineCpwdAcy.class.getName(), next.getComponent().getClassName());
        MineCpwdAcy a = launch(next);
        // The old-password row is hidden, so the form is filled with an empty old password.
        assertEquals(View.GONE, a.findViewById(R.id.layout_old).getVisibility());
        fill(a, "", "Wang@123", "Wang@123");
        click(a, R.id.update_pwd_sureBt);
        waitFor(() -> "密码修改成功!".equals(appToast()));
        // After a change, the new password is saved in SpUtil.
        assertEquals("Wang@123", SpUtil.getInstance(a).getStringSp("pwd"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second after the change, the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void simplePasswordScreenChangesPassword() throws Exception {
        login("liming", "Liming@123", "13800000002");
        SimplepwdAcy a = changePassword(SimplepwdAcy.class, "Liming@123", "Liming@789");
        // A successful change also empties the old-password field.
        assertEquals("", ((TextView) a.findViewById(R.id.update_pwd_old)).getText().toString());
        fill(a, "Liming@123", "abcdef", "abcdef");
        click(a, R.id.update_pwd_sureBt);
        assertEquals("密码不允许为纯数字或纯字母!", appToast());
        changePassword(SimplepwdAcy.class, "Liming@789", "Liming@123");
    }

    @Test
    public void changePhoneWithCodesToOldAndNewNumber() throws Exception {
        login("liming", "Liming@123", "13800000002");
        ChangePhoneActivity a = launchChangePhone("13800000002");
        click(a, R.id.tv_change_next);
        assertEquals("验证码不能为空!", appToast());
        type(a, R.id.et_change_code1, "x");
        click(a, R.id.tv_change_next);
        waitFor(() -> "验证码错误".equals(appToast()));
        ChangePhone2Activity b = launch(checkOldCode(a, "13800000002"));
        // The screen refuses this number before asking for a code, as the toast is read without
        // waiting.
        type(b, R.id.et_new_mobile, "2390000000");
        click(b, R.id.change_submit_code);
        assertEquals("请输入正确的手机号码!", appToast());
        type(b, R.id.et_new_mobile, "13900000002");
        click(b, R.id.tv_change_submit);
        assertEquals("验证码不能为空!", appToast());
        submitNewMobile(b, "13900000002");

        // the stand-in now sends the old-number code to the new number; change it back
        submitNewMobile(launch(checkOldCode(launchChangePhone("13900000002"), "13900000002")), "13800000002");
    }

    @Test
    public void editedNameIsSaved() throws Exception {
        login("liming", "Liming@123", "13800000002");
        // The first call saves 李明明 and returns the name that was there before. The second call
        // types that name back in.
        String name = saveName("李明明");
        assertEquals("李明明", saveName(name)); // reopened, the screen shows the saved name; the old one goes back
    }

    @Test
    public void phoneRowTappedBeforeTheProfileArrivesDoesNothing() throws Exception {
        login("liming", "Liming@123", "13800000002");
        MineInfoAcy a;
        synchronized (TestSupport.field(TestSupport.start(), "st")) { // the stand-in answers nothing while the test holds its state
            a = Robolectric.buildActivity(MineInfoAcy.class).setup().get();
            click(a, R.id.ll_mine_phone); // the profile is still on its way
        }
        waitFor(() -> ((TextView) a.findViewById(R.id.ed_tbbt)).getText().length() > 0);
        // Once the name is shown, the profile has arrived, and the same tap opens
        // ChangePhoneActivity with the current number.
        click(a, R.id.ll_mine_phone);
        Intent next = waitForStarted(a);
        assertEquals(ChangePhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", next.getStringExtra("mobile"));
    }

    @Test
    public void modelHandsAnsweredBodyToPresenter() throws Exception {
        // A one-element array lets the server's handler, a lambda, report the path it was asked
        // for.
        String[] path = new String[1];
        assertEquals("{\"result\":\"success\"}", sendSignIn(200, path));
        assertEquals("/login/signin", path[0]);
    }

    @Test
    public void modelHandsRefusedRequestToPresenterAsApiException() throws Exception {
        Object got = sendSignIn(500, new String[1]);
        assertTrue(got instanceof ApiException);
        // A non-2xx status reaches onError as an ApiException whose display message holds the
        // status code.
        assertEquals("HTTP 500", ((ApiException) got).getDisplayMessage());
    }

    /** Sends a sign-in request builder through the model to a local server answering with this status; returns what the presenter got. */
    private static Object sendSignIn(int status, String[] path) throws Exception {
        // Port 0 lets the system pick a free port, which is read back when BASEURL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            path[0] = ex.getRequestURI().getPath();
            byte[] out = "{\"result\":\"success\"}".getBytes(StandardCharsets.UTF_8);
            // The length sent is the exact byte count of the body, so the response ends once that
            // body is written.
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = GlobalValue.BASEURL;
        // BASEURL is a shared static, so it is put back in the finally block, even when the wait
        // fails.
        GlobalValue.BASEURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            final Object[] got = new Object[1];
            LoginSignApi api = new LoginSignApi();
            api.setUserName("u");
            api.setPassWord("p");
            api.setMobilecode("123456");
            new MClass(new PMInterface() {
                @Override
                public void onSuccess(String t) {
                    got[0] = t;
                }

                @Override
                public void onError(ApiException e) {
                    got[0] = e;
                }
            }).startHttpRequest(Robolectric.buildActivity(LoginActivity.class).setup().get(), api);
            waitFor(() -> got[0] != null);
            return got[0];
        } finally {
            GlobalValue.BASEURL = base;
            server.stop(0);
        }
    }

    private static MainActivity startMain() {
        // The storage permissions are granted before MainActivity is built, so it starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the password screen of the logged-in user, changes the password and waits for the success toast. */
    private static <T extends Activity> T changePassword(Class<T> screen, String oldPwd, String newPwd) throws Exception {
        T a = Robolectric.buildActivity(screen, new Intent().putExtra("ismain", false)).setup().get();
        fill(a, oldPwd, newPwd, newPwd);
        click(a, R.id.update_pwd_sureBt);
        // The wait also requires the new-password field to be empty, so the screen has finished
        // clearing its form before it is reused.
        waitFor(() -> "密码修改成功!".equals(appToast()) && ((TextView) a.findViewById(R.id.update_pwd_new)).getText().length() == 0);
        return a;
    }

    private static void fill(Activity a, String old, String pwd, String again) {
        type(a, R.id.update_pwd_old, old);
        type(a, R.id.update_pwd_new, pwd);
        type(a, R.id.update_pwd_sure_new, again);
    }

    /** Opens 修改基本信息, types this 姓名 and saves; returns the name the screen showed. */
    private static String saveName(String name) throws Exception {
        MineInfoAcy a = Robolectric.buildActivity(MineInfoAcy.class).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.ed_tbbt)).getText().length() > 0);
        TestSupport.idle(500); // the screen asks for the profile twice (create and resume)
        String shown = ((TextView) a.findViewById(R.id.ed_tbbt)).getText().toString();
        type(a, R.id.ed_tbbt, name);
        click(a, R.id.layoutchange);
        // A successful save closes the screen.
        waitFor(a::isFinishing);
        return shown;
    }

    private static ChangePhoneActivity launchChangePhone(String mobile) {
        ChangePhoneActivity a = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class).putExtra("mobile", mobile)).setup().get();
        assertEquals(mobile, ((TextView) a.findViewById(R.id.tv_user_phone)).getText().toString());
        return a;
    }

    /** Asks for the code to the old number, enters it and returns the next step's intent. */
    private static Intent checkOldCode(ChangePhoneActivity a, String mobile) throws Exception {
        String before = smsCode(mobile);
        click(a, R.id.change_next_code);
        // The wait requires both the success toast and a code different from the earlier one, so
        // an older code cannot be typed in.
        waitFor(() -> "验证码发送成功!".equals(appToast()) && smsCode(mobile) != null && !smsCode(mobile).equals(before));
        type(a, R.id.et_change_code1, smsCode(mobile));
        click(a, R.id.tv_change_next);
        Intent next = waitForStarted(a);
        assertEquals(ChangePhone2Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void submitNewMobile(ChangePhone2Activity b, String mobile) throws Exception {
        String before = smsCode(mobile);
        type(b, R.id.et_new_mobile, mobile);
        click(b, R.id.change_submit_code);
        waitFor(() -> smsCode(mobile) != null && !smsCode(mobile).equals(before));
        type(b, R.id.et_change_code2, smsCode(mobile));
        click(b, R.id.tv_change_submit);
        waitFor(b::isFinishing);
    }

    /** Waits for the stand-in to draw a new code picture and returns its text. */
    private static String newCaptcha(String before) throws Exception {
        Field f = TestSupport.class.getDeclaredField("log");
        f.setAccessible(true);
        // The captcha text is taken from TestSupport's private log buffer. Reading is synchronized
        // on the buffer because another thread writes to it.
        ByteArrayOutputStream log = (ByteArrayOutputStream) f.get(null);
        String[] c = new String[1];
        waitFor(() -> {
            synchronized (log) {
                // Each match overwrites the last, so c[0] ends up holding the newest code in the
                // log.
                Matcher m = Pattern.compile("captcha (\\d+)").matcher(log.toString());
                while (m.find()) c[0] = m.group(1);
            }
            // The wait also requires a jsessionid to be stored in SpUtil before the code is
            // returned.
            return c[0] != null && !c[0].equals(before)
                    && SpUtil.getInstance(RuntimeEnvironment.getApplication()).getStringSp("jsessionid") != null;
        });
        return c[0];
    }
}
