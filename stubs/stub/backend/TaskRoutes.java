/*
 * Stand-in for the app's backend, which can't be had here: the task routes. Tasks of the three
 * kinds the app shows (wp under task/ and article/, zm under zmTask/ and zmArticle/, tg under
 * tgTask/ and tgArticle/), their receivers, the articles (submissions) users send, review and
 * scoring, the statistics computed from them, groups and task types.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.backend.BackendStandIn.Req;

import static stub.backend.BackendStandIn.need;
import static stub.backend.BackendStandIn.ok;
import static stub.backend.BackendStandIn.ret;
import static stub.backend.State.all;
import static stub.backend.State.obj;
import static stub.backend.State.page;

class TaskRoutes {
    private static final long DAY = 86400000L;
    private final BackendStandIn b;
    private final State st;

    TaskRoutes(BackendStandIn b) {
        this.b = b;
        this.st = b.st;
    }

    /** -1 not started, 1 running, 2 ended (closed or past its end date). */
    static int status(JSONObject t) {
        long now = System.currentTimeMillis(), end = State.time(t.getString("endDate"));
        if (t.getIntValue("status") == 2 || (end > 0 && end < now)) return 2;
        return State.time(t.getString("startDate")) > now ? -1 : 1;
    }

    static boolean inDays(long time, String days) {
        int d = 0;
        try {
            d = Integer.parseInt(String.valueOf(days).trim());
        } catch (NumberFormatException e) {
            // "null" or empty: no day limit
        }
        return d <= 0 || time >= System.currentTimeMillis() - d * DAY;
    }

    JSONObject receiver(JSONObject t, int accountId) {
        return State.find(t.getJSONArray("receivers"), "id", accountId);
    }

    List<JSONObject> arts(JSONObject t, int accountId) {
        return all(st.articles, a -> a.getIntValue("taskId") == t.getIntValue("id") && (accountId == 0 || a.getIntValue("userId") == accountId));
    }

    /** A receiver who took the task is done once it has sent the articles the task asks for. */
    void recount(JSONObject t, int accountId) {
        JSONObject rc = receiver(t, accountId);
        if (rc != null && rc.getIntValue("userStatus") > 0)
            rc.put("userStatus", arts(t, accountId).size() >= Math.max(1, t.getIntValue("attcleNum")) ? 2 : 1);
    }

    /** Tasks of a kind an account sees: its received ones, or for an admin its customer's. */
    List<JSONObject> visible(JSONObject acc, String kind) {
        boolean admin = b.isAdmin(acc);
        return all(st.tasks, t -> kind.equals(t.getString("kind"))
                && (admin ? t.getIntValue("custId") == acc.getIntValue("custId") : receiver(t, acc.getIntValue("id")) != null));
    }

    JSONObject adminRow(JSONObject t) {
        JSONArray rs = t.getJSONArray("receivers");
        int replied = 0, done = 0;
        for (Object x : rs) {
            int us = ((JSONObject) x).getIntValue("userStatus");
            if (us >= 1) replied++;
            if (us == 2) done++;
        }
        JSONObject o = obj("status", status(t), "sendCount", t.getIntValue("sendCount"), "receiverCount", rs.size(), "replyCount", replied,
                "articleCount", arts(t, 0).size(), "progress", rs.isEmpty() ? 0 : done * 100 / rs.size());
        for (String k : "id title publishDate mNumber attcleNum isTop createrGroup startDate endDate taskStyle".split(" ")) o.put(k, t.get(k));
        return o;
    }

    JSONObject userRow(JSONObject t, int accountId) {
        JSONObject rc = receiver(t, accountId);
        int s = status(t), us = rc == null ? 0 : rc.getIntValue("userStatus");
        JSONObject o = obj("status", s, "userStatus", us < 2 && s == 2 ? 3 : us, "receiverId", accountId, "articleCount", arts(t, accountId).size());
        for (String k : "id title content custName minWord attcleNum publishDate createrName mNumber startDate endDate taskStyle".split(" ")) o.put(k, t.get(k));
        return o;
    }

    /** Adds receivers: accounts named in userIdList (a group's id adds its users), else groupIdList. */
    void addReceivers(JSONObject t, Req r) {
        List<Integer> ids = new ArrayList<>();
        Object users = r.b.get("userIdList"), groups = r.b.get("groupIdList");
        if (users instanceof JSONArray) for (Object x : (JSONArray) users) ids.add(x instanceof JSONObject ? ((JSONObject) x).getIntValue("id") : Integer.parseInt("" + x));
        if (ids.isEmpty() && groups instanceof JSONArray) for (Object x : (JSONArray) groups) ids.add(Integer.parseInt("" + x));
        for (int id : ids) {
            List<Integer> tree = st.account(id) == null && st.group(id) != null ? st.groupTree(id) : new ArrayList<>();
            for (JSONObject a : all(st.accounts, a -> a.getIntValue("id") == id || (a.getIntValue("roleId") == 4 && tree.contains(a.getIntValue("groupId")))))
                if (receiver(t, a.getIntValue("id")) == null)
                    t.getJSONArray("receivers").add(obj("id", a.getIntValue("id"), "gid", a.getIntValue("groupId"), "userStatus", 0));
        }
        if ("1".equals(r.str("sendMessage")) || "true".equals(r.str("sendMessage"))) notify(t, false);
    }

    /** Sends the task's message to its receivers (only to those not done when resending). */
    int notify(JSONObject t, boolean resend) {
        int n = 0;
        for (Object x : t.getJSONArray("receivers")) {
            if (resend && ((JSONObject) x).getIntValue("userStatus") == 2) continue;
            st.messages.add(obj("id", st.id(), "accountId", ((JSONObject) x).getIntValue("id"), "title", resend ? "任务提醒" : "新任务",
                    "content", t.getString("title"), "createTime", System.currentTimeMillis(), "taskId", t.get("id"), "groupId", t.get("createrGroup")));
            n++;
        }
        t.put("sendCount", t.getIntValue("sendCount") + n);
        return n;
    }

    /** Copies the request's fields onto a task or article (file lists kept as JSON text). */
    private static void copy(Req r, JSONObject t) {
        for (String k : r.b.keySet())
            if (!k.matches("id|taskId|userId|userIdList|groupIdList|paramUserId|platformType|sendMessage|receivers|kind|status"))
                t.put(k, "fileData".equals(k) && !(r.b.get(k) instanceof String) ? JSON.toJSONString(r.b.get(k)) : r.b.get(k));
    }

    /** A submission row as the list beans read it. */
    JSONObject artRow(JSONObject a, int num) {
        JSONObject o = State.copy(a), t = st.task(a.getIntValue("taskId"));
        o.remove("checkReasons");
        o.putAll(obj("taskStyle", t.getIntValue("taskStyle"), "taskTitle", t.getString("title"), "groupName", st.groupName(a.getIntValue("groupId")), "num", num));
        return o;
    }

    JSONObject artPage(List<JSONObject> list, Req r) {
        list.sort((x, y) -> Long.compare(y.getLongValue("createDate"), x.getLongValue("createDate")));
        List<JSONObject> rows = new ArrayList<>();
        int sum = 0;
        for (JSONObject a : list) {
            rows.add(artRow(a, rows.size() + 1));
            if (a.getIntValue("status") != 3) sum += a.getIntValue("finalScore");
        }
        JSONObject p = page(rows, r);
        p.put("sumScore", sum);
        return p;
    }

    /** My submissions (or, for an admin given a task and no account, the task's). */
    Object artList(Req r, String kind) {
        JSONObject acc = b.acct(r);
        int taskId = r.num("taskId");
        boolean every = r.str("paramUserId") == null && taskId > 0 && b.isAdmin(acc);
        long from = State.time(r.str("startDate")), to = State.time(r.str("endDate"));
        String status = r.str("status");
        return artPage(all(st.articles, a -> kind.equals(a.getString("kind")) && (every || a.getIntValue("userId") == acc.getIntValue("id"))
                && (taskId <= 0 || a.getIntValue("taskId") == taskId) && (status == null || status.isEmpty() || status.equals(a.getString("status")) || "4".equals(status) && a.getIntValue("status") != 3)
                && (from == 0 || a.getLongValue("createDate") >= from) && (to == 0 || a.getLongValue("createDate") < to + DAY)
                && inDays(a.getLongValue("createDate"), r.str("days"))), r);
    }

    Object push(Req r, String kind) {
        JSONObject t = need(st.task(r.num("taskId", "id")), "任务不存在"), acc = b.acct(r), rc = receiver(t, acc.getIntValue("id"));
        String no = !kind.equals(t.getString("kind")) || rc == null ? "您不是该任务的执行人" : status(t) != 1 ? (status(t) == 2 ? "任务已结束" : "任务未开始")
                : t.getIntValue("maxNumSingle") > 0 && arts(t, acc.getIntValue("id")).size() >= t.getIntValue("maxNumSingle") ? "已达到单人提交上限"
                : t.getIntValue("maxNum") > 0 && arts(t, 0).size() >= t.getIntValue("maxNum") ? "任务提交数量已满" : null;
        if (no != null) return ret("424", no, null);
        JSONObject a = obj("id", st.id(), "kind", kind, "taskId", t.getIntValue("id"), "userId", acc.getIntValue("id"), "userName", acc.getString("userName"),
                "groupId", acc.getIntValue("groupId"), "status", 1, "score", t.getIntValue("score"), "finalScore", t.getIntValue("score"),
                "praiseNum", 0, "createDate", System.currentTimeMillis(), "fileData", "[]", "checkReasons", new JSONArray());
        copy(r, a);
        st.articles.add(a);
        rc.put("userStatus", Math.max(1, rc.getIntValue("userStatus")));
        recount(t, acc.getIntValue("id"));
        return ret("100", "提交成功", null);
    }

    /** The article a request names when the session may change it: its own, or any for an admin. */
    JSONObject mine(Req r) {
        JSONObject a = need(st.article(r.num("id")), "作品不存在");
        return need(b.isAdmin(b.acct(r)) || st.account(a.getIntValue("userId")).getIntValue("userId") == r.s.getIntValue("userId") ? a : null, "无权修改该作品");
    }

    Object editArt(Req r, String code) {
        JSONObject a = mine(r);
        copy(r, a);
        if (a.getIntValue("status") == 3) a.put("status", 1);
        return ret(code, "修改成功", null);
    }

    Object delArt(Req r, String code) {
        JSONObject a = mine(r);
        st.articles.remove(a);
        recount(st.task(a.getIntValue("taskId")), a.getIntValue("userId"));
        return ret(code, "删除成功", null);
    }

    Object check(Req r) {
        JSONObject a = need(st.article(r.num("id")), "作品不存在"), acc = b.acct(r);
        need(b.isAdmin(acc), "无权审核");
        a.put("status", r.num("status"));
        a.getJSONArray("checkReasons").add(obj("checkReason", r.str("checkReason"), "checkDate", State.now(), "userName", acc.getString("userName")));
        return ok(null);
    }

    Object artInfo(Req r, boolean textDate) {
        JSONObject a = need(st.article(r.num("id")), "作品不存在"), o = new JSONObject();
        JSONObject t = st.task(a.getIntValue("taskId"));
        for (String k : "parmTitle parmUrl parmContent parmAttach parmAuthor postTitle manuscriptContent screenshot postingLink mediaType articleType".split(" ")) o.put(k, t.get(k));
        o.putAll(artRow(a, 1));
        JSONArray cr = a.getJSONArray("checkReasons");
        JSONObject mt = State.find(st.seed.getJSONArray("mediaTypes"), "id", a.get("websiteType")), cl = State.find(st.seed.getJSONArray("clumns"), "id", a.get("websiteClumn"));
        o.putAll(obj("checkReason", cr.isEmpty() ? "" : cr.getJSONObject(cr.size() - 1).getString("checkReason"), "typeName", typeName(t),
                "websiteTypeName", mt == null ? "" : mt.getString("type"), "websiteClumnName", cl == null ? "" : cl.getString("clumnName")));
        if (textDate) o.put("createDate", State.fmt(new Date(a.getLongValue("createDate"))));
        return o;
    }

    Object addTask(Req r, String kind) {
        JSONObject acc = b.acct(r);
        need(b.isAdmin(acc), "无权发布任务");
        int id = st.id();
        JSONObject t = obj("id", id, "kind", kind, "fileData", "[]", "createrId", acc.get("id"), "createrName", acc.get("userName"), "createrGroup", acc.get("groupId"),
                "custId", acc.get("custId"), "custName", acc.get("custName"), "publishDate", State.now(), "mNumber", "" + id, "status", 1, "isTop", 0,
                "sendCount", 0, "receivers", new JSONArray());
        copy(r, t);
        st.tasks.add(t);
        addReceivers(t, r);
        return ok(null);
    }

    /** The task a request names when the session's account may manage it. */
    JSONObject own(Req r) {
        JSONObject t = st.task(r.num("id", "taskId")), acc = b.acct(r);
        return need(t != null && b.isAdmin(acc) && t.getIntValue("custId") == acc.getIntValue("custId") ? t : null, "任务不存在");
    }

    Object execution(Req r, String kind) {
        JSONObject acc = b.acct(r);
        int count = 0, unReceive = 0, unFinished = 0, finished = 0, history = 0, running = 0;
        for (JSONObject t : visible(acc, kind)) {
            if (status(t) != 2) running++;
            // an admin counts every receiver of its customer's tasks, a user its own
            for (JSONObject rc : all(t.getJSONArray("receivers"), x -> b.isAdmin(acc) || x.getIntValue("id") == acc.getIntValue("id"))) {
                int us = rc.getIntValue("userStatus");
                if (us == 2) history++;
                if (!inDays(State.time(t.getString("publishDate")), r.str("days"))) continue;
                count++;
                if (us == 2) finished++;
                else if (status(t) != 2 && us == 0) unReceive++;
                else if (status(t) != 2) unFinished++;
            }
        }
        return obj("taskCount", "" + count, "unReceive", "" + unReceive, "unFinished", "" + unFinished, "finished", "" + finished,
                "historyFinished", "" + history, "wpyUnEndTaskCount", "" + running);
    }

    /** Per task: the account's (an admin: everyone's) articles and their scores. */
    Object taskCount(Req r, String kind) {
        JSONObject acc = b.acct(r);
        int id = r.num("id"), scores = 0;
        long from = State.time(r.str("startDate")), to = State.time(r.str("endDate"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : visible(acc, kind)) {
            long p = State.time(t.getString("publishDate"));
            if ((id > 0 && t.getIntValue("id") != id) || (from > 0 && p < from) || (to > 0 && p >= to + DAY) || !inDays(p, r.str("days"))) continue;
            List<JSONObject> list = arts(t, b.isAdmin(acc) ? 0 : acc.getIntValue("id"));
            int score = 0, fin = 0;
            for (JSONObject a : list) {
                score += a.getIntValue("score");
                if (a.getIntValue("status") != 3) fin += a.getIntValue("finalScore");
            }
            rows.add(obj("id", t.get("id"), "title", t.get("title"), "endDate", t.get("endDate"), "articleCount", "" + list.size(),
                    "articleScore", "" + score, "finalScore", "" + fin));
            scores += fin;
        }
        JSONObject p = page(rows, r);
        p.put("scoreCount", scores);
        return p;
    }

    /** The admin's task list: TaskStatisticsBean rows, top ones first. */
    List<JSONObject> adminRows(Req r, String kind) {
        String title = r.str("title"), status = r.str("status"), month = r.str("yueFen");
        int type = r.num("typeId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : visible(b.acct(r), kind))
            if ((title == null || t.getString("title").contains(title)) && (type <= 0 || t.getIntValue("taskTypeId") == type)
                    && (status == null || status.isEmpty() || status.equals("" + status(t))) && (month == null || t.getString("publishDate").startsWith(month))
                    && inDays(State.time(t.getString("publishDate")), r.str("days")))
                rows.add(adminRow(t));
        rows.sort((x, y) -> x.getIntValue("isTop") != y.getIntValue("isTop") ? y.getIntValue("isTop") - x.getIntValue("isTop")
                : y.getString("publishDate").compareTo(x.getString("publishDate")));
        return rows;
    }

    /** The user's received tasks: a TaskBean page. */
    Object userList(Req r, String kind) {
        JSONObject acc = b.acct(r);
        String title = r.str("title");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : all(st.tasks, t -> kind.equals(t.getString("kind")) && receiver(t, acc.getIntValue("id")) != null))
            if (title == null || t.getString("title").contains(title)) rows.add(userRow(t, acc.getIntValue("id")));
        rows.sort((x, y) -> y.getString("publishDate").compareTo(x.getString("publishDate")));
        return page(rows, r);
    }

    /** TaskInfo; opening it marks the task received. */
    Object info(Req r) {
        JSONObject t = need(st.task(r.num("id", "taskId")), "任务不存在"), acc = b.acct(r);
        JSONObject rc = receiver(t, acc.getIntValue("id")), o = State.copy(t);
        if (rc != null && rc.getIntValue("userStatus") == 0) rc.put("userStatus", 1);
        o.remove("receivers");
        o.putAll(adminRow(t));
        o.putAll(userRow(t, acc.getIntValue("id")));
        JSONArray ss = new JSONArray(); // the receiver's articles: 4 kept, 3 rejected
        List<JSONObject> mine = arts(t, acc.getIntValue("id"));
        long rejected = mine.stream().filter(a -> a.getIntValue("status") == 3).count();
        if (mine.size() > rejected) ss.add(obj("STATUS", 4, "COUNT", mine.size() - rejected, "TASK_ID", t.get("id")));
        if (rejected > 0) ss.add(obj("STATUS", 3, "COUNT", rejected, "TASK_ID", t.get("id")));
        o.putAll(obj("typeName", typeName(t), "publishCount", mine.size(), "statisticsStatus", ss));
        for (String k : "startDate endDate publishDate".split(" ")) // TaskInfo's readers parse yyyy-MM-dd'T'HH:mm:ss
            if (o.getString(k) != null) o.put(k, o.getString(k).replace(' ', 'T'));
        return o;
    }

    String typeName(JSONObject t) {
        JSONObject type = State.find(st.types, "id", t.get("taskTypeId"));
        return type == null ? "" : type.getString("typeName");
    }

    JSONArray types(String kind) {
        JSONArray a = new JSONArray();
        for (JSONObject t : all(st.types, t -> kind.equals(t.getString("kind")))) a.add(State.copy(t).fluentPut("checked", false));
        return a;
    }

    /** The group tree below a group, with its user accounts as leaves (TaskUserList). */
    JSONArray groupNode(JSONObject g) {
        JSONArray children = new JSONArray();
        for (JSONObject c : all(st.groups, x -> x.getIntValue("pid") == g.getIntValue("id")))
            children.add(obj("id", c.get("id"), "pid", g.get("id"), "title", c.get("groupName"), "children", groupNode(c)));
        for (JSONObject a : all(st.accounts, a -> a.getIntValue("roleId") == 4 && a.getIntValue("groupId") == g.getIntValue("id")))
            children.add(obj("id", a.get("id"), "pid", g.get("id"), "title", a.get("userName"), "children", new JSONArray()));
        return children;
    }

    void register() {
        for (String[] k : new String[][]{{"task", "article", "wp"}, {"zmTask", "zmArticle", "zm"}, {"tgTask", "tgArticle", "tg"}}) {
            String tp = k[0] + "/", ap = k[1] + "/", kind = k[2];
            b.on(tp + "addTask", r -> addTask(r, kind));
            b.on(tp + "editTask", r -> { // status 4 deletes the task
                JSONObject t = own(r);
                if (r.num("status") == 4) {
                    st.articles.removeAll(arts(t, 0));
                    st.tasks.remove(t);
                } else {
                    copy(r, t);
                }
                return ok(null);
            });
            b.on(tp + "addReceiver", r -> {
                addReceivers(own(r), r);
                return ok(null);
            });
            b.on(tp + "closeTask", r -> {
                own(r).put("status", 2);
                return ok(null);
            });
            b.on(tp + "execution", r -> execution(r, kind));
            b.on(tp + "taskCount", r -> taskCount(r, kind));
            b.on(tp + "wpytaskTitleList", r -> page(adminRows(r, kind), r).getJSONArray("result"));
            b.on(tp + "info", this::info);
            b.on(ap + "list", r -> artList(r, kind));
            b.on(ap + "editArticle", r -> editArt(r, "tg".equals(kind) ? "301" : "100"));
            b.on(ap + "delArticle", r -> delArt(r, "tg".equals(kind) ? "301" : "100"));
            b.on(ap + ("tg".equals(kind) ? "addArticle" : "push"), r -> push(r, kind));
            b.on(ap + ("tg".equals(kind) ? "getArticleList" : "ipush"), r -> {
                JSONObject t = st.task(r.num("taskId", "id"));
                return artPage(t == null ? new ArrayList<>() : arts(t, b.acct(r).getIntValue("id")), r);
            });
            b.on(ap + "checkArticle", this::check);
            b.on(ap + "getCheckReason", r -> {
                JSONObject a = st.article(r.num("articleId", "id"));
                return obj("result", a == null ? new JSONArray() : a.getJSONArray("checkReasons"));
            });
        }
        b.on("task/taskTitleList", r -> page(adminRows(r, "wp"), r).getJSONArray("result"));
        for (String k : new String[]{"task/list:wp", "zmTask/list:zm", "zmTask/receiverList:zm", "tgTask/list:tg", "tgTask/receiverList:tg"})
            b.on(k.split(":")[0], r -> ok(page(adminRows(r, k.split(":")[1]), r)));
        b.on("task/receiverlist", r -> userList(r, "wp"));
        b.on("tgTask/receiverlist", r -> userList(r, "tg"));
        b.on("zmTask/receiverdList", r -> userList(r, "zm"));
        b.on("task/receiverList", r -> {
            JSONObject t = st.task(r.num("id", "taskId"));
            return t == null ? new JSONArray() : t.getJSONArray("receivers");
        });
        b.on("task/reSendMsg", r -> ok(notify(own(r), true)));
        b.on("zmTask/isTop", r -> {
            own(r).put("isTop", r.num("isTop"));
            return ok(null);
        });
        b.on("task/forward", r -> {
            JSONObject t = st.task(r.num("taskId", "id"));
            return String.valueOf(t != null && "1".equals(t.getString("isForward")));
        });
        b.on("task/existUrl", r -> ok(!all(st.tasks, t -> r.str("url") != null && r.str("url").equals(t.getString("url"))).isEmpty()));
        b.on("tgTask/done", r -> {
            JSONObject t = need(st.task(r.num("id", "taskId")), "任务不存在");
            need(receiver(t, b.acct(r).getIntValue("id")), "您不是该任务的执行人").put("userStatus", 2);
            return ok(null);
        });
        b.on("zmTask/taskTree", r -> {
            JSONObject acc = b.acct(r);
            JSONArray tree = new JSONArray();
            for (Object x : types("zm")) {
                JSONArray ch = new JSONArray();
                for (JSONObject t : visible(acc, "zm"))
                    if (t.getIntValue("taskTypeId") == ((JSONObject) x).getIntValue("id")) ch.add(userRow(t, acc.getIntValue("id")));
                tree.add(obj("id", ((JSONObject) x).get("id"), "title", ((JSONObject) x).get("typeName"), "children", ch));
            }
            return ok(tree);
        });
        b.on("task/getTypeList", r -> types("wp"));
        b.on("task/getTypeConfigDataList", r -> ok(types("wp")));
        b.on("tgTask/getTypeList", r -> types("tg"));
        b.on("zmTask/typeList", r -> types("zm"));
        b.on("task/dictList", r -> ok(all(st.seed.getJSONArray("dicts"), d -> d.getString("taskDictType").equals(r.str("taskDictType")))));
        b.on("task/scoreConfig", r -> ok(st.seed.get("scoreConfig")));
        b.on("zmWebSite/typeList", r -> st.seed.getJSONArray("mediaTypes"));
        b.on("zmWebSite/clumnList", r -> st.seed.getJSONArray("clumns"));
        b.on("group/userList", r -> groupNode(st.group(b.acct(r).getIntValue("groupId"))));
        b.on("group/getGroupSmsBalance", r -> {
            JSONObject g = st.group(b.acct(r).getIntValue("groupId"));
            return ok(obj("smsBalance", "" + (g.getIntValue("smsBalance") - all(st.messages, m -> m.getIntValue("groupId") == g.getIntValue("id")).size())));
        });

        b.on("article/info", r -> artInfo(r, false));
        b.on("zmArticle/info", r -> artInfo(r, true));
        b.on("article/addArticleUrl", r -> editArt(r, "100"));
        b.on("article/editScore", r -> {
            need(b.isAdmin(b.acct(r)), "无权评分");
            need(st.article(r.num("id")), "作品不存在").put("finalScore", r.num("score"));
            return ok(null);
        });
        b.on("article/getArticleCountByTaskIdAndUsid", r -> {
            JSONObject a = st.article(r.num("articleId"));
            return obj("count", a != null && a.getIntValue("status") != 3 ? 0 : 1);
        });
        b.on("article/getGroupArticleList", r -> {
            List<Integer> gs = r.num("groupId") > 0 ? st.groupTree(r.num("groupId")) : null;
            return artPage(all(st.articles, a -> a.getIntValue("taskId") == r.num("taskId") && (gs == null || gs.contains(a.getIntValue("groupId")))), r);
        });
        b.on("article/detailList", r -> {
            JSONObject t = st.task(r.num("taskId", "id"));
            List<JSONObject> rows = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            if (t != null) for (Object x : t.getJSONArray("receivers")) {
                int gid = ((JSONObject) x).getIntValue("gid");
                if (seen.add(gid)) rows.add(obj("id", gid, "groupName", st.groupName(gid), "num", rows.size() + 1,
                        "publishCount", all(st.articles, a -> a.getIntValue("taskId") == t.getIntValue("id") && a.getIntValue("groupId") == gid).size()));
            }
            return page(rows, 1, 1000);
        });
        b.on("tgArticle/detailList", r -> {
            JSONObject t = st.task(r.num("taskId", "id"));
            JSONObject p = artPage(t == null ? new ArrayList<>() : arts(t, 0), r);
            for (Object x : p.getJSONArray("result")) ((JSONObject) x).put("createDate", State.fmt(new Date(((JSONObject) x).getLongValue("createDate"))));
            return p;
        });

        b.on("count/userArticleCount", r -> {
            int id = b.acct(r).getIntValue("id"), sum = 0, month = 0;
            List<JSONObject> list = all(st.articles, a -> a.getIntValue("userId") == id && a.getIntValue("status") != 3);
            for (JSONObject a : list) {
                sum += a.getIntValue("finalScore");
                if (State.fmt(new Date(a.getLongValue("createDate"))).startsWith(State.now().substring(0, 7))) month += a.getIntValue("finalScore");
            }
            return obj("articleSum", "" + list.size(), "scoreSum", "" + sum, "monthScoreSum", "" + month);
        });
        b.on("count/taskType/list", r -> {
            int cust = b.acct(r).getIntValue("custId");
            List<JSONObject> rows = new ArrayList<>();
            for (Object x : st.types) {
                JSONObject ty = (JSONObject) x;
                List<JSONObject> list = all(st.articles, a -> st.task(a.getIntValue("taskId")).getIntValue("custId") == cust
                        && st.task(a.getIntValue("taskId")).getIntValue("taskTypeId") == ty.getIntValue("id") && inDays(a.getLongValue("createDate"), r.str("days")));
                int score = 0;
                for (JSONObject a : list) score += a.getIntValue("finalScore");
                rows.add(obj("typeId", ty.get("id"), "typeName", ty.get("typeName"), "articleCount", "" + list.size(), "articleScore", score));
            }
            return ok(page(rows, r.num("pageNo"), 100));
        });
        b.on("count/time", r -> {
            JSONArray out = new JSONArray();
            long today = State.time(State.now().substring(0, 10));
            for (long day = today - 6 * DAY; day <= today; day += DAY)
                for (int style = 1; style <= 5; style++) {
                    long from = day;
                    int s = style;
                    out.add(obj("time", State.fmt(new Date(day)).substring(5, 10), "taskStyle", style, "count", all(st.articles, a ->
                            st.task(a.getIntValue("taskId")).getIntValue("taskStyle") == s && a.getLongValue("createDate") >= from && a.getLongValue("createDate") < from + DAY).size()));
                }
            return ok(out);
        });
        b.on("count/userCount", r -> {
            JSONArray out = new JSONArray();
            for (Object x : st.groups) {
                int g = ((JSONObject) x).getIntValue("id");
                out.add(obj("groupName", ((JSONObject) x).get("groupName"), "userCount", all(st.accounts, a -> a.getIntValue("groupId") == g
                        && !all(st.articles, p -> p.getIntValue("userId") == a.getIntValue("id")).isEmpty()).size()));
            }
            return ok(out);
        });
    }
}
