package elmemex.com.wp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.backend.BackendStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once, points the app at it, and waits for the app's answers on the main looper. */
public final class TestSupport {
    private static BackendStandIn backend;
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    private TestSupport() {
    }

    /** Call first in each test: the stand-in runs, and the app's preferences singleton forgets the last test's app. */
    public static synchronized BackendStandIn start() throws Exception {
        java.lang.reflect.Field instance = elmemex.com.wp.util.SpUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        if (backend == null) {
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new java.io.OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (log) {
                        log.write(b);
                    }
                }
            }, true));
            backend = BackendStandIn.start(0);
            System.setProperty("wp.backend", backend.baseUrl());
            System.setProperty("wp.backend.key", backend.publicKey());
        }
        com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue.setServer1();
        return backend;
    }

    /** The last verification code the stand-in logged for this mobile. */
    public static String smsCode(String mobile) {
        String text;
        synchronized (log) {
            text = log.toString();
        }
        Matcher m = Pattern.compile("SMS to " + Pattern.quote(mobile) + ".*?code (\\d+)").matcher(text);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
            if (condition.call()) {
                return;
            }
            Thread.sleep(30);
        }
        assertTrue("timed out", condition.call());
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Logs in on the app's login screen as a user does (name, password, the code sent to the mobile, submit)
     * and returns the intent of the screen the login goes to.
     */
    public static Intent login(String name, String password, String mobile) throws Exception {
        start();
        elmemex.com.wp.view.activity.LoginActivity a =
                Robolectric.buildActivity(elmemex.com.wp.view.activity.LoginActivity.class).setup().get();
        type(a, R.id.login_et_username, name);
        a.findViewById(R.id.login_et_username).requestFocus();
        a.findViewById(R.id.login_et_pwd).requestFocus();
        type(a, R.id.login_et_pwd, password);
        final String before = smsCode(mobile);
        final java.lang.reflect.Field mobiles = a.getClass().getDeclaredField("mobileList");
        mobiles.setAccessible(true);
        waitFor(() -> !((java.util.List<?>) mobiles.get(a)).isEmpty());
        click(a, R.id.login_tvGetCode);
        waitFor(() -> smsCode(mobile) != null && !smsCode(mobile).equals(before)
                && ((TextView) a.findViewById(R.id.tv_mobile_number)).getText().toString().startsWith("验证码已发送至"));
        type(a, R.id.login_et_code, smsCode(mobile));
        click(a, R.id.login_submit);
        return waitForStarted(a);
    }

    /** The latest toast's text, also for the toast library's toasts, which carry their text in their own view. */
    public static String toast() {
        java.util.List<android.widget.Toast> all = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        if (all.isEmpty()) {
            return null;
        }
        android.widget.Toast last = all.get(all.size() - 1);
        View v = last.getView() == null ? null : last.getView().findViewById(android.R.id.message);
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
