/*
 * Drives the special contribution (zm) and promotion (tg) screens through Robolectric against the
 * backend TestSupport runs, tapping as a logged-in user would. home() logs in through the real
 * login screen and returns the first screen it opens. Tests then reach each screen by clicks or by
 * Intents built as the app builds them, wait with waitFor for asynchronous loads, and check
 * toasts, list rows and stored articles. RecyclerViews create rows only once laid out, so row()
 * lays a list out before searching it by text, and select() answers the for-result pickers. Some
 * tests remove a backend route or hold its lock to make a load fail or wait.
 */
package elmemex.com.wp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import elmemex.com.wp.view.activity.LoginActivity;
import elmemex.com.wp.view.activity.TaskPushDetailAcy;
import elmemex.com.wp.view.activity.ZmTaskDetailAcy;
import elmemex.com.wp.view.activity.acy.ShowActivity;
import elmemex.com.wp.view.activity.acy.ZmCommentDetailAcy;
import elmemex.com.wp.view.activity.acy.ZmTaskDetailSubAcy;
import elmemex.com.wp.view.bean.CommentListTgBean;
import elmemex.com.wp.view.bean.FileBean;
import elmemex.com.wp.view.bean.Ipush;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.bean.TaskZmBean;
import elmemex.com.wp.view.fragment.CommenttgFragment;

import static elmemex.com.wp.TestSupport.click;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.toast;
import static elmemex.com.wp.TestSupport.type;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** zm (special contribution) tasks and articles, tg (promotion) submissions, for a user. */
@RunWith(RobolectricTestRunner.class)
public class ContributionTest {

    private static Activity home() throws Exception {
        // The default seeded user used by tests that need no other account.
        return home("liming", "Liming@123", "13800000002");
    }

    /** As TestSupport.login, but submits only once the app has taken the code-sent answer (it shows where the code went). */
    private static Activity home(String name, String password, String mobile) throws Exception {
        // The backend must be running before the login screen is built and starts its requests.
        TestSupport.start();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_et_username, name);
        // Focus goes to the username field and then leaves it for the password field, as when a
        // user moves on from typing the name.
        a.findViewById(R.id.login_et_username).requestFocus();
        a.findViewById(R.id.login_et_pwd).requestFocus();
        type(a, R.id.login_et_pwd, password);
        // The code on record before the tap lets the wait below tell a newly sent code from an old
        // one.
        final String before = TestSupport.smsCode(mobile);
        // mobileList is read by reflection; the get-code button is tapped only once the screen has
        // filled it.
        final java.lang.reflect.Field mobiles = LoginActivity.class.getDeclaredField("mobileList");
        mobiles.setAccessible(true);
        waitFor(() -> !((java.util.List<?>) mobiles.get(a)).isEmpty());
        click(a, R.id.login_tvGetCode);
        // Waits for both a new code and the label change, so the screen has handled the answer
        // before the code is typed.
        waitFor(() -> TestSupport.smsCode(mobile) != null && !TestSupport.smsCode(mobile).equals(before)
                && ((TextView) a.findViewById(R.id.tv_mobile_number)).getText().toString().startsWith("验证码已发送至"));
        type(a, R.id.login_et_code, TestSupport.smsCode(mobile));
        click(a, R.id.login_submit);
        // Login success starts the next screen, which is launched and returned as home.
        return launch(waitForStarted(a));
    }

    private static void layout(View v) {
        // Exactly 1080 px wide and at most 4000 px high. A RecyclerView creates only the rows that
        // fit, so rows beyond that height stay uncreated.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    private static String texts(View v) {
        // Depth first, each TextView's text followed by '|'. A row holding a title and a date
        // gives "title|date|".
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The row of the list whose texts contain the text, after laying the list out. */
    private static View row(RecyclerView rv, String text) {
        // Laid out on every call, so rows reflect the adapter's current data.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        return null;
    }

    private static RecyclerView list(Activity a) {
        // Searched from the decor view, which also reaches views inside fragments.
        return a.getWindow().getDecorView().findViewById(R.id.common_recyclerView);
    }

    /** Picks the row of SelectActivity (started for a result by the caller) and hands the result back. */
    private static void select(Activity caller, int pos) throws Exception {
        ShadowActivity.IntentForResult ir = null;
        // Polls for up to 10000 ms for the caller's next for-result Intent.
        long end = System.currentTimeMillis() + 10000;
        while (ir == null && System.currentTimeMillis() < end) ir = shadowOf(caller).getNextStartedActivityForResult();
        Activity sel = launch(ir.intent);
        final ListView lv = sel.findViewById(R.id.common_recyclerView);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > pos);
        // Clicks position pos with pos as the id too. The picker is expected to finish itself with
        // its result set.
        lv.performItemClick(null, pos, pos);
        assertTrue(sel.isFinishing());
        // The picker's result code and data are handed back to the caller as Android would.
        shadowOf(caller).receiveResult(ir.intent, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
    }

    @Test
    public void zmTaskSubmitAndChange() throws Exception {
        Activity home = home();
        // The layout7 tile opens the screen listing zm tasks.
        click(home, R.id.layout7);
        Activity show = launch(waitForStarted(home));
        final RecyclerView rv = list(show);
        waitFor(() -> row(rv, "撰写城市宣传稿") != null);
        // Each row's layoutclick opens the task's detail screen.
        row(rv, "撰写城市宣传稿").findViewById(R.id.layoutclick).performClick();
        // 投稿 tapped before the task info has come (the looper not yet run): nothing opens yet
        Activity detail = Robolectric.buildActivity(ZmTaskDetailAcy.class, waitForStarted(show)).create().start().resume().get();
        click(detail, R.id.relayout);
        // Once the title has loaded, the same tap opens the article form.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tasktitle)).getText().length() > 0);
        assertEquals("撰写城市宣传稿", ((TextView) detail.findViewById(R.id.tasktitle)).getText().toString());
        click(detail, R.id.relayout);
        Activity sub = launch(waitForStarted(detail));
        submitZm(sub, "新稿件一");
        assertEquals("提交成功!", toast());
        assertEquals("转载", 2, TestSupport.stored("articles", "title", "新稿件一").getIntValue("articleType"));

        // in my zm articles: the new one, in review (no verdict badge), and a change of it
        final RecyclerView zl = myZm(home);
        // The RecyclerView's context is the submissions screen that hosts it, and it is used as
        // the source of started Intents.
        final Activity comments = (Activity) zl.getContext();
        waitFor(() -> row(zl, "新稿件一") != null);
        View mine = row(zl, "新稿件一");
        assertEquals(View.GONE, mine.findViewById(R.id.imgstate).getVisibility());
        mine.findViewById(R.id.layoutclick).performClick();
        // Tapping one's own article opens its change screen, prefilled from the stored article.
        Activity change = launch(waitForStarted(comments));
        waitFor(() -> "撰写城市宣传稿".equals(((TextView) change.findViewById(R.id.edittaskname)).getText().toString()));
        assertEquals("新稿件一", ((TextView) change.findViewById(R.id.edititle)).getText().toString());
        // The media type picked as row 1 in submitZm shows as "客户端".
        assertEquals("客户端", ((TextView) change.findViewById(R.id.textmediatype)).getText().toString());
        type(change, R.id.edititle, "新稿件二");
        // bootoomlayout submits the change.
        click(change, R.id.bootoomlayout);
        waitFor(() -> "提交成功!".equals(toast()));
        // Tapping tv_comment_qd on the submissions screen is followed by the list showing the new
        // title.
        click(comments, R.id.tv_comment_qd);
        waitFor(() -> row(zl, "新稿件二") != null);
    }

    /** Fills and submits the zm article form (media type, column, date, 转载, content) as a user does. */
    private static void submitZm(Activity sub, String title) throws Exception {
        type(sub, R.id.edititle, title);
        // Media type takes picker row 1 and column takes picker row 2, each through
        // SelectActivity.
        click(sub, R.id.layoutmediatype);
        select(sub, 1);
        click(sub, R.id.layoutbanmian);
        select(sub, 2);
        click(sub, R.id.imagetime);
        TestSupport.pickDate();
        // btn2 is the choice stored as articleType 2, which zmTaskSubmitAndChange asserts.
        click(sub, R.id.btn2);
        type(sub, R.id.contentedit, title + "的内容");
        click(sub, R.id.reportedsubmit); // the 提交 a user taps
        // The form finishes itself once the backend accepts the article.
        waitFor(sub::isFinishing);
    }

    /** My zm articles tab of the submissions screen (home, 3, 特约投稿). */
    private static RecyclerView myZm(Activity home) throws Exception {
        // The layout3 tile opens a screen that itself starts the submissions screen, hence two
        // launches.
        click(home, R.id.layout3);
        Activity show3 = launch(waitForStarted(home));
        Activity comments = launch(waitForStarted(show3));
        click(comments, R.id.tv_statics_ty);
        // Child 1 of the view pager is the zm tab's page, holding its own common_recyclerView.
        return ((ViewGroup) comments.findViewById(R.id.contentViewPager)).getChildAt(1).findViewById(R.id.common_recyclerView);
    }

    @Test
    public void myZmArticleDelete() throws Exception {
        // This user receives the tasks used here under receiver 31.
        Activity home = home("wangfang", "Wang@123", "13800000003");
        submitZm(zmForm(home, "103", "31"), "待删稿件");
        final RecyclerView zl = myZm(home);
        waitFor(() -> row(zl, "待删稿件") != null);
        // its detail screen (given the row as the list hands it on)
        final Activity comments = (Activity) zl.getContext();
        row(zl, "待删稿件").findViewById(R.id.layoutclick).performClick();
        // The extras the row's tap started with are copied onto an Intent for ZmCommentDetailAcy,
        // giving that screen the row as the list hands it on.
        Intent detail = new Intent(comments, ZmCommentDetailAcy.class).putExtras(waitForStarted(comments));
        Activity d = launch(detail);
        waitFor(() -> "待删稿件".equals(((TextView) d.findViewById(R.id.txttitle)).getText().toString()));
        assertEquals("待删稿件的内容", ((TextView) d.findViewById(R.id.txtcontext)).getText().toString());
        row(zl, "待删稿件").findViewById(R.id.dellayout).performClick();
        // "no" closes the dialog and keeps the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(row(zl, "待删稿件") != null);
        row(zl, "待删稿件").findViewById(R.id.dellayout).performClick();
        // "yes" deletes; the row is gone once the success toast shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> "删除成功!".equals(toast()));
        assertTrue(row(zl, "待删稿件") == null);
    }

    /** Starts the zm article form as the zm task screen does, for the task and receiver given. */
    private static Activity zmForm(Activity from, String taskId, String receiverId) throws Exception {
        Intent i = new Intent(from, ZmTaskDetailSubAcy.class);
        i.putExtra("taskid", taskId);
        i.putExtra("receiverId", receiverId);
        // The field flags are passed as strings, as the zm task screen passes them.
        for (String[] f : new String[][]{{"postTitle", "11"}, {"manuscriptContent", "11"}, {"screenshot", "00"}, {"postingLink", "10"}, {"mediaType", "11"}})
            i.putExtra(f[0], f[1]);
        return launch(i);
    }

    @Test
    public void zmFormNeedsItsFieldsAndShowsARefusal() throws Exception {
        Activity home = home("wangfang", "Wang@123", "13800000003");
        Activity sub = zmForm(home, "102", "31");
        // The checks run in order (title, then media type, then content), each stopping the submit
        // with its own toast.
        click(sub, R.id.bootoomlayout);
        assertEquals("请填入稿件标题!", toast());
        type(sub, R.id.edititle, "稿件");
        click(sub, R.id.bootoomlayout);
        assertEquals("请填入媒体类型!", toast());
        click(sub, R.id.layoutmediatype);
        select(sub, 0);
        click(sub, R.id.bootoomlayout);
        assertEquals("请填入稿件内容!", toast());
        type(sub, R.id.contentedit, "内容");
        click(sub, R.id.bootoomlayout);
        // With every field filled, the backend refuses task 102 for this user; the form shows the
        // message and stays open.
        waitFor(() -> "您不是该任务的执行人".equals(toast()));
        assertFalse(sub.isFinishing());
    }

    /** The view with the id that is not inside a list (rows may reuse the id). */
    private static View outside(View v, int id) {
        // Depth first, without entering any RecyclerView, so an id reused by rows is matched only
        // outside lists; returns null if absent.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup && !(v instanceof RecyclerView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = outside(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    /** The tg task row (task 104, received by account 21) as the user's tg task list hands it to its detail screen. */
    private static TaskBean.Result tgTask() {
        // Parsed through TaskBean, so the extra has the type TaskPushDetailAcy reads.
        return JSON.parseObject("{\"result\":[{\"id\":104,\"receiverId\":21,\"title\":\"推广政务公众号\",\"userStatus\":1,\"status\":1}]}", TaskBean.class).getResult().get(0);
    }

    @Test
    public void tgSubmitWithAttachment() throws Exception {
        // Only the login session is needed; the home screen is not used.
        home();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TaskPushDetailAcy.class);
        i.putExtra("task", tgTask());
        Activity detail = launch(i);
        final RecyclerView mine = detail.findViewById(R.id.mycommonrecyle);
        // The seeded submission "推广记录" is listed before any new one.
        waitFor(() -> row(mine, "推广记录") != null);
        click(detail, R.id.tasksumbit1);
        Activity up = launch(waitForStarted(detail));
        type(up, R.id.editgtitle, "推广一");
        click(up, R.id.layoutsumbit);
        // The link is still empty, so the submit is refused.
        assertEquals("请输入必填项!", toast());
        type(up, R.id.editlinkadress, "https://mp.example.com/gov/1");
        // Read permission is granted before the picker starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView files = up.findViewById(R.id.uploadrecyle);
        // Laid out so the add cell exists as child 0 of the file list.
        layout(files);
        files.getChildAt(0).findViewById(R.id.framelayoutadd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(up).getNextStartedActivityForResult();
        File png = File.createTempFile("shot", ".png");
        // Writes a small PNG image from the embedded bytes, for the picker to return.
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGN4VqGBFTEMLQkASIJhgeSB83sAAAAASUVORK5CYII="));
        // The picked file's URI is handed back as the picker's result, which starts the upload.
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> "文件上传成功!".equals(toast()));
        click(up, R.id.layoutsumbit);
        waitFor(() -> "提交成功!".equals(toast()));
        // A successful submit clears the form.
        assertEquals("", ((TextView) up.findViewById(R.id.editgtitle)).getText().toString());

        // back on the task: the submission is listed; open it, change it, delete it
        Activity again = launch(i);
        final RecyclerView list = again.findViewById(R.id.mycommonrecyle);
        waitFor(() -> row(list, "推广一") != null);
        row(list, "推广一").findViewById(R.id.llyout).performClick();
        Activity showTg = launch(waitForStarted(again));
        assertEquals("https://mp.example.com/gov/1", ((TextView) showTg.findViewById(R.id.txtlinkadress)).getText().toString());
        // layoutbanji turns on editing; before it, the add cell answers "请选择编辑!", as the next test
        // checks.
        click(showTg, R.id.layoutbanji);
        type(showTg, R.id.txttitle, "推广二");
        click(showTg, R.id.layoutsumbit);
        waitFor(() -> "提交成功!".equals(toast()));
        Activity third = launch(i);
        final RecyclerView list3 = third.findViewById(R.id.mycommonrecyle);
        waitFor(() -> row(list3, "推广二") != null);
        // the change kept the attachment it was sent with
        row(list3, "推广二").findViewById(R.id.llyout).performClick();
        // The row's started Intent carries the submission, whose fileData is a JSON array of
        // FileBean.
        Ipush.Result changed = (Ipush.Result) waitForStarted(third).getSerializableExtra("task");
        FileBean kept = JSON.parseArray(changed.getFileData(), FileBean.class).get(0);
        assertEquals(png.getName(), kept.getName());
        // A positive id shows the attachment is still the backend's stored file, not a new local
        // one.
        assertTrue(Integer.parseInt(kept.getId()) > 0);
        // outside finds the screen's own delete button, not one inside a list row.
        outside(showTg.getWindow().getDecorView(), R.id.layoutdel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> "已删除!".equals(toast()));
    }

    @Test
    public void myTgListOpensAndChangesASubmission() throws Exception {
        Activity home = home();
        // no screen of the app hosts the tg list; it is put into the plain show screen as a host would
        ShowActivity show = launch(new Intent(home, ShowActivity.class));
        CommenttgFragment mine = CommenttgFragment.newInstance();
        // commitNow attaches the fragment at once, so its list exists for the lookup below.
        show.getSupportFragmentManager().beginTransaction().add(R.id.show_layout, mine).commitNow();
        final RecyclerView tl = list(show);
        waitFor(() -> row(tl, "推广记录") != null);
        row(tl, "推广记录").findViewById(R.id.layoutclick).performClick();
        Activity one = launch(waitForStarted(show));
        assertEquals("https://mp.example.com/gov", ((TextView) one.findViewById(R.id.txtlinkadress)).getText().toString());
        RecyclerView files = one.findViewById(R.id.uploadrecyle);
        layout(files);
        files.getChildAt(0).findViewById(R.id.framelayoutadd).performClick();
        // Adding a file before tapping edit is refused with a toast.
        assertEquals("请选择编辑!", toast());
        click(one, R.id.layoutbanji);
        type(one, R.id.txtlinkadress, "https://mp.example.com/gov?from=app");
        click(one, R.id.layoutsumbit);
        waitFor(() -> "提交成功!".equals(toast()));
        // Asks the fragment to reload its list.
        mine.onRefreshing(null);
        final Intent[] next = new Intent[1];
        // The reload is asynchronous, so each attempt taps the row and reads the Intent it starts
        // until the updated URL appears.
        waitFor(() -> {
            row(tl, "推广记录").findViewById(R.id.layoutclick).performClick();
            next[0] = shadowOf(show).getNextStartedActivity();
            return "https://mp.example.com/gov?from=app".equals(((CommentListTgBean.Result) next[0].getSerializableExtra("task")).getUrl());
        });
        Activity again = launch(next[0]);
        assertEquals("推广记录", ((TextView) again.findViewById(R.id.txttitle)).getText().toString());
    }

    /** The titles the tg list's adapter holds, each followed by '|'. */
    private static String titles(RecyclerView rv) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Reads the adapter's mItems by reflection, which covers every loaded item, laid out or
        // not.
        for (Object o : (java.util.List<?>) TestSupport.field(rv.getAdapter(), "mItems")) sb.append(((CommentListTgBean.Result) o).getTitle()).append('|');
        return sb.toString();
    }

    @Test
    public void tgListKeepsItsPagesThroughDeletesAndAFailedLoad() throws Exception {
        Activity home = home("wangfang", "Wang@123", "13800000003");
        for (int i = 1; i <= 12; i++) { // twelve tg submissions of hers: ten on page 1, two on page 2
            // Each entry copies the stored "推广记录" article through a new HashMap, so the template
            // itself is not changed.
            JSONObject a = new JSONObject(new java.util.HashMap<>(TestSupport.stored("articles", "title", "推广记录")));
            // Ids 99301 to 99312, owner 31, titles numbered 01 to 12 by %02d, created i minutes
            // back.
            TestSupport.stateList("articles").add(a.fluentPut("id", 99300 + i).fluentPut("userId", 31).fluentPut("userName", "王芳")
                    .fluentPut("title", String.format("王芳推广%02d", i)).fluentPut("createDate", System.currentTimeMillis() - i * 60000L));
        }
        ShowActivity show = launch(new Intent(home, ShowActivity.class));
        CommenttgFragment mine = CommenttgFragment.newInstance();
        mine.setOnScrollListener((list, sum) -> { }); // as a host of the list does
        show.getSupportFragmentManager().beginTransaction().add(R.id.show_layout, mine).commitNow();
        final RecyclerView tl = list(show);
        // Item 10 in the adapter shows the first page has loaded.
        waitFor(() -> titles(tl).contains("王芳推广10|"));
        // a load more the backend fails
        java.util.Map<String, Object> routes = (java.util.Map<String, Object>) TestSupport.field(TestSupport.start(), "routes");
        Object st = TestSupport.field(TestSupport.start(), "st"), route; // the stand-in reads its routes under this lock
        // With the route removed, the next page request fails.
        synchronized (st) { route = routes.remove("tgArticle/list"); }
        mine.onLoadingMore(null);
        // 1500 ms of idling lets the failed load finish before the route is restored.
        TestSupport.idle(1500);
        synchronized (st) { routes.put("tgArticle/list", route); }
        // she deletes one row, then tries another while the next page is on its way
        row(tl, "王芳推广01").findViewById(R.id.dellayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> "删除成功!".equals(toast()));
        synchronized (st) { // the stand-in answers nothing while the test holds its state
            mine.onLoadingMore(null);
            TestSupport.idle();
            row(tl, "王芳推广02").findViewById(R.id.dellayout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        }
        // Page 2 must still arrive after the failure and the delete, ending with item 12.
        waitFor(() -> titles(tl).contains("王芳推广12|"));
        // The first delete has taken effect.
        assertFalse(titles(tl).contains("王芳推广01|"));
        // The delete tapped while the page load waited has left its row in place.
        assertTrue(titles(tl).contains("王芳推广02|"));
    }

    @Test
    public void olderZmFormNeedsItsFieldsAndSubmits() throws Exception {
        Activity home = home("wangfang", "Wang@123", "13800000003");
        // Task 103 for receiver 31, as the task list would hand it on.
        TaskZmBean.Result task = JSON.parseObject("{\"result\":[{\"id\":103,\"receiverId\":31,\"title\":\"撰写城市宣传稿\"}]}", TaskZmBean.class).getResult().get(0);
        // The ZmTaskDetailAcy of the acy package, named in full because the other one is imported.
        Activity form = launch(new Intent(home, elmemex.com.wp.view.activity.acy.ZmTaskDetailAcy.class).putExtra("task", task));
        type(form, R.id.edititle, "旧表单稿件");
        type(form, R.id.contentedit, "旧表单内容");
        click(form, R.id.bootoomlayout);
        // Title and content are not enough without a media type.
        assertEquals("请填入必填项!", toast());
        click(form, R.id.layoutmediatype);
        select(form, 0);
        type(form, R.id.editlink, "https://news.example.com/zm/1");
        click(form, R.id.bootoomlayout);
        // The form finishes itself once the submit succeeds.
        waitFor(form::isFinishing);
        assertEquals("提交成功!", toast());
        // it is among her zm articles; she deletes it, leaving her points as the seed has them for the other classes
        final RecyclerView zl = myZm(home);
        waitFor(() -> row(zl, "旧表单稿件") != null);
        row(zl, "旧表单稿件").findViewById(R.id.dellayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> "删除成功!".equals(toast()));
    }
}
