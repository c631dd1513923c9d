/*
 * Drives the points shop end to end through Robolectric: each test logs in through TestSupport,
 * opens the shop from the home screen, then follows the intents each screen starts by launching
 * them itself. The local launch records each activity's controller in a static map, so resume can
 * later pause and resume an earlier screen as if the user came back to it. clickRow lays the
 * recycler out before tapping, because an unlaid RecyclerView has no view holders. The expected
 * goods, scores, addresses and order rows come from what the backend started in TestSupport holds,
 * and the order test checks that the balance drops by the goods' score.
 */
package elmemex.com.wp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import elmemex.com.wp.view.activity.shopping.OrderListActivity;
import elmemex.com.wp.view.activity.shopping.ShoppingDetailActivity;
import elmemex.com.wp.view.activity.shopping.ShoppingOrderActivity;
import elmemex.com.wp.view.activity.shopping.ShoppingSuccessActivity;

import static elmemex.com.wp.TestSupport.click;
import static elmemex.com.wp.TestSupport.login;
import static elmemex.com.wp.TestSupport.text;
import static elmemex.com.wp.TestSupport.toast;
import static elmemex.com.wp.TestSupport.type;
import static elmemex.com.wp.TestSupport.waitFor;
import static elmemex.com.wp.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Lists the goods, checks the balance format and the row count, then opens row 0 and checks
     * the detail screen's name and score once they have loaded.
     */
    @Test
    public void browseGoodsAndOpenOne() throws Exception {
        Activity show = openShop("liming", "Liming@123", "13800000002");
        RecyclerView rv = show.findViewById(R.id.sp_list_recyclerView);
        // matches needs the whole text to be digits, so an empty balance or one with a sign or
        // separators fails here.
        assertTrue(text(show, R.id.tv_order_score).matches("\\d+"));
        assertEquals(2, rv.getAdapter().getItemCount()); // the goods out of stock are not listed
        // clickRow only returns the started intent; the target class is checked before anything is
        // launched.
        Intent next = clickRow(show, rv, 0);
        assertEquals(ShoppingDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = launch(next);
        // The detail fields fill in after a network answer; waitFor runs the main looper until the
        // name is non-empty, for at most 15 s.
        waitFor(() -> text(detail, R.id.tv_spdetail_name).length() > 0);
        assertEquals("定制笔记本", text(detail, R.id.tv_spdetail_name));
        assertEquals("5", text(detail, R.id.tv_spdetail_score));
    }

    /**
     * Reads the balance, opens the order screen for row 0, edits the existing address through the
     * city picker, orders, then checks the address on the exchange detail and the balance in the
     * shop.
     */
    @Test
    public void orderWithPointsAfterEditingTheAddress() throws Exception {
        Activity show = openShop("liming", "Liming@123", "13800000002");
        // Read before ordering, so the final check expects it less the goods' score of 5; for
        // example 120 becomes 115.
        int before = Integer.parseInt(text(show, R.id.tv_order_score));
        Activity order = toOrder(show, 0);
        // The order screen fills in the saved address from the backend; only after that does the
        // address row lead to editing (ordertype 1 rather than 2).
        waitFor(() -> text(order, R.id.tv_sporder_addres).length() > 0);
        click(order, R.id.ll_sporder_address);
        Intent edit = waitForStarted(order);
        // getIntExtra defaults to 0 here, so a missing extra fails the assertion rather than
        // passing by accident.
        assertEquals(1, edit.getIntExtra("ordertype", 0)); // the first address, to edit
        Activity address = launch(edit);
        assertEquals("人民南路1号", text(address, R.id.et_address_detail));
        click(address, R.id.ll_address_selectcity);
        // The picker is confirmed on its preset place, which is why the city text is the fixed
        // value asserted next.
        confirmPicker();
        assertEquals("湖南省长沙市开福区", text(address, R.id.tv_address_city));
        type(address, R.id.et_address_detail, "五一大道9号");
        click(address, R.id.tv_address_bc);
        // Saving finishes the address screen only after the backend answers, so the toast is read
        // after isFinishing turns true.
        waitFor(address::isFinishing);
        assertEquals("修改成功!", toast());
        // Works only because the order screen came from this class's launch and so has a
        // controller in the map.
        resume(order); // back on the order screen
        // The shown address is the picked city followed directly by the typed street.
        waitFor(() -> text(order, R.id.tv_sporder_addres).equals("湖南省长沙市开福区五一大道9号"));
        click(order, R.id.tv_sporder_duihuan);
        Intent success = waitForStarted(order);
        assertEquals(ShoppingSuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity done = launch(success);
        click(done, R.id.tv_shopsuccess_detail);
        // The success screen's detail button opens the exchange detail of the order just placed.
        Activity ex = launch(waitForStarted(done));
        waitFor(() -> text(ex, R.id.tv_exchange_address).length() > 0);
        assertEquals("湖南省长沙市开福区五一大道9号", text(ex, R.id.tv_exchange_address));
        // The shop activity is resumed so it loads the balance again; before comes from the same
        // screen.
        resume(show); // back in the shop: the points are spent
        waitFor(() -> text(show, R.id.tv_order_score).equals(String.valueOf(before - 5)));
    }

    /**
     * Uses an account that has no points and no address: the detail screen refuses to start the
     * order screen, so the order screen is launched directly and the address form's checks are
     * walked one field at a time.
     */
    @Test
    public void orderRefusedOrIncomplete() throws Exception {
        // wangfang has no points and no address
        Activity show = openShop("wangfang", "Wang@123", "13800000003");
        Activity detail = launch(clickRow(show, (RecyclerView) show.findViewById(R.id.sp_list_recyclerView), 0));
        waitFor(() -> text(detail, R.id.tv_spdetail_name).length() > 0);
        click(detail, R.id.tv_spdetail_duihuan);
        waitFor(() -> "剩余积分不足".equals(toast()));
        // A null next intent shows the points check stopped the flow on the detail screen.
        assertTrue(shadowOf(detail).getNextStartedActivity() == null);

        // the order screen as the detail screen starts it, with no address yet
        Activity order = launch(new Intent(detail, ShoppingOrderActivity.class).putExtra("spnumber", "1")
                .putExtra("filedata", "[{\"id\":\"1\",\"name\":\"goods1.png\"}]").putExtra("name", "定制笔记本")
                .putExtra("Score", "5").putExtra("spid", "401").putExtra("userId", "31"));
        // With no address, ordering is refused at once; click idles the main looper, so the toast
        // is already there.
        click(order, R.id.tv_sporder_duihuan);
        assertEquals("请选择收货地址!", toast());
        click(order, R.id.ll_sporder_address);
        Intent add = waitForStarted(order);
        // 2 rather than the 1 seen in the edit case: with no saved address the row opens the form
        // to add one.
        assertEquals(2, add.getIntExtra("ordertype", 0));
        Activity address = launch(add);
        click(address, R.id.tv_address_bc);
        assertEquals("请输入收件人名称!", toast());
        type(address, R.id.et_address_name, "王芳");
        // A seven-digit number fails the mobile check after the name has passed.
        type(address, R.id.et_address_mobile, "1230000");
        click(address, R.id.tv_address_bc);
        assertEquals("请输入正确的手机号!", toast());
        type(address, R.id.et_address_mobile, "13800000003");
        click(address, R.id.tv_address_bc);
        // The province is checked before the street, so only once a city is picked does the street
        // toast appear.
        assertEquals("请选择所在省份!", toast());
        click(address, R.id.ll_address_selectcity);
        confirmPicker();
        click(address, R.id.tv_address_bc);
        assertEquals("请输入详细地址!", toast());
        type(address, R.id.et_address_detail, "芙蓉中路2号");
        click(address, R.id.tv_address_bc);
        waitFor(address::isFinishing);
        assertEquals("新增成功!", toast());
        resume(order);
        waitFor(() -> text(order, R.id.tv_sporder_addres).equals("湖南省长沙市开福区芙蓉中路2号"));
        click(order, R.id.tv_sporder_duihuan); // the stand-in still refuses: no points
        waitFor(() -> "剩余积分不足".equals(toast()));
    }

    /**
     * Places an order, keeps the order id the success screen was given, then checks that the order
     * list's first row opens that same exchange with its goods, quantity, score and recipient.
     */
    @Test
    public void myOrdersAndAnExchangesDetails() throws Exception {
        Activity show = openShop("liming", "Liming@123", "13800000002");
        Activity order = toOrder(show, 0);
        waitFor(() -> text(order, R.id.tv_sporder_addres).length() > 0);
        click(order, R.id.tv_sporder_duihuan);
        Activity success = launch(waitForStarted(order));
        // The id is taken from the intent the success screen received, not from the backend.
        String orderId = success.getIntent().getStringExtra("orderId");

        // The shop screen is still alive after the order, and its order-list button starts the
        // list.
        click(show, R.id.tv_shoplist_order);
        Intent listIntent = waitForStarted(show);
        assertEquals(OrderListActivity.class.getName(), listIntent.getComponent().getClassName());
        Activity list = launch(listIntent);
        RecyclerView rv = list.findViewById(R.id.order_list_recyclerView);
        // The list rows arrive from the backend after launch, so the test waits before tapping.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        Intent details = clickRow(list, rv, 0); // newest first
        // Orders from earlier tests in this JVM may also be listed; row 0 matches only because the
        // newest comes first.
        assertEquals(orderId, details.getStringExtra("orderId"));
        Activity ex = launch(details);
        waitFor(() -> text(ex, R.id.tv_exchange_goodsname).length() > 0);
        assertEquals("定制笔记本", text(ex, R.id.tv_exchange_goodsname));
        // The quantity is shown with a leading × sign.
        assertEquals("×1", text(ex, R.id.tv_exchange_number));
        assertEquals("5", text(ex, R.id.tv_exchange_score));
        assertEquals("李明", text(ex, R.id.tv_exchange_name));
        click(ex, R.id.tv_exchange_duihuan);
        Intent again = waitForStarted(ex);
        assertEquals(ShoppingDetailActivity.class.getName(), again.getComponent().getClassName());
        // The detail screen is reopened with the goods id under the key spId, whereas the order
        // screen above is given spid.
        assertEquals("401", again.getStringExtra("spId"));
    }

    /** Logs in, taps the shop tile on the home screen and waits for the goods. */
    private static Activity openShop(String name, String pwd, String mobile) throws Exception {
        // login returns the home intent, which is launched through the map-keeping launch so the
        // chain can be resumed later.
        Activity home = launch(login(name, pwd, mobile));
        click(home, R.id.layout8);
        Intent next = waitForStarted(home);
        // The shop tile passes key 8; the default of 0 makes a missing extra fail.
        assertEquals(8, next.getIntExtra("key", 0));
        Activity show = launch(next);
        RecyclerView rv = show.findViewById(R.id.sp_list_recyclerView);
        // The adapter may still be null before the first answer, so both are checked.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return show;
    }

    /** Opens a goods item of the shop and taps 兑换; returns the order screen the check opens. */
    private static Activity toOrder(Activity show, int row) throws Exception {
        // Needs an account with enough points: otherwise the detail screen starts nothing and
        // waitForStarted fails after 15 s.
        Activity detail = launch(clickRow(show, (RecyclerView) show.findViewById(R.id.sp_list_recyclerView), row));
        waitFor(() -> text(detail, R.id.tv_spdetail_name).length() > 0);
        click(detail, R.id.tv_spdetail_duihuan);
        Intent next = waitForStarted(detail);
        assertEquals(ShoppingOrderActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** Confirms the city picker dialog on its preset place. */
    private static void confirmPicker() throws Exception {
        // The latest dialog is the city picker the previous click opened; its confirm button is
        // found by the framework's OK label in the app's resources.
        Dialog d = ShadowDialog.getLatestDialog();
        Button ok = findButton(d.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
        ok.performClick();
        // A condition that is already true runs the main looper once for 30 ms, letting the
        // picker's posted work reach the form.
        waitFor(() -> true);
    }

    /**
     * Depth-first search for the first Button whose text equals label; it returns null when none
     * matches, and confirmPicker would then throw on the click.
     */
    private static Button findButton(View v, String label) {
        if (v instanceof Button && label.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * Static, so entries from earlier tests stay in it; resume finds only activities started by
     * this class's launch, and for any other, get returns null and the call throws.
     */
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    /** Starts the activity the intent names, as Android would, keeping its controller to resume it later. */
    private static Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> c = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, as a real start
        // would.
        ActivityController<Activity> ac = Robolectric.buildActivity(c, intent).setup();
        controllers.put(ac.get(), ac);
        return ac.get();
    }

    /** The user comes back to the activity from the one it started. */
    private static void resume(Activity a) {
        // Pause then resume replays what an activity gets when the screen it started goes away, so
        // whatever it does on resume runs again.
        controllers.get(a).pause().resume();
    }

    private static Intent clickRow(Activity a, RecyclerView rv, int pos) throws Exception {
        // Measures and lays out at a fixed 1080 by 1920 so the visible rows get view holders; a
        // position outside that area has no holder, and the click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return waitForStarted(a);
    }
}
