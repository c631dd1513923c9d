/*
 * Robolectric tests for messages and pushes. They cover the user's message list with paging and
 * its detail screen, a pushed promotion task's detail with its confirm-before-done dialog, and
 * pushes arriving through the push library's handlers and the intent service. For pushes they
 * check vibration for urgent tasks, which screen a tap opens, and the home badge. Task screens
 * opened from a push are also checked for the minimum word count and the admin's forward rule.
 * Most tests begin with userHome, whose controller stays in homeScreen so a test can later destroy
 * the home. push wraps a custom JSON payload, and minutesFromNow sets end times on the real clock
 * so a task is live or ended.
 */
package elmemex.com.wp;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import elmemex.com.wp.service.UrgentService;
import elmemex.com.wp.service.getui.DemoIntentService;
import elmemex.com.wp.view.activity.MineMsgAcy;
import elmemex.com.wp.view.activity.SelectUserActivity;
import elmemex.com.wp.view.activity.TaskMultipleDetailzpzAcy;
import elmemex.com.wp.view.activity.TaskPushDetailAcy;
import elmemex.com.wp.view.activity.ZmTaskDetailAcy;
import elmemex.com.wp.view.bean.TaskBean;
import elmemex.com.wp.view.activity.acy.Home1Activity;
import elmemex.com.wp.view.activity.acy.MessageInfoAcy;
import elmemex.com.wp.view.fragment.PerCenterFragment;
import elmemex.com.wp.view.fragment.fragmentadmin.TaskAddAcy;

import static elmemex.com.wp.TestSupport.field;
import static elmemex.com.wp.TestSupport.fragment;
import static elmemex.com.wp.TestSupport.idle;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.row;
import static elmemex.com.wp.TestSupport.second;
import static elmemex.com.wp.TestSupport.text;
import static elmemex.com.wp.TestSupport.views;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /** The user home, once its chain of count requests has answered (its last one sets the score). */
    private static org.robolectric.android.controller.ActivityController<Home1Activity> homeScreen;

    /**
     * The score is set by the last of the home's count requests, so the test polls for it;
     * idle(500) then lets work queued after it run. Each call replaces homeScreen with a new
     * controller.
     */
    private static Home1Activity userHome() throws Exception {
        homeScreen = Robolectric.buildActivity(Home1Activity.class, login("liming", "Liming@123", "13800000002")).setup();
        Home1Activity home = homeScreen.get();
        waitFor(() -> !((TextView) home.findViewById(R.id.textminescore)).getText().toString().isEmpty());
        idle(500);
        return home;
    }

    /**
     * Reads the detail's taskInfo object by reflection and returns its user status, so the test
     * can compare the status before and after a tap.
     */
    private static int userStatus(TaskPushDetailAcy detail) throws Exception {
        Object info = field(detail, "taskInfo");
        return (int) info.getClass().getMethod("getUserStatus").invoke(info);
    }

    @Test
    public void myMessagesListPagesAndOpenOne() throws Exception {
        Home1Activity home = userHome();
        TestSupport.click(home, R.id.layout6);
        FragmentActivity show = launch(waitForStarted(home));
        idle();
        PerCenterFragment center = fragment(show, PerCenterFragment.class);
        // In this screen the view with id mine_login_out_layout is the one that opens the message
        // list.
        center.getView().findViewById(R.id.mine_login_out_layout).performClick();
        // The controller is kept so the screen can be sent through stop and restart below.
        org.robolectric.android.controller.ActivityController<MineMsgAcy> screen = Robolectric.buildActivity(MineMsgAcy.class, waitForStarted(show)).setup();
        MineMsgAcy msgs = screen.get();
        RecyclerView rv = msgs.findViewById(R.id.common_recyclerView);
        waitFor(() -> row(rv, "评论市政新闻") != null);
        int rows = rv.getAdapter().getItemCount();
        screen.pause().stop().restart().start().resume(); // away and back: the list is loaded again, each message once
        idle(1000);
        assertEquals(rows, rv.getAdapter().getItemCount());
        View first = row(rv, "评论市政新闻");

        // the next page is empty: the list stays and the app says so
        msgs.onLoadingMore(null);
        waitFor(() -> second() && "没有更多数据了!".equals(TestSupport.toast()));
        // The first message is still there after the empty page, so loading more did not clear the
        // list.
        assertNotNull(row(rv, "评论市政新闻"));

        // The row captured before loading more is clicked; this works only because the list kept
        // its rows.
        first.findViewById(R.id.layoutitem).performClick();
        Intent open = waitForStarted(msgs);
        assertEquals(MessageInfoAcy.class.getName(), open.getComponent().getClassName());
        MessageInfoAcy info = launch(open);
        assertEquals("新任务", text(info, R.id.txttitle));
        assertEquals("评论市政新闻", text(info, R.id.txtcontent));
        // The time depends on when the message was made, so only its presence is checked.
        assertFalse(text(info, R.id.txttime).trim().isEmpty());
    }

    @Test
    public void pushedTgTaskDetailListsItsItemsAndAsksBeforeDone() throws Exception {
        Home1Activity home = userHome();
        // TaskBean.Result is an inner class, so it is built through a TaskBean instance; only the
        // id and status are set before it goes in as the task extra.
        TaskBean.Result task = new TaskBean().new Result();
        task.setId(104);
        task.setStatus(1);
        TaskPushDetailAcy detail = launch(new Intent(home, TaskPushDetailAcy.class).putExtra("task", task));
        RecyclerView rv = detail.findViewById(R.id.mycommonrecyle);
        // The detail's list fills asynchronously; the records row appearing marks it loaded.
        waitFor(() -> row(rv, "推广记录") != null);
        assertEquals("推广政务公众号", text(detail, R.id.tasktitle));
        // The two count fields must show the same number.
        assertEquals(text(detail, R.id.tasktgnum), text(detail, R.id.taskytj));

        // marking it done asks first; cancelled, the task stays as it was (others go on submitting to it).
        // Once its items are all in, the task is done already and says so instead.
        int status = userStatus(detail);
        // The status is read before the tap, so both branches can check it is unchanged
        // afterwards.
        TestSupport.click(detail, R.id.tasksumbit2);
        // With status 2 the task is already done, so the tap gives a toast and no dialog.
        if (status == 2) {
            assertEquals("任务已完成!", TestSupport.toast());
        } else {
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(views(ask.getWindow().getDecorView()).stream().anyMatch(v -> v instanceof TextView && "确认完成任务吗？".equals(((TextView) v).getText().toString())));
            ask.findViewById(R.id.no).performClick();
            idle();
            assertFalse(ask.isShowing());
        }
        assertEquals(status, userStatus(detail));
        // Whichever branch ran, the detail screen started no other screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * The handlers read the payload from body.custom as a string, so it is stringified and placed
     * with display_type custom. msg_id is fixed, so every push built here has the same id.
     */
    private static UMessage push(JSONObject custom) throws Exception {
        return new UMessage(new JSONObject().put("body", new JSONObject().put("custom", custom.toString())
                .put("title", "任务").put("text", "新任务").put("ticker", "任务")).put("display_type", "custom").put("msg_id", "m1"));
    }

    /**
     * Formats to the minute on the real clock. For example, -5 gives a time five minutes ago,
     * which makes the task count as ended, while 60 gives one an hour ahead.
     */
    private static String minutesFromNow(int m) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + m * 60000L));
    }

    @Test
    public void urgentPushRingsUntilTappedAndOpensTask() throws Exception {
        Home1Activity home = userHome();
        Context app = RuntimeEnvironment.getApplication();
        // The urgent service is created before any push arrives and stays up for the whole test.
        Robolectric.buildService(UrgentService.class).create().get();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        PushAgent agent = PushAgent.getInstance(app);
        // The handlers are taken from the push agent's singleton and cast to concrete types, so
        // the test uses the app's own handlers.
        UmengMessageHandler arrive = (UmengMessageHandler) agent.getMessageHandler();
        UmengNotificationClickHandler tap = (UmengNotificationClickHandler) agent.getNotificationClickHandler();

        // isEmergency 1 with an end an hour away makes this an urgent, live task.
        JSONObject task = new JSONObject().put("isEmergency", 1).put("taskEndTime", minutesFromNow(60))
                .put("type", 1).put("receiverId", 21).put("data", new JSONObject().put("id", "101"));
        // getNotification is the arrival path, and an urgent arrival starts the vibration.
        arrive.getNotification(app, push(task));
        idle();
        assertTrue(shadowOf(vibrator).isVibrating());

        // dealWithCustomAction is the tap path. It stops the vibration and starts the task screen
        // through the application, so the application's shadow records the Intent.
        tap.dealWithCustomAction(app, push(task));
        idle();
        assertFalse(shadowOf(vibrator).isVibrating());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskMultipleDetailzpzAcy.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("taskid"));
        // On this path receiverId is passed as a string; the path tested at the end of the file
        // passes it as an int.
        assertEquals("21", open.getStringExtra("receiverId"));

        // a push of the im service: Home1Activity's badge, through the Getui stand-in's service
        Robolectric.buildIntentService(DemoIntentService.class,
                new Intent().putExtra("payload", new JSONObject().put("tencentUser", "liming").toString())).handleIntent();
        // idle lets the broadcast from the intent service reach the home screen's badge receiver.
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rdljstx).getVisibility());
        assertTrue(views(home.findViewById(R.id.rdljstx)).stream().anyMatch(v -> v instanceof TextView && "1".equals(((TextView) v).getText().toString())));
        // the home screen closed (back, rotation): its badge receiver goes with it
        homeScreen.pause().stop().destroy();
        // After destroy, no receiver remains for the badge action.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.wp.push.tencent")));

        // an urgent task's payload through the Getui service rings too
        Robolectric.buildIntentService(DemoIntentService.class, new Intent().putExtra("payload", task.toString())).handleIntent();
        // With the home screen gone, an urgent payload through the intent service still starts the
        // vibration.
        idle();
        assertTrue(shadowOf(vibrator).isVibrating());
        tap.dealWithCustomAction(app, push(task));
        idle();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    /** Taps the push of task id (type 1) sent to this account and returns the task screen it opens. */
    private static TaskMultipleDetailzpzAcy tapTaskPush(String id, int receiverId) throws Exception {
        // Builds a non-urgent push of type 1 that is still live and taps it, then launches the
        // screen the application started.
        Context app = RuntimeEnvironment.getApplication();
        ((UmengNotificationClickHandler) PushAgent.getInstance(app).getNotificationClickHandler()).dealWithCustomAction(app, push(new JSONObject()
                .put("isEmergency", 0).put("taskEndTime", minutesFromNow(60)).put("type", 1).put("receiverId", receiverId).put("data", new JSONObject().put("id", id))));
        TaskMultipleDetailzpzAcy task = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The link field starts out empty and is filled once the task loads, so polling on it
        // marks the screen as ready.
        waitFor(() -> !"".equals(field(task, "link")));
        idle(500);
        while (shadowOf(task).getNextStartedActivity() != null) idle();
        return task;
    }

    @Test
    public void pushedTaskAsksForItsMinimumWords() throws Exception {
        userHome();
        // a Douyin task pushed to liming: comments of at least 10 words, up to 3 a person
        com.alibaba.fastjson.JSONObject t = com.alibaba.fastjson.JSONObject.parseObject(TestSupport.stored("tasks", "id", "102").toJSONString());
        TestSupport.stateList("tasks").add(t.fluentPut("id", 90102).fluentPut("taskWay", "4").fluentPut("custId", 99));
        // Storage permissions are granted first, as the share flow that follows runs with them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TaskMultipleDetailzpzAcy task = tapTaskPush("90102", 21);
        TestSupport.click(task, R.id.btnauto);
        TestSupport.click(task, R.id.ll_douyin_share);
        TestSupport.type(task, R.id.et_taskcoment, "拍得真好");
        TestSupport.click(task, R.id.tv_taskdialog_fs);
        // The short comment typed here falls under the ten-word minimum, so sending is refused
        // with a toast.
        assertEquals("您输入的内容不足10个字", TestSupport.toast());
    }

    @Test
    public void pushedTaskForwardedFromTheAdminsOwnAccount() throws Exception {
        SelectUserActivity select = launch(TestSupport.adminLogin());
        // The reviewer account 12 is picked before the push is tapped, and that push is addressed
        // to the same id.
        TestSupport.pickAccount(select, 12); // the admin's reviewer account
        waitForStarted(select);
        TaskMultipleDetailzpzAcy task = tapTaskPush("102", 12);
        TestSupport.click(task, R.id.layoutautonull); // the forward area, shown to an admin acting as a reviewer
        Intent next = waitForStarted(task);
        assertEquals(TaskAddAcy.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("taskid"));
        // The forward screen gets the task id and, as paramUserId, the picked account's id.
        assertEquals("12", next.getStringExtra("paramUserId"));
        TaskMultipleDetailzpzAcy again = tapTaskPush("101", 12); // forwarded before: it asks first
        TestSupport.click(again, R.id.layoutautonull);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog goes on to the forward screen for task 101.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("101", waitForStarted(again).getStringExtra("taskid"));
    }

    @Test
    public void pushesThatAreNotUrgentOrHaveEndedOpenNothing() throws Exception {
        userHome();
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(UrgentService.class).create().get();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        PushAgent agent = PushAgent.getInstance(app);
        UmengMessageHandler arrive = (UmengMessageHandler) agent.getMessageHandler();
        UmengNotificationClickHandler tap = (UmengNotificationClickHandler) agent.getNotificationClickHandler();

        // Type 2 and not urgent: it neither rings nor opens the task screen of the type 1 pushes.
        JSONObject plain = new JSONObject().put("isEmergency", 0).put("taskEndTime", minutesFromNow(60))
                .put("type", 2).put("receiverId", 21).put("data", new JSONObject().put("id", "103"));
        // Urgent, but its end time is five minutes past, so the task has ended.
        JSONObject ended = new JSONObject().put("isEmergency", 1).put("taskEndTime", minutesFromNow(-5))
                .put("type", 1).put("receiverId", 21).put("data", new JSONObject().put("id", "101"));
        arrive.getNotification(app, push(plain));
        arrive.getNotification(app, push(ended));
        Robolectric.buildIntentService(DemoIntentService.class, new Intent().putExtra("payload", ended.toString())).handleIntent();
        idle();
        // Neither push rang, whether it arrived through the push handler or the intent service.
        assertFalse(shadowOf(vibrator).isVibrating());

        // an ended task's push opens nothing; a plain one opens the zm task
        tap.dealWithCustomAction(app, push(ended));
        // Tapping the ended task's push starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap.dealWithCustomAction(app, push(plain));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZmTaskDetailAcy.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("taskid"));
        // On the plain task's path, receiverId arrives as an int extra.
        assertEquals(21, open.getIntExtra("receiverId", 0));

        // a tap on the im service's push opens the mini-app with the session's cookie and account
        ShadowLog.clear();
        tap.dealWithCustomAction(app, push(new JSONObject().put("tencentUser", "liming")));
        // The check reads the app's log under tag ct--, whose line must end with the account id
        // 21.
        assertTrue(ShadowLog.getLogsForTag("ct--").stream().anyMatch(l -> l.msg.endsWith("userParamUNLoserId = 21")));
    }
}
