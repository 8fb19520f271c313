/*
 * Reports the language and country of the app's current resource configuration. The values are
 * read fresh on each call, so a configuration change shows on the next call.
 */
package com.galtedex.notebook.util;

import com.galtedex.notebook.app.BaseApplication;

/**
 * 获取语言
 */

public class CountryUtil {


    // 获取系统的语言环境
    public static boolean isChinaLanguage() {

        boolean isChinaLanguage = false;
        String chinaLanguage = BaseApplication.application.getResources().getConfiguration().locale.getLanguage();
        // This is a substring match, so any language code containing "zh" counts.
        if (chinaLanguage.contains("zh")) {
            isChinaLanguage = true;
        }

        return isChinaLanguage;
    }

    public static String getLanguage() {

        return BaseApplication.application.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getCountryLocale() {

        String countryLocale;
        String pLanguage = BaseApplication.application.getResources().getConfiguration().locale.getLanguage();

        // Example: language "en" and country "US" give "en_US"; an empty country gives "en_".
        countryLocale = pLanguage + "_" + BaseApplication.application.getResources().getConfiguration().locale.getCountry();

        return countryLocale;

    }


}
