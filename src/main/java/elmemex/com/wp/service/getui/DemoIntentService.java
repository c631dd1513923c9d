/*
 * Receives the Getui push messages (registered with PushManager.registerPushIntentService). A
 * message's payload, the String extra "payload", is the same custom text the Umeng pushes carry,
 * and it is handed on as AppData's Umeng message handler does: text naming "tencentUser" sends
 * "com.wp.push.tencent"; an urgent task (isEmergency 1) whose taskEndTime ("yyyy-MM-dd HH:mm") has
 * not passed sends "com.wp.push.start".
 */
package elmemex.com.wp.service.getui;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

import elmemex.com.wp.AppData;

public class DemoIntentService extends IntentService {

    public DemoIntentService() {
        super("DemoIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String payload = intent == null ? null : intent.getStringExtra("payload");
        if (payload == null) {
            return;
        }
        Log.w("ct--", "DemoIntentService payload == " + payload);
        try {
            if (payload.contains("tencentUser")) {
                sendBroadcast(new Intent("com.wp.push.tencent"));
            } else {
                JSONObject object = new JSONObject(payload);
                int isEmergency = object.getInt("isEmergency");
                long time = AppData.dateToLong(AppData.stringToDate(object.getString("taskEndTime"), "yyyy-MM-dd HH:mm"));
                if (time >= System.currentTimeMillis() && isEmergency == 1) {
                    sendBroadcast(new Intent("com.wp.push.start"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
