/*
 * Robolectric tests that drive the admin side of the app as a user would. They cover the task
 * lists under the home tabs, adding and editing tasks through their picker screens, resending and
 * closing tasks, reviewing and scoring submissions, switching account, logging out, and the
 * custom-value pickers. Most tests start from adminHome(), pick a tab, and poll the UI with
 * waitFor until rows or toasts appear. Picker screens are opened with open() and closed with
 * back(), which hands the child's result back to its caller. Some checks read or seed the backend
 * state through TestSupport.stored and stateList, so titles are made unique with
 * System.nanoTime().
 */
package elmemex.com.wp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import elmemex.com.wp.view.activity.DrillAnalysisActivity;
import elmemex.com.wp.view.activity.HomeActivity;
import elmemex.com.wp.view.activity.LoginActivity;
import elmemex.com.wp.view.activity.SelectUserActivity;
import elmemex.com.wp.view.activity.acy.Home1Activity;
import elmemex.com.wp.view.fragment.fragmentadmin.AdminCenterFragment;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;
import elmemex.com.wp.view.fragment.fragmentadmin.CommentAdminDetailAcy;
import elmemex.com.wp.view.fragment.fragmentadmin.EditTgAddAcy;
import elmemex.com.wp.view.fragment.fragmentadmin.TasktgAdminManagerFragment;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAddAcy;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAdminDeItemAcy;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAdminDetailAcy;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskNumberActivity;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskScoreAcy;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskZmAddAcy;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskZmAdminManagerFragment;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAdminManagerFragment;

import static elmemex.com.wp.TestSupport.adminHome;
import static elmemex.com.wp.TestSupport.idle;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.pickAccount;
import static elmemex.com.wp.TestSupport.popupItem;
import static elmemex.com.wp.TestSupport.tab;
import static elmemex.com.wp.TestSupport.text;
import static elmemex.com.wp.TestSupport.texts;
import static elmemex.com.wp.TestSupport.toast;
import static elmemex.com.wp.TestSupport.views;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdminTaskTest {

    /** The row whose text (a styled one too) holds this text. */
    private static View rowContaining(RecyclerView rv, String text) {
        // The list is measured and laid out at a fixed 1080x5000 size so the RecyclerView binds
        // its children. Without this, getChildCount could be zero or stale. Only rows that fit in
        // those 5000 pixels are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Matches on the text gathered from the row by texts(), unlike row(), which needs a
            // single TextView whose whole text equals the search text.
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // Null when no laid-out row matches; callers poll on this inside waitFor.
        return null;
    }

    /** The row (a recycler child) showing this text. */
    private static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (View v : views(rv.getChildAt(i))) {
                // toString() flattens styled text, but the comparison is still an exact match of
                // the whole text.
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                    return rv.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The row showing this text, scrolling down the list (its next pages loading) as a user looking for it does. */
    private static View listed(TaskAdminManagerFragment f, RecyclerView rv, String text) throws Exception {
        // A one-element array, because the lambda can only change a captured variable through a
        // holder. It records the item count at the last load-more, so each list size triggers at
        // most one scroll and one page request. For example, with 20 items and no match, seen
        // becomes 20, the list scrolls to position 19 and loads more; later polls do nothing until
        // the count grows, say to 40.
        final int[] seen = {0};
        waitFor(() -> {
            // The adapter can still be null before the fragment has set up its list, and this is
            // counted as zero items.
            int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            if (row(rv, text) == null && n > seen[0]) {
                seen[0] = n;
                rv.scrollToPosition(n - 1);
                if (row(rv, text) == null) {
                    // More is loaded only when scrolling to the last item did not already bring
                    // the row on screen.
                    f.onLoadingMore(null);
                }
            }
            return row(rv, text) != null;
        });
        // Looks the row up again after the wait, so the caller gets the current child view and not
        // one captured inside the lambda.
        return row(rv, text);
    }

    /**
     * Finds a QMUI image button by view id anywhere under the root; if none matches, it throws an
     * AssertionError, which fails the test with the id in the message.
     */
    private static View button(View root, int id) {
        for (View v : views(root)) {
            if (v instanceof QMUIAlphaImageButton && v.getId() == id) {
                return v;
            }
        }
        throw new AssertionError("no button " + id);
    }

    /** Opens the screen the caller just started and returns it. */
    private static <T extends Activity> T open(Activity caller, Intent[] started) throws Exception {
        // The started intent goes out through started[0] so the caller can later pass it to back()
        // as the request to answer.
        started[0] = waitForStarted(caller);
        return launch(started[0]);
    }

    /** Hands the finished child's result back to its caller, as Android does. */
    private static void back(Activity caller, Intent started, Activity child) {
        // The child must already have finished itself; if it has not, the picker did not accept
        // the choice.
        assertTrue(child.isFinishing());
        // Delivers the child's result code and intent to the caller as an activity result, the way
        // the system would after the child closes.
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs the main-looper work the result posts, so the caller's screen updates before the
        // next assertion.
        idle();
    }

    private static void confirmDialog() {
        // Assumes the newest dialog has a view with id R.id.yes; otherwise findViewById returns
        // null and the click throws.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.yes).performClick();
        idle();
    }

    @Test
    public void wpTaskListAddCloseResend() throws Exception {
        HomeActivity home = adminHome();
        // The tab is found by its label, and the fragment it shows is checked against the given
        // class.
        final TaskAdminManagerFragment wp = tab(home, "评论投稿", TaskAdminManagerFragment.class);
        final RecyclerView rv = wp.getView().findViewById(R.id.common_recyclerView);
        // The seed task may sit on a later page, so the list is scrolled and paged until it
        // appears.
        listed(wp, rv, "评论市政新闻");
        rv.scrollToPosition(0); // back to the top, where the new task will show

        // add a task through TaskAddAcy and its picker screens
        button(wp.getView(), 0).performClick();
        Intent[] s = new Intent[1];
        // s is reused by every picker below, so the add screen's own intent is kept apart for the
        // final back() to home.
        TaskAddAcy add = open(home, s);
        Intent addIntent = s[0];
        final String title0 = "新增评论任务" + System.nanoTime();
        TestSupport.click(add, R.id.uploadcomment);
        // Submitting with nothing picked must be refused, with the category checked first.
        assertEquals("请选择任务分类!", toast());

        TestSupport.click(add, R.id.layouttaskstyle);
        Activity state = open(add, s);
        final RecyclerView types = state.findViewById(R.id.common_recyclerView);
        waitFor(() -> row(types, "网络评论") != null);
        row(types, "网络评论").findViewById(R.id.layoutname).performClick();
        // The picked category travels back as the picker's result and shows in txtstyle, checked
        // below.
        back(add, s[0], state);

        TestSupport.click(add, R.id.layouttasktype);
        Activity style = open(add, s);
        TestSupport.click(style, R.id.layoutfagao);
        back(add, s[0], style);

        TestSupport.click(add, R.id.layoutdefaultscore);
        Activity score = open(add, s);
        TestSupport.tap(score, "10分");
        back(add, s[0], score);

        TestSupport.click(add, R.id.layoutdefaultnumber);
        Activity number = open(add, s);
        TestSupport.tap(number, "5字");
        back(add, s[0], number);

        TestSupport.type(add, R.id.tasktitle, title0);
        TestSupport.tap(add, "1天");
        // The 1天 choice must set the end time 24 hours after the start time.
        assertEquals(24, hours(add));
        TestSupport.type(add, R.id.taskyq, "请发表评论");
        TestSupport.click(add, R.id.tv_mode1);
        TestSupport.type(add, R.id.taskurl, "https://news.example.com/a/9.html");
        TestSupport.click(add, R.id.cb_info51); // an urgent task
        assertEquals("网络评论", text(add, R.id.txtstyle));
        assertEquals("发稿", text(add, R.id.txttype));
        assertEquals("10", text(add, R.id.txtscore));
        assertEquals("5", text(add, R.id.txtnuber));
        TestSupport.click(add, R.id.uploadcomment);
        // A valid first page moves on to the second page, where receivers are chosen.
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_taskadd_two).getVisibility());
        TestSupport.click(add, R.id.ll_task_submit);
        assertEquals("请选择任务接收人!", toast());

        TestSupport.click(add, R.id.layouttaskrecivepeo);
        Activity recive = open(add, s);
        final RecyclerView tree = recive.findViewById(R.id.recyclerview);
        waitFor(() -> row(tree, "宣传二组") != null);
        // Waits until the balance text is all digits, meaning it has loaded, before the SMS option
        // is tapped.
        waitFor(() -> text(recive, R.id.messagetext).matches("\\d+")); // the group's SMS balance
        row(tree, "宣传二组").findViewById(R.id.cb_select_tree).performClick();
        TestSupport.tap(recive, "发送短信  短信余额：");
        // Taps every TextView labelled 确定 in the window, whichever view holds the confirm action.
        for (View v : views(recive.getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        back(add, s[0], recive);
        assertEquals("(1人)", text(add, R.id.txttaskrecivenum));
        TestSupport.click(add, R.id.ll_task_submit);
        waitFor(() -> "发布成功!".equals(toast()));
        // Advances the main-looper clock one second so delayed work after the success toast runs
        // before back() checks that the screen finished.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        back(home, addIntent, add);
        waitFor(() -> row(rv, title0) != null);
        assertEquals(1, TestSupport.stored("tasks", "title", title0).getIntValue("sendCount")); // the message went out with the task

        // edit it: TaskEditAcy shows the task, a new title is published
        row(rv, title0).findViewById(R.id.layoutmore).performClick();
        // In this list's row menu, item 2 opens the edit screen.
        popupItem(2);
        Activity edit = open(home, s);
        waitFor(() -> title0.equals(text(edit, R.id.tasktitle)));
        assertEquals("网络评论", text(edit, R.id.txtstyle));
        final String title = title0 + "改";
        TestSupport.type(edit, R.id.tasktitle, title);
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear(); // the add's toast is not the edit's
        TestSupport.click(edit, R.id.uploadcomment);
        // Waits for any toast that begins with 发布, then asserts the exact text, so a wrong message
        // fails with the actual text and not a timeout.
        waitFor(() -> toast() != null && toast().startsWith("发布"));
        assertEquals("发布成功!", toast());
        // The urgent flag set at creation must survive the edit.
        assertEquals("1", TestSupport.stored("tasks", "title", title).getString("isEmergency")); // still urgent
        // Reloads the list so the renamed task shows.
        wp.onRefreshing(null);
        waitFor(() -> row(rv, title) != null);

        // resend the message, then close the task, from the row's menu
        row(rv, title).findViewById(R.id.layoutmore).performClick();
        // Item 1 resends the message and item 3 below closes the task; each is confirmed through
        // the dialog's yes button.
        popupItem(1);
        confirmDialog();
        waitFor(() -> "发送成功！".equals(toast()));
        row(rv, title).findViewById(R.id.layoutmore).performClick();
        popupItem(3);
        confirmDialog();
        waitFor(() -> "操作成功！".equals(toast()));
        wp.onRefreshing(null);
        // After a refresh, the closed task's row must show the counts text 1/1/0.
        waitFor(() -> row(rv, title) != null && texts(row(rv, title)).contains("1/1/0"));

        // a finished task of another group, shown on top in a row that had a menu, opens none
        final com.alibaba.fastjson.JSONObject other = new com.alibaba.fastjson.JSONObject(new java.util.HashMap<>(TestSupport.stored("tasks", "title", title)));
        other.put("id", 99018);
        other.put("title", title + "他组");
        // A different creator group and isTop 1 place this finished task at the top of the list.
        other.put("createrGroup", 2);
        other.put("isTop", 1);
        TestSupport.stateList("tasks").add(other);
        wp.onRefreshing(null);
        waitFor(() -> row(rv, title + "他组") != null);
        row(rv, title + "他组").findViewById(R.id.layoutmore).performClick();
        // The latest popup window must be hidden, so tapping this row's more area showed no menu.
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Types into the open QMUI edit-text dialog and taps its action with this label. */
    private static void qmuiDialog(String input, String action) {
        // Sets the input into every EditText in the newest dialog, then clicks every TextView
        // whose text equals the action label.
        Dialog d = ShadowDialog.getLatestDialog();
        for (View v : views(d.getWindow().getDecorView())) {
            if (v instanceof android.widget.EditText) {
                ((TextView) v).setText(input);
            }
        }
        for (View v : views(d.getWindow().getDecorView())) {
            if (v instanceof TextView && action.equals(((TextView) v).getText().toString())) {
                v.performClick();
            }
        }
        // Lets the click's posted work, such as toasts or finishing, run before the caller
        // asserts.
        idle();
    }

    @Test
    public void wpTaskDetailSubmissionsReviewAndScore() throws Exception {
        HomeActivity home = adminHome();
        TaskAdminManagerFragment wp = tab(home, "评论投稿", TaskAdminManagerFragment.class);
        final RecyclerView rv = wp.getView().findViewById(R.id.common_recyclerView);
        // Opening the seed task from the list starts its detail screen from home.
        listed(wp, rv, "评论市政新闻").performClick();
        final TaskAdminDetailAcy detail = launch(waitForStarted(home));
        final RecyclerView groups = detail.findViewById(R.id.mycommonrecyle);
        waitFor(() -> row(groups, "宣传一组") != null);
        // The message is the screen's full text, so a failure shows what was displayed.
        assertTrue(texts(detail.getWindow().getDecorView()), texts(detail.getWindow().getDecorView()).contains("评论市政新闻"));

        row(groups, "宣传一组").findViewById(R.id.text_caz).performClick();
        final TaskAdminDeItemAcy items = launch(waitForStarted(detail));
        final RecyclerView arts = items.findViewById(R.id.common_recyclerView);
        // Both submissions of the group must load before any is opened or changed.
        waitFor(() -> row(arts, "点赞城市变化") != null && row(arts, "支持市政建设") != null);

        // a submission's detail
        row(arts, "点赞城市变化").findViewById(R.id.layoutclick).performClick();
        final CommentAdminDetailAcy art = launch(waitForStarted(items));
        waitFor(() -> "点赞城市变化".equals(text(art, R.id.txttitle)));
        assertEquals("点赞城市变化。", text(art, R.id.txtcontext));

        // score it, then reject it; a rejected one can't be scored again
        row(arts, "点赞城市变化").findViewById(R.id.layoutmore).performClick();
        // Reads the screen's private count field through reflection and waits until it is 0 before
        // using the row menu.
        waitFor(() -> getInt(items, "count") == 0);
        popupItem(0);
        // A score of 1500 is over the 1000 limit, so it is refused with a toast.
        qmuiDialog("1500", "确定");
        assertEquals("奖励分数不能大于1000!", toast());
        row(arts, "点赞城市变化").findViewById(R.id.layoutmore).performClick();
        popupItem(0);
        qmuiDialog("8", "确定");
        waitFor(() -> "奖励加分已成功!".equals(toast()));
        // Holds the lock of the object in TestSupport's st field while the clock advances and the
        // more area is tapped. Any backend code that synchronizes on that same object has to wait
        // until the block ends, so the tap lands while the reload is still pending.
        synchronized (TestSupport.field(TestSupport.start(), "st")) { // a slow backend: the admin taps the more area while the list reloads
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            row(arts, "点赞城市变化").findViewById(R.id.layoutmore).performClick();
        }
        // The row must end up showing the awarded 8 points after the reload.
        waitFor(() -> row(arts, "点赞城市变化") != null && "8".equals(((TextView) row(arts, "点赞城市变化").findViewById(R.id.textgold)).getText().toString()));

        row(arts, "点赞城市变化").findViewById(R.id.layoutmore).performClick();
        popupItem(1);
        qmuiDialog("内容不符合要求", "确定");
        waitFor(() -> "操作成功!".equals(toast()));
        row(arts, "点赞城市变化").findViewById(R.id.layoutmore).performClick();
        popupItem(1);
        // A second reject on an already rejected submission is refused with a toast.
        assertEquals("该文章已驳回!", toast());
        row(arts, "点赞城市变化").findViewById(R.id.layoutclick).performClick();
        final CommentAdminDetailAcy again = launch(waitForStarted(items));
        // The reason given at rejection shows on the submission's detail screen.
        waitFor(() -> "内容不符合要求".equals(text(again, R.id.txtpishicontent)));
    }

    /** The span between the start and end times the screen shows, in hours. */
    private static long hours(Activity a) throws Exception {
        // Parses both shown times at minute precision, subtracts them, and divides the
        // milliseconds by 3,600,000. For example, 2 10:00 to 3 10:00 gives 86,400,000 / 3,600,000
        // = 24. Integer division drops any part hour, and a text in another format throws
        // ParseException.
        java.text.SimpleDateFormat minutes = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        return (minutes.parse(text(a, R.id.texttaskendtime)).getTime() - minutes.parse(text(a, R.id.txttaskbegintime)).getTime()) / 3600000;
    }

    private static int getInt(Object o, String field) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.getInt(o);
    }

    @Test
    public void zmTaskListAddEditDetailAndReview() throws Exception {
        HomeActivity home = adminHome();
        final TaskZmAdminManagerFragment zm = tab(home, "特约投稿", TaskZmAdminManagerFragment.class);
        final RecyclerView rv = zm.getView().findViewById(R.id.common_recyclerView);
        waitFor(() -> row(rv, "撰写城市宣传稿") != null);

        // add a zm task: category from ZmTaskStateAcy, receivers from the tree on page two
        button(zm.getView(), 0).performClick();
        Intent[] s = new Intent[1];
        TaskZmAddAcy add = open(home, s);
        Intent addIntent = s[0];
        final String title0 = "新增特约任务" + System.nanoTime();
        TestSupport.click(add, R.id.uploadcomment);
        // At least one of the title and screenshot boxes must be ticked before anything else is
        // checked.
        assertEquals("稿件标题、登载截图中至少勾选1个必填!", toast());
        ((CompoundButton) add.findViewById(R.id.cb_info1)).setChecked(true);
        ((CompoundButton) add.findViewById(R.id.cb_info11)).setChecked(true);
        TestSupport.click(add, R.id.uploadcomment);
        assertEquals("请选择任务分类!", toast());
        TestSupport.click(add, R.id.layouttaskstyle);
        Activity state = open(add, s);
        final RecyclerView types = state.findViewById(R.id.common_recyclerView);
        waitFor(() -> row(types, "软文投稿") != null);
        row(types, "软文投稿").findViewById(R.id.layoutname).performClick();
        back(add, s[0], state);
        TestSupport.type(add, R.id.tasktitle, title0);
        TestSupport.type(add, R.id.taskyq, "请撰写稿件");
        TestSupport.tap(add, "12小时");
        assertEquals(12, hours(add));
        TestSupport.click(add, R.id.uploadcomment);
        // A valid first page shows the second page, where this screen picks receivers itself.
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_taskaddtg_two).getVisibility());
        TestSupport.click(add, R.id.ll_tasktg_submit);
        assertEquals("请选择任务接收人!", toast());
        // Unlike the comment task, the receiver tree is part of the add screen, so no picker is
        // opened.
        final RecyclerView tree = add.findViewById(R.id.recyclerview);
        waitFor(() -> row(tree, "宣传二组") != null);
        row(tree, "宣传二组").findViewById(R.id.cb_select_tree).performClick();
        TestSupport.click(add, R.id.ll_tasktg_submit);
        waitFor(() -> "发布成功!".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        back(home, addIntent, add);
        waitFor(() -> row(rv, title0) != null);

        // edit it with TaskZmEditAcy
        row(rv, title0).findViewById(R.id.layoutmore).performClick();
        // In this list's row menu, item 3 opens the edit screen.
        popupItem(3);
        final Activity edit = open(home, s);
        waitFor(() -> title0.equals(text(edit, R.id.tasktitle)));
        final String title = title0 + "改";
        TestSupport.type(edit, R.id.tasktitle, title);
        TestSupport.tap(edit, "1天");
        assertEquals(24, hours(edit));
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear(); // the add's toast is not the edit's
        TestSupport.click(edit, R.id.uploadcomment);
        // Accepts any toast that contains 成功 as the edit's success.
        waitFor(() -> toast() != null && toast().contains("成功"));
        zm.onRefreshing(null);
        waitFor(() -> row(rv, title) != null);

        // the seed task's detail, a submission, and its review
        row(rv, "撰写城市宣传稿").performClick();
        final Activity detail = open(home, s);
        final RecyclerView arts = detail.findViewById(R.id.mycommonrecyle);
        waitFor(() -> row(arts, "美丽城市") != null);
        row(arts, "美丽城市").findViewById(R.id.text_caz).performClick();
        final Activity item = open(detail, s);
        waitFor(() -> texts(item.getWindow().getDecorView()).contains("美丽城市"));
        // Approving without a review note is refused until text is typed into contentedit.
        TestSupport.tap(item, "通过");
        assertEquals("请输入审核意见", toast());
        TestSupport.type(item, R.id.contentedit, "写得好");
        TestSupport.tap(item, "通过");
        waitFor(() -> "操作成功!".equals(toast()));
        // A successful review closes the screen.
        assertTrue(item.isFinishing());
        assertEquals(4, TestSupport.stored("articles", "title", "美丽城市").getIntValue("status")); // approved, as the zm lists read it
    }

    @Test
    public void tgDrillListOpensTheRunningDrill() throws Exception {
        HomeActivity home = adminHome();
        TasktgAdminManagerFragment tg = tab(home, "指挥演练", TasktgAdminManagerFragment.class);
        final RecyclerView rv = tg.getView().findViewById(R.id.common_recyclerView);
        // Matches on gathered row text, because the title may not be the whole text of a single
        // TextView.
        waitFor(() -> rowContaining(rv, "网络舆论引导演练") != null);
        rowContaining(rv, "网络舆论引导演练").performClick();
        // Tapping the drill row must start the drill analysis screen.
        assertEquals(DrillAnalysisActivity.class.getName(), waitForStarted(home).getComponent().getClassName());

        // a search that finds nothing leaves no rows of the last list on screen
        TextView search = (TextView) ((android.view.ViewGroup) tg.getView().findViewById(R.id.searchlayout)).getChildAt(0);
        search.setText("无此演练");
        // Sending the search IME action runs the screen's search the way the keyboard's search key
        // would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // With no results, the list view must stop being shown, not keep the previous rows.
        waitFor(() -> !rv.isShown());
    }

    @Test
    public void tgTaskEditSendsThePickedCategory() throws Exception {
        HomeActivity home = adminHome();
        // Seeds a new tg category for the picker to offer.
        TestSupport.stateList("types").add(new com.alibaba.fastjson.JSONObject().fluentPut("id", 99021).fluentPut("typeName", "推广活动").fluentPut("kind", "tg"));
        // Copies the task with id 104 so the new record starts from real field values.
        final com.alibaba.fastjson.JSONObject task = new com.alibaba.fastjson.JSONObject(new java.util.HashMap<>(TestSupport.stored("tasks", "id", "104")));
        // task is the same object added to the state list, so the final check reads what the
        // submit stored through this reference.
        TestSupport.stateList("tasks").add(task.fluentPut("id", 99020).fluentPut("title", "推广编辑"));
        // Only the id is set on the bean; the edit screen loads the rest of the task by that id.
        TaskStatisticsBean bean = new TaskStatisticsBean();
        bean.setId(99020);
        EditTgAddAcy edit = launch(new Intent(home, EditTgAddAcy.class).putExtra("item", bean));
        // Waits until the loaded task's current category shows before changing it.
        waitFor(() -> "推广链接".equals(text(edit, R.id.txtstyle)));
        TestSupport.click(edit, R.id.layouttaskstyle);
        Intent[] s = new Intent[1];
        Activity types = open(edit, s);
        final RecyclerView rv = types.findViewById(R.id.common_recyclerView);
        waitFor(() -> row(rv, "推广活动") != null);
        row(rv, "推广活动").findViewById(R.id.layoutname).performClick();
        back(edit, s[0], types);
        TestSupport.click(edit, R.id.uploadcomment);
        waitFor(() -> "提交成功!".equals(toast()));
        // The stored task must now refer to the category picked above.
        assertEquals(99021, task.getIntValue("taskTypeId"));
    }

    @Test
    public void adminCentreSwitchesAccountAndLogsOut() throws Exception {
        HomeActivity home = adminHome();
        AdminCenterFragment centre = tab(home, "个人中心", AdminCenterFragment.class);
        centre.getView().findViewById(R.id.mine_user_select).performClick();
        SelectUserActivity select = launch(waitForStarted(home));
        // Choosing an account on the select screen must start Home1Activity.
        pickAccount(select, 12);
        assertEquals(Home1Activity.class.getName(), waitForStarted(select).getComponent().getClassName());

        centre.getView().findViewById(R.id.login_submit).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
        // Logging out must take the user to the login screen and clear the saved username to an
        // empty string.
        assertEquals("", elmemex.com.wp.util.SpUtil.getInstance(home).getStringSp("username"));
    }

    @Test
    public void scoreAndWordNumberPickersCheckTheCustomValue() throws Exception {
        // No home screen is opened here, so the test environment is started directly before the
        // pickers are built.
        TestSupport.start();
        Activity score = Robolectric.buildActivity(TaskScoreAcy.class).setup().get();
        // Each pair is an input and the toast it must give: empty, 0, or over the limit, so scores
        // from 1 to 999 are accepted. The screen must stay open after each refusal.
        String[][] scores = {{"", "请输入奖励数"}, {"0", "奖励数不能为0"}, {"1000", "奖励数不能大于999"}};
        for (String[] c : scores) {
            TestSupport.click(score, R.id.layoutdiy);
            qmuiDialog(c[0], "确定");
            assertEquals(c[1], toast());
            assertTrue(!score.isFinishing());
        }
        TestSupport.click(score, R.id.layoutdiy);
        qmuiDialog("25", "确定");
        assertTrue(score.isFinishing());
        // A valid custom score finishes the picker and returns the value in the taskscore extra.
        assertEquals(25, shadowOf(score).getResultIntent().getIntExtra("taskscore", 0));

        Activity number = Robolectric.buildActivity(TaskNumberActivity.class).setup().get();
        // The same checks for word counts, where the limit is 100, so 1 to 100 is accepted.
        String[][] numbers = {{"", "请输入字数要求"}, {"0", "字数要求不能为0"}, {"101", "字数要求不能超过100!"}};
        for (String[] c : numbers) {
            TestSupport.click(number, R.id.layoutdiy);
            qmuiDialog(c[0], "确定");
            assertEquals(c[1], toast());
            assertTrue(!number.isFinishing());
        }
        TestSupport.click(number, R.id.layoutdiy);
        qmuiDialog("30", "确定");
        assertEquals(5, shadowOf(number).getResultCode());
        // The custom word count comes back in the tasknumber extra.
        assertEquals(30, shadowOf(number).getResultIntent().getIntExtra("tasknumber", 0));
    }
}
