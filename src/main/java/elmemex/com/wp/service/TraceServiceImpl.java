/*
 * The service the keep-alive daemon (DaemonEnv) keeps running while a user is signed in. Signing
 * out or switching the account calls stopService: the service stops and stays stopped when it is
 * started again, until the app's process starts anew.
 */
package elmemex.com.wp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import elmemex.com.wp.AppData;

public class TraceServiceImpl extends Service {

    public static boolean sShouldStopService;

    public static void stopService() {
        sShouldStopService = true;
        if (AppData.app != null) {
            AppData.app.stopService(new Intent(AppData.app, TraceServiceImpl.class));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (sShouldStopService) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
