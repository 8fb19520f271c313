/*
 * Wraps one private SharedPreferences file named YLNotebook behind a single eagerly built
 * instance. The instance is made on first use of the class from BaseApplication.application, so
 * that field must already be set. Setters write one key each and commit. Getters return the given
 * default when the key is absent.
 */
package com.galtedex.notebook.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.galtedex.notebook.app.BaseApplication;

public class SPUtil {

    private static final SPUtil sSPUtil = new SPUtil();

    private SharedPreferences mSharedPreferences;

    private SPUtil() {
        mSharedPreferences = BaseApplication.application.getSharedPreferences("YLNotebook", Activity.MODE_PRIVATE);
    }

    public static SPUtil instance() {
        return sSPUtil;
    }

    public void setLongValue(String key, long value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, value);
        // commit writes to disk before returning, so these setters block the calling thread.
        editor.commit();
    }

    /**
     * Reading a key with a different type than it was stored with throws ClassCastException.
     */
    public long getLongValue(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntValue(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public void setFloatValue(String key, float value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public Float getFloatValue(String key, float defaultValue) {
        return mSharedPreferences.getFloat(key, defaultValue);
    }

    public void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns null when the key is absent.
     */
    public String getStringValue(String key) {
        return mSharedPreferences.getString(key, null);
    }

    public String getStringValue(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }
}
