/*
 * Stand-in for the rxretrofitlibrary module's RxRetrofitApp: keeps the Application the app
 * registers at start.
 */
package com.rxretrofitlibrary.retrofit_rx;

import android.app.Application;

public class RxRetrofitApp {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
