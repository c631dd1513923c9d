/*
 * Stand-in for the Weibo SDK 4.x's SsoHandler: with no Weibo client installed and no Weibo service
 * reachable, every sign-in reports failure (on the main thread, as the SDK's answers come).
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        fail(listener, "Weibo is not installed");
    }

    public void authorizeWeb(WbAuthListener listener) {
        fail(listener, "Weibo service is not available");
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    private static void fail(final WbAuthListener listener, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new WbConnectErrorMessage("-1", message));
            }
        });
    }
}
