/*
 * The multi-site task screen as TaskTodayMultiplePresenter sees it: what it reads from the screen
 * (comment text, link, cookies, bound accounts) and the results it reports back for each site.
 */
package elmemex.com.wp.view.m_MVP.view;

import java.util.List;

import elmemex.com.wp.response.BindListResponse;

public interface TaskMultipleView {

    String getMessage();

    String getWebSite();

    void showProgress();

    void hinProgress();

    void thePaPerReBind(String msg);

    int getWebSiteId();

    String getWebUrl();

    List<BindListResponse.ReturnDataBean> getBindList();

    void TodayMessageSuccess(Object result, Object comment, String logText);

    void TodayMessageFailure(String msg);

    void ThePaPerMessageSuccess(Object comment, Object logText);

    void ThePaPerMessageFailure(String msg);

    void WanYiMessageSuccess(Object result, Object comment, Object newsId);

    void WanYiMessageFailure(String msg);

    String getNewsCookie();

    String getAppCookie();

    void getCookieSuccess(String object, String sendTo);

    void getCookieFailure(String message);

    void webUrlSuccess(int webSiteID);

    void webUrlFailure(String message);

    void sendIFengMessageSuccess(Object object, String response, String logText);

    void sendIFengMessageFailure(String message);

    void weboCookieSuccess(String cookieResponse, String logText);

    void weboCookieFailure(String message);

    void sendWeiBoMessageSuccess(Object s, Object str);

    void sendWeiboMessageFailure(String s);

    void shareWeiboCookieSuccess(String object);

    void shareWeiboCookieFailue(String message);

    void shareWeiboWebSitIdSuccess(int webSiteID);

    void shareWeiboWebSitIdFailure(String message);

    void sendWBMessageSuccess(Object response, Object accountResponse, String logText);

    void sendWBMessageFailure(String s);

    void weiboReLogin();

    void getTengXunIdSuccess(String token, String sendMsg);

    void getTengXunIdFailure(String msg);

    String getTengxunId();

    void tengxunSendMessageSuccess(Object token, Object obj);

    void tengxunSendMessageFailure(String msg);

    void sohuSendMessageSuccess(Object msg, Object response, String sendMsg);

    void sohuSendMessageFailure(String msg);

    void yidianSendMessageSuccess(Object msg, Object response, String sendMsg);

    void yidianSendMessageFailure(String msg);
}
