/*
 * The service the Getui push SDK runs its connection in (handed to PushManager.initialize). The
 * SDK isn't part of this build, so it stays up doing nothing of its own.
 */
package elmemex.com.wp.service.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DemoPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
