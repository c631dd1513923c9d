/*
 * Stand-in for the app's backend, which can't be had here. A small HTTP server on 127.0.0.1 that
 * does the backend's work on in-memory data loaded from seed.json: persons and their accounts,
 * sessions (a JSESSIONID cookie), login checked with the stand-in's own RSA key pair, user data
 * and verification codes (written to its log, as no SMS goes out), file upload and download,
 * the update check, and the routes in TaskRoutes and MiscRoutes.
 * Start: java -cp <classes>:<fastjson jar> stub.backend.BackendStandIn [port]   (default 8087)
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import static stub.backend.State.find;
import static stub.backend.State.obj;

public class BackendStandIn {

    interface Route {
        Object run(Req r) throws Exception;
    }

    /** One request: its fields (query, then JSON, form or multipart body), session and uploaded file. */
    static class Req {
        final JSONObject b = new JSONObject();
        JSONObject s;
        String newSid, fileName, fileType;
        byte[] file;

        String str(String... keys) {
            for (String k : keys) if (b.get(k) != null) return b.getString(k);
            return null;
        }

        int num(String... keys) {
            try {
                return (int) Double.parseDouble(str(keys).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    /** Ends a route with returnCode 101 and its message. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    /** The value, or a 101 answer with the message when it is null or false. */
    static <T> T need(T v, String msg) {
        if (v == null || Boolean.FALSE.equals(v)) throw new Fail(msg);
        return v;
    }

    final State st;
    private final Map<String, Route> routes = new HashMap<>();
    /** Paths answered without a session, and those that need a session but no login. */
    private final Set<String> open = new HashSet<>(Arrays.asList("login/signin", "login/signto", "login/send", "login/auth", "login/getcode", "login/mobileList"));
    private final Set<String> anon = new HashSet<>(Arrays.asList("login/getMobileByLoginName", "login/sendGetBackCodeMsg", "login/restPasswordForBack"));
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, String> loginCodes = new HashMap<>();
    private final Random rnd = new Random();
    private final PrivateKey key;
    private HttpServer server;

    private BackendStandIn() throws Exception {
        st = new State();
        key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(st.seed.getJSONObject("rsa").getString("privateKey"))));
        userRoutes();
        new TaskRoutes(this).register();
        new MiscRoutes(this).register();
    }

    /** Starts a stand-in on 127.0.0.1 (port 0: a free one) with fresh seed data. */
    public static BackendStandIn start(int port) throws Exception {
        BackendStandIn b = new BackendStandIn();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The stand-in's RSA public key (base64 X.509), for the app's login encryption. */
    public String publicKey() {
        return st.seed.getJSONObject("rsa").getString("publicKey");
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8087);
        System.out.println("backend stand-in at " + b.baseUrl());
        System.out.println("public key " + b.publicKey());
    }

    void on(String path, Route r) {
        routes.put(path, r);
    }

    static JSONObject ret(String code, String msg, Object data) {
        JSONObject o = obj("returnCode", code, "returnMsg", msg);
        o.put("returnData", data == null ? "" : data); // the app reads returnData on every answer
        return o;
    }

    static JSONObject ok(Object data) {
        return ret("100", "请求成功", data);
    }

    static void log(String s) {
        System.out.println("[backend stand-in] " + s);
    }

    /** The account a request acts for: its paramUserId when the session's person holds it, else the session's. */
    JSONObject acct(Req r) {
        JSONObject a = st.account(r.num("paramUserId"));
        return a != null && a.getIntValue("userId") == r.s.getIntValue("userId") ? a : st.account(r.s.getIntValue("accountId"));
    }

    JSONObject me(Req r) {
        return st.user(r.s.getIntValue("userId"));
    }

    boolean isAdmin(JSONObject account) {
        return account.getIntValue("roleId") != 4;
    }

    /** A new verification code "sent" to a mobile: written to the log. */
    private String code(String mobile, String why) {
        String c = String.format("%06d", rnd.nextInt(1000000));
        log("SMS to " + mobile + " (" + why + "): code " + c);
        return c;
    }

    private static String mask(String m) {
        return m.length() < 7 ? m : m.substring(0, 3) + "****" + m.substring(m.length() - 4);
    }

    private String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The person whose login name and password these are, or null. */
    private JSONObject check(String name, String pwd) {
        JSONObject u = find(st.users, "loginName", name);
        return u != null && pwd != null && pwd.equals(u.getString("password")) ? u : null;
    }

    /** A login's answer; a good one starts a session acting as the person's default account. */
    private Object signIn(Req r, JSONObject u) {
        if (u != null) session(r).fluentPut("userId", u.getIntValue("userId")).put("accountId", u.getIntValue("defaultAccount"));
        return obj("result", u == null ? "fail" : "success");
    }

    private JSONObject session(Req r) {
        r.newSid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(r.newSid, r.s = new JSONObject());
        return r.s;
    }

    /** User: the person as the account the session acts as, with all its accounts (AdminBean) as JSON text. */
    private JSONObject userInfo(Req r) {
        JSONObject u = me(r), a = st.account(r.s.getIntValue("accountId"));
        JSONArray list = new JSONArray();
        for (JSONObject x : st.accountsOf(u.getIntValue("userId")))
            list.add(obj("id", x.get("id"), "groupId", x.get("groupId"), "shopping", x.get("shopping"), "userName", x.get("userName"),
                    "roleId", x.get("roleId"), "custName", x.get("custName")));
        JSONObject o = obj("userId", u.get("userId"), "mobile", u.getJSONArray("mobiles").get(0), "accountList", list.toJSONString());
        for (String k : "clientId xtType tencentUser loginName".split(" ")) o.put(k, u.get(k));
        for (String k : "userName roleId roleName groupId custId shopping".split(" ")) o.put(k, a.get(k));
        return o;
    }

    private void userRoutes() {
        on("login/mobileList", r -> {
            JSONObject u = need(find(st.users, "loginName", decrypt(r.str("username", "userName"))), "用户不存在");
            JSONArray a = new JSONArray();
            for (Object m : u.getJSONArray("mobiles")) a.add(obj("mobile", m, "maskMobile", mask((String) m)));
            return ok(a);
        });
        on("login/send", r -> {
            JSONObject u = check(decrypt(r.str("username", "userName")), decrypt(r.str("password", "passWord")));
            String m = r.str("mobile");
            if (u == null || !u.getJSONArray("mobiles").contains(m)) return "{}";
            loginCodes.put(u.getString("loginName"), code(m, "login"));
            return obj("mobile", mask(m));
        });
        on("login/signin", r -> {
            String name = decrypt(r.str("username", "userName")), c = decrypt(r.str("mobilecode"));
            JSONObject u = check(name, decrypt(r.str("password", "passWord")));
            return signIn(r, u != null && c != null && c.equals(loginCodes.remove(name)) ? u : null);
        });
        on("login/signto", r -> signIn(r, check(decrypt(r.str("username", "userName")), decrypt(r.str("password", "passWord")))));
        on("login/auth", r -> signIn(r, check(r.str("username", "userName"), r.str("password", "passWord"))));
        on("login/getcode", r -> {
            String c = String.format("%04d", rnd.nextInt(10000));
            session(r).put("captcha", c);
            log("captcha " + c);
            BufferedImage img = new BufferedImage(90, 32, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 90, 32);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
            g.drawString(c, 14, 24);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        });
        on("login/getInfo", r -> ok(userInfo(r)));
        on("login/roleLogin", r -> {
            JSONObject a = st.account(r.num("paramUserId"));
            boolean mine = a != null && a.getIntValue("userId") == r.s.getIntValue("userId");
            if (mine) r.s.put("accountId", a.getIntValue("id"));
            return obj("result", mine ? "success" : "fail");
        });
        on("login/getMobileByLoginName", r -> {
            need(r.str("captcha") != null && r.str("captcha").equalsIgnoreCase(r.s.getString("captcha")), "验证码错误");
            JSONObject u = need(find(st.users, "loginName", r.str("loginName")), "用户不存在");
            r.s.put("resetUser", u.getIntValue("userId"));
            return ok(obj("mobile", mask(u.getJSONArray("mobiles").getString(0))));
        });
        on("login/sendGetBackCodeMsg", r -> {
            JSONObject u = need(st.user(r.s.getIntValue("resetUser")), "请先验证登录名");
            need(u.getString("loginName").equals(r.str("loginName")), "请先验证登录名");
            r.s.put("resetCode", code(u.getJSONArray("mobiles").getString(0), "password reset"));
            return ok(null);
        });
        on("login/restPasswordForBack", r -> {
            JSONObject u = need(st.user(r.s.getIntValue("resetUser")), "请先验证登录名");
            need(r.str("verifyCode") != null && r.str("verifyCode").equals(r.s.remove("resetCode")), "验证码错误");
            u.put("password", r.str("newPsd"));
            return ret("100", "密码重置成功", null);
        });
        on("user/view", r -> {
            JSONObject u = me(r), a = st.account(r.s.getIntValue("accountId"));
            JSONObject o = obj("mobile", u.getJSONArray("mobiles").get(0), "userName", a.get("userName"), "groupName", st.groupName(a.getIntValue("groupId")));
            for (String k : "loginName sex company tel email address bankName bankAccount remark".split(" ")) o.put(k, u.get(k));
            return o;
        });
        on("user/edit", r -> {
            for (String k : "clientId sex company tel email address bankName bankAccount remark".split(" ")) if (r.str(k) != null) me(r).put(k, r.str(k));
            if (r.str("userName") != null && !r.str("userName").isEmpty()) st.account(r.s.getIntValue("accountId")).put("userName", r.str("userName"));
            return ret("301", "修改成功", null);
        });
        on("user/editPsd", r -> {
            need(me(r).getString("password").equals(r.str("oldPsd")), "原密码错误");
            me(r).put("password", r.str("newPsd"));
            return ret("301", "修改成功", null);
        });
        on("user/clearClientId", r -> {
            me(r).put("clientId", "");
            return ok(null);
        });
        on("user/oldMobileSendVerifyCode", r -> {
            r.s.put("oldCode", code(me(r).getJSONArray("mobiles").getString(0), "old mobile"));
            return ok(null);
        });
        on("user/checkOldMobileSendVerifyCode", r -> {
            r.s.put("oldOk", need(r.str("oldCode") != null && r.str("oldCode").equals(r.s.getString("oldCode")), "验证码错误"));
            return ok(null);
        });
        on("user/newMobileSendVerifyCode", r -> {
            need(r.s.getBooleanValue("oldOk"), "请先验证原手机号");
            r.s.put("newMobile", r.str("newMobile"));
            r.s.put("newCode", code(r.str("newMobile"), "new mobile"));
            return ok(null);
        });
        on("user/editNewMobile", r -> {
            String m = r.str("newMobile");
            need(r.s.getBooleanValue("oldOk") && m != null && m.equals(r.s.getString("newMobile")) && ("" + r.str("newCode")).equals(r.s.getString("newCode")), "验证码错误");
            me(r).getJSONArray("mobiles").set(0, m);
            r.s.remove("oldOk");
            return ret("100", "修改成功", null);
        });
        on("file/fileUpload", r -> {
            need(r.file, "未收到文件");
            String id = "" + st.id();
            st.files.add(obj("id", id, "name", r.fileName, "type", r.fileType, "bytes", r.file, "taskId", r.str("uploadFileTaskId")));
            StringBuilder md5 = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(r.file)) md5.append(String.format("%02x", x));
            return ret("100", "上传成功", null).fluentPut("id", id).fluentPut("fileName", r.fileName)
                    .fluentPut("fileUrl", baseUrl() + "api/file/" + id).fluentPut("fileMd5", md5.toString());
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        Req r = new Req();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^[/ ]+", "").trim();
            byte[] body = read(ex.getRequestBody());
            synchronized (st) {
                if (path.startsWith("api/file/")) { // uploaded and seeded files, by id
                    JSONObject f = find(st.files, "id", path.substring(9));
                    if (f == null) throw new IllegalArgumentException("no file " + path);
                    out = f.getBytes("bytes");
                    type = f.getString("type");
                } else if (path.endsWith("version-new.json")) { // the update check
                    out = st.seed.getJSONObject("version").toJSONString().getBytes(StandardCharsets.UTF_8);
                } else {
                    fields(r, ex, body);
                    Object res = dispatch(path, r, ex.getRequestHeaders().getFirst("Cookie"));
                    if (res instanceof byte[]) type = "image/png";
                    out = res instanceof byte[] ? (byte[]) res : (res instanceof String ? (String) res : JSON.toJSONString(res)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = e instanceof IllegalArgumentException ? 404 : 500;
            log(ex.getRequestURI() + ": " + e);
            out = ret("" + status, "" + e.getMessage(), null).toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        if (r.newSid != null) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.newSid + "; Path=/");
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private Object dispatch(String path, Req r, String cookie) throws Exception {
        Route route = routes.get(path);
        if (route == null) throw new IllegalArgumentException("no route " + path);
        if (cookie != null) {
            int i = cookie.indexOf("JSESSIONID=");
            r.s = sessions.get((i < 0 ? cookie : cookie.substring(i + 11)).split(";")[0].trim());
        }
        if (!open.contains(path) && (r.s == null || (!anon.contains(path) && !r.s.containsKey("userId"))))
            return ret("20011", "登录已失效，请重新登录", null);
        try {
            return route.run(r);
        } catch (Fail f) {
            return ret("101", f.getMessage(), null);
        }
    }

    private static void fields(Req r, HttpExchange ex, byte[] body) throws Exception {
        form(r.b, ex.getRequestURI().getRawQuery());
        String ct = "" + ex.getRequestHeaders().getFirst("Content-Type"), text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) multipart(r, body, ("--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1")).getBytes(StandardCharsets.ISO_8859_1));
        else if (text.startsWith("{")) r.b.putAll(JSON.parseObject(text));
        else form(r.b, text);
    }

    private static void form(JSONObject b, String q) throws Exception {
        if (q != null && !q.isEmpty()) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) b.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body at its boundary: file parts to the request's file, others to its fields. */
    private static void multipart(Req r, byte[] body, byte[] boundary) {
        for (int p = indexOf(body, boundary, 0), next; p >= 0 && (next = indexOf(body, boundary, p + boundary.length)) >= 0; p = next) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), p);
            String head = new String(body, p, headEnd - p, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            if (head.contains("filename=\"")) {
                r.fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                r.fileType = head.matches("(?is).*content-type:.*") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                r.file = data;
            } else {
                r.b.put(head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1"), new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
