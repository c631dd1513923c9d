/*
 * Robolectric tests that log in as liming and drive the home, task list, detail, submission,
 * filter and attachment screens against backend state reached through TestSupport. newTask copies
 * the first seeded task into the shared task table, so each test adds its own tasks while the
 * seeded lists stay as they are. Tasks and submissions are read back from that state to check what
 * the screens sent. Rows and buttons are found by their exact text, and waitFor polls until the
 * asynchronous replies have been handled. Some tests lock the backend's "st" object so that taps
 * happen before the replies arrive.
 */
package elmemex.com.wp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import elmemex.com.wp.view.activity.acy.Home1Activity;
import elmemex.com.wp.view.activity.acy.ShowActivity;
import elmemex.com.wp.view.fragment.TaskManagerFragment;

import static elmemex.com.wp.TestSupport.click;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.text;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserTaskTest {
    /**
     * Counter shared by every test in the run; it makes each new task's id and publish time
     * distinct and later than the last.
     */
    private static int serial;

    /** The stand-in's task table (created tasks go here, as an admin's addTask would put them). */
    private static JSONArray tasks() throws Exception {
        return TestSupport.stateList("tasks");
    }

    /** A running wp task sent to liming (account 21), not yet received, published now (first in his list). */
    private static JSONObject newTask(String title, int style) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // The JSON round trip copies the seed task, so the seed entry at index 0 is not changed;
        // fields not set below, such as kind and content, come from the copy.
        JSONObject t = JSONObject.parseObject(tasks().getJSONObject(0).toJSONString());
        // Example: with serial 1 and now ending in 7, the id is 90000 + 10 + 7 = 90017; each call
        // raises serial, so the tens part differs between calls.
        int id = 90000 + (++serial) * 10 + (int) (now % 10);
        t.put("id", id);
        t.put("mNumber", "" + id);
        t.put("title", title);
        t.put("taskStyle", style);
        t.put("custId", 99); // another customer's: the seed admin's lists stay as other tests expect them
        // The task started an hour ago and ends within a day, so it is running, and the detail
        // screen's day countdown shows 0.
        t.put("startDate", f.format(new Date(now - 3600000)));
        // Each task is published serial seconds ahead of now, so the newest task sorts first in
        // the list.
        t.put("publishDate", f.format(new Date(now + serial * 1000)));
        t.put("endDate", f.format(new Date(now + 86400000)));
        JSONArray rs = new JSONArray();
        JSONObject rc = new JSONObject();
        rc.put("id", 21);
        rc.put("gid", 2);
        // Status 0 is the not-yet-received state; after a completed submission the tests expect 2.
        rc.put("userStatus", 0);
        rs.add(rc);
        t.put("receivers", rs);
        // The same object is added and returned, so fields that callers put on it afterwards are
        // on the stored entry too.
        tasks().add(t);
        return t;
    }

    /**
     * Kept so that a test can pause and resume the same home screen.
     */
    private static org.robolectric.android.controller.ActivityController<Home1Activity> homeScreen;

    private static Home1Activity home() throws Exception {
        // login returns the intent for the screen that follows a login; the home screen is built
        // from it.
        Intent next = login("liming", "Liming@123", "13800000002");
        homeScreen = org.robolectric.Robolectric.buildActivity(Home1Activity.class, next).setup();
        return homeScreen.get();
    }

    @Test
    public void homeShowsCountsScoreAndBadges() throws Exception {
        Intent next = login("liming", "Liming@123", "13800000002");
        Home1Activity home;
        synchronized (TestSupport.field(TestSupport.start(), "st")) { // a slow backend: the counts and the mini-program are tapped before any count is in
            homeScreen = org.robolectric.Robolectric.buildActivity(Home1Activity.class, next).setup();
            home = homeScreen.get();
            // These taps land while the counts are still pending, and the waits below check that
            // the screen still fills in correctly.
            click(home, R.id.ll_home1_jieshou);
            click(home, R.id.layout9);
        }
        // A numeric score shows that the delayed replies were handled after the lock was released.
        waitFor(() -> text(home, R.id.textminescore).matches("\\d+"));
        waitFor(() -> "此功能暂未开通，若需开通请联系管理员!".equals(TestSupport.appToast())); // the user info is asked for after the counts
        TestSupport.idle(1000); // the chain's last request (unread messages) answers before the next resume
        // Baseline read after the reply chain has settled; one added task plus the pause and
        // resume must raise it by one, which shows the counts are fetched again on resume.
        int unreceived = Integer.parseInt(text(home, R.id.weijieshou));
        newTask("首页计数任务", 1);
        homeScreen.pause().resume();
        waitFor(() -> Integer.parseInt(text(home, R.id.weijieshou)) == unreceived + 1);
        assertTrue(text(home, R.id.tv_month_score).startsWith("本月积分:"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rdlwprw).getVisibility()); // wp tasks still running
        assertEquals("李明", text(home, R.id.homename));
        click(home, R.id.ll_home1_jieshou);
        assertEquals(ShowActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
    }

    @Test
    public void taskListPagesAndRefreshes() throws Exception {
        // Eleven tasks make sure liming's list runs past one page of ten.
        for (int i = 0; i < 11; i++) newTask("分页任务" + i, 1);
        Home1Activity home = home();
        click(home, R.id.layout1);
        ShowActivity show = launch(waitForStarted(home));
        TaskManagerFragment list = (TaskManagerFragment) show.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = show.findViewById(R.id.common_recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(10, rv.getAdapter().getItemCount());
        int total = 0;
        // The expected total is counted from the backend state (wp tasks with receiver 21, seeded
        // ones included), so it does not depend on which tests ran first.
        for (Object t : tasks())
            for (Object rc : ((JSONObject) t).getJSONArray("receivers"))
                if ("wp".equals(((JSONObject) t).getString("kind")) && ((JSONObject) rc).getIntValue("id") == 21) total++;
        BGARefreshLayout pull = show.findViewById(R.id.common_refreshLayout);
        // Example: with a total of 23, page 2 expects 20 rows and page 3 expects 23; the loop then
        // stops, because 30 is not below 23.
        for (int page = 2; (page - 1) * 10 < total; page++) { // pulling up loads the next page under the rows shown
            int expected = Math.min(total, page * 10);
            list.onLoadingMore(pull);
            waitFor(() -> rv.getAdapter().getItemCount() == expected);
        }
        list.onLoadingMore(pull); // past the last page
        waitFor(() -> "没有更多数据了!".equals(TestSupport.toast()));
        assertEquals(total, rv.getAdapter().getItemCount());
        newTask("下拉刷新新任务", 1);
        list.onRefreshing(pull); // pulling down starts again at page 1, the new task on top
        // The refresh resets the list to ten rows, and the new task is among them because its
        // publish time is the latest.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && rowWith(rv, "下拉刷新新任务") != null);
    }

    /** Home → task list (layout1) → taps the row showing the title; returns the screen it opens. */
    private static Intent openFromList(String title) throws Exception {
        return openFromList(taskList(), title);
    }

    private static ShowActivity taskList() throws Exception {
        Home1Activity home = home();
        click(home, R.id.layout1);
        return launch(waitForStarted(home));
    }

    private static Intent openFromList(ShowActivity show, String title) throws Exception {
        TestSupport.idle(2100); // the list takes a row tap again two seconds after the last
        RecyclerView rv = show.findViewById(R.id.common_recyclerView);
        // One-element array, so that the lambda can store the row it finds.
        View[] row = new View[1];
        waitFor(() -> (row[0] = rowWith(rv, title)) != null);
        row[0].performClick();
        return waitForStarted(show);
    }

    private static View rowWith(RecyclerView rv, String title) {
        // Forcing measure and layout at 1080 × 4000 px makes the RecyclerView create child views
        // without a window; only children laid out in that area are searched, and null is returned
        // when none matches.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (has(rv.getChildAt(i), title)) return rv.getChildAt(i);
        }
        return null;
    }

    private static boolean has(View v, String text) {
        // Depth-first search: a TextView matches only on its exact full text, and a group matches
        // if any descendant does.
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (has(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void openingTasksShowsTheirDetailScreens() throws Exception {
        JSONObject one = newTask("单链接评论任务", 1);
        JSONObject two = newTask("多链接转发任务", 2);
        // The two tasks differ in taskStyle and url, and the list opens a different detail screen
        // for each.
        two.put("url", "https://news.example.com/m/1.html https://news.example.com/m/2.html");
        Intent detail = openFromList("单链接评论任务");
        assertEquals(elmemex.com.wp.view.activity.TaskDetailAcy.class.getName(), detail.getComponent().getClassName());
        Activity d = launch(detail);
        waitFor(() -> "单链接评论任务".equals(text(d, R.id.tasktitle)));
        assertEquals(one.getString("mNumber"), text(d, R.id.tasknumber));
        assertEquals("3", text(d, R.id.tasksinglemax));
        assertEquals(one.getString("content"), text(d, R.id.taskdetail));
        // Only the first 16 characters, yyyy-MM-dd HH:mm, of each date are shown, joined by a
        // dash.
        assertEquals(one.getString("startDate").substring(0, 16) + " — " + one.getString("endDate").substring(0, 16), text(d, R.id.tasktime));

        Intent multi = openFromList("多链接转发任务");
        assertEquals(elmemex.com.wp.view.activity.TaskMultipleDetailzpzAcy.class.getName(), multi.getComponent().getClassName());
        Activity m = launch(multi);
        waitFor(() -> "多链接转发任务".equals(text(m, R.id.taskname)));
        // The two space-separated URLs count as two links.
        assertEquals("共（2）条", text(m, R.id.texttasklinknum));
        assertEquals("已接收", text(m, R.id.taskstatename)); // opening the task received it
        assertEquals("任务要求：" + two.getString("content"), text(m, R.id.tasksinglemax));
        assertEquals("0", text(m, R.id.tv_task_dateday)); // ends within a day: the countdown runs
        assertTrue(text(m, R.id.tv_task_datehour).matches("\\d+"));
    }

    private static JSONArray allArticles() throws Exception {
        return TestSupport.stateList("articles");
    }

    /** A submission already in the stand-in, as an earlier push would have left it. */
    private static void sent(JSONObject task, int accountId) throws Exception {
        // Copies the first seeded article; its id is task id × 10 + account, e.g. 90017 × 10 + 21
        // = 900191.
        JSONObject a = JSONObject.parseObject(allArticles().getJSONObject(0).toJSONString());
        a.put("id", task.getIntValue("id") * 10 + accountId);
        a.put("taskId", task.getIntValue("id"));
        a.put("userId", accountId);
        a.put("createDate", System.currentTimeMillis());
        a.put("score", 0); // no points: other tests count the accounts' points
        a.put("finalScore", 0);
        allArticles().add(a);
    }

    /** The stand-in's submissions (articles) of a task. */
    private static java.util.List<JSONObject> articles(int taskId) throws Exception {
        java.util.List<JSONObject> r = new java.util.ArrayList<>();
        // Returns a new list, but its entries are the stored objects, so reading them shows later
        // changes.
        for (Object a : allArticles()) if (((JSONObject) a).getIntValue("taskId") == taskId) r.add((JSONObject) a);
        return r;
    }

    /** The picker's answer for one screenshot, a real PNG file, as PictureSelector hands it back. */
    private static Intent picked(Activity m) throws Exception {
        // A real 8 × 8 PNG in the cache directory gives the upload an actual file; both the path
        // and the compressed path point to it.
        java.io.File shot = new java.io.File(m.getCacheDir(), "shot.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(shot.getAbsolutePath());
        media.setCompressPath(shot.getAbsolutePath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        java.util.List<com.luck.picture.lib.entity.LocalMedia> chosen = new java.util.ArrayList<>();
        chosen.add(media);
        return com.luck.picture.lib.PictureSelector.putIntentResult(chosen);
    }

    @Test
    public void doingATaskByHandUploadsAScreenshotAndCompletesIt() throws Exception {
        JSONObject task = newTask("手动截图任务", 2);
        // With every parm field set to "00", the third hand option opens the image picker instead
        // of a report form.
        for (String k : "parmTitle parmUrl parmContent parmAttach parmAuthor".split(" ")) task.put(k, "00");
        task.put("url", "https://news.example.com/h/1.html");
        task.put("taskWay", "1");
        task.put("maxNumSingle", 1);
        Activity m = launch(openFromList("手动截图任务"));
        waitFor(() -> m.findViewById(R.id.btnoauto).getVisibility() == View.VISIBLE && "已接收".equals(text(m, R.id.taskstatename)));

        // btnoauto is tapped again before each option to bring the options up.
        click(m, R.id.btnoauto);
        click(m, R.id.tv_manual1);
        Intent open = org.robolectric.Shadows.shadowOf(m).getNextStartedActivity();
        // The first option opens the task link in a VIEW intent, and the second copies the link to
        // the clipboard.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://news.example.com/h/1.html", open.getDataString());
        click(m, R.id.btnoauto);
        click(m, R.id.tv_manual2);
        android.content.ClipboardManager cm = (android.content.ClipboardManager) m.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("https://news.example.com/h/1.html", cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(m, R.id.btnoauto);
        click(m, R.id.tv_manual3);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(m).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // The picked screenshot is handed back as if the picker had returned OK, which starts the
        // upload and the submit.
        org.robolectric.Shadows.shadowOf(m).receiveResult(picker.intent, Activity.RESULT_OK, picked(m));
        waitFor(() -> "提交成功,任务已完成!".equals(TestSupport.toast()));
        waitFor(() -> "已完成".equals(text(m, R.id.taskstatename)));
        java.util.List<JSONObject> sent = articles(task.getIntValue("id"));
        assertEquals(1, sent.size());
        assertEquals(21, sent.get(0).getIntValue("userId"));
        assertTrue(sent.get(0).getString("fileData"), sent.get(0).getString("fileData").contains("shot.png"));
        // The receiver's status becomes 2, matching the completed label.
        assertEquals(2, task.getJSONArray("receivers").getJSONObject(0).getIntValue("userStatus"));
        // one submission is this task's single limit: the reloaded screen offers no more hand or auto completion
        waitFor(() -> m.findViewById(R.id.btnoauto).getVisibility() == View.GONE && m.findViewById(R.id.btnauto).getVisibility() == View.GONE);
    }

    @Test
    public void reportScreensSubmitWhatTheUserTyped() throws Exception {
        JSONObject one = newTask("手动填报评论任务", 1); // the seed's parameters: title, link and content asked for
        JSONObject two = newTask("手动填报转发任务", 2);
        two.put("parmAuthor", "11"); // the author asked for, no attachment: the saved nickname goes as the author
        Activity d = launch(openFromList("手动填报评论任务"));
        waitFor(() -> "手动填报评论任务".equals(text(d, R.id.tasktitle)));
        // relayout opens the report form for a comment task.
        click(d, R.id.relayout);
        Activity r = launch(waitForStarted(d));
        assertEquals(elmemex.com.wp.view.activity.ReportedCommentAcy.class, r.getClass());
        waitFor(() -> r.findViewById(R.id.layoutcontent).getVisibility() == View.VISIBLE);
        // a title typed into a refused submit and then emptied is still asked for
        TestSupport.type(r, R.id.edititle, "手动填报标题");
        click(r, R.id.reportedsubmit);
        TestSupport.type(r, R.id.edititle, "");
        TestSupport.type(r, R.id.editlink, "https://news.example.com/r/1.html");
        TestSupport.type(r, R.id.editcontent, "手动填报内容");
        click(r, R.id.reportedsubmit);
        TestSupport.idle(1000);
        // The refused submit stored nothing and showed the required-fields message.
        assertEquals("stored without its title", 0, articles(one.getIntValue("id")).size());
        assertEquals("请填写带 * 号的必填项", TestSupport.toast());
        // The nickname is saved before the second task opens, and the test expects it as that
        // submission's author.
        elmemex.com.wp.util.SpUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setStringSp("nickname", "手动填报昵称");
        Activity m = launch(openFromList("手动填报转发任务"));
        waitFor(() -> m.findViewById(R.id.btnoauto).getVisibility() == View.VISIBLE && "已接收".equals(text(m, R.id.taskstatename)));
        click(m, R.id.btnoauto);
        click(m, R.id.tv_manual3);
        Activity z = launch(org.robolectric.Shadows.shadowOf(m).getNextStartedActivityForResult().intent);
        for (JSONObject task : new JSONObject[]{one, two}) {
            // r is task one's form, still open after its refusal; z is task two's form, opened
            // through the third hand option.
            Activity a = task == one ? r : z;
            waitFor(() -> a.findViewById(R.id.layoutcontent).getVisibility() == View.VISIBLE);
            TestSupport.type(a, R.id.edititle, "手动填报标题");
            TestSupport.type(a, R.id.editlink, "https://news.example.com/r/1.html");
            TestSupport.type(a, R.id.editcontent, "手动填报内容");
            click(a, R.id.reportedsubmit);
            // The submit is asynchronous, so the stored article is polled for.
            waitFor(() -> articles(task.getIntValue("id")).size() == 1);
            assertEquals("手动填报内容", articles(task.getIntValue("id")).get(0).getString("content"));
            if (task == two) assertEquals("手动填报昵称", articles(task.getIntValue("id")).get(0).getString("author"));
        }
    }

    @Test
    public void submitLimitsGiveTheirMessages() throws Exception {
        JSONObject done = newTask("已完成的评论任务", 1);
        // Status 2 marks the task as completed for liming, so the report tap gives the ended
        // message and starts no screen.
        done.getJSONArray("receivers").getJSONObject(0).put("userStatus", 2);
        JSONObject single = newTask("单人上限评论任务", 1);
        // A single limit of 1 with one earlier submission by account 21 reaches liming's own
        // limit.
        single.put("maxNumSingle", 1);
        sent(single, 21);
        JSONObject full = newTask("总数已满转发任务", 2);
        for (String k : "parmTitle parmUrl parmContent parmAttach parmAuthor".split(" ")) full.put(k, "00");
        full.put("url", "https://news.example.com/f/1.html");
        // A total of 1, already used by receiver 31, fills the task for everyone.
        full.put("maxNum", 1);
        full.getJSONArray("receivers").add(JSONObject.parseObject("{\"id\":31,\"gid\":3,\"userStatus\":2}"));
        sent(full, 31);
        // One list screen is reused for all three opens; openFromList waits out the list's tap
        // interval between them.
        ShowActivity list = taskList();

        Activity d = launch(openFromList(list, "已完成的评论任务"));
        waitFor(() -> "已完成的评论任务".equals(text(d, R.id.tasktitle)));
        click(d, R.id.relayout);
        assertEquals("任务已结束，不能再投稿", TestSupport.toast());
        assertTrue(org.robolectric.Shadows.shadowOf(d).getNextStartedActivity() == null);

        Activity s = launch(openFromList(list, "单人上限评论任务"));
        waitFor(() -> "单人上限评论任务".equals(text(s, R.id.tasktitle)));
        click(s, R.id.relayout);
        assertEquals("任务投稿已达上限，不能再投稿", TestSupport.toast());

        // the task's total is reached by another receiver: the stand-in refuses the hand submission and the screen says why
        Activity m = launch(openFromList(list, "总数已满转发任务"));
        waitFor(() -> m.findViewById(R.id.btnoauto).getVisibility() == View.VISIBLE && "已接收".equals(text(m, R.id.taskstatename)));
        click(m, R.id.btnoauto);
        click(m, R.id.tv_manual3);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(m).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(m).receiveResult(picker.intent, Activity.RESULT_OK, picked(m));
        waitFor(() -> "任务提交数量已满".equals(TestSupport.toast()));
        // Still only receiver 31's article, and the status is unchanged, so nothing was stored for
        // liming.
        assertEquals(1, articles(full.getIntValue("id")).size());
        assertEquals("已接收", text(m, R.id.taskstatename));
    }

    @Test
    public void filterScreenReturnsTheChosenTask() throws Exception {
        JSONObject task = newTask("筛选用评论任务", 1);
        Home1Activity home = home();
        click(home, R.id.layout3);
        Activity show = launch(waitForStarted(home));
        // The screen opened from layout3 starts the comments screen in turn, and both are
        // launched.
        Activity comments = launch(waitForStarted(show));
        click(comments, R.id.iv_statics_filter);
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = org.robolectric.Shadows.shadowOf(comments).getNextStartedActivityForResult();
        assertEquals(elmemex.com.wp.view.activity.acy.FiltrateWpyAcy.class.getName(), opened.intent.getComponent().getClassName());
        Activity filter = launch(opened.intent);
        android.widget.GridView tasksGrid = filter.findViewById(R.id.pri_focus_filter_media_gridView);
        waitFor(() -> tasksGrid.getAdapter() != null);
        // Choosing a time period replaces the task grid's adapter, so the wait below compares
        // adapter instances.
        Object anyTime = tasksGrid.getAdapter();
        ((android.widget.GridView) filter.findViewById(R.id.pri_focus_filter_time_gridView)).performItemClick(null, 2, 0); // 近一周
        waitFor(() -> tasksGrid.getAdapter() != anyTime);
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; tasksGrid.getAdapter() != null && i < tasksGrid.getAdapter().getCount(); i++)
                if ("筛选用评论任务".equals(((elmemex.com.wp.view.bean.ItemFilterEntity) tasksGrid.getAdapter().getItem(i)).getName())) at[0] = i;
            // Index 0 is always the "不限" entry, so a match must be above 0.
            return at[0] > 0;
        });
        assertEquals("不限", ((elmemex.com.wp.view.bean.ItemFilterEntity) tasksGrid.getAdapter().getItem(0)).getName());
        tasksGrid.performItemClick(null, at[0], 0);
        click(filter, R.id.filtratewpy_btn1); // 已通过
        View confirm = buttonWith((android.view.ViewGroup) filter.findViewById(R.id.topbar), "确定");
        confirm.performClick();
        assertTrue(filter.isFinishing());
        Intent chosen = org.robolectric.Shadows.shadowOf(filter).getResultIntent();
        // The result has code 1 and carries the chosen task's id under the key "time", its title,
        // and the codes for the chosen status and period.
        assertEquals(1, org.robolectric.Shadows.shadowOf(filter).getResultCode());
        assertEquals(task.getString("id"), chosen.getStringExtra("time"));
        assertEquals("筛选用评论任务", chosen.getStringExtra("title"));
        assertEquals("4", chosen.getStringExtra("status"));
        assertEquals("7", chosen.getStringExtra("selectNum"));
        // 评论管理 lists the task's comment that is not rejected
        TestSupport.backend("article/push", new JSONObject().fluentPut("taskId", task.getIntValue("id")).fluentPut("title", "筛选出的评论"),
                ((AppData) org.robolectric.RuntimeEnvironment.getApplication()).cookie);
        // Hands the filter result to the comments screen as if the filter had returned, which
        // reloads its list.
        org.robolectric.Shadows.shadowOf(comments).receiveResult(opened.intent, 1, chosen);
        RecyclerView rv = TestSupport.fragment((androidx.fragment.app.FragmentActivity) comments, elmemex.com.wp.view.fragment.CommentFragment.class)
                .getView().findViewById(R.id.common_recyclerView);
        waitFor(() -> TestSupport.row(rv, "筛选出的评论") != null);
        // the comment opened and sent again: its review note shows though 提交 is tapped before that reply is handled
        JSONObject pushed = TestSupport.stored("articles", "title", "筛选出的评论");
        // The review note is added directly to the stored article before the comment is opened
        // again.
        pushed.getJSONArray("checkReasons").add(new JSONObject().fluentPut("checkReason", "请补充内容").fluentPut("checkDate", "2026-01-01T10:00:00").fluentPut("userName", "管理员"));
        TestSupport.tap(TestSupport.row(rv, "筛选出的评论").findViewById(R.id.edit1layout));
        Intent open = waitForStarted(comments);
        Object backendState = TestSupport.field(TestSupport.start(), "st");
        Activity detail;
        synchronized (backendState) { // the stand-in answers once the screen is up
            detail = launch(open);
        }
        Thread.sleep(500); // the comment comes in, not yet handled
        synchronized (backendState) { // its review note is asked for, and 提交 tapped before that is answered
            TestSupport.idle();
            assertEquals("筛选出的评论", text(detail, R.id.txttitle));
            TestSupport.type(detail, R.id.txtlink, "https://news.example.com/c/1.html");
            TestSupport.type(detail, R.id.txtcontext, "补充的内容");
            click(detail, R.id.layoutsumbit);
        }
        waitFor(() -> "提交成功!".equals(TestSupport.toast()));
        assertEquals("请补充内容", text(detail, R.id.txtpishicontent));
        // The stored article's content is updated in place by the submit.
        assertEquals("补充的内容", pushed.getString("content"));

        // a start and an end date picked once each go back as the period
        Activity dated = launch(opened.intent);
        for (int label : new int[]{R.id.tv_filtrate_begintime, R.id.tv_filtrate_endtime}) {
            click(dated, label);
            TestSupport.pickDate();
        }
        buttonWith((android.view.ViewGroup) dated.findViewById(R.id.topbar), "确定").performClick();
        Intent period = org.robolectric.Shadows.shadowOf(dated).getResultIntent();
        // The extras carry exactly the date text shown on the labels.
        assertEquals(text(dated, R.id.tv_filtrate_begintime), period.getStringExtra("starttime"));
        assertEquals(text(dated, R.id.tv_filtrate_endtime), period.getStringExtra("endtime"));
    }

    private static View buttonWith(android.view.ViewGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
            // Depth-first: the first TextView with the exact text is returned, searching nested
            // groups; null if none matches.
            if (v instanceof android.view.ViewGroup && buttonWith((android.view.ViewGroup) v, text) != null) return buttonWith((android.view.ViewGroup) v, text);
        }
        return null;
    }

    @Test
    public void taskAttachmentOpensAndDownloads() throws Exception {
        JSONObject task = newTask("带附件的评论任务", 1);
        // The attachment list is a JSON string with one entry.
        task.put("fileData", "[{\"id\":\"2\",\"name\":\"goods2.png\"}]");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // a phone with storage
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity d = launch(openFromList("带附件的评论任务"));
        RecyclerView media = d.findViewById(R.id.uploadrecyle);
        waitFor(() -> media.getAdapter() != null && media.getAdapter().getItemCount() == 1);
        View[] item = new View[1];
        // Falls back to the first child when no row shows the file name.
        waitFor(() -> (item[0] = rowWith(media, "goods2.png")) != null || (media.getChildCount() > 0 && (item[0] = media.getChildAt(0)) != null));
        TestSupport.tap(item[0].findViewById(R.id.imgupload)); // the picture a user taps
        Intent attach = waitForStarted(d);
        assertEquals(elmemex.com.wp.view.activity.acy.AttachUploadAcy.class.getName(), attach.getComponent().getClassName());
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "attach/0/goods2.png");
        // The file is deleted first, so a non-zero length afterwards proves a new download.
        saved.delete();
        Activity a = launch(attach);
        assertEquals("goods2.png", text(a, R.id.tv_filetitle));
        waitFor(() -> a.findViewById(R.id.ll_downsuccess).getVisibility() == View.VISIBLE);
        assertTrue(saved.length() > 0);

        // without storage access the screen asks for it, and the user's yes starts the download
        String[] write = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With write access denied, the screen shows the downloading state and asks for the
        // permission with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(write);
        saved.delete();
        Activity b = launch(attach);
        waitFor(() -> b.findViewById(R.id.ll_downloadding).getVisibility() == View.VISIBLE);
        assertEquals(1, shadowOf(b).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(write);
        // The grant is delivered by hand, because Robolectric shows no permission dialog.
        b.onRequestPermissionsResult(1, write, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        waitFor(() -> b.findViewById(R.id.ll_downsuccess).getVisibility() == View.VISIBLE);
        assertTrue(saved.length() > 0);
    }
}
