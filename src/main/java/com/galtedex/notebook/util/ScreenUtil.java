/*
 * Reports screen and system-bar sizes in pixels and converts dp to pixels. It uses the
 * application's resources except where an Activity or Context is passed in. The bar heights are
 * looked up by resource name or through reflection, and each returns 0 when its lookup fails.
 * getWidth and getHeight read the display once and keep the value in static fields.
 */
package com.galtedex.notebook.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.galtedex.notebook.app.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ScreenUtil {
    public static int getNavigationBarHeight() {
        int result = 0;
        // Returns 0 when no bar is expected or the system has no navigation_bar_height dimension.
        if (checkDeviceHasNavigationBar()) {
            Resources res = BaseApplication.application.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public static boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        boolean hasMenuKey = ViewConfiguration.get(BaseApplication.application).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A bar is assumed only when the device has neither a permanent menu key nor a back key.
        // The non-short-circuit & evaluates both sides but gives the same result as &&.
        if (!hasMenuKey & !hasBackKey) {
            hasNavigationBar = true;
        }
        return hasNavigationBar;

    }

    public static int getVirtualBarHeight() {
        int vh = 0;
        WindowManager windowManager = (WindowManager) BaseApplication.application.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // Real height minus usable height, e.g. 2340 − 2214 = 126 px of bars; any reflection
            // failure leaves 0.
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static int getWidth() {
        // 0 means not read yet; after the first read, later changes such as rotation are not
        // picked up.
        if (screenWidth == 0) {
            screenWidth = BaseApplication.application.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int getHeight() {
        if (screenHeight == 0) {
            screenHeight = BaseApplication.application.getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    public static int getHeightAll(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics give the full display height, including areas taken by system bars.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int dipToPX(float dip) {
        // Zero and negative sizes give 0 without a lookup.
        if (dip <= 0)
            return 0;
        int r = 0;
        try {
            // The cast truncates: 10 dp at density 2.625 is 26.25, so 26 px.
            r = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, BaseApplication.application.getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    public static int getTopBarHeight(Context context) {
        int statusBarHeight = 0;
        // 获取status_bar_height资源的ID
        try {
            // Looks up the status_bar_height dimension id in the platform's internal resource
            // class, then resolves it through the given context.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
