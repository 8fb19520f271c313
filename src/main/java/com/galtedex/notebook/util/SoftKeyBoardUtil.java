/*
 * Shows or hides the on-screen keyboard through InputMethodManager, for a whole Activity, a single
 * View, or an EditText.
 */
package com.galtedex.notebook.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galtedex.notebook.app.BaseApplication;

public class SoftKeyBoardUtil {

    /**
     * 输入法的显示状态时，将键盘隐藏起来
     */
    public static void hideSoftKeyBoard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing unless an input method is active and the Activity has a focused view, whose
        // window token names the window to hide from.
        if (imm.isActive()) {
            View currentFocus = act.getCurrentFocus();
            if (currentFocus == null)
                return;
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }


    /**
     * 输入法的显示状态时，将键盘隐藏起来
     *
     * @param v 当前焦点
     */
    public static void hideSoftKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) BaseApplication.application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly in place.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示输入法
     */
    public static void showSoftInput(EditText editText) {
        // The view is made focusable and focused first, since showSoftInput acts on the view that
        // holds focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
