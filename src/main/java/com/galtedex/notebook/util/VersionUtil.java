/*
 * Reads the installed app's versionName from the package manager. If the package lookup throws
 * NameNotFoundException, it logs the error and returns an empty string.
 */
package com.galtedex.notebook.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galtedex.notebook.app.BaseApplication;

public class VersionUtil {

    public static String versionName() {
        PackageManager packageManager = BaseApplication.application.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(BaseApplication.application.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
