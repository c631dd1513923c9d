/*
 * Form posts to news sites with the user's cookie for those sites.
 */
package elmemex.com.wp.util;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.Map;

public class HttpPost {

    private static HttpPost instance;

    public static HttpPost getInstance() {
        if (instance == null) {
            instance = new HttpPost();
        }
        return instance;
    }

    /** Posts the form and returns the whole answer, whose cookies the caller reads. */
    public Connection.Response httpPost(String url, Map<String, String> params, String cookie) throws IOException {
        Connection connection = Jsoup.connect(url).data(params).method(Connection.Method.POST)
                .ignoreContentType(true).ignoreHttpErrors(true);
        if (cookie != null) {
            connection.header("Cookie", cookie);
        }
        return connection.execute();
    }

    /** Posts the form and returns the answer's body. */
    public String httpMessagePost(String url, Map<String, String> params, String cookie) throws IOException {
        return httpPost(url, params, cookie).body();
    }
}
