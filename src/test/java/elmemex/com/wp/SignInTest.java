package elmemex.com.wp;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elmemex.com.wp.view.activity.acy.Home1Activity;

import static elmemex.com.wp.TestSupport.login;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void userLoginLandsOnUserHome() throws Exception {
        Intent home = login("liming", "Liming@123", "13800000002");
        assertEquals(Home1Activity.class.getName(), home.getComponent().getClassName());
    }
}
