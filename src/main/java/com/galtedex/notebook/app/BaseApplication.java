/*
 * Keeps the running Application in a static field at startup, then sets up default settings before
 * any screen opens.
 */
package com.galtedex.notebook.app;

import android.app.Application;

import com.galtedex.notebook.ui.util.SetUtil;

public class BaseApplication extends Application {

    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before DBContentUtil opens the database, because its helper builds on
        // this field.
        application = this;
        // 默认卡片样式
        SetUtil.initData();
    }
}
