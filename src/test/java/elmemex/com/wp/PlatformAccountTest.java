/*
 * Robolectric tests drive the app's account-binding, comment-picture, sharing and mini-app screens
 * against the backend reached through TestSupport, then check toasts, result codes and the
 * backend's stored binds and articles. Each test logs in as liming; where a task is needed,
 * publish first posts one as admin and myTask fetches its list row by title. Screens are started
 * with launch from the intents an earlier screen queued. Results go back through receiveResult,
 * and background work is awaited with waitFor and main-looper idling. row, status and hasText find
 * list rows by their visible text, toast reads the newest app toast, and bound and site read
 * binding state from the backend.
 */
package elmemex.com.wp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.douyinapi.DouYinEntryActivity;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreenshotActivity;
import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.view.activity.I;
import elmemex.com.wp.view.activity.MineAboutAcy;
import elmemex.com.wp.view.activity.TaskMultipleDetailzpzAcy;
import elmemex.com.wp.view.activity.WebDouYinActivity;
import elmemex.com.wp.view.activity.acy.BindAccountActivity;
import elmemex.com.wp.view.activity.acy.BindActivity;
import elmemex.com.wp.view.activity.acy.FengHuangInfoActivity;
import elmemex.com.wp.view.activity.acy.Home1Activity;
import elmemex.com.wp.view.activity.acy.ReBindAccountActivity;
import elmemex.com.wp.view.activity.acy.ReBindFengHuangAccountActivity;
import elmemex.com.wp.view.activity.acy.UnBindDialogActivity;

import static elmemex.com.wp.TestSupport.backend;
import static elmemex.com.wp.TestSupport.click;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.type;
import static elmemex.com.wp.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlatformAccountTest {

    @Test
    public void accountIsBoundFromTheListAndUnbound() throws Exception {
        // Every call below that passes paramUserId 21 with app.cookie acts on this logged-in user,
        // and bound(21, …) reads that user's bindings.
        login("liming", "Liming@123", "13800000002");
        AppData app = (AppData) RuntimeEnvironment.getApplication();
        BindActivity list = launch(new Intent(app, BindActivity.class));
        RecyclerView rv = list.findViewById(R.id.bind_recyclerView);
        // The list fills asynchronously, so the test polls until at least five platform rows exist
        // before reading any status; status returns null while the adapter is still empty.
        waitFor(() -> rv.getAdapter().getItemCount() >= 5);
        // Sina Weibo starts out bound and Toutiao unbound; the unbound row is the one tapped next.
        assertEquals("已绑定", status(rv, "新浪微博"));
        assertEquals("未绑定", status(rv, "今日头条"));

        row(rv, "今日头条").performClick();
        // Robolectric only records the start request, so the intent is taken from the list's
        // shadow and launched by hand; the same intent is kept to hand a result back later.
        Intent bindIntent = shadowOf(list).getNextStartedActivity();
        BindAccountActivity bind = launch(bindIntent);
        assertEquals("今日头条", ((TextView) bind.findViewById(R.id.bindAccount_ivTitle)).getText().toString());
        type(bind, R.id.bindAccount_etAccount, "tt_liming");
        type(bind, R.id.bindAccount_etPassword, "Tt@12345");
        click(bind, R.id.bindAccount_btnSubmit);
        // Success shows in three places: the screen finishes, a "bind succeeded" toast appears,
        // and the result is RESULT_OK. The backend record must then hold the login name and the
        // password as DesUtil encodes it, not the plain text.
        waitFor(bind::isFinishing);
        waitFor(() -> "绑定成功".equals(toast()));
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        JSONObject saved = bound(21, 2);
        assertEquals("tt_liming", saved.getString("loginName"));
        assertEquals(DesUtil.getInstance(app).encode("Tt@12345"), saved.getString("password"));

        // Handing RESULT_OK back to the list makes it reload, and the test waits until the Toutiao
        // row reads bound before tapping it again.
        shadowOf(list).receiveResult(bindIntent, Activity.RESULT_OK, null);
        waitFor(() -> "已绑定".equals(status(rv, "今日头条")));
        row(rv, "今日头条").performClick();
        Intent unbindIntent = shadowOf(list).getNextStartedActivity();
        // Tapping a row that is already bound opens the unbind dialog instead of the bind form,
        // and the dialog shows the stored login name.
        assertEquals(UnBindDialogActivity.class.getName(), unbindIntent.getComponent().getClassName());
        UnBindDialogActivity unbind = launch(unbindIntent);
        assertEquals("tt_liming", ((TextView) unbind.findViewById(R.id.unbind_ivUserName)).getText().toString());
        click(unbind, R.id.unbind_btnConfirm);
        waitFor(unbind::isFinishing);
        waitFor(() -> "解绑成功".equals(toast()));
        assertNull(bound(21, 2));

        // The Paper's account is logged out at the platform first; the platform isn't reachable, and it is unbound all the same
        backend("zhAccount/addAccount", new JSONObject().fluentPut("websiteId", 5).fluentPut("loginName", "pp_liming")
                .fluentPut("password", DesUtil.getInstance(app).encode("a=1")).fluentPut("paramUserId", "21")
                .fluentPut("platformType", "1").fluentPut("mobile", app.getMobile()), app.cookie);
        Intent paperIntent = new Intent(app, UnBindDialogActivity.class);
        paperIntent.putExtra("data", site(app, 5));
        UnBindDialogActivity paper = launch(paperIntent);
        assertEquals("pp_liming", ((TextView) paper.findViewById(R.id.unbind_ivUserName)).getText().toString());
        // The test waits until the dialog's private accountResponse field is filled. The confirm
        // tap then comes after the dialog's own account lookup has answered.
        java.lang.reflect.Field account = UnBindDialogActivity.class.getDeclaredField("accountResponse");
        account.setAccessible(true);
        waitFor(() -> account.get(paper) != null);
        click(paper, R.id.unbind_btnConfirm);
        waitFor(paper::isFinishing);
        assertNull(bound(21, 5));
    }

    @Test
    public void bindingChecksAccountPasswordAndCode() throws Exception {
        login("liming", "Liming@123", "13800000002");
        AppData app = (AppData) RuntimeEnvironment.getApplication();
        BindActivity list = launch(new Intent(app, BindActivity.class));
        RecyclerView rv = list.findViewById(R.id.bind_recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() >= 5);

        row(rv, "凤凰网").performClick();
        BindAccountActivity bind = launch(shadowOf(list).getNextStartedActivity());
        // The iFeng form hides the code row, so only account and password are checked here. Each
        // empty field stops the submit with its own toast. An account of only spaces counts as
        // empty.
        assertEquals(View.GONE, bind.findViewById(R.id.bindAccount_llCodeLayout).getVisibility());
        click(bind, R.id.bindAccount_btnSubmit);
        assertEquals("请输入登录账号", toast());
        type(bind, R.id.bindAccount_etAccount, "  ");
        click(bind, R.id.bindAccount_btnSubmit);
        assertEquals("请输入登录账号", toast());
        type(bind, R.id.bindAccount_etAccount, "fh_liming");
        click(bind, R.id.bindAccount_btnSubmit);
        assertEquals("请输入密码", toast());

        row(rv, "澎湃新闻").performClick();
        BindAccountActivity paper = launch(shadowOf(list).getNextStartedActivity());
        // The Paper form shows the code row. With account and password filled but no code, it asks
        // for the code, stays open and binds nothing, so websites 4 and 5 both remain unbound.
        assertEquals(View.VISIBLE, paper.findViewById(R.id.bindAccount_llCodeLayout).getVisibility());
        type(paper, R.id.bindAccount_etAccount, "pp_liming");
        type(paper, R.id.bindAccount_etPassword, "Pp@12345");
        click(paper, R.id.bindAccount_btnSubmit);
        assertEquals("请输入验证码", toast());
        assertTrue(!paper.isFinishing());
        assertNull(bound(21, 4));
        assertNull(bound(21, 5));

        // the captcha picture, as the Sohu binding loads it: the method hands back what was downloaded
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Port 0 lets the system pick a free port, read back through getAddress for the URL. The
        // server is stopped in finally even when the assertion fails.
        HttpServer pic = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pic.createContext("/i/captcha/picture", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        pic.start();
        try {
            // getCode is called with the URL, one pagetoken parameter and an empty header map. It
            // must return exactly the seven bytes the handler wrote.
            assertArrayEquals(png, bind.getCode("http://127.0.0.1:" + pic.getAddress().getPort() + "/i/captcha/picture",
                    java.util.Collections.singletonMap("pagetoken", "1"), new java.util.HashMap<String, String>()));
        } finally {
            pic.stop(0);
        }
    }

    @Test
    public void commentInfoScreenShowsTheAccountAndSubmitsItsPicture() throws Exception {
        // The task is published before login, so liming's task list already holds it when myTask
        // reads it.
        String title = publish("https://news.ifeng.com/c/1");
        login("liming", "Liming@123", "13800000002");
        AppData app = app();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The public Downloads directory is created up front, after the storage permissions are
        // granted, before the info screen runs.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        TaskBean.Result task = myTask(app, title);

        Intent intent = new Intent(app, FengHuangInfoActivity.class);
        intent.putExtra("comment", "凤凰网这篇报道很及时");
        intent.putExtra("NickName", "凤凰李明");
        intent.putExtra("task", task);
        intent.putExtra("titleName", title);
        intent.putExtra("url", "");
        intent.putExtra("picHead", "http://id.ifeng.com/static/images/security/i_wrap_bg_24.png");
        FengHuangInfoActivity info = launch(intent);
        // The nickname is polled because the screen fills its views after it starts. The
        // head-image URL from the intent extra must reach the private headImage field unchanged.
        waitFor(() -> "凤凰李明".equals(((TextView) info.findViewById(R.id.fenghuang_tvNickName)).getText().toString()));
        assertEquals("凤凰网这篇报道很及时", ((TextView) info.findViewById(R.id.fenghuang_tvContent)).getText().toString());
        java.lang.reflect.Field head = FengHuangInfoActivity.class.getDeclaredField("headImage");
        head.setAccessible(true);
        assertEquals("http://id.ifeng.com/static/images/security/i_wrap_bg_24.png", head.get(info));
        // Advancing the main looper's clock by one second runs delayed posts, after which the
        // completion dialog is awaited. Tapping its yes button closes the screen with result code
        // 3.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null);
        assertEquals("任务已经自动完成!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(info.isFinishing());
        assertEquals(3, shadowOf(info).getResultCode());
        JSONObject article = null;
        // The loop keeps the last article whose taskId matches. That article's fileData JSON array
        // must hold exactly one uploaded file.
        for (Object o : TestSupport.stateList("articles")) {
            if (((JSONObject) o).getIntValue("taskId") == task.getId()) {
                article = (JSONObject) o;
            }
        }
        assertNotNull(article);
        assertEquals(1, JSON.parseArray(article.getString("fileData")).size());
    }

    @Test
    public void rebindingDropsTheOldAccountFirst() throws Exception {
        login("liming", "Liming@123", "13800000002");
        AppData app = app();
        // Website 5 starts out bound, so the re-bind screen has an old account to drop. The
        // assertion at 227 shows the binding survives failed validation.
        backend("zhAccount/addAccount", new JSONObject().fluentPut("websiteId", 5).fluentPut("loginName", "pp_liming")
                .fluentPut("password", DesUtil.getInstance(app).encode("a=1")).fluentPut("paramUserId", "21")
                .fluentPut("platformType", "1").fluentPut("mobile", app.getMobile()), app.cookie);
        BindActivity caller = launch(new Intent(app, BindActivity.class));
        // I.toReBindAcy only queues a start on the caller, with request code 1005; the next
        // started activity is that re-bind screen, which shows the platform title.
        I.toReBindAcy(caller, site(app, 5), 1005);
        ReBindAccountActivity rebind = launch(shadowOf(caller).getNextStartedActivity());
        assertEquals("澎湃新闻", ((TextView) rebind.findViewById(R.id.bindAccount_ivTitle)).getText().toString());
        click(rebind, R.id.bindAccount_btnSubmit);
        assertEquals("请输入登录账号", toast());
        type(rebind, R.id.bindAccount_etAccount, "pp_liming");
        click(rebind, R.id.bindAccount_btnSubmit);
        assertEquals("请输入密码", toast());
        assertNotNull(bound(21, 5));
        type(rebind, R.id.bindAccount_etPassword, "Pp@12345");
        type(rebind, R.id.bindAccount_etCode, "1234");
        click(rebind, R.id.bindAccount_btnSubmit);
        // With account, password and code filled, the submit removes the old website 5 binding.
        // The screen stays open rather than finishing.
        waitFor(() -> bound(21, 5) == null);
        assertTrue(!rebind.isFinishing());

        // The iFeng re-bind starts from an old fh_old binding. After a valid submit, the same
        // record position reads fh_new, which shows the old account was replaced rather than a
        // second one added.
        backend("zhAccount/addAccount", new JSONObject().fluentPut("websiteId", 4).fluentPut("loginName", "fh_old")
                .fluentPut("password", "old").fluentPut("paramUserId", "21")
                .fluentPut("platformType", "1").fluentPut("mobile", app.getMobile()), app.cookie);
        I.toReFengHuangBindAcy(caller, site(app, 4), 1006);
        ReBindFengHuangAccountActivity fh = launch(shadowOf(caller).getNextStartedActivity());
        assertEquals("凤凰网", ((TextView) fh.findViewById(R.id.bindAccount_ivTitle)).getText().toString());
        type(fh, R.id.bindAccount_etAccount, "fh_new");
        click(fh, R.id.bindAccount_btnSubmit);
        assertEquals("请输入密码", toast());
        type(fh, R.id.bindAccount_etPassword, "Fh@12345");
        click(fh, R.id.bindAccount_btnSubmit);
        waitFor(fh::isFinishing);
        waitFor(() -> "绑定成功".equals(toast()));
        assertEquals(Activity.RESULT_OK, shadowOf(fh).getResultCode());
        assertEquals("fh_new", bound(21, 4).getString("loginName"));
        // The website 4 binding this test created is deleted again, so the binds list no longer
        // holds it.
        backend("zhAccount/delAccount", new JSONObject().fluentPut("websiteId", 4).fluentPut("paramUserId", "21")
                .fluentPut("platformType", "1").fluentPut("mobile", app.getMobile()), app.cookie);

        // the verification picture comes after the user closed the screen: it is dropped
        I.toReBindAcy(caller, site(app, 5), 1005);
        I.toReFengHuangBindAcy(caller, site(app, 4), 1006);
        // Three screens are checked in turn: a plain bind form built here for website 5, then the
        // two re-bind screens queued by the calls above, taken in start order.
        for (Intent i : new Intent[]{new Intent(app, BindAccountActivity.class).putExtra("data", site(app, 5)),
                shadowOf(caller).getNextStartedActivity(), shadowOf(caller).getNextStartedActivity()}) {
            org.robolectric.android.controller.ActivityController<? extends Activity> gone =
                    Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
            // The private handler is read before the screen is destroyed, and a message with what
            // 100 and an 8×8 bitmap is sent only afterwards. The test passes if processing it
            // after destroy throws nothing.
            android.os.Handler handler = (android.os.Handler) TestSupport.field(gone.get(), "handler");
            gone.pause().stop().destroy();
            handler.sendMessage(handler.obtainMessage(100, android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
            TestSupport.idle();
        }
    }

    @Test
    public void weiboSignInAndShareAnswerAsAbsentService() throws Exception {
        String title = publish("https://news.ifeng.com/c/1");
        login("liming", "Liming@123", "13800000002");
        AppData app = app();
        MineAboutAcy about = launch(new Intent(app, MineAboutAcy.class));
        click(about, R.id.change_wb_acount);
        // The about screen's account-switch button ends in an "account switch failed" toast.
        waitFor(() -> "账户切换失败!".equals(toast()));

        org.robolectric.android.controller.ActivityController<TaskMultipleDetailzpzAcy> c = taskScreen(app, title);
        // Weibo hands the share's outcome back to the screen
        c.newIntent(new Intent(app, TaskMultipleDetailzpzAcy.class));
        // A new intent with no extras reaches the task screen through newIntent, and the screen
        // answers with a "Weibo repost failed" toast.
        waitFor(() -> "微博转发失败".equals(toast()));
    }

    @Test
    public void wechatShareAsksForTheBindingThenFindsNoWeChat() throws Exception {
        String title = publish("https://news.ifeng.com/c/2");
        login("liming", "Liming@123", "13800000002");
        AppData app = app();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        TaskMultipleDetailzpzAcy task = openTask(app, title);
        // Every start the task screen queued while opening is drained, with idling in between.
        // waitForStarted below then sees only the start caused by the share tap.
        while (shadowOf(task).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(task, R.id.btnauto);
        click(task, R.id.ll_weixin_share);
        type(task, R.id.et_taskcoment, "转发到朋友圈支持一下");
        click(task, R.id.tv_taskdialog_fs);
        // With no WeChat binding, sending the share opens the bind form titled WeChat. Binding
        // there stores website 6, and RESULT_OK is handed back to the task screen.
        Intent bindIntent = TestSupport.waitForStarted(task);
        BindAccountActivity bind = launch(bindIntent);
        assertEquals("微信", ((TextView) bind.findViewById(R.id.bindAccount_ivTitle)).getText().toString());
        type(bind, R.id.bindAccount_etAccount, "wx_liming");
        type(bind, R.id.bindAccount_etPassword, "Wx@12345");
        click(bind, R.id.bindAccount_btnSubmit);
        waitFor(bind::isFinishing);
        assertNotNull(bound(21, 6));
        shadowOf(task).receiveResult(bindIntent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        try {
            click(task, R.id.btnauto);
            click(task, R.id.ll_weixin_share);
            type(task, R.id.et_taskcoment, "转发到朋友圈支持一下");
            click(task, R.id.tv_taskdialog_fs);
            // The second attempt is recognised by the comment text saved under ideawechat. The
            // sleep and idle let background work post back before the test checks that no activity
            // was started and the screen is still open.
            waitFor(() -> "转发到朋友圈支持一下".equals(elmemex.com.wp.util.SpUtil.getInstance(app).getStringSp("ideawechat")));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            // WeChat is not installed: the SDK hands the share to nobody and the screen stays
            assertNull(shadowOf(task).getNextStartedActivity());
            assertTrue(!task.isFinishing());
        } finally {
            // The WeChat binding is deleted in finally, so it is removed even when an assertion
            // above fails.
            backend("zhAccount/delAccount", new JSONObject().fluentPut("websiteId", 6).fluentPut("paramUserId", "21")
                    .fluentPut("platformType", "1").fluentPut("mobile", app.getMobile()), app.cookie);
        }
    }

    @Test
    public void douyinShareAndVideoPageAnswerWithoutTheClient() throws Exception {
        login("liming", "Liming@123", "13800000002");
        AppData app = (AppData) RuntimeEnvironment.getApplication();
        // Started with no extras, the Douyin entry screen shows an "Intent出错" toast and stays
        // open.
        DouYinEntryActivity entry = launch(new Intent(app, DouYinEntryActivity.class));
        assertEquals("Intent出错", toast());
        assertTrue(!entry.isFinishing());

        final String[] cookieSeen = new String[1];
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String render = "{\"app\":{\"x\":1},\"41\":{\"awemeId\":\"7001\",\"aweme\":{\"detail\":{\"video\":{\"playAddr\":"
                + "[{\"src\":\"//v.douyin.example/play/7001.mp4\"}]}}}}}";
        byte[] html = ("<html><script id=\"RENDER_DATA\" type=\"application/json\">" + URLEncoder.encode(render, "UTF-8")
                + "</script></html>").getBytes(StandardCharsets.UTF_8);
        page.createContext("/video/7001", ex -> {
            // The cookie header is recorded only when present, so a null value means no request
            // arrived carrying a cookie.
            if (ex.getRequestHeaders().getFirst("cookie") != null) {
                cookieSeen[0] = ex.getRequestHeaders().getFirst("cookie");
            }
            ex.sendResponseHeaders(200, html.length);
            ex.getResponseBody().write(html);
            ex.close();
        });
        page.start();
        try {
            String link = "http://127.0.0.1:" + page.getAddress().getPort() + "/video/7001";
            String title = publish(link);
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
            TaskMultipleDetailzpzAcy task = openTask(app, title);
            click(task, R.id.btnauto);
            click(task, R.id.ll_douyin_share);
            type(task, R.id.et_taskcoment, "抖音视频拍得真好");
            click(task, R.id.tv_taskdialog_fs);
            Intent intent = null;
            // Only the last started intent is kept. It must be the Douyin web screen, carrying the
            // published link as videoUrl.
            for (Intent i = shadowOf(task).getNextStartedActivity(); i != null; i = shadowOf(task).getNextStartedActivity()) {
                intent = i;
            }
            assertEquals(WebDouYinActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(link, intent.getStringExtra("videoUrl"));
            WebDouYinActivity web = launch(intent);
            WebView view = web.findViewById(R.id.myWebView);
            assertEquals("https://www.douyin.com/", shadowOf(view).getLastLoadedUrl());
            // the page finishes before Douyin set its login cookie: nothing is fetched
            shadowOf(view).getWebViewClient().onPageFinished(view, "https://www.douyin.com/");
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(cookieSeen[0]);
            // Douyin's page sets its cookie, as it does on load, and finishes again
            CookieManager.getInstance().setCookie("https://www.douyin.com/", "passport_csrf_token_default=c5f1e2");
            // Once the cookie is set, a second page-finished call fetches the video page with that
            // cookie. The screen then finishes with result code 201 and the play address in the
            // douyinurl extra.
            shadowOf(view).getWebViewClient().onPageFinished(view, "https://www.douyin.com/");
            waitFor(web::isFinishing);
            assertTrue(cookieSeen[0].contains("passport_csrf_token_default=c5f1e2"));
            assertEquals(201, shadowOf(web).getResultCode());
            assertEquals("https://v.douyin.example/play/7001.mp4", shadowOf(web).getResultIntent().getStringExtra("douyinurl"));
            // the task screen downloads the video to share it; the video host is not there
            shadowOf(task).receiveResult(intent, 201, shadowOf(web).getResultIntent());
            waitFor(() -> "附件下载失败，请退出重试!".equals(toast()));
        } finally {
            page.stop(0);
        }
    }

    @Test
    public void commentPageIsDrawnSavedUploadedAndSubmitted() throws Exception {
        String title = publish("https://news.ifeng.com/c/1");
        login("liming", "Liming@123", "13800000002");
        AppData app = (AppData) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        TaskBean.Result task = myTask(app, title);

        Intent intent = new Intent(app, CommentScreenshotActivity.class);
        intent.putExtra("comment", "市政新闻写得好，点赞");
        intent.putExtra("NickName", "李明");
        intent.putExtra("pushType", 2);
        // taskid and ReceiverId go in as strings, made by prefixing the numbers with "". taskway
        // "1" shows up again as the article's articleWay.
        intent.putExtra("taskid", "" + task.getId());
        intent.putExtra("ReceiverId", "" + task.getReceiverId());
        intent.putExtra("task", task);
        intent.putExtra("titleName", title);
        intent.putExtra("url", "");
        intent.putExtra("picHead", "");
        intent.putExtra("taskway", "1");
        CommentScreenshotActivity shot = launch(intent);
        waitFor(() -> "李明".equals(((TextView) shot.findViewById(R.id.comment_tvNickName)).getText().toString()));
        assertEquals("市政新闻写得好，点赞", ((TextView) shot.findViewById(R.id.comment_tvContent)).getText().toString());
        // Advancing the clock by one second lets the screen draw, save, upload and submit on its
        // own. It finishes with a "submitted, task completed" toast and result code 3.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor(shot::isFinishing);
        assertEquals("提交成功,任务已完成!", toast());
        assertEquals(3, shadowOf(shot).getResultCode());
        JSONObject article = null;
        for (Object o : TestSupport.stateList("articles")) {
            JSONObject a = (JSONObject) o;
            // The article is matched by both task id and comment text, and the last match is kept.
            // Its single file must be named with a .png ending.
            if (a.getIntValue("taskId") == task.getId() && "市政新闻写得好，点赞".equals(a.getString("content"))) {
                article = a;
            }
        }
        assertNotNull(article);
        assertEquals("1", article.getString("articleWay"));
        JSONArray files = JSON.parseArray(article.getString("fileData"));
        assertEquals(1, files.size());
        assertTrue(files.getJSONObject(0).getString("name").endsWith(".png"));
    }

    @Test
    public void miniAppIsRefusedOrNotOpened() throws Exception {
        // login returns the intent that opens the home screen. The monthly score text is the sign
        // that the home screen has loaded.
        Home1Activity home = launch(login("liming", "Liming@123", "13800000002"));
        TextView month = home.findViewById(R.id.tv_month_score);
        waitFor(() -> month.getText().toString().startsWith("本月积分"));
        // the home screen's requests share one request code: let its resume chain end before the tap
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        click(home, R.id.layout9);
        // While liming has no tencentUser, the mini-app tile only shows a "not enabled" toast and
        // starts nothing.
        waitFor(() -> "此功能暂未开通，若需开通请联系管理员!".equals(toast()));
        assertNull(shadowOf(home).getNextStartedActivity());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // The backend's users record is changed in place to give liming a tencentUser. It is reset
        // to an empty string in finally, even when an assertion fails.
        JSONObject liming = TestSupport.stored("users", "loginName", "liming");
        liming.put("tencentUser", "tx_liming");
        try {
            // The toast count before the tap lets the test prove that the tap adds no toast. The
            // private mUniMPCaches map stays empty and the home screen stays open.
            int toasts = shadowOf(app()).getShownToasts().size();
            click(home, R.id.layout9);
            java.lang.reflect.Field caches = Home1Activity.class.getDeclaredField("mUniMPCaches");
            caches.setAccessible(true);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((Map<?, ?>) caches.get(home)).isEmpty());
            assertEquals(toasts, shadowOf(app()).getShownToasts().size());
            assertTrue(!home.isFinishing());
        } finally {
            liming.put("tencentUser", "");
        }
    }

    private static AppData app() {
        return (AppData) RuntimeEnvironment.getApplication();
    }

    /** The text of the latest toast the app showed (plain or with its own view), past the analytics SDK's notice. */
    private static String toast() throws Exception {
        // Toasts are read newest first. A toast with its own view gives the text of its
        // android.R.id.message TextView, and a plain one gives ShadowToast's private text field.
        // Null means no toast passed the filter.
        List<Toast> all = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        for (int i = all.size() - 1; i >= 0; i--) {
            View v = all.get(i).getView() == null ? null : all.get(i).getView().findViewById(android.R.id.message);
            Object s = v instanceof TextView ? ((TextView) v).getText().toString() : text.get(Shadow.extract(all.get(i)));
            if (s != null && !s.toString().contains("umeng")) return s.toString();
        }
        return null;
    }

    private static View row(RecyclerView rv, String site) {
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView create its child
        // views. Only rows inside that area are searched, and a site with no matching row raises
        // AssertionError.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (hasText(rv.getChildAt(i), site)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + site);
    }

    private static String status(RecyclerView rv, String site) {
        // An empty adapter returns null instead of failing in row, so the waitFor lambdas can poll
        // before the list has loaded.
        if (rv.getAdapter().getItemCount() == 0) {
            return null;
        }
        return ((TextView) row(rv, site).findViewById(R.id.item_ivBindStatus)).getText().toString();
    }

    /**
     * The search goes depth-first through the view tree and stops at the first TextView whose
     * whole text equals the site name; partial matches do not count.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The stand-in's binding of this account on this platform, or null. */
    private static JSONObject bound(int account, int website) throws Exception {
        // The first bind record whose paramUserId and websiteId both match, read as ints, is
        // returned.
        for (Object o : TestSupport.stateList("binds")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("paramUserId") == account && b.getIntValue("websiteId") == website) {
                return b;
            }
        }
        return null;
    }

    /** An admin publishes a comment task to liming's account 21; returns its title. */
    private static String publish(String url) throws Exception {
        // Index 0 of the admin login answer is passed on in the cookie position of later calls.
        // roleLogin with paramUserId 11 runs before addTask.
        TestSupport.start();
        String admin = backend("login/auth", new JSONObject().fluentPut("username", "admin").fluentPut("password", "Admin@123"), null)[0];
        backend("login/roleLogin", new JSONObject().fluentPut("paramUserId", 11), admin);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The title carries System.nanoTime, so myTask's title match finds this test's task and
        // not one published earlier.
        String title = "shot " + System.nanoTime();
        JSONObject t = JSON.parseObject("{\"taskStyle\":1,\"taskTypeId\":1,\"score\":3,\"attcleNum\":1,\"maxNum\":0,\"maxNumSingle\":3,"
                + "\"parmTitle\":\"0\",\"parmUrl\":\"0\",\"parmContent\":\"0\",\"parmAttach\":\"0\",\"parmAuthor\":\"0\",\"taskWay\":\"1\","
                + "\"isSpecial\":\"0\",\"isEmergency\":\"0\",\"limitNum\":0,\"minWord\":\"5\",\"isForward\":\"0\",\"articleType\":1,\"userIdList\":[21]}");
        // The task runs from one hour before now to three days after, that is now minus 3,600,000
        // ms to now plus 259,200,000 ms, so it is open when the test runs.
        t.fluentPut("title", title).fluentPut("content", "评论凤凰网市政新闻").fluentPut("url", url)
                .fluentPut("startDate", f.format(new Date(System.currentTimeMillis() - 3600000L)))
                .fluentPut("endDate", f.format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        backend("task/addTask", t, admin);
        return title;
    }

    /** The platform's row of liming's bound accounts list, as the task screens hold it. */
    private static BindListResponse.ReturnDataBean site(AppData app, int id) throws Exception {
        // Index 1 of the answer is the JSON body. It is parsed as BindListResponse, and the row
        // whose id equals the website id is returned; a missing id raises AssertionError.
        String answer = backend("zhAccount/getBindList", new JSONObject().fluentPut("paramUserId", "21")
                .fluentPut("platformType", "1").fluentPut("mobile", app.getMobile()), app.cookie)[1];
        for (BindListResponse.ReturnDataBean b : JSON.parseObject(answer, BindListResponse.class).getReturnData()) {
            if (b.getId() == id) {
                return b;
            }
        }
        throw new AssertionError("no platform " + id);
    }

    /** The task's screen, as liming's task list opens it, once it has read the task's link. */
    private static org.robolectric.android.controller.ActivityController<TaskMultipleDetailzpzAcy> taskScreen(AppData app, String title)
            throws Exception {
        Intent intent = new Intent(app, TaskMultipleDetailzpzAcy.class);
        intent.putExtra("isBeAdmin", false);
        intent.putExtra("task", myTask(app, title));
        intent.putExtra("pushType", 2);
        // setup takes the screen through create, start and resume. The wait then lasts until the
        // private link field is no longer the empty string. A null link also ends the wait, since
        // "".equals(null) is false.
        org.robolectric.android.controller.ActivityController<TaskMultipleDetailzpzAcy> c =
                Robolectric.buildActivity(TaskMultipleDetailzpzAcy.class, intent).setup();
        java.lang.reflect.Field link = TaskMultipleDetailzpzAcy.class.getDeclaredField("link");
        link.setAccessible(true);
        waitFor(() -> !"".equals(link.get(c.get())));
        return c;
    }

    private static TaskMultipleDetailzpzAcy openTask(AppData app, String title) throws Exception {
        return taskScreen(app, title).get();
    }

    /** The task list row of this task, as liming's task list gets it. */
    private static TaskBean.Result myTask(AppData app, String title) throws Exception {
        // Only the first page of up to 100 received tasks is read. A task beyond that page is
        // reported as missing.
        String list = backend("task/receiverlist", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 100)
                .fluentPut("paramUserId", "21").fluentPut("platformType", "1"), app.cookie)[1];
        for (TaskBean.Result r : JSON.parseObject(list, TaskBean.class).getResult()) {
            if (title.equals(r.getTitle())) {
                return r;
            }
        }
        throw new AssertionError("no task " + title);
    }
}
