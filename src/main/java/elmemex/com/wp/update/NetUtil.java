/*
 * Builds request addresses from static base URLs; the three setResoureServer methods overwrite
 * BASEURL and SS_URL together, so GETUIADRESS and CODEADRESS return whatever host was set last.
 */
package elmemex.com.wp.update;

import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

public class NetUtil {
    private String baseUrl = GlobalValue.BASEURL;
    public static final String BASE_URL_APP_UPDATE1 = "apkchecked";
    public static final String BASE_URL_APP_UPDATE2 = "/version-new.json";
    public static final String URL_APP_UPDATE = "/" + BASE_URL_APP_UPDATE1 + BASE_URL_APP_UPDATE2;
    /**
     * Evaluates to "/apkchecked/5/version-new.json", the URL_APP_UPDATE path with an extra "/5"
     * segment inserted.
     */
    public static final String SICHUAN_URL_APP_UPDATE = "/" + BASE_URL_APP_UPDATE1 + "/5" + BASE_URL_APP_UPDATE2;

    public static final int TYPE_CITY_SICHUAN = 1056;

    public static String BASEURL = "";
    public static String SS_URL = "";

    /**
     * Reads GlobalValue.BASEURL rather than this class's BASEURL, so the server setters do not
     * change this result.
     */
    public static String IMGADRESS() {
        return GlobalValue.BASEURL + "api/file/";
    }

    public static String GETUIADRESS() {
        return BASEURL + (BASEURL.endsWith("/") ? "user/edit" : "/user/edit");
    }

    public static String CODEADRESS() {
        return "" + BASEURL;
    }

    public static void setResoureServer1() {
        BASEURL = System.getProperty("wp.backend", "http://203.0.113.1:8087/");
        SS_URL = System.getProperty("wp.backend", "http://203.0.113.1:8087/");
    }

    public static void setResoureServer2() {
        BASEURL = System.getProperty("wp.backend", "http://203.0.113.2:2923/");
        SS_URL = System.getProperty("wp.backend", "http://203.0.113.2:2923/");
    }

    public static void setResoureServer3() {
        BASEURL = System.getProperty("wp.backend", "http://203.0.113.3:8087/");
        SS_URL = System.getProperty("wp.backend", "http://203.0.113.3:8087/");
    }
}
