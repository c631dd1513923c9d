/*
 * Drives the app's automatic commenting end to end under Robolectric. A task carrying a platform
 * link is published through the backend, and a platform account is bound for user 21. The
 * multi-link task screen then sends a comment, and the screenshot screen it opens completes the
 * task. Each test calls platforms() first, which starts the backend and the PlatformsStandIn
 * server and points JVM properties at them. restore() clears the proxy properties and resets the
 * bindings after every test. Results are checked three ways: the Intent the app starts, the task
 * row the backend then returns, and the comments PlatformsStandIn recorded for a credential and
 * article key.
 */
package elmemex.com.wp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.util.DesUtil;
import elmemex.com.wp.util.Id2MidUtil;
import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreenThepaperActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreenshotActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentSinaActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentWangYiActivity;
import elmemex.com.wp.version_2.comment_screenshot.CommentScreentShotTodayActivity;
import elmemex.com.wp.view.activity.TaskDetailzpzAcy_IFeng;
import elmemex.com.wp.view.activity.TaskMultipleDetailzpzAcy;
import elmemex.com.wp.view.activity.acy.BindAccountActivity;
import elmemex.com.wp.view.activity.acy.WanYIInfoActivity;
import elmemex.com.wp.view.bean.TaskBean;
import stub.platforms.PlatformsStandIn;

import static elmemex.com.wp.TestSupport.backend;
import static elmemex.com.wp.TestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A task's link on a platform, done automatically through a bound platform account, on both stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AutoCommentTest {
    /**
     * Shared by every test of the class, started lazily, and read only through platforms().
     */
    private static PlatformsStandIn platforms;
    /** The platforms' stand-in, with the run's JVM pointed at it as at the backend one. */
    private static synchronized PlatformsStandIn platforms() throws Exception {
        // The backend is started before the platforms server, so each test has both running.
        TestSupport.start();
        if (platforms == null) {
            // Port 0 lets the server take any free port; it is started once per JVM and reused by
            // later tests.
            platforms = PlatformsStandIn.start(0);
        }
        // Properties are set again on every call, not only at start, because restore() clears the
        // proxy ones after each test.
        for (Map.Entry<String, String> e : platforms.properties().entrySet()) {
            System.setProperty(e.getKey(), e.getValue());
        }
        return platforms;
    }

    /** Leaves liming's bindings as the seed has them and the JVM's connections direct, for the other test classes. */
    @After
    public void restore() throws Exception {
        // platforms is still null when no test of this class has run yet, and then no property
        // needs clearing.
        if (platforms != null) {
            for (String k : platforms.properties().keySet()) {
                // Only keys containing "proxy" are removed; any other property copied from
                // platforms stays set.
                if (k.contains("proxy")) {
                    System.clearProperty(k);
                }
            }
        }
        // The backend calls below need the app's session cookie; with none, no login happened, so
        // no binding was changed.
        String cookie = ((AppData) RuntimeEnvironment.getApplication()).cookie;
        if (cookie != null) {
            // Deletes user 21's binding on each websiteId from 1 to 5, the range the tests here
            // bind. The website 1 binding is then added back with an empty password and cookie.
            for (int site = 1; site <= 5; site++) {
                backend("zhAccount/delAccount", new JSONObject().fluentPut("websiteId", site).fluentPut("paramUserId", "21"), cookie);
            }
            backend("zhAccount/addAccount", new JSONObject().fluentPut("websiteId", 1).fluentPut("loginName", "liming_weibo")
                    .fluentPut("password", "").fluentPut("loginCookie", "").fluentPut("paramUserId", "21"), cookie);
        }
    }

    /** An admin publishes a multi-link comment task with this link to liming's account 21; returns its title. */
    private static String publish(String link) throws Exception {
        // Element 0 of backend's answer serves as the session for later calls; elsewhere element 1
        // is read as the response body.
        String admin = backend("login/auth", new JSONObject().fluentPut("username", "admin").fluentPut("password", "Admin@123"), null)[0];
        // Switches the admin session to the role of user 11 before the task is added.
        backend("login/roleLogin", new JSONObject().fluentPut("paramUserId", 11), admin);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // nanoTime makes each title unique, so a lookup by title finds this task and none
        // published by earlier tests.
        String title = "auto " + System.nanoTime();
        // Fixed task template addressed to user 21 through userIdList; attcleNum is 1, matching
        // the single article autoComment expects.
        JSONObject t = JSON.parseObject("{\"taskStyle\":2,\"taskTypeId\":1,\"score\":3,\"attcleNum\":1,\"maxNum\":0,\"maxNumSingle\":3,"
                + "\"parmTitle\":\"0\",\"parmUrl\":\"0\",\"parmContent\":\"0\",\"parmAttach\":\"0\",\"parmAuthor\":\"0\",\"taskWay\":\"1\","
                + "\"isSpecial\":\"0\",\"isEmergency\":\"0\",\"limitNum\":0,\"minWord\":\"5\",\"isForward\":\"0\",\"articleType\":1,\"userIdList\":[21]}");
        // The task opens one hour back (3600000 ms), so it is already running, and ends three days
        // on (3 × 86400000 ms).
        t.fluentPut("title", title).fluentPut("content", "请在 " + link + " 下跟评").fluentPut("url", link)
                .fluentPut("startDate", f.format(new Date(System.currentTimeMillis() - 3600000L)))
                .fluentPut("endDate", f.format(new Date(System.currentTimeMillis() + 3 * 86400000L)));
        backend("task/addTask", t, admin);
        return title;
    }

    /**
     * liming logs in, his account of the platform (websiteId in the seed) is bound with this cookie as the binding
     * screen stores it, and the task screen opens on the published task as the task list starts it.
     */
    private static TaskMultipleDetailzpzAcy openTask(String title, int websiteId, String cookie, String loginName) throws Exception {
        TestSupport.login("liming", "Liming@123", "13800000002");
        AppData app = (AppData) RuntimeEnvironment.getApplication();
        // Both storage permissions are granted on the application before any screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The cookie goes into the password field, encoded with DesUtil. loginCookie stays empty,
        // and mobile is the logged-in user's.
        backend("zhAccount/addAccount", new JSONObject().fluentPut("websiteId", websiteId).fluentPut("loginName", loginName)
                .fluentPut("password", DesUtil.getInstance(app).encode(cookie)).fluentPut("loginCookie", "")
                .fluentPut("paramUserId", "21").fluentPut("platformType", "1").fluentPut("mobile", app.getMobile()), app.cookie);
        // One page of up to 100 rows is read, and the task is picked out by its unique title.
        String list = backend("task/receiverlist", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 100)
                .fluentPut("paramUserId", "21").fluentPut("platformType", "1"), app.cookie)[1];
        // row stays null if the title is not listed, and the screen then receives a null task
        // extra.
        TaskBean.Result row = null;
        for (TaskBean.Result r : JSON.parseObject(list, TaskBean.class).getResult()) {
            if (title.equals(r.getTitle())) {
                row = r;
            }
        }
        Intent intent = new Intent(app, TaskMultipleDetailzpzAcy.class);
        intent.putExtra("isBeAdmin", false);
        intent.putExtra("task", row);
        intent.putExtra("pushType", 2);
        final TaskMultipleDetailzpzAcy a = Robolectric.buildActivity(TaskMultipleDetailzpzAcy.class, intent).setup().get();
        // The screen fills link and bandResultList asynchronously. Waiting for both means the task
        // and the bindings are loaded before any tap.
        TestSupport.waitFor(() -> !"".equals(field(a, "link")) && field(a, "bandResultList") != null);
        return a;
    }

    /** Auto completion, the media entry, the comment, send: as a user taps; returns the screen the answer opens. */
    private static Intent comment(Activity a, String text) throws Exception {
        // The taps run in the order a user makes them: auto completion, media entry, comment text,
        // then send.
        TestSupport.click(a, R.id.btnauto);
        TestSupport.click(a, R.id.ll_media_share);
        TestSupport.type(a, R.id.et_taskcoment, text);
        TestSupport.click(a, R.id.tv_taskdialog_fs);
        // The next Intent the activity started shows which screen the app chose, such as a
        // screenshot screen or the binding screen.
        return TestSupport.waitForStarted(a);
    }

    /** liming's row of the task in his task list, as the backend now holds it. */
    private static JSONObject row(String title) throws Exception {
        // Same query as openTask, made with the app's current session, so the row shows the state
        // after submission.
        String list = backend("task/receiverlist", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 100)
                .fluentPut("paramUserId", "21").fluentPut("platformType", "1"), ((AppData) RuntimeEnvironment.getApplication()).cookie)[1];
        for (Object o : JSON.parseObject(list).getJSONArray("result")) {
            if (title.equals(((JSONObject) o).getString("title"))) {
                return (JSONObject) o;
            }
        }
        // Returns null when the title is absent; callers read fields from the result directly.
        return null;
    }

    /**
     * The whole job on one platform: the task published with the link, the account bound, the comment sent from the
     * task screen; the screenshot screen it opens (asserted) shoots the card, uploads it and submits the task.
     */
    private static Intent autoComment(String link, int websiteId, String credential, String loginName, String text,
                                      Class<?> screen) throws Exception {
        String title = publish(link);
        TaskMultipleDetailzpzAcy a = openTask(title, websiteId, credential, loginName);
        Intent next = comment(a, text);
        // The class of the started screen is how the test checks the platform routing for the
        // link.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screenshot screen runs for real from the Intent the task screen built.
        final Activity shot = TestSupport.launch(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the card is shot after a second
        // The screen finishes once it has uploaded the card and submitted the task.
        TestSupport.waitFor(() -> shot.isFinishing());
        assertEquals("提交成功,任务已完成!", TestSupport.toast());
        // The row is fetched afresh for each assertion, so both reads reflect the backend after
        // the submission.
        assertEquals(1, row(title).getIntValue("articleCount"));
        assertEquals(2, row(title).getIntValue("userStatus")); // done: the task asks for one article
        return next;
    }

    @Test
    public void toutiao() throws Exception {
        PlatformsStandIn p = platforms();
        // Registers a platform account for the cookie, with its nickname and avatar, so posts with
        // that cookie are accepted and recorded.
        p.account("toutiao", "sessionid=tt-li", "李明头条", "https://www.toutiao.com/avatar/li.png");
        // not bound yet: the binding screen opens, and once the account is bound there the same screen posts
        TaskMultipleDetailzpzAcy a = openTask(publish("https://www.toutiao.com/a6812345678901234569/"), 3, "NTES_SESS=ne-li", "李明网易");
        // Only a websiteId 3 binding exists for this Toutiao link, so sending opens
        // BindAccountActivity instead of posting.
        Intent bind = comment(a, "这篇报道写得很好");
        BindAccountActivity screen = TestSupport.launch(bind);
        TestSupport.type(screen, R.id.bindAccount_etAccount, "李明头条");
        TestSupport.type(screen, R.id.bindAccount_etPassword, "sessionid=tt-li");
        TestSupport.click(screen, R.id.bindAccount_btnSubmit);
        TestSupport.waitFor(screen::isFinishing);
        // The list reference is kept so the wait below can tell when the screen has replaced it.
        Object bindings = field(a, "bandResultList");
        // Handing back RESULT_OK makes the screen reload its bindings. The wait compares
        // references, so it passes only once a new list object is set.
        shadowOf(a).receiveResult(bind, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> field(a, "bandResultList") != bindings);
        // With the new binding, the same send routes to the Toutiao screenshot screen; this Intent
        // is checked but not launched.
        assertEquals(CommentScreentShotTodayActivity.class.getName(), comment(a, "这篇报道写得很好").getComponent().getClassName());
        // The full flow then runs on a fresh task, with the account bound on websiteId 2.
        Intent next = autoComment("https://www.toutiao.com/a6812345678901234567/", 2, "sessionid=tt-li", "李明头条",
                "这篇报道写得很好", CommentScreentShotTodayActivity.class);
        // NickName carries the account's nickname, which here equals the name registered with
        // PlatformsStandIn.
        assertEquals("李明头条", next.getStringExtra("NickName"));
        // Comments are keyed by platform, credential and the article id taken from the link path.
        assertEquals("[这篇报道写得很好]", p.comments("toutiao", "sessionid=tt-li", "6812345678901234567").toString());
    }

    @Test
    public void netease163() throws Exception {
        PlatformsStandIn p = platforms();
        p.account("163", "NTES_SESS=ne-li", "李明网易", "https://3g.163.com/avatar/li.png");
        // The 163 binding uses websiteId 3. The recorded comment is keyed by the page name without
        // ".html".
        Intent next = autoComment("https://www.163.com/news/article/G9ABCDEF00019.html", 3, "NTES_SESS=ne-li", "李明网易",
                "网易这篇报道很好", CommentScreentWangYiActivity.class);
        assertEquals("李明网易", next.getStringExtra("NickName"));
        assertEquals("[网易这篇报道很好]", p.comments("163", "NTES_SESS=ne-li", "G9ABCDEF00019").toString());
    }

    @Test
    public void thePaper() throws Exception {
        PlatformsStandIn p = platforms();
        p.account("thepaper", "JSESSIONID=tp-li", "李明澎湃", "");
        // thePaper's credential is the cookie, then "&&&", then a JSON object with name and pic.
        // The key is the number after "newsDetail_forward_".
        Intent next = autoComment("https://www.thepaper.cn/newsDetail_forward_9876543", 5,
                "JSESSIONID=tp-li&&&{\"name\":\"李明澎湃\",\"pic\":\"//www.thepaper.cn/pic/li.png\"}", "李明澎湃",
                "澎湃这篇报道很好", CommentScreenThepaperActivity.class);
        assertEquals("李明澎湃", next.getStringExtra("NickName"));
        assertEquals("[澎湃这篇报道很好]", p.comments("thepaper", "JSESSIONID=tp-li", "9876543").toString());
    }

    @Test
    public void iFeng() throws Exception {
        PlatformsStandIn p = platforms();
        p.account("ifeng", "sid=if-li", "李明凤凰", "");
        // For iFeng the loginName holds a JSON object with name and image. The comment key is
        // "ucms_" followed by the link's last path segment.
        Intent next = autoComment("https://news.ifeng.com/c/7xYzAbCdEf1", 4, "sid=if-li",
                "{\"name\":\"李明凤凰\",\"image\":\"https://id.ifeng.com/pic/li.png\"}", "凤凰这篇报道很好", CommentScreenshotActivity.class);
        assertEquals("李明凤凰", next.getStringExtra("NickName"));
        assertEquals("[凤凰这篇报道很好]", p.comments("ifeng", "sid=if-li", "ucms_7xYzAbCdEf1").toString());
    }

    @Test
    public void weibo() throws Exception {
        PlatformsStandIn p = platforms();
        p.account("weibo", "2.00wbTokenLi", "李明微博", "");
        // The Weibo credential is token "@" uid, while PlatformsStandIn registers the token alone.
        // The key is Id2MidUtil.Uid2Mid of the link's last segment.
        Intent next = autoComment("https://weibo.com/1234567890/KxYz1AbCd", 1, "2.00wbTokenLi@1234567890",
                "{\"name\":\"李明微博\",\"image\":\"https://api.weibo.com/pic/li.png\"}", "微博这条说得很好", CommentScreentSinaActivity.class);
        assertEquals("李明微博", next.getStringExtra("NickName"));
        assertEquals("[微博这条说得很好]", p.comments("weibo", "2.00wbTokenLi", Id2MidUtil.Uid2Mid("KxYz1AbCd")).toString());
    }

    @Test
    public void iFengScreenSendsAnUnboundUserToBind() throws Exception {
        // Called only for its side effect of starting both servers; no platform account is
        // registered.
        platforms();
        TaskDetailzpzAcy_IFeng a = iFengScreen(publish("https://news.ifeng.com/c/7xYzAbCdEf2"));
        // After restore, user 21 has no iFeng binding, so the screen starts the binding screen on
        // its own.
        assertEquals(BindAccountActivity.class.getName(), TestSupport.waitForStarted(a).getComponent().getClassName());
        // Waits until the screen holds its task data before the tap, so the tap acts on the loaded
        // task.
        TestSupport.waitFor(() -> field(a, "ipush") != null);
        // the user came back without binding and taps auto completion: the binding screen opens again on iFeng
        TestSupport.click(a, R.id.btnauto);
        Intent again = TestSupport.waitForStarted(a);
        // The data extra carries the website entry the binding screen opens on.
        assertEquals("凤凰网", ((BindListResponse.ReturnDataBean) again.getSerializableExtra("data")).getWebsiteName());
    }

    @Test
    public void iFengScreenCommentsOnWeiboAndClosesItsProgress() throws Exception {
        PlatformsStandIn p = platforms();
        p.account("weibo", "2.00wbTokenLi", "李明微博", "");
        // The Weibo token and uid are put into shared preferences under these keys, for the screen
        // to post with.
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).setStringSp("weibotoken", "2.00wbTokenLi");
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).setStringSp("weibouid", "1234567890");
        TaskDetailzpzAcy_IFeng a = iFengScreen(publish("https://weibo.com/1234567890/KxYz1AbCf"));
        TestSupport.waitFor(() -> !"".equals(field(a, "link")));
        TestSupport.click(a, R.id.btnauto);
        // Tapping auto completion shows a dialog whose "评论" entry opens the comment dialog.
        TestSupport.tap(dialogText("评论"));
        ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("微博这条也说得好");
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        Intent next = TestSupport.waitForStarted(a);
        // Other screens may start first, so started Intents are skipped until WanYIInfoActivity
        // appears.
        while (!WanYIInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = TestSupport.waitForStarted(a);
        }
        assertEquals("[微博这条也说得好]", p.comments("weibo", "2.00wbTokenLi", Id2MidUtil.Uid2Mid("KxYz1AbCf")).toString());
        assertFalse(((android.app.Dialog) field(a, "tipDialog")).isShowing()); // the progress closes with the answer
    }

    /** liming logs in and the iFeng task screen opens on the published task; nothing in the app starts it today. */
    private static TaskDetailzpzAcy_IFeng iFengScreen(String title) throws Exception {
        // Same login as openTask, but with no binding. The task extra comes from row(title)
        // wrapped as {"result":[...]}, so TaskBean parses it into its Result type.
        TestSupport.login("liming", "Liming@123", "13800000002");
        AppData app = (AppData) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, TaskDetailzpzAcy_IFeng.class).putExtra("task",
                JSON.parseObject("{\"result\":[" + row(title) + "]}", TaskBean.class).getResult().get(0));
        return Robolectric.buildActivity(TaskDetailzpzAcy_IFeng.class, intent).setup().get();
    }

    /** The view showing this text in the dialog shown last. */
    private static android.view.View dialogText(String text) {
        // Searches the views TestSupport.views yields under the latest dialog's decor view and
        // returns the first TextView whose text is equal.
        for (android.view.View v : TestSupport.views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
                return v;
            }
        }
        // Fails the test with the text that was not found, rather than returning null.
        throw new AssertionError("no " + text);
    }

    @Test
    public void refusedPostsSendTheUserToBindAgain() throws Exception {
        PlatformsStandIn p = platforms();
        // Toutiao answers a nonzero errno: the screen reopens the binding screen, nothing is posted
        TaskMultipleDetailzpzAcy a = openTask(publish("https://www.toutiao.com/a6812345678901234568/"), 2, "sessionid=expired", "头条");
        assertEquals(BindAccountActivity.class.getName(), comment(a, "这篇报道写得很好").getComponent().getClassName());
        // An empty list for that cookie and article shows nothing was posted.
        assertTrue(p.comments("toutiao", "sessionid=expired", "6812345678901234568").isEmpty());
        // Weibo refuses the token: the app drops the binding in the backend and opens the binding screen
        String title = publish("https://weibo.com/1234567890/KxYz1AbCe");
        // An expired Weibo token, with a JSON loginName whose image is empty.
        a = openTask(title, 1, "2.00expired@1234567890", "{\"name\":\"李明微博\",\"image\":\"\"}");
        assertEquals(BindAccountActivity.class.getName(), comment(a, "微博这条说得很好").getComponent().getClassName());
        // The first entry of getBindList has bindStatus 0 after the app drops the binding.
        assertEquals(0, JSON.parseObject(backend("zhAccount/getBindList", new JSONObject().fluentPut("paramUserId", "21"),
                ((AppData) RuntimeEnvironment.getApplication()).cookie)[1]).getJSONArray("returnData").getJSONObject(0).getIntValue("bindStatus"));
        // The refused comment counted no article for the task.
        assertEquals(0, row(title).getIntValue("articleCount"));
    }
}
