/*
 * Starts the launcher MainActivity with storage permissions granted and checks that it goes on to
 * LoginActivity, both with no saved login and with a saved login whose backend cannot be reached.
 * The unreachable case points the app at a closed local port and restores the backend address
 * afterwards, so later tests in the same JVM still reach it.
 */
package elmemex.com.wp;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elmemex.com.wp.util.SpUtil;
import elmemex.com.wp.view.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutSavedLoginReachesLogin() throws Exception {
        TestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher goes on only after a delay; the sleep and the looper idle let that step run
        // before the started intent is read.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedLoginWithBackendDownGoesBackToLogin() throws Exception {
        String backend = TestSupport.start().baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).setStringSp("username", "liming");
        SpUtil.getInstance(RuntimeEnvironment.getApplication()).setStringSp("pwd", "Liming@123");
        // Port 1 on the loopback address takes no connections, so the saved-login request fails;
        // setServer1 makes the app read the property again.
        System.setProperty("wp.backend", "http://127.0.0.1:1/");
        com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue.setServer1();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Thread.sleep(2500);
            assertEquals(LoginActivity.class.getName(), TestSupport.waitForStarted(main).getComponent().getClassName());
        } finally {
            // Restored in finally, so that a failure here leaves the address set for the tests
            // that follow.
            System.setProperty("wp.backend", backend);
            com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue.setServer1();
        }
    }
}
