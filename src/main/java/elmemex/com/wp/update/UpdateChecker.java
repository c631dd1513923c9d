/*
 * Starts a CheckUpdateTask in the background with the caller's handler and both codes; a null
 * context only logs an error and starts no check.
 */
package elmemex.com.wp.update;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/**
 * 检查应用更新。
 */
public class UpdateChecker {

    /**
     * 启动后台任务检查是否有新版本。
     */
    public static void checkForDialog(Context context, Handler mainHandler, int typeCode, int subCode) {
        if (context != null) {
            new CheckUpdateTask(context, 1, false, mainHandler, typeCode, subCode).execute();
        } else {
            Log.e("UpdateChecker", "The arg context is null");
        }
    }


}
