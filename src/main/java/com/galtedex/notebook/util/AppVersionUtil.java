/*
 * Reads this app's own package record from the PackageManager, looked up by package name through
 * the application context. Each method does its own lookup with no extra flags. When the lookup
 * fails, it falls back to 0 or an empty string.
 */
package com.galtedex.notebook.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galtedex.notebook.app.BaseApplication;

public class AppVersionUtil {
    public static int getVersionCode() {
        PackageManager packageManager = BaseApplication.application.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(BaseApplication.application.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        PackageManager packageManager = BaseApplication.application.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(BaseApplication.application.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public static String getApplicationId() {
        String pkName = "";
        try {
            PackageManager pm = BaseApplication.application.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(BaseApplication.application.getPackageName(), 0);
            // Reads the name back from the package record, so on success it matches
            // getPackageName.
            pkName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkName;
    }
}
