/*
 * Loads the picture code (captcha) of the password-reset screen. The image comes with the session
 * it belongs to: its Set-Cookie value (e.g. "JSESSIONID=ab12; Path=/") is kept in SpUtil under
 * "jsessionid", where the screen cuts the session from before the first ';'. The bitmap goes to
 * the handler as message 100.
 */
package elmemex.com.wp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {

    public static void getImage(final String url, final Handler handler, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    InputStream in = conn.getInputStream();
                    String cookie = conn.getHeaderField("Set-Cookie");
                    if (cookie != null) {
                        SpUtil.getInstance(context).setStringSp("jsessionid", cookie);
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    Message msg = handler.obtainMessage(100, bitmap);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    Log.w("NetUtil", "code image not loaded", e);
                }
            }
        }).start();
    }
}
