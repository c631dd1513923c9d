/*
 * The app's handler of uncaught exceptions: it logs the crash under the app's tag and hands it on
 * to the handler that was there before it (the system's, which ends the process).
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.util.Log;

public class KqwException implements Thread.UncaughtExceptionHandler {

    private static KqwException instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private KqwException() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static KqwException getInstance(Context context) {
        if (instance == null) {
            instance = new KqwException();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("ct--", "uncaught exception in " + thread.getName(), ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
