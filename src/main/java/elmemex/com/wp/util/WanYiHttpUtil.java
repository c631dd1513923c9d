/*
 * Requests to the NetEase (163) news site carrying the user's 163 cookie and a Referer. Each
 * returns the answer's body, or null when the request fails.
 */
package elmemex.com.wp.util;

import android.util.Log;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.util.HashMap;
import java.util.Map;

public class WanYiHttpUtil {

    /** GET with the given request headers. */
    public static String SendDataByGET(String url, HashMap<String, String> headers, String cookie, String referer) {
        return SendDataGET(url, headers, cookie, referer);
    }

    /** GET with the given request headers. */
    public static String SendDataGET(String url, Map<String, String> headers, String cookie, String referer) {
        return send(Jsoup.connect(url).headers(headers).method(Connection.Method.GET), cookie, referer);
    }

    /** Form POST of params. */
    public static String SendDataByPost(String url, Map<String, String> params, String cookie, String referer) {
        return send(Jsoup.connect(url).data(params).method(Connection.Method.POST), cookie, referer);
    }

    private static String send(Connection connection, String cookie, String referer) {
        try {
            return connection.header("Cookie", cookie).referrer(referer)
                    .ignoreContentType(true).ignoreHttpErrors(true).execute().body();
        } catch (Exception e) {
            Log.w("WanYiHttpUtil", "request failed", e);
            return null;
        }
    }
}
