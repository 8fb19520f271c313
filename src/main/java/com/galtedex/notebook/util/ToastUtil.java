/*
 * Shows centred short or long toasts using the application context. One shared Toast is kept, so
 * each new message cancels the toast still on screen before it is replaced.
 */
package com.galtedex.notebook.util;

import android.view.Gravity;
import android.widget.Toast;

import com.galtedex.notebook.app.BaseApplication;

public class ToastUtil {

    private static Toast toast;

    public static void showToast(final String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.application, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(final String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.application, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
