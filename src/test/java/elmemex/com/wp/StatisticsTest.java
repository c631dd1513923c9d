/*
 * Checks the statistics screens: the admin home fragment's counts, charts, lists and period
 * popups, and the user's statistics activity with one fragment for each kind of task, paging and a
 * period filter. Values the screens hold but do not expose are read with TestSupport.field, and
 * rows are found by their text with TestSupport.row, which lays the recycler out first. Each
 * asynchronous load is waited for by polling until a field holds a new object or an expected row
 * appears.
 */
package elmemex.com.wp;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elmemex.com.wp.view.activity.HomeActivity;
import elmemex.com.wp.view.activity.acy.Home1Activity;
import elmemex.com.wp.view.activity.acy.StatisticsActivity;
import elmemex.com.wp.view.bean.HomeNum;
import elmemex.com.wp.view.fragment.HomeFragment;
import elmemex.com.wp.view.fragment.StatisticswpFragment;
import elmemex.com.wp.view.fragment.StatisticszmFragment;

import static elmemex.com.wp.TestSupport.adminHome;
import static elmemex.com.wp.TestSupport.field;
import static elmemex.com.wp.TestSupport.fragment;
import static elmemex.com.wp.TestSupport.launch;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.popupItem;
import static elmemex.com.wp.TestSupport.row;
import static elmemex.com.wp.TestSupport.second;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Reads a text view inside a given row or root view, whereas TestSupport.text reads one from
     * an activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The completion the admin home's pie shows, from the counts the app was answered. */
    private static String percent(HomeFragment f) throws Exception {
        // homeNum holds the counts from the last answer; the assertion guards the division below
        // against a zero count.
        HomeNum n = (HomeNum) field(f, "homeNum");
        assertTrue(Float.parseFloat(n.getTaskCount()) > 0);
        // Finished times 100 over the task count, rounded; for example 3 of 8 gives 37.5, which
        // Math.round makes 38, so "38%".
        return Math.round(Float.parseFloat(n.getFinished()) * 100 / Float.parseFloat(n.getTaskCount())) + "%";
    }

    @Test
    public void adminHomeShowsCountsChartsAndItsPopups() throws Exception {
        HomeActivity home = adminHome();
        HomeFragment f = fragment(home, HomeFragment.class);
        View v = f.getView();
        RecyclerView tasks = v.findViewById(R.id.taskstatistics), people = v.findViewById(R.id.peoplestatisticsrecyle),
                types = v.findViewById(R.id.commonstatisticsrecyle);
        // The line chart's data and the type list arrive in separate answers, so the wait covers
        // both.
        waitFor(() -> field(v.findViewById(R.id.linechart), "data") != null && row(types, "网络评论") != null);
        assertEquals(percent(f), field(v.findViewById(R.id.pie_chart1), "centerText").toString());
        // The task list shows at least one row and at most four.
        assertTrue(tasks.getAdapter().getItemCount() > 0 && tasks.getAdapter().getItemCount() <= 4);
        assertNotNull(row(people, "宣传一组"));
        assertNotNull(row(people, "宣传二组"));
        assertNotNull(field(v.findViewById(R.id.pie_chart3), "data"));
        assertNotNull(field(v.findViewById(R.id.pie_chart4), "data"));

        // the period popups: a year of tasks, three days of posts
        Object before = field(f, "homeNum");
        v.findViewById(R.id.homebar1).findViewById(R.id.layoutdate).performClick();
        // Index 2 is the third entry of the period popup.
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
        // The score filled in shows the home screen has loaded before its tile is tapped.
        waitFor(() -> !((TextView) h1.findViewById(R.id.textminescore)).getText().toString().isEmpty());
        TestSupport.click(h1, R.id.layout4);
        Activity show = launch(waitForStarted(h1));
        // The screen opened by the tile starts StatisticsActivity on its own, with no tap, so its
        // intent is awaited directly.
        StatisticsActivity st = launch(waitForStarted(show));
        StatisticswpFragment wp = fragment(st, StatisticswpFragment.class);
        RecyclerView wpRows = wp.getView().findViewById(R.id.common_recyclerView);
        waitFor(() -> row(wpRows, "评论市政新闻") != null && row(wpRows, "转发文化活动报道") != null);
        // The task count label must equal the number of rows.
        assertEquals("" + wpRows.getAdapter().getItemCount(), text(wp.getView(), R.id.tv_statics_task));
        int sum = 0;
        // Counts only laid-out children; row above laid the list out 5000 high, so every row is
        // there to be summed.
        for (int i = 0; i < wpRows.getChildCount(); i++) {
            sum += Integer.parseInt(text(wpRows.getChildAt(i), R.id.score));
        }
        assertEquals("" + sum, text(wp.getView(), R.id.tv_statics_score));
        assertTrue(Integer.parseInt(text(row(wpRows, "评论市政新闻"), R.id.booknum)) >= 1);
        // one user account of one's own: no one to choose between
        assertEquals(View.GONE, wp.getView().findViewById(R.id.hl_title_static).getVisibility());

        // one page holds them all: the next is empty, the rows stay
        wp.onLoadingMore(null);
        // onLoadingMore is called directly; second moves the looper on 1.1 s for the delayed
        // message and always returns true, so the wait ends on the no-more-data toast.
        waitFor(() -> second() && "没有更多数据了!".equals(TestSupport.toast()));
        assertNotNull(row(wpRows, "评论市政新闻"));

        // a period picked and confirmed reloads the page
        TestSupport.click(st, R.id.tv_filtra_data3);
        TestSupport.click(st, R.id.tv_times_qd);
        // Confirming the third period choice sets the filter to 7 and loads page 1 again, though a
        // load-more came before.
        assertEquals("7", field(wp, "selectNum"));
        assertEquals(1, wp.pageNo); // the filtered rows from their first page, after the load-more above
        waitFor(() -> row(wpRows, "评论市政新闻") != null);

        // the other kind of task on the second tab
        TestSupport.click(st, R.id.tv_statics_ty);
        StatisticszmFragment zm = fragment(st, StatisticszmFragment.class);
        RecyclerView zmRows = zm.getView().findViewById(R.id.common_recyclerView);
        waitFor(() -> row(zmRows, "撰写城市宣传稿") != null);
        assertNull(row(zmRows, "评论市政新闻"));
        // The second tab's fragment shows only its own kind of task, and the activity records
        // position 1.
        assertEquals(1, st.currPosition);
    }
}
