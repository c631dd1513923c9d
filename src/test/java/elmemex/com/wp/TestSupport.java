package elmemex.com.wp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.view.activity.HomeActivity;
import elmemex.com.wp.view.activity.LoginActivity;
import elmemex.com.wp.view.activity.SelectUserActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once, points the app at it, and waits for the app's answers on the main looper. */
public final class TestSupport {
    private static BackendStandIn backend;
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private static final OkHttpClient http = new OkHttpClient();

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
        tap(a.findViewById(id));
    }

    /** A finger on v: as Android hands a touch on, the first clickable view from v up through its parents takes it. */
    public static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v.isEnabled()) v.performClick();
        idle();
    }

    /** A finger on the words a user reads on the screen. */
    public static void tap(Activity a, String text) {
        for (View v : views(a.getWindow().getDecorView()))
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                tap(v);
                return;
            }
        throw new AssertionError("no " + text + " on " + a);
    }

    /**
     * The login screen as the admin uses it: name, password, then (two mobiles) the mobile 13800000001 picked in the
     * popup, its code, submit; returns the intent of the screen the login goes to.
     */
    public static Intent adminLogin() throws Exception {
        final String mobile = "13800000001";
        start();
        final LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_et_username, "admin");
        a.findViewById(R.id.login_et_username).requestFocus();
        a.findViewById(R.id.login_et_pwd).requestFocus();
        type(a, R.id.login_et_pwd, "Admin@123");
        final String before = smsCode(mobile);
        final java.lang.reflect.Field mobiles = LoginActivity.class.getDeclaredField("mobileList");
        mobiles.setAccessible(true);
        waitFor(() -> ((List<?>) mobiles.get(a)).size() > 1);
        click(a, R.id.ll_login_mobile);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_rvAccount);
        row(list, mobile).findViewById(R.id.item_llAccount).performClick();
        click(a, R.id.login_tvGetCode);
        waitFor(() -> smsCode(mobile) != null && !smsCode(mobile).equals(before));
        type(a, R.id.login_et_code, smsCode(mobile));
        click(a, R.id.login_submit);
        return waitForStarted(a);
    }

    /** Admin login, the admin account (11) picked on SelectUserActivity, then the admin home. */
    public static HomeActivity adminHome() throws Exception {
        SelectUserActivity select = launch(adminLogin());
        pickAccount(select, 11);
        Intent home = waitForStarted(select);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return launch(home);
    }

    /** Taps the account with this id in SelectUserActivity's list, as the user picks it. */
    public static void pickAccount(SelectUserActivity select, int id) {
        ListView list = select.findViewById(R.id.lv_select_user);
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AdminBean) list.getAdapter().getItem(i)).getId() == id) {
                pos = i;
            }
        }
        list.performItemClick(null, pos, pos);
    }

    /** Taps the bottom tab with this title and returns its fragment. */
    public static <T extends Fragment> T tab(HomeActivity home, String title, Class<T> c) throws Exception {
        for (View v : views(home.getWindow().getDecorView())) {
            if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
                ((View) v.getParent()).performClick();
            }
        }
        idle();
        return fragment(home, c);
    }

    /** The activity's fragment of this class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + c);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps running the main looper for this long, while answers come in from other threads. */
    public static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(30);
        }
    }

    /** Taps OK on the date dialog a tap opened. */
    public static void pickDate() {
        for (View v : views(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()))
            if (v instanceof android.widget.Button && "OK".equalsIgnoreCase(((TextView) v).getText().toString())) v.performClick();
    }

    /** Picks an item of the list popup the app showed last. */
    public static void popupItem(int index) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, index, index);
        idle();
    }

    /** Lets a second pass on the main looper, for the app's delayed messages. */
    public static boolean second() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return true;
    }

    /** The view and all views below it. */
    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts the shown text views below the view hold, each followed by '|'. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown()) {
                sb.append(((TextView) v).getText()).append('|');
            }
        }
        return sb.toString();
    }

    /** The row (a recycler child) showing this text. */
    public static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (View v : views(rv.getChildAt(i))) {
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
                    return rv.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The text of the activity's text view with this id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A table of the backend stand-in's state (tasks, articles, accounts…), as the routes keep it. */
    public static JSONArray stateList(String name) throws Exception {
        return (JSONArray) field(field(start(), "st"), name);
    }

    /** The row of the stand-in's table whose key holds this value (the last such); fails when there is none. */
    public static JSONObject stored(String table, String key, String value) throws Exception {
        JSONObject found = null;
        for (Object o : stateList(table)) if (value.equals(((JSONObject) o).getString(key))) found = (JSONObject) o;
        assertTrue("no " + value + " in " + table, found != null);
        return found;
    }

    /** The value of the object's field with this name (declared in its class or a superclass). */
    public static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The text of the latest toast the app showed (plain or with its own view), past the analytics SDK's notice. */
    public static String appToast() throws Exception {
        List<android.widget.Toast> all = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        for (int i = all.size() - 1; i >= 0; i--) {
            Object s = all.get(i).getView() == null ? text.get(Shadow.extract(all.get(i))) : textIn(all.get(i).getView());
            if (s != null && !s.toString().contains("umeng")) return s.toString();
        }
        return null;
    }

    private static String textIn(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = textIn(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** Posts JSON to the backend stand-in with a session cookie; returns {cookie, body}. */
    public static String[] backend(String path, JSONObject body, String cookie) throws Exception {
        Request.Builder b = new Request.Builder().url(System.getProperty("wp.backend") + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString()));
        if (cookie != null) {
            b.header("Cookie", cookie);
        }
        try (Response r = http.newCall(b.build()).execute()) {
            String set = r.header("Set-Cookie");
            return new String[]{set == null ? cookie : set.split(";")[0], r.body().string()};
        }
    }
}
