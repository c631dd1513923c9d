package elmemex.com.wp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import elmemex.com.wp.bean.AdminBean;
import elmemex.com.wp.view.activity.HomeActivity;
import elmemex.com.wp.view.activity.LoginActivity;
import elmemex.com.wp.view.activity.SelectUserActivity;
import elmemex.com.wp.view.activity.acy.Home1Activity;
import elmemex.com.wp.view.activity.acy.StatisticsActivity;
import elmemex.com.wp.view.bean.HomeNum;
import elmemex.com.wp.view.fragment.HomeFragment;
import elmemex.com.wp.view.fragment.StatisticswpFragment;
import elmemex.com.wp.view.fragment.StatisticszmFragment;

import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.smsCode;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /** Admin login on the login screen: name, password, the first mobile picked, its code; then the admin account. */
    private static HomeActivity adminHome() throws Exception {
        TestSupport.start();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.type(a, R.id.login_et_username, "admin");
        a.findViewById(R.id.login_et_username).requestFocus();
        a.findViewById(R.id.login_et_pwd).requestFocus();
        TestSupport.type(a, R.id.login_et_pwd, "Admin@123");
        Field mobiles = LoginActivity.class.getDeclaredField("mobileList");
        mobiles.setAccessible(true);
        waitFor(() -> ((List<?>) mobiles.get(a)).size() == 2);
        TestSupport.click(a, R.id.ll_login_mobile);
        Field pop = LoginActivity.class.getDeclaredField("popupWindow");
        pop.setAccessible(true);
        RecyclerView rv = ((PopupWindow) pop.get(a)).getContentView().findViewById(R.id.item_rvAccount);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).findViewById(R.id.item_llAccount).performClick();
        String before = smsCode("13800000001");
        TestSupport.click(a, R.id.login_tvGetCode);
        waitFor(() -> smsCode("13800000001") != null && !smsCode("13800000001").equals(before));
        TestSupport.type(a, R.id.login_et_code, smsCode("13800000001"));
        TestSupport.click(a, R.id.login_submit);
        SelectUserActivity select = launch(waitForStarted(a));
        ListView list = select.findViewById(R.id.lv_select_user);
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AdminBean) list.getAdapter().getItem(i)).getId() == 11) {
                pos = i;
            }
        }
        list.performItemClick(null, pos, pos);
        Intent home = waitForStarted(select);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return launch(home);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass on the main looper, for the app's delayed messages. */
    private static boolean second() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return true;
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row (a recycler child) showing this text. */
    private static View row(RecyclerView rv, String text) {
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + c);
    }

    /** Picks an item of the list popup the app showed last. */
    private static void popupItem(int index) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, index, index);
        idle();
    }

    /** The completion the admin home's pie shows, from the counts the app was answered. */
    private static String percent(HomeFragment f) throws Exception {
        HomeNum n = (HomeNum) field(f, "homeNum");
        assertTrue(Float.parseFloat(n.getTaskCount()) > 0);
        return Math.round(Float.parseFloat(n.getFinished()) * 100 / Float.parseFloat(n.getTaskCount())) + "%";
    }

    @Test
    public void adminHomeShowsCountsChartsAndItsPopups() throws Exception {
        HomeActivity home = adminHome();
        HomeFragment f = fragment(home, HomeFragment.class);
        View v = f.getView();
        RecyclerView tasks = v.findViewById(R.id.taskstatistics), people = v.findViewById(R.id.peoplestatisticsrecyle),
                types = v.findViewById(R.id.commonstatisticsrecyle);
        waitFor(() -> field(v.findViewById(R.id.linechart), "data") != null && row(types, "网络评论") != null);
        assertEquals(percent(f), field(v.findViewById(R.id.pie_chart1), "centerText").toString());
        assertTrue(tasks.getAdapter().getItemCount() > 0 && tasks.getAdapter().getItemCount() <= 4);
        assertNotNull(row(people, "宣传一组"));
        assertNotNull(row(people, "宣传二组"));
        assertNotNull(field(v.findViewById(R.id.pie_chart3), "data"));
        assertNotNull(field(v.findViewById(R.id.pie_chart4), "data"));

        // the period popups: a year of tasks, three days of posts
        Object before = field(f, "homeNum");
        v.findViewById(R.id.homebar1).findViewById(R.id.layoutdate).performClick();
        popupItem(2);
        assertEquals("近一年", text(v.findViewById(R.id.homebar1), R.id.textdate));
        waitFor(() -> field(f, "homeNum") != before);
        assertEquals(percent(f), field(v.findViewById(R.id.pie_chart1), "centerText").toString());

        Object list = field(f, "commonInfoStaList");
        v.findViewById(R.id.homebar4).findViewById(R.id.layoutdate).performClick();
        popupItem(2);
        assertEquals("近三天", text(v.findViewById(R.id.homebar4), R.id.textdate));
        waitFor(() -> field(f, "commonInfoStaList") != list);
        assertNotNull(row(types, "网络评论"));
    }

    @Test
    public void userStatisticsPerTaskAndKindWithPaging() throws Exception {
        Home1Activity h1 = launch(login("liming", "Liming@123", "13800000002"));
        waitFor(() -> !((TextView) h1.findViewById(R.id.textminescore)).getText().toString().isEmpty());
        TestSupport.click(h1, R.id.layout4);
        Activity show = launch(waitForStarted(h1));
        StatisticsActivity st = launch(waitForStarted(show));
        StatisticswpFragment wp = fragment(st, StatisticswpFragment.class);
        RecyclerView wpRows = wp.getView().findViewById(R.id.common_recyclerView);
        waitFor(() -> row(wpRows, "评论市政新闻") != null && row(wpRows, "转发文化活动报道") != null);
        assertEquals("" + wpRows.getAdapter().getItemCount(), text(wp.getView(), R.id.tv_statics_task));
        int sum = 0;
        for (int i = 0; i < wpRows.getChildCount(); i++) {
            sum += Integer.parseInt(text(wpRows.getChildAt(i), R.id.score));
        }
        assertEquals("" + sum, text(wp.getView(), R.id.tv_statics_score));
        assertTrue(Integer.parseInt(text(row(wpRows, "评论市政新闻"), R.id.booknum)) >= 1);
        // one user account of one's own: no one to choose between
        assertEquals(View.GONE, wp.getView().findViewById(R.id.hl_title_static).getVisibility());

        // one page holds them all: the next is empty, the rows stay
        wp.onLoadingMore(null);
        waitFor(() -> second() && "没有更多数据了!".equals(TestSupport.toast()));
        assertNotNull(row(wpRows, "评论市政新闻"));

        // a period picked and confirmed reloads the page
        TestSupport.click(st, R.id.tv_filtra_data3);
        TestSupport.click(st, R.id.tv_times_qd);
        assertEquals("7", field(wp, "selectNum"));
        waitFor(() -> row(wpRows, "评论市政新闻") != null);

        // the other kind of task on the second tab
        TestSupport.click(st, R.id.tv_statics_ty);
        StatisticszmFragment zm = fragment(st, StatisticszmFragment.class);
        RecyclerView zmRows = zm.getView().findViewById(R.id.common_recyclerView);
        waitFor(() -> row(zmRows, "撰写城市宣传稿") != null);
        assertNull(row(zmRows, "评论市政新闻"));
        assertEquals(1, st.currPosition);
    }
}
