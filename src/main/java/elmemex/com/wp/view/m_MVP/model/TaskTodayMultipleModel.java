/*
 * The model of the multi-site task screen. Against the app's backend it reads the user's bound
 * accounts (zhAccount/getBindList) and one bound account with its stored credential
 * (zhAccount/getAccount), with the app's session cookie; those answers arrive on the main thread.
 * With a bound account's cookie it posts the user's comment to the news site of the task's link
 * (Toutiao, ThePaper, 163, iFeng, Weibo) on a worker thread and reports from that thread, as the
 * single-site screens do. Sites whose comment interface the app does not show (Tencent News, Sohu,
 * Yidian, Sina news) answer that the link has to be done by hand.
 */
package elmemex.com.wp.view.m_MVP.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.response.WanYiGetNewsInfoResponse;
import elmemex.com.wp.response.WanYiSendMessageResponse;
import elmemex.com.wp.util.HttpPost;
import elmemex.com.wp.util.Id2MidUtil;
import elmemex.com.wp.util.WanYiHttpUtil;
import elmemex.com.wp.view.m_MVP.bean.TodaySendMessageBean;
import elmemex.com.wp.view.m_MVP.call_back.ResultCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultReBindCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultThirdCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultWbCallBack;

import okhttp3.Call;
import okhttp3.MediaType;

public class TaskTodayMultipleModel implements ITaskTodayMultipleModel {

    private static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.122 Mobile Safari/537.36";
    private static final String MANUAL = "该链接暂不支持自动跟评，请手动完成！";
    private static final String NOT_BOUND = "您暂未绑定该平台账号，请先绑定";
    private static final String WANYI_PRODUCT = "a2869674571f77b5a0867c3d71db5856";
    /**
     * The sites a link can belong to, in the order the screen's checkUrlType tests them; a bound
     * entry belongs to the site whose key its websiteUrl contains.
     */
    private static final String[] SITES = {"weibo.", "qq.com", "toutiao", "163.com", "thepaper", "ifeng", "sohu", "yidianzixun", "sina."};

    /**
     * Posts a JSON body to a backend path with the app's session cookie.
     */
    private void backend(String path, String cookie, String mobile, String receiverId, Integer websiteId, StringCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        JSONObject body = new JSONObject();
        if (websiteId != null) {
            body.put("websiteId", websiteId);
        }
        body.put("paramUserId", "" + receiverId);
        body.put("platformType", "1");
        body.put("mobile", mobile);
        OkHttpUtils.postString()
                .url(GlobalValue.NomalPath() + path)
                .headers(headers)
                .content(body.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    /**
     * Reads one bound account; the answer text goes to onSuccess with extra as the second value.
     */
    private void account(String mobile, int websiteId, String cookie, String receiverId, final Object extra, final ResultCallBack callBack) {
        backend("zhAccount/getAccount", cookie, mobile, receiverId, websiteId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onFilure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onSuccess(response, extra, "");
            }
        });
    }

    @Override
    public void getShareWeiBoWebSitId(String shareWeiboUrl, String cookie, String receiverId, final ResultCallBack callBack) {
        backend("zhAccount/getBindList", cookie, shareWeiboUrl, receiverId, null, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onFilure(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    for (BindListResponse.ReturnDataBean bean : JSON.parseObject(response, BindListResponse.class).getReturnData()) {
                        if (bean.getWebsiteName().contains("新浪微博")) {
                            callBack.onSuccess(bean.getId(), bean, "");
                            return;
                        }
                    }
                    callBack.onFilure(NOT_BOUND);
                } catch (Exception e) {
                    callBack.onFilure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getShareWeb(String shareWeiboUrl, int webSiteId, String cookie, String receiverId, ResultCallBack callBack) {
        account(shareWeiboUrl, webSiteId, cookie, receiverId, null, callBack);
    }

    @Override
    public void getWebSiteId(String webUrl, List<BindListResponse.ReturnDataBean> bindList, ResultCallBack callBack) {
        for (String site : SITES) {
            if (webUrl.contains(site)) {
                for (BindListResponse.ReturnDataBean bean : bindList) {
                    if (bean.getWebsiteUrl().contains(site)) {
                        callBack.onSuccess(bean.getId(), bean, "");
                        return;
                    }
                }
                break;
            }
        }
        callBack.onFilure(NOT_BOUND);
    }

    @Override
    public void getCookie(String serverUrl, String webUrl, int webSiteId, String cookie, String receiverId, ResultCallBack callBack) {
        account(serverUrl, webSiteId, cookie, receiverId, webUrl, callBack);
    }

    @Override
    public void getWeboCookie(String weiboAccount, String weiboPwd, int loginMethod, String appCookie, String receiverId, ResultCallBack callBack) {
        account(weiboAccount, loginMethod, appCookie, receiverId, weiboPwd, callBack);
    }

    /**
     * ThePaper: the article id is the link's part after its last '_'. An answer other than
     * "发表成功" means the stored login no longer works.
     */
    @Override
    public void sendThePaPer(final String message, final String webUrl, final String newsCookie, final ResultReBindCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> param = new HashMap<>();
                    param.put("c", webUrl.substring(webUrl.lastIndexOf("_") + 1));
                    param.put("commentType", "1");
                    param.put("content", message);
                    String resultMsg = JSON.parseObject(HttpPost.getInstance().httpMessagePost("https://www.thepaper.cn/www/comment.msp", param, newsCookie)).getString("resultMsg");
                    if ("发表成功".equals(resultMsg)) {
                        callBack.onSuccess(message, message);
                    } else {
                        callBack.reBind(resultMsg);
                    }
                } catch (Exception e) {
                    callBack.onFilure(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 163: the link's page name is the thread whose docId the comment goes to.
     */
    @Override
    public void sendWangYiMessage(final String message, final String webUrl, final String newsCookie, final ResultThirdCallBack callBack) {
        final Matcher m = Pattern.compile("(.*)/(.*).html").matcher(webUrl);
        if (!m.find()) {
            callBack.onFilure(MANUAL);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String base = "https://comment.api.163.com/api/v1/products/" + WANYI_PRODUCT + "/threads/";
                    String docId = JSON.parseObject(WanYiHttpUtil.SendDataGET(base + m.group(2), new HashMap<String, String>(), newsCookie, "https://3g.163.com/touch/"), WanYiGetNewsInfoResponse.class).getDocId();
                    Map<String, String> param = new HashMap<>();
                    param.put("content", message);
                    param.put("productKey", WANYI_PRODUCT);
                    param.put("docId", docId);
                    param.put("parentId", "");
                    String answer = WanYiHttpUtil.SendDataByPost(base + docId + "/comments?ibc=newswap", param, newsCookie, "https://3g.163.com/touch/comment.html?ver=c&docid=" + docId);
                    callBack.onSuccess(JSON.parseObject(answer, WanYiSendMessageResponse.class), message, m.group(2));
                } catch (Exception e) {
                    callBack.onFilure(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Toutiao: the article id is the link's 19-digit number; errno 0 means the comment is up.
     */
    @Override
    public void sendMessage(final String message, final String webUrl, final String newsCookie, final ResultCallBack callBack) {
        final Matcher m = Pattern.compile("\\d{19}").matcher(webUrl);
        if (!m.find()) {
            callBack.onFilure(MANUAL);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = Jsoup.connect("https://www.toutiao.com/api/pc/2/data/v5/post_message/?aid=24&app_name=toutiao-web")
                            .method(Connection.Method.POST).ignoreContentType(true).timeout(5000)
                            .header("user-agent", USER_AGENT).header("referer", webUrl).header("cookie", newsCookie)
                            .data("group_id", m.group()).data("item_id", m.group()).data("text", message)
                            .execute().body();
                    JSONObject answer = JSON.parseObject(body);
                    if (answer.getIntValue("errno") == 0) {
                        callBack.onSuccess(JSON.parseObject(body, TodaySendMessageBean.class), message, message);
                    } else {
                        callBack.onFilure(body);
                    }
                } catch (Exception e) {
                    callBack.onFilure(e.getMessage());
                }
            }
        }).start();
    }

    @Override
    public void getTengxunNewsID(String newsCookie, String message, String webUrl, ResultCallBack callBack) {
        callBack.onFilure(MANUAL);
    }

    @Override
    public void sendTengXunMessage(String newsCookie, String message, String tengXunId, String webUrl, ResultCallBack callBack) {
        callBack.onFilure(MANUAL);
    }

    /**
     * iFeng: the link's last path part (before any '#') names the article; its comment page gives
     * the comment address, title and key the post needs. The answer's code is handed on.
     */
    @Override
    public void sendIFengMessage(final String webUrl, final String newsCookie, final String message, final ResultCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int end = webUrl.contains("#") ? webUrl.lastIndexOf("#") : webUrl.length();
                    String newsId = webUrl.substring(webUrl.lastIndexOf("/") + 1, end);
                    String page = Jsoup.connect("http://gentie.ifeng.com/c/comment/" + newsId).userAgent(USER_AGENT)
                            .ignoreContentType(true).followRedirects(false).execute().body();
                    Matcher info = Pattern.compile("allData\\s=\\s(.*);").matcher(page);
                    if (!info.find()) {
                        callBack.onFilure(MANUAL);
                        return;
                    }
                    JSONObject news = JSON.parseObject(info.group(1));
                    String body = Jsoup.connect("https://comment.ifeng.com/post").userAgent(USER_AGENT)
                            .header("Cookie", newsCookie).referrer("http://gentie.ifeng.com/c/comment/" + newsId)
                            .data("from", "pc").data("quote_id", "undefined").data("format", "js").data("callback", "postCmt")
                            .data("doc_url", news.getString("commentUrl")).data("docName", news.getString("title"))
                            .data("content", message).data("skey", news.getString("skey"))
                            .ignoreContentType(true).followRedirects(false).execute().body();
                    Matcher result = Pattern.compile("commentJsonVarStr___=(.*);").matcher(body);
                    if (result.find()) {
                        callBack.onSuccess(result.group(1), JSON.parseObject(result.group(1)).getString("code"), message);
                    } else {
                        callBack.onFilure(body);
                    }
                } catch (Exception e) {
                    callBack.onFilure(e.getMessage());
                }
            }
        }).start();
    }

    @Override
    public void sendSoHuMessage(String cookie, String message, String webUrl, ResultCallBack callBack) {
        callBack.onFilure(MANUAL);
    }

    public void sendYiDianMessage(String cookie, String message, String webUrl, ResultCallBack callBack) {
        callBack.onFilure(MANUAL);
    }

    /**
     * Weibo: the stored credential of a Weibo account is "token@uid"; the comment goes to the post
     * the link names through the Weibo API. A refused token asks the user to log in again.
     */
    private void weiboComment(final String sinaCookie, final String webUrl, final String message, final ResultWbCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = webUrl.contains("?") ? webUrl.substring(0, webUrl.indexOf("?")) : webUrl;
                    String mid = Id2MidUtil.Uid2Mid(url.substring(url.lastIndexOf("/") + 1));
                    Connection.Response response = Jsoup.connect("https://api.weibo.com/2/comments/create.json")
                            .method(Connection.Method.POST).ignoreContentType(true).ignoreHttpErrors(true)
                            .data("access_token", sinaCookie.split("@")[0]).data("comment", message).data("id", mid)
                            .execute();
                    if (response.statusCode() == 200) {
                        callBack.onSuccess(response.body(), mid, message);
                    } else {
                        callBack.onReload();
                    }
                } catch (Exception e) {
                    callBack.onFilure(e.getMessage());
                }
            }
        }).start();
    }

    @Override
    public void sendWeiboMessage(String sinaCookie, String newsList, String webUrl, String serverUrl, ResultWbCallBack callBack) {
        weiboComment(sinaCookie, newsList, webUrl, callBack);
    }

    @Override
    public void sendWeiBoMessage(String sinaCookie, String newsList, String webUrl, String serverUrl, ResultWbCallBack callBack) {
        weiboComment(sinaCookie, webUrl, newsList, callBack);
    }

    @Override
    public void sendSINAMessage(String sinaCookie, String newsList, String webUrl, ResultWbCallBack callBack) {
        callBack.onFilure(MANUAL);
    }
}
