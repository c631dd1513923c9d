/*
 * Stand-in for the rxretrofitlibrary module's GlobalValue: the backend address the app talks to.
 * The three server choices are the addresses update/NetUtil names; when the system property
 * "wp.backend" is set (a base URL ending in '/'), every choice uses it instead.
 */
package com.rxretrofitlibrary.retrofit_rx.utils;

public class GlobalValue {
    private static final String BACKEND_PROPERTY = "wp.backend";

    public static String BASEURL = pick("http://203.0.113.1:8087/");

    private static String pick(String server) {
        return System.getProperty(BACKEND_PROPERTY, server);
    }

    public static void setServer1() {
        BASEURL = pick("http://203.0.113.1:8087/");
    }

    public static void setServer2() {
        BASEURL = pick("http://203.0.113.2:2923/");
    }

    public static void setServer3() {
        BASEURL = pick("http://203.0.113.3:8087/");
    }

    /** Base of the backend paths (the ones HttpService names relative to BASEURL). */
    public static String NomalPath() {
        return BASEURL;
    }

    /** Base of the stored files, to which callers append a file id (as update/NetUtil.IMGADRESS). */
    public static String NomalFilePath() {
        return BASEURL + "api/file/";
    }
}
