/*
 * Stand-in for the app's backend, which can't be had here: the shop (goods, points, addresses,
 * orders), drills (teams, sign-up, their comments and scores), bound platform accounts
 * (zhAccount), messages and the app's logs.
 */
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendStandIn.Req;

import static stub.backend.BackendStandIn.need;
import static stub.backend.BackendStandIn.ok;
import static stub.backend.BackendStandIn.ret;
import static stub.backend.State.all;
import static stub.backend.State.find;
import static stub.backend.State.obj;
import static stub.backend.State.page;

class MiscRoutes {
    private final BackendStandIn b;
    private final State st;

    MiscRoutes(BackendStandIn b) {
        this.b = b;
        this.st = b.st;
    }

    /** Why the request's account can't order count of a goods item (the app looks for these texts), or null. */
    String cannotOrder(Req r, JSONObject g, int count) {
        JSONObject a = st.account(r.num("paramUserId"));
        if (a == null || a.getIntValue("userId") != r.s.getIntValue("userId") || a.getIntValue("shopping") != 1) return "当前登录账号异常";
        if (g == null || g.getIntValue("status") == 0) return "商品已下架";
        if (count < 1 || g.getIntValue("inventory") < count) return "商品库存为" + g.getIntValue("inventory") + "，库存不足";
        return st.surplus(a.getIntValue("id")) < count * g.getIntValue("score") ? "剩余积分不足" : null;
    }

    /** Fills an address; the app takes "{}" as success. A default one ("status" 1) unsets the others. */
    Object address(Req r, JSONObject ad) {
        for (String k : "addressee mobile province city county detailAddress".split(" "))
            need(r.str(k) != null && !r.str(k).trim().isEmpty(), "请填写完整地址");
        for (String k : "addressee mobile province city county detailAddress status".split(" ")) ad.put(k, r.str(k));
        if ("1".equals(r.str("status")))
            for (JSONObject o : all(st.addresses, o -> o.getIntValue("paramUserId") == ad.getIntValue("paramUserId") && o != ad)) o.put("status", "0");
        return "{}";
    }

    /** A row of the session's person (an order or address), or a 101 answer. */
    JSONObject mine(Req r, JSONObject o, String msg) {
        return need(o != null && st.account(o.getIntValue("paramUserId")).getIntValue("userId") == r.s.getIntValue("userId") ? o : null, msg);
    }

    /** 0 not started, 1 running, 2 ended. */
    static int drillStatus(JSONObject d) {
        long start = State.time(d.getString("startTime")), now = System.currentTimeMillis();
        return now < start ? 0 : now < start + d.getIntValue("duration") * 60000L ? 1 : 2;
    }

    /** A drill's comments, of one team (1 red, 2 blue) or all, most liked first; by one account if given. */
    List<JSONObject> comments(int drillId, int team, int accountId) {
        List<JSONObject> l = all(st.drillComments, c -> c.getIntValue("taskId") == drillId && (team == 0 || c.getIntValue("team") == team)
                && (accountId == 0 || c.getIntValue("accountId") == accountId));
        l.sort((x, y) -> y.getIntValue("likeCount") - x.getIntValue("likeCount"));
        return l;
    }

    static double score(List<JSONObject> cs) {
        double s = 0;
        for (JSONObject c : cs)
            s += 1 + c.getIntValue("likeCount") * 0.1 + (c.getIntValue("commentCount") + c.getIntValue("forwardCount")) * 0.5 + (c.getIntValue("likeCount") >= 10 ? 5 : 0);
        return Math.round(s * 10) / 10.0;
    }

    /** TeamBean, computed from the team's comments. */
    JSONObject team(int drillId, int team) {
        List<JSONObject> cs = comments(drillId, team, 0);
        int thumbs = 0, responses = 0, forward = 0, hot = 0;
        for (JSONObject c : cs) {
            thumbs += c.getIntValue("likeCount");
            responses += c.getIntValue("commentCount");
            forward += c.getIntValue("forwardCount");
            if (c.getIntValue("likeCount") >= 10) hot++;
        }
        return obj("score", score(cs), "comments", cs.size(), "thumbs", thumbs, "responses", responses, "forward", forward, "hotComments", hot);
    }

    JSONObject drillRow(JSONObject d, int accountId) {
        JSONObject m = find(d.getJSONArray("members"), "id", accountId);
        JSONObject o = obj("taskStatus", drillStatus(d), "curSysDate", State.now(), "userTeam", m == null ? 0 : m.getIntValue("team"),
                "userStatus", m == null ? 0 : m.getIntValue("signed"), "userTotal", d.getJSONArray("members").size(),
                "ateamScore", team(d.getIntValue("id"), 1).get("score"), "bteamScore", team(d.getIntValue("id"), 2).get("score"));
        for (String k : "id keyword duration typeId startTime url custName".split(" ")) o.put(k, d.get(k));
        return o;
    }

    /** DrillArticleListBean rows (the comments with their picture's address). */
    List<JSONObject> commentRows(List<JSONObject> cs) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : cs)
            rows.add(State.copy(c).fluentPut("fmtPublishTimeStr", c.getString("publishTime").substring(5, 16))
                    .fluentPut("imgUrl", c.get("imgFile") == null ? "" : b.baseUrl() + "api/file/" + c.get("imgFile")));
        return rows;
    }

    /** MyDetailBean: the account's score and its place in its team and in the drill. */
    JSONObject myDetail(JSONObject d, int accountId) {
        JSONObject me = find(d.getJSONArray("members"), "id", accountId);
        int team = me == null ? 0 : me.getIntValue("team"), teamOrder = 1, taskOrder = 1, beaten = 0, mates = 0;
        double mine = score(comments(d.getIntValue("id"), 0, accountId));
        for (Object x : d.getJSONArray("members")) {
            JSONObject m = (JSONObject) x;
            double s = score(comments(d.getIntValue("id"), 0, m.getIntValue("id")));
            if (m.getIntValue("id") == accountId) continue;
            if (s > mine) taskOrder++;
            if (m.getIntValue("team") != team) continue;
            mates++;
            if (s > mine) teamOrder++;
            else if (s < mine) beaten++;
        }
        return obj("score", mine, "teamOrder", me == null ? 0 : teamOrder, "taskOrder", me == null ? 0 : taskOrder,
                "exceedTeam", String.valueOf(mates == 0 ? 100 : beaten * 100 / mates));
    }

    JSONObject drill(Req r) {
        return need(find(st.drills, "id", r.num("taskId", "taskid", "id")), "演练不存在");
    }

    List<JSONObject> binds(Req r) {
        int id = b.acct(r).getIntValue("id"), site = r.num("websiteId");
        return all(st.binds, o -> o.getIntValue("paramUserId") == id && (site == 0 || o.getIntValue("websiteId") == site));
    }

    void register() {
        b.on("shop/goods/list", r -> page(all(st.goods, g -> (r.str("status") == null || r.str("status").isEmpty() || r.str("status").equals(g.getString("status")))
                && (!"1".equals(r.str("inventory")) || g.getIntValue("inventory") > 0)), r));
        b.on("shop/goods/getShopGoods", r -> find(st.goods, "id", r.num("id")));
        b.on("shop/order/surplus-score", r -> obj("surplusScore", st.surplus(b.acct(r).getIntValue("id"))));
        b.on("shop/order/verify", r -> {
            String why = cannotOrder(r, find(st.goods, "id", r.num("goodsId")), r.num("goodsNum"));
            return why == null ? obj("verify", "true") : why;
        });
        b.on("shop/order/order", r -> {
            JSONObject g = find(st.goods, "id", r.num("goodsId")), ad = find(st.addresses, "id", r.num("addressId"));
            int n = r.num("goodsNum");
            String why = cannotOrder(r, g, n);
            if (why == null && (ad == null || ad.getIntValue("paramUserId") != r.num("paramUserId"))) why = "请选择收货地址";
            if (why != null) return why;
            JSONObject o = State.copy(ad);
            o.putAll(obj("id", st.id(), "goodsId", g.get("id"), "goodsName", g.get("name"), "fileData", g.get("fileData"), "score", g.getIntValue("score"),
                    "count", n, "allScore", n * g.getIntValue("score"), "createTime", State.now()));
            g.put("inventory", g.getIntValue("inventory") - n);
            st.orders.add(o);
            return o;
        });
        b.on("shop/order/list", r -> {
            int id = b.acct(r).getIntValue("id");
            List<JSONObject> l = all(st.orders, o -> o.getIntValue("paramUserId") == id);
            l.sort((x, y) -> y.getString("createTime").compareTo(x.getString("createTime")));
            return page(l, r);
        });
        b.on("shop/order/getShopOrder", r -> {
            return mine(r, find(st.orders, "id", r.num("id")), "订单不存在");
        });
        b.on("shop/address/list", r -> {
            int id = b.acct(r).getIntValue("id");
            List<JSONObject> l = all(st.addresses, o -> o.getIntValue("paramUserId") == id);
            l.sort((x, y) -> y.getIntValue("status") - x.getIntValue("status"));
            return page(l, r);
        });
        b.on("shop/address/add", r -> {
            JSONObject ad = obj("id", st.id(), "paramUserId", b.acct(r).getIntValue("id"));
            Object res = address(r, ad);
            if ("{}".equals(res)) st.addresses.add(ad);
            return res;
        });
        b.on("shop/address/edit", r -> address(r, mine(r, find(st.addresses, "id", r.num("id")), "地址不存在")));

        b.on("drill/task/pageTask", r -> {
            int id = b.acct(r).getIntValue("id");
            String kw = r.str("keyword");
            long from = State.time(r.str("startDate")), to = State.time(r.str("endDate"));
            List<JSONObject> rows = new ArrayList<>();
            JSONObject a = b.acct(r); // an admin sees its unit's drills, a user those it is a member of
            for (JSONObject d : all(st.drills, d -> b.isAdmin(a) ? d.getString("custName").equals(a.getString("custName")) : find(d.getJSONArray("members"), "id", id) != null)) {
                long t = State.time(d.getString("startTime"));
                if ((kw == null || d.getString("keyword").contains(kw)) && (from == 0 || t >= from) && (to == 0 || t < to + 86400000L) && TaskRoutes.inDays(t, r.str("days")))
                    rows.add(drillRow(d, id));
            }
            rows.sort((x, y) -> y.getString("startTime").compareTo(x.getString("startTime")));
            return ok(page(rows, r));
        });
        b.on("drill/task/taskInfo", r -> ok(drillRow(drill(r), b.acct(r).getIntValue("id"))));
        b.on("drill/task/signTask", r -> {
            need(find(drill(r).getJSONArray("members"), "id", b.acct(r).getIntValue("id")), "您不在该演练中").put("signed", 1);
            return ok(null);
        });
        b.on("drill/article/taskDetail", r -> ok(obj("aTeam", team(drill(r).getIntValue("id"), 1), "bTeam", team(drill(r).getIntValue("id"), 2),
                "myDetail", myDetail(drill(r), b.acct(r).getIntValue("id")))));
        b.on("drill/article/list", r -> ok(page(commentRows(comments(r.num("taskId"), r.num("type"), 0)), r)));
        b.on("drill/article/count", r -> ok(obj("aTeam", comments(r.num("taskId", "id"), 1, 0).size(), "bTeam", comments(r.num("taskId", "id"), 2, 0).size())));
        b.on("drill/task/taskHistory", r -> {
            int id = drill(r).getIntValue("id");
            return ok(null).fluentPut("detail", obj("aTeam", team(id, 1), "bTeam", team(id, 2)))
                    .fluentPut("redCommentList", obj("result", commentRows(comments(id, 1, 0))))
                    .fluentPut("blueCommentList", obj("result", commentRows(comments(id, 2, 0))));
        });
        b.on("h5/drill/task/shareUrl", r -> ok(obj("shareUrl", drill(r).get("url"))));

        b.on("zhAccount/getBindList", r -> {
            JSONArray out = new JSONArray();
            for (Object x : st.websites) {
                JSONObject w = State.copy((JSONObject) x), bd = null;
                for (JSONObject o : binds(r)) if (o.getIntValue("websiteId") == w.getIntValue("id")) bd = o;
                out.add(w.fluentPut("bindStatus", bd == null ? 0 : 1).fluentPut("loginName", bd == null ? "" : bd.get("loginName")));
            }
            return ok(out);
        });
        b.on("zhAccount/addAccount", r -> {
            need(find(st.websites, "id", r.num("websiteId")), "平台不存在");
            st.binds.removeAll(binds(r));
            st.binds.add(obj("paramUserId", b.acct(r).getIntValue("id"), "websiteId", r.num("websiteId"), "loginName", r.str("loginName"),
                    "password", r.str("password"), "loginCookie", r.str("loginCookie")));
            return ret("100", "绑定成功", null);
        });
        b.on("zhAccount/getAccount", r -> ok(need(r.num("websiteId") == 0 || binds(r).isEmpty() ? null : binds(r).get(0), "未绑定账号")));
        b.on("zhAccount/delAccount", r -> {
            st.binds.remove(need(r.num("websiteId") == 0 || binds(r).isEmpty() ? null : binds(r).get(0), "未绑定账号"));
            return ret("100", "解绑成功", null);
        });

        b.on("publish/list", r -> {
            int id = b.acct(r).getIntValue("id");
            String kw = r.str("keyWord");
            List<JSONObject> l = all(st.messages, m -> m.getIntValue("accountId") == id && (kw == null || (m.getString("title") + m.getString("content")).contains(kw)));
            l.sort((x, y) -> Long.compare(y.getLongValue("createTime"), x.getLongValue("createTime")));
            JSONObject p = page(l, r);
            for (Object m : p.getJSONArray("result")) ((JSONObject) m).put("read", true);
            return p;
        });
        b.on("tencent/account/unReadMsgNum", r -> {
            int id = b.acct(r).getIntValue("id");
            return ok(obj("allC2CUnreadMsgNum", all(st.messages, m -> m.getIntValue("accountId") == id && !m.getBooleanValue("read")).size()));
        });
        b.on("mobile/log/add", r -> {
            st.logs.add(State.copy(r.b).fluentPut("createTime", State.now()));
            BackendStandIn.log("app log: " + r.b.toJSONString());
            return ok(null);
        });
    }
}
