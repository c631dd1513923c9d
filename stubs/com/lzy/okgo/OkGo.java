/*
 * Stand-in for OkGo 2.x (com.lzy.okgo, not served): GET requests, here file downloads, on the
 * served OkHttp client.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetRequest get(String url) {
        return new GetRequest(CLIENT, url);
    }
}
