/*
 * Stand-in for the app's backend, which can't be had here: the in-memory data it works on,
 * loaded from seed.json beside this class, with the look-ups the routes share.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.function.Predicate;

class State {
    final JSONObject seed = JSON.parseObject(new Scanner(State.class.getResourceAsStream("seed.json"), "UTF-8").useDelimiter("\\A").next());
    final JSONArray users = seed.getJSONArray("users"), accounts = seed.getJSONArray("accounts"), groups = seed.getJSONArray("groups"),
            types = seed.getJSONArray("taskTypes"), websites = seed.getJSONArray("websites"), binds = seed.getJSONArray("binds"),
            tasks = seed.getJSONArray("tasks"), articles = seed.getJSONArray("articles"), messages = seed.getJSONArray("messages"),
            goods = seed.getJSONArray("goods"), addresses = seed.getJSONArray("addresses"), orders = seed.getJSONArray("orders"),
            drills = seed.getJSONArray("drills"), drillComments = seed.getJSONArray("drillComments"), files = seed.getJSONArray("files"),
            logs = new JSONArray();
    private int nextId = 1000;

    State() {
        // seed times are offsets from now, so the seeded tasks and drills are current
        for (JSONObject t : all(tasks, t -> true)) {
            t.put("startDate", fmt(new Date(later(t, "startOffsetDays", 86400000L))));
            t.put("publishDate", t.getString("startDate"));
            t.put("endDate", fmt(new Date(later(t, "endOffsetDays", 86400000L))));
        }
        for (JSONObject a : all(articles, a -> true)) a.put("createDate", later(a, "createOffsetDays", 86400000L));
        for (JSONObject m : all(messages, m -> true)) m.put("createTime", later(m, "createOffsetDays", 86400000L));
        for (JSONObject d : all(drills, d -> true)) d.put("startTime", fmt(new Date(later(d, "startOffsetMinutes", 60000L))));
        for (JSONObject f : all(files, f -> true)) f.put("bytes", Base64.getDecoder().decode((String) f.remove("base64")));
    }

    private static long later(JSONObject o, String key, long unit) {
        return System.currentTimeMillis() + ((Number) o.remove(key)).longValue() * unit;
    }

    int id() {
        return ++nextId;
    }

    /** A JSON object of the given key, value pairs. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject copy(JSONObject o) {
        return new JSONObject(new HashMap<>(o));
    }

    static List<JSONObject> all(JSONArray a, Predicate<JSONObject> p) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : a) if (p.test((JSONObject) o)) r.add((JSONObject) o);
        return r;
    }

    static JSONObject find(JSONArray a, String key, Object value) {
        for (Object o : a) if (value != null && ("" + value).equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    JSONObject user(int userId) { return find(users, "userId", userId); }
    JSONObject account(int id) { return find(accounts, "id", id); }
    JSONObject group(int id) { return find(groups, "id", id); }
    JSONObject task(int id) { return find(tasks, "id", id); }
    JSONObject article(int id) { return find(articles, "id", id); }

    String groupName(int id) {
        return group(id) == null ? "" : group(id).getString("groupName");
    }

    /** The accounts (AdminBean rows) a person holds. */
    List<JSONObject> accountsOf(int userId) {
        return all(accounts, a -> a.getIntValue("userId") == userId);
    }

    /** A group and every group below it. */
    List<Integer> groupTree(int groupId) {
        List<Integer> r = new ArrayList<>();
        r.add(groupId);
        for (int i = 0; i < r.size(); i++) {
            int pid = r.get(i);
            for (JSONObject g : all(groups, g -> g.getIntValue("pid") == pid)) r.add(g.getIntValue("id"));
        }
        return r;
    }

    /** Score still to spend in the shop: the account's article scores (rejected ones aside) less its orders. */
    int surplus(int accountId) {
        int s = 0;
        for (JSONObject a : all(articles, a -> a.getIntValue("userId") == accountId && a.getIntValue("status") != 3)) s += a.getIntValue("finalScore");
        for (JSONObject o : all(orders, o -> o.getIntValue("paramUserId") == accountId)) s -= o.getIntValue("allScore");
        return s;
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    /** Millis of a date the app sent ("yyyy-MM-dd[ HH:mm[:ss]]"); 0 when empty or unreadable. */
    static long time(String s) {
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p).parse(s.trim()).getTime();
            } catch (Exception e) {
                // null, empty, or try the next pattern
            }
        }
        return 0;
    }

    static JSONObject page(List<JSONObject> rows, BackendStandIn.Req r) {
        return page(rows, r.num("pageNo"), r.num("pageSize"));
    }

    /** One page of rows, as the app's list beans read it (result, totalRows). */
    static JSONObject page(List<JSONObject> rows, int pageNo, int pageSize) {
        int size = pageSize < 1 ? 10 : pageSize, from = Math.min(rows.size(), (Math.max(1, pageNo) - 1) * size);
        return obj("result", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size)))), "totalRows", rows.size());
    }
}
