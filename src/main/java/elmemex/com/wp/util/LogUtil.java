/*
 * Error log lines for the app's own tags.
 */
package elmemex.com.wp.util;

import android.util.Log;

public class LogUtil {

    private static LogUtil instance;

    public static LogUtil getInstance() {
        if (instance == null) {
            instance = new LogUtil();
        }
        return instance;
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
