/*
 * The model operations that TaskTodayMultiplePresenter drives, though the presenter holds the
 * concrete TaskTodayMultipleModel. No method returns its result. Each method reports through the
 * callback it is given, so the caller learns the outcome only when that callback fires. Cookies
 * and ids are passed in as strings, and the model does not read them from the view.
 */
package elmemex.com.wp.view.m_MVP.model;

import java.util.List;

import elmemex.com.wp.response.BindListResponse;
import elmemex.com.wp.view.m_MVP.call_back.ResultCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultReBindCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultThirdCallBack;
import elmemex.com.wp.view.m_MVP.call_back.ResultWbCallBack;

public interface ITaskTodayMultipleModel {

    void getShareWeiBoWebSitId(String shareWeiboUrl, String cookie, String receiverId, ResultCallBack callBack);

    void getShareWeb(String shareWeiboUrl, int webSiteId, String cookie, String receiverId, ResultCallBack callBack);

    /**
     * Resolves a numeric site id from the URL against the list of bound entries; the presenter
     * casts the success value to Integer.
     */
    void getWebSiteId(String webUrl, List<BindListResponse.ReturnDataBean> bindList, ResultCallBack callBack);

    /**
     * Success yields two strings; the presenter passes both to getCookieSuccess.
     */
    void getCookie(String serverUrl, String webUrl, int webSiteId, String cookie, String receiverId, ResultCallBack callBack);

    void sendThePaPer(String message, String webUrl, String newsCookie, ResultReBindCallBack callBack);

    void sendWangYiMessage(String message, String webUrl, String newsCookie, ResultThirdCallBack callBack);

    void sendMessage(String message, String webUrl, String newsCookie, ResultCallBack callBack);

    void getTengxunNewsID(String newsCookie, String message, String webUrl, ResultCallBack callBack);

    void sendTengXunMessage(String newsCookie, String message, String tengXunId, String webUrl, ResultCallBack callBack);

    void sendIFengMessage(String webUrl, String newsCookie, String message, ResultCallBack callBack);

    void getWeboCookie(String weiboAccount, String weiboPwd, int loginMethod, String appCookie, String receiverId, ResultCallBack callBack);

    void sendSoHuMessage(String cookie, String message, String webUrl, ResultCallBack callBack);

    void sendWeiboMessage(String sinaCookie, String newsList, String webUrl, String serverUrl, ResultWbCallBack callBack);

    /**
     * Differs from sendWeiboMessage only by letter case. The presenter's sendWeiBoMessage calls
     * this one, and sendWbMessage calls the other.
     */
    void sendWeiBoMessage(String sinaCookie, String newsList, String webUrl, String serverUrl, ResultWbCallBack callBack);

    void sendSINAMessage(String sinaCookie, String newsList, String webUrl, ResultWbCallBack callBack);

}
