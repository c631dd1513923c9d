/*
 * Stand-in for the news platforms' own web APIs that the task screens post comments to with a bound
 * account's cookie or token (Toutiao, The Paper, NetEase 163, iFeng, the Weibo REST API), which can't
 * be had here. It answers those calls with the fields the code reads, keeps the comments posted per
 * account and article, and refuses a post whose cookie or token belongs to no account it knows.
 * The app's URLs stay as they are: the run's JVM reaches it as its HTTP(S) proxy (http.proxyHost,
 * https.proxyHost ...); for https it answers with its own certificate for those host names, trusted
 * through javax.net.ssl.trustStore. properties() gives those settings.
 * Start: java -cp <classes>:<fastjson jar> stub.platforms.PlatformsStandIn [port]   (default 8089)
 */
package stub.platforms;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlatformsStandIn {
    /** The https hosts the code names; the certificate is made for these. */
    private static final String HOSTS = "www.toutiao.com,www.thepaper.cn,m.thepaper.cn,comment.ifeng.com,gentie.ifeng.com,"
            + "id.ifeng.com,comment.api.163.com,3g.163.com,api.weibo.com,open.douyin.com";
    private static final String PASS = "changeit";

    /** platform → cookie or token → the account's user {name, avatar}. */
    private final Map<String, Map<String, JSONObject>> accounts = new HashMap<>();
    /** platform|account|article → the comments posted there. */
    private final Map<String, List<String>> comments = new LinkedHashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket proxy;
    private File trustStore;

    /** Starts the stand-in on 127.0.0.1 (port 0: a free one). */
    public static PlatformsStandIn start(int port) throws Exception {
        PlatformsStandIn p = new PlatformsStandIn();
        File dir = new File(System.getProperty("java.io.tmpdir"), "platforms-standin-" + System.nanoTime());
        dir.mkdirs();
        File keys = new File(dir, "keys.p12");
        p.trustStore = new File(dir, "trust.p12");
        dir.deleteOnExit();
        keys.deleteOnExit();
        p.trustStore.deleteOnExit();
        Process k = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                "-alias", "platforms", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=platforms stand-in",
                "-ext", "SAN=dns:" + HOSTS.replace(",", ",dns:"), "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", PASS, "-keypass", PASS).inheritIO().start();
        if (k.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("platforms", ks.getCertificate("platforms"));
        try (OutputStream out = new FileOutputStream(p.trustStore)) {
            ts.store(out, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        p.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        p.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        p.https.setHttpsConfigurator(new HttpsConfigurator(tls));
        p.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        p.https.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        p.http.createContext("/", p::serve);
        p.https.createContext("/", p::serve);
        p.http.start();
        p.https.start();
        p.proxy = new ServerSocket(port, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(p::accept, "platforms-proxy");
        t.setDaemon(true);
        t.start();
        return p;
    }

    /** The JVM settings that send the platforms' hosts here (the app's own backend on 127.0.0.1 stays direct). */
    public Map<String, String> properties() {
        Map<String, String> m = new LinkedHashMap<>();
        String port = "" + proxy.getLocalPort();
        m.put("http.proxyHost", "127.0.0.1");
        m.put("http.proxyPort", port);
        m.put("https.proxyHost", "127.0.0.1");
        m.put("https.proxyPort", port);
        m.put("javax.net.ssl.trustStore", trustStore.getPath());
        m.put("javax.net.ssl.trustStorePassword", PASS);
        m.put("javax.net.ssl.trustStoreType", "PKCS12");
        return m;
    }

    /** An account of the platform whose credential (cookie, or token for Weibo) is this, as its sign-in would make. */
    public synchronized void account(String platform, String credential, String name, String avatar) {
        accounts.computeIfAbsent(platform, x -> new HashMap<>()).put(credential, new JSONObject().fluentPut("name", name).fluentPut("avatar", avatar));
    }

    /** The comments posted on the platform's article by the account with this credential. */
    public synchronized List<String> comments(String platform, String credential, String article) {
        List<String> l = comments.get(platform + "|" + credential + "|" + article);
        return l == null ? new ArrayList<String>() : new ArrayList<>(l);
    }

    public void stop() throws Exception {
        proxy.close();
        http.stop(0);
        https.stop(0);
    }

    /** The proxy: CONNECT tunnels go to the https server, plain requests to the http server. */
    private void accept() {
        while (!proxy.isClosed()) {
            try {
                final Socket s = proxy.accept();
                new Thread(() -> tunnel(s)).start();
            } catch (Exception e) {
                return;
            }
        }
    }

    private void tunnel(Socket s) {
        try {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1) {
                head.write(c);
                byte[] b = head.toByteArray();
                if (b.length >= 4 && b[b.length - 4] == '\r' && b[b.length - 3] == '\n' && b[b.length - 2] == '\r' && b[b.length - 1] == '\n') {
                    break;
                }
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            Socket to = new Socket("127.0.0.1", (connect ? https : http).getAddress().getPort());
            if (connect) {
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            } else {
                to.getOutputStream().write(head.toByteArray());
            }
            new Thread(() -> pipe(to, s)).start();
            pipe(s, to);
        } catch (Exception e) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (Exception ignored) {
        }
        try {
            from.close();
            to.close();
        } catch (Exception ignored) {
        }
    }

    private void serve(HttpExchange ex) {
        try {
            String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Map<String, String> f = form(ex.getRequestURI().getRawQuery());
            f.putAll(form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            int status = 200;
            String out;
            synchronized (this) {
                if (host.equals("www.toutiao.com") && path.startsWith("/api/pc/2/data/v5/post_message")) {
                    JSONObject u = user("toutiao", cookie);
                    out = u == null ? "{\"errno\":10001,\"message\":\"user not login\"}"
                            : new JSONObject().fluentPut("errno", 0).fluentPut("message", "success").fluentPut("data", new JSONObject()
                            .fluentPut("text", post("toutiao", cookie, f.get("group_id"), f.get("text")))
                            .fluentPut("user_name", u.get("name")).fluentPut("user_profile_image_url", u.get("avatar"))).toJSONString();
                } else if (host.equals("www.thepaper.cn") && path.equals("/www/comment.msp")) {
                    out = user("thepaper", cookie) == null ? "{\"resultCode\":\"0\",\"resultMsg\":\"请先登录\"}"
                            : "{\"resultCode\":\"1\",\"resultMsg\":\"发表成功\"," + "\"content\":" + JSON.toJSONString(post("thepaper", cookie, f.get("c"), f.get("content"))) + "}";
                } else if (host.equals("comment.api.163.com") && path.matches("/api/v1/products/\\w+/threads/[^/]+")) {
                    out = new JSONObject().fluentPut("docId", path.substring(path.lastIndexOf('/') + 1)).toJSONString();
                } else if (host.equals("comment.api.163.com") && path.matches("/api/v1/products/\\w+/threads/[^/]+/comments")) {
                    JSONObject u = user("163", cookie);
                    if (u == null) {
                        status = 401;
                        out = "{\"code\":\"40100\",\"message\":\"not login\"}";
                    } else {
                        out = new JSONObject().fluentPut("content", post("163", cookie, f.get("docId"), f.get("content")))
                                .fluentPut("user", new JSONObject().fluentPut("nickname", u.get("name")).fluentPut("avatar", u.get("avatar"))).toJSONString();
                    }
                } else if (host.equals("gentie.ifeng.com") && path.startsWith("/c/comment/")) {
                    String id = path.substring("/c/comment/".length());
                    out = "<html><script>var allData = " + new JSONObject().fluentPut("commentUrl", "ucms_" + id)
                            .fluentPut("title", "article " + id).fluentPut("skey", "k" + id).toJSONString() + ";</script></html>";
                } else if (host.equals("comment.ifeng.com") && path.equals("/post")) {
                    boolean known = user("ifeng", cookie) != null;
                    if (known) {
                        post("ifeng", cookie, f.get("doc_url"), f.get("content"));
                    }
                    out = "var commentJsonVarStr___=" + new JSONObject().fluentPut("code", known ? "1" : "115")
                            .fluentPut("message", known ? "success" : "not login") + ";";
                } else if (host.equals("api.weibo.com") && path.equals("/2/comments/create.json")) {
                    JSONObject u = user("weibo", f.get("access_token"));
                    if (u == null) {
                        status = 403;
                        out = "{\"error\":\"invalid access_token\"}";
                    } else {
                        out = new JSONObject().fluentPut("text", post("weibo", f.get("access_token"), f.get("id"), f.get("comment")))
                                .fluentPut("user", new JSONObject().fluentPut("screen_name", u.get("name")).fluentPut("profile_image_url", u.get("avatar"))).toJSONString();
                    }
                } else {
                    status = 404;
                    out = "{\"error\":\"no such call on this stand-in\"}";
                }
            }
            byte[] b = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** The account whose credential the request carries: the whole cookie, or one of its parts. */
    private JSONObject user(String platform, String credential) {
        Map<String, JSONObject> m = accounts.get(platform);
        if (m == null || credential == null) {
            return null;
        }
        for (Map.Entry<String, JSONObject> e : m.entrySet()) {
            if (credential.equals(e.getKey()) || ("; " + credential + ";").contains("; " + e.getKey() + ";")) {
                return e.getValue();
            }
        }
        return null;
    }

    /** Keeps the comment under the account the credential belongs to; returns the text. */
    private String post(String platform, String credential, String article, String text) {
        String account = null;
        for (String k : accounts.get(platform).keySet()) {
            if (credential.equals(k) || ("; " + credential + ";").contains("; " + k + ";")) {
                account = k;
            }
        }
        comments.computeIfAbsent(platform + "|" + account + "|" + article, x -> new ArrayList<>()).add(text);
        return text;
    }

    private static Map<String, String> form(String s) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        PlatformsStandIn p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        StringBuilder flags = new StringBuilder();
        for (Map.Entry<String, String> e : p.properties().entrySet()) {
            flags.append(" -D").append(e.getKey()).append('=').append(e.getValue());
        }
        System.out.println("platforms stand-in; run the app's JVM with" + flags);
    }
}
