/*
 * Fetches a web page with a GET request and returns its body decoded as UTF-8. getPenpaiHtml
 * differs from getHtml only in sending a cookie header. Both pass the response stream to
 * readInputStream, which drains it into a byte array and closes it.
 */
package elmemex.com.wp.version_2.httpUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlService {
    public static String getHtml(String path) throws Exception{
        URL url = new URL(path);  //以get方式请求网页，将网页以流的形式读取出来
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        // Both timeouts are in milliseconds, so connecting or waiting for data longer than five
        // seconds throws instead of blocking the caller.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        InputStream inStream = conn.getInputStream();
        byte[] data = readInputStream(inStream);
        String html = new String(data, "utf-8");
        return html;
    }

    public static String getPenpaiHtml(String path, String cookie) throws Exception{
        URL url = new URL(path);  //以get方式请求网页，将网页以流的形式读取出来
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestProperty("cookie", cookie);
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        InputStream inStream = conn.getInputStream();
        byte[] data = readInputStream(inStream);
        String html = new String(data, "utf-8");
        return html;
    }


    /*
    根据输入流返回二进制数据
     */
    public static byte[]  readInputStream(InputStream inStream) throws Exception{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // read returns -1 only at end of stream, and writing just len bytes keeps a short final
        // read from copying stale buffer contents.
        try {
            while((len = inStream.read(buffer))!=-1){
                outStream.write(buffer, 0, len);
            }
        } finally {
            inStream.close();
        }
        return outStream.toByteArray();
    }
}
