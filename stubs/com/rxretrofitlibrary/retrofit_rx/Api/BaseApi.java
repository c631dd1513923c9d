/*
 * Stand-in for the rxretrofitlibrary module's BaseApi (a local module, not published): the settings
 * of one backend request (cookie header, paging, progress flag, context, user name). The app's
 * model maps the answer through call(String), which hands the body on unchanged unless a request
 * builder overrides it.
 */
package com.rxretrofitlibrary.retrofit_rx.Api;

import android.content.Context;

import com.rxretrofitlibrary.retrofit_rx.utils.GlobalValue;

import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Func1;

public abstract class BaseApi implements Func1<String, String> {
    private String header;
    private int pageNo;
    private int pageSize;
    private boolean showProgress = true;
    private Context context;
    private String userName;

    public abstract Observable getObservable(Retrofit retrofit);

    @Override
    public String call(String body) {
        return body;
    }

    public String getUrl() {
        return GlobalValue.BASEURL;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
