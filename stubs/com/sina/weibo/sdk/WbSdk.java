/*
 * Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served in that version): there is no
 * Weibo client or service here, so installing the SDK only keeps the app's registration.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
