/*
 * Registered by every screen for ACTION_CLOSE_SYSTEM_DIALOGS: when the user leaves the app with
 * the home or recents key, it tells the user the app keeps running in the background.
 */
package elmemex.com.wp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import elmemex.com.wp.util.ProjectUtil;

public class HomeReceiver extends BroadcastReceiver {

    private Context context;

    public HomeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            ProjectUtil.show(context, "应用已切换到后台运行");
        }
    }
}
