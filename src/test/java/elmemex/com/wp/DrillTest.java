/*
 * Robolectric tests that drive the drill screens end to end. They cover a user's drill list with
 * its status, scores and sign-in, and the admin's drill tab. They also cover joining a drill
 * through the account-binding web login, the platform page each running drill opens, a user's
 * end-of-drill results, and the admin's analysis, end and replay screens. Each test starts from a
 * login (userDrills or TestSupport's adminHome), finds rows by title with rowOf and row, and
 * follows each tap's started Intent with waitForStarted and launch. The expected scores, ranks and
 * URLs are the ones the app shows for drills with these titles.
 */
package elmemex.com.wp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import elmemex.com.wp.view.activity.HomeActivity;
import elmemex.com.wp.view.activity.DrillAnalysisActivity;
import elmemex.com.wp.view.activity.drill.DrillToutiaoActivity;
import elmemex.com.wp.view.activity.drill.DrillWeiboActivity;
import elmemex.com.wp.view.activity.drill.EndDrillActivity;
import elmemex.com.wp.view.activity.drill.ReplyDrillActivity;
import elmemex.com.wp.view.activity.drill.StartDrillActivity;
import elmemex.com.wp.view.activity.drill.WeiboLoginActivity;
import elmemex.com.wp.view.activity.drill.WpEndDrillActivity;
import elmemex.com.wp.view.fragment.fragmentadmin.TasktgAdminManagerFragment;

import static elmemex.com.wp.TestSupport.adminHome;
import static elmemex.com.wp.TestSupport.field;
import static elmemex.com.wp.TestSupport.idle;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.tab;
import static elmemex.com.wp.TestSupport.texts;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrillTest {

    /**
     * The user's list is checked row by row for the bracketed status prefix, both team scores and
     * the sign-in label. The test then signs in to the not-started drill and polls with later
     * until that row reads as signed in.
     */
    @Test
    public void drillListShowsStatesAndSignsIn() throws Exception {
        Activity show = userDrills();
        RecyclerView rv = show.findViewById(R.id.common_recyclerView);
        // Rows are found by title, not by position, so the assertions hold whatever order the list
        // comes in.
        String running = texts(row(rv, rowOf(rv, "网络舆论引导演练")));
        assertTrue(running, running.contains("[进行中] 网络舆论引导演练") && running.contains("红 11.4") && running.contains("蓝 1.9") && running.contains("已签到"));
        String ended = texts(row(rv, rowOf(rv, "突发事件处置演练")));
        assertTrue(ended, ended.contains("[已结束] 突发事件处置演练") && !ended.contains("签到")); // no signing once ended
        int at = rowOf(rv, "政策解读引导演练");
        assertTrue(texts(row(rv, at)).contains("[未开始] 政策解读引导演练|未签到|"));
        row(rv, at).findViewById(R.id.tv_item_sign).performClick(); // sign in
        // The row is looked up again by title rather than reusing the clicked view, because the
        // adapter may rebind after the sign-in and replace that view.
        later(() -> texts(row(rv, rowOf(rv, "政策解读引导演练"))).contains("已签到"));

        // an admin's drill tab lists the unit's drills, without signing
        TasktgAdminManagerFragment f = tab(adminHome(), "指挥演练", TasktgAdminManagerFragment.class);
        // The list belongs to the tab's fragment, so it is found through the fragment's view and
        // not through the activity.
        RecyclerView arv = f.getView().findViewById(R.id.common_recyclerView);
        // The admin list fills asynchronously, and rowOf would fail on an empty adapter, so at
        // least one row must be bound first.
        waitFor(() -> arv.getAdapter().getItemCount() > 0);
        String adminRow = texts(row(arv, rowOf(arv, "谣言澄清演练")));
        assertTrue(adminRow, adminRow.contains("[进行中] 谣言澄清演练") && !adminRow.contains("签到"));
        row(arv, rowOf(arv, "政策解读引导演练")).performClick(); // not started: the admin's waiting screen, with sharing
        // The fragment starts the next screen through its host activity, so that activity's
        // started Intents are the ones checked.
        Intent next = waitForStarted(f.getActivity());
        assertEquals(StartDrillActivity.class.getName(), next.getComponent().getClassName());
        Activity start = launch(next);
        assertEquals("即将开始", shown(start, "tv_wp_mediatxt"));
        ((View) field(start, "iv_drillstart_share")).performClick();
        // The share button only changes the share panel's visibility; nothing leaves the screen
        // here.
        assertEquals(View.VISIBLE, ((View) field(start, "ll_start_sharebg")).getVisibility());
    }

    /**
     * Follows a user joining a drill. The not-started drill's start screen shows the guide while
     * no account is bound, and binding opens the web login screen. Finishing that page sends the
     * user back to the start screen with the drill's url extra. The running drills then open their
     * own platform pages.
     */
    @Test
    public void joinAndRunADrill() throws Exception {
        Activity show = userDrills();
        RecyclerView rv = show.findViewById(R.id.common_recyclerView);
        Activity start = open(show, rv, "政策解读引导演练", StartDrillActivity.class);
        assertEquals("政策解读引导演练", shown(start, "tv_startdrill_title"));
        assertEquals("我是红队", shown(start, "tv_wp_mediatxt"));
        assertEquals(View.VISIBLE, ((View) field(start, "rl_start_guide")).getVisibility()); // weibo not yet bound
        ((View) field(start, "ll_startbind_bg")).performClick();
        Intent loginIntent = waitForStarted(start);
        assertEquals(WeiboLoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        Activity weiboLogin = launch(loginIntent);
        // The login screen carries the same page bridge as the drill pages, so the same alert
        // check applies to it.
        alertFromPage(weiboLogin);
        android.webkit.WebView web = (android.webkit.WebView) field(weiboLogin, "webview");
        assertEquals("https://m.weibo.cn/login", shadowOf(web).getLastLoadedUrl());
        // Calling the shadow's WebViewClient by hand stands for the web login finishing on the
        // site's home page, which is what makes the login screen return to the start screen.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://m.weibo.cn/"); // the user logged in on weibo
        Intent back = waitForStarted(weiboLogin);
        assertEquals(StartDrillActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("https://weibo.com/example/drill604", back.getStringExtra("url"));
        // Launching the returned Intent builds a new start screen; with the url extra present, its
        // guide is hidden.
        Activity again = launch(back);
        assertEquals(View.GONE, ((View) field(again, "rl_start_guide")).getVisibility());

        // Thread.sleep moves the real clock, not Robolectric's paused looper, and each later tap
        // on this list follows such a pause of just over two seconds.
        Thread.sleep(2100);
        // A running drill opens its platform's page activity, loaded with that drill's url. Since
        // an account is now bound, the bind button reads as the account-switch label.
        Activity weibo = open(show, rv, "网络舆论引导演练", DrillWeiboActivity.class);
        assertEquals("https://weibo.com/example/drill601", shadowOf((android.webkit.WebView) field(weibo, "webview")).getLastLoadedUrl());
        assertEquals("切换账号", shown(weibo, "iv_drillstart_bind"));
        // The tips text is set after the screen opens, so it is polled rather than read at once.
        waitFor(() -> shown(weibo, "tv_weibo_tips").startsWith("演练已开始"));
        alertFromPage(weibo);
        Thread.sleep(2100);
        // This drill is of another platform, so its row opens a different activity with its own
        // url.
        Activity toutiao = open(show, rv, "谣言澄清演练", DrillToutiaoActivity.class);
        assertEquals("https://www.toutiao.com/example/drill605", shadowOf((android.webkit.WebView) field(toutiao, "webview")).getLastLoadedUrl());
        alertFromPage(toutiao);
    }

    /**
     * Covers a finished drill from both sides. The user's end screen shows the team scores, their
     * own score and the ranks. The admin's tab opens the analysis screen for a running drill and
     * the end screen for an ended one, and the end screen leads on to the replay.
     */
    @Test
    public void endOfADrillAndItsAnalysis() throws Exception {
        Activity show = userDrills();
        RecyclerView rv = show.findViewById(R.id.common_recyclerView);
        Activity end = open(show, rv, "突发事件处置演练", WpEndDrillActivity.class);
        // Polling on tv_end6 before reading any result field keeps the assertions from racing the
        // screen's request.
        waitFor(() -> shown(end, "tv_end6").length() > 0);
        assertEquals("3.3", shown(end, "tv_wpred_score"));
        assertEquals("11.0", shown(end, "tv_wpblue_score"));
        assertEquals("3.3", shown(end, "drill_end_number")); // own score, first of the team, second overall
        assertEquals("1", shown(end, "tv_end2"));
        assertEquals("2", shown(end, "tv_end4"));
        assertEquals("100%", shown(end, "tv_end6"));
        // Each value's label is the first child of the value view's parent, so this checks that
        // label and value sit together in the layout, not just the values.
        for (String[] label : new String[][]{{"drill_end_number", "我的得分："}, {"tv_end2", "团队排名"}, {"tv_end4", "总排名"}, {"tv_end6", "超过队友"}})
            assertEquals(label[1], ((TextView) ((android.view.ViewGroup) ((View) field(end, label[0])).getParent()).getChildAt(0)).getText().toString());

        HomeActivity home = adminHome();
        TasktgAdminManagerFragment f = tab(home, "指挥演练", TasktgAdminManagerFragment.class);
        RecyclerView arv = f.getView().findViewById(R.id.common_recyclerView);
        waitFor(() -> arv.getAdapter().getItemCount() > 0);
        row(arv, rowOf(arv, "网络舆论引导演练")).performClick();
        Intent next = waitForStarted(home);
        assertEquals(DrillAnalysisActivity.class.getName(), next.getComponent().getClassName());
        // buildActivity is used instead of launch so the controller is kept; it is what later
        // pauses and resumes this screen.
        ActivityController<DrillAnalysisActivity> screen = Robolectric.buildActivity(DrillAnalysisActivity.class, next).setup();
        Activity ana = screen.get();
        waitFor(() -> "11.4".equals(shown(ana, "tv_analysis_redscore")));
        assertEquals("1.9", shown(ana, "tv_analysis_bluescore"));
        RecyclerView hot = (RecyclerView) field(ana, "commonRecyclerView");
        assertEquals(View.VISIBLE, ((View) field(ana, "ll_ana_refresh")).getVisibility()); // new hot comments: the prompt
        ((View) field(ana, "tv_ana_refresh")).performClick();
        later(() -> hot.getAdapter().getItemCount() == 2); // the list comes a second after the tap
        assertTrue(texts(row(hot, 0)).contains("为城市点赞")); // red team's most liked first
        ((View) field(ana, "tv_blue_comment")).performClick();
        Thread.sleep(300); // the list is on its way as the user steps away and back
        // The blue team's request is still pending across pause and resume, so its answer must
        // still land in the list and replace the red entries, leaving one blue row.
        screen.pause().resume();
        later(() -> hot.getAdapter().getItemCount() == 1 && texts(row(hot, 0)).contains("理性看待"));
        assertEquals("网络舆论引导演练", shown(ana, "tv_drill_title"));
        ((View) field(ana, "iv_drill_share")).performClick();
        assertEquals(View.VISIBLE, ((View) field(ana, "ll_start_sharebg")).getVisibility());
        ((View) field(ana, "iv_drill_wechart")).performClick(); // the share link is asked for, then handed to WeChat
        // Nothing is asserted on the share itself; the test only requires that the click and the
        // work it posts run without throwing.
        waitFor(() -> true);

        Thread.sleep(2100);
        // The admin list captured earlier is reused, and the ended drill opens the end screen
        // rather than the analysis one.
        row(arv, rowOf(arv, "突发事件处置演练")).performClick();
        Intent endIntent = waitForStarted(home);
        assertEquals(EndDrillActivity.class.getName(), endIntent.getComponent().getClassName());
        Activity adminEnd = launch(endIntent);
        waitFor(() -> "11.0".equals(shown(adminEnd, "tv_blue_score")));
        assertEquals("3.3", shown(adminEnd, "tv_red_score"));
        ((View) field(adminEnd, "iv_drillend_reply")).performClick();
        Intent replyIntent = waitForStarted(adminEnd);
        assertEquals(ReplyDrillActivity.class.getName(), replyIntent.getComponent().getClassName());
        Activity reply = launch(replyIntent);
        // Moving the clock ten seconds lets the first timed history request fire before the
        // replay's scores are polled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10)); // the replay asks for the history every 10 s
        waitFor(() -> "11.0".equals(shown(reply, "tv_reply_bluescore")));
        assertEquals("3.3", shown(reply, "tv_reply_redscore"));
        // The replay's red-team list holds one entry for this drill.
        assertEquals(1, ((RecyclerView) field(reply, "lv_red_content")).getAdapter().getItemCount());
    }

    /** Waits for the condition while the app's clock moves on (the screens ask again after a delay). */
    private static void later(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Each poll first moves the main looper's clock 100 ms and then checks, so work posted
        // with a delay gets to run between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** The page's script asks for the alert; the bridge calls in on a thread of its own, and the notice shows. */
    private static void alertFromPage(Activity a) throws Exception {
        // The page's script reaches the bridge under the name hello. showAlert is found by
        // reflection because the bridge's type isn't referenced here.
        Object hook = shadowOf((android.webkit.WebView) field(a, "webview")).getJavascriptInterface("hello");
        // The current latest dialog is noted first, so a dialog left by an earlier step can't pass
        // the check.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The call is made off the main thread, as page bridges are, so the bridge itself must
        // hand the dialog over to the main thread.
        Thread bridge = new Thread(() -> {
            try {
                hook.getClass().getMethod("showAlert").invoke(hook);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        bridge.start();
        bridge.join();
        // join only waits for the bridge call; idle then runs what it posted to the main looper,
        // and without it the new dialog would not exist yet.
        idle();
        android.app.AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown != before && shown.isShowing());
        assertEquals("已落实的不能进行操作！", shadowOf(shown).getMessage().toString());
    }

    /** Taps the drill's row and returns the screen it opens, checking its kind. */
    private static Activity open(Activity show, RecyclerView rv, String title, Class<?> screen) throws Exception {
        // The started Intent's component is checked before launching, so a tap that opens the
        // wrong screen fails here rather than later.
        row(rv, rowOf(rv, title)).performClick();
        Intent next = waitForStarted(show);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /**
     * Returns the first row whose texts contain the title and throws AssertionError if none do. A
     * title that is part of another title would match whichever of the two rows comes first.
     */
    private static int rowOf(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).contains(title)) return i;
        }
        throw new AssertionError("no row " + title);
    }

    /** The text the screen's view (bound to this field) shows. */
    private static String shown(Activity a, String viewField) throws Exception {
        return ((TextView) field(a, viewField)).getText().toString();
    }

    /** Logs in as liming, taps the drill tile on the home screen and waits for the list. */
    private static Activity userDrills() throws Exception {
        Activity home = launch(login("liming", "Liming@123", "13800000002"));
        home.findViewById(R.id.layout2).performClick();
        Intent next = waitForStarted(home);
        // The drill tile must start its screen with key 2 in the Intent, and the test checks this
        // before launching it.
        assertEquals(2, next.getIntExtra("key", 0));
        Activity show = launch(next);
        RecyclerView rv = show.findViewById(R.id.common_recyclerView);
        // The adapter may not be set until the first answer arrives, so it is null-checked before
        // its count is read.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return show;
    }

    private static View row(RecyclerView rv, int pos) {
        // Measuring and laying out at a fixed 1080 by 4000 size makes RecyclerView bind view
        // holders. A position that doesn't fit inside those 4000 pixels gets no holder, and the
        // itemView access then fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
