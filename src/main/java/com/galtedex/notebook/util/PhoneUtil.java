/*
 * Reads device facts from Build, and identifiers from the telephony service and secure settings,
 * always through the application context. The identifier methods check permissions first. They
 * turn any exception into the value gathered so far or an empty string.
 */
package com.galtedex.notebook.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galtedex.notebook.app.BaseApplication;

/**
 * 手机相关信息，系统版本  设备型号等
 */
public class PhoneUtil {

    /**
     * 系统版本号
     **/
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 手机型号
     **/
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 手机厂商
     **/
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        // Example: brand B, model M and release R give "B/M/R".
        return getDeviceBrand() + "/" + getSystemModel() + "/" + getSystemVersion();
    }

    /**
     * 获取IMEI
     */
    public static String getDeviceIMEI() {
        String deviceID = "";
        Context context = BaseApplication.application;
        // An exception in either lookup ends the method with whatever was gathered before it,
        // possibly an empty string.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The device id is read only with READ_PHONE_STATE granted. Otherwise, or when that id
            // comes back empty, ANDROID_ID is used instead.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (null != tm) {
                    deviceID = tm.getDeviceId();
                }
            }
            if (TextUtils.isEmpty(deviceID)) {
                deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
        }
        return deviceID;
    }
    public static final String getPhoneNumber() {
        try {
            TelephonyManager mTelephonyMgr = (TelephonyManager) BaseApplication.application.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns "" only when all three permissions are denied; any one of them is enough to
            // go on.
            if (ActivityCompat.checkSelfPermission(BaseApplication.application, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(BaseApplication.application, Manifest.permission.READ_PHONE_NUMBERS)  != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(BaseApplication.application, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            String phonenumber = mTelephonyMgr.getLine1Number();
            // A null number throws here, and the catch returns "". Only the first three characters
            // are dropped, so "+86123" gives "123", while a number with "+86" in the middle loses
            // its first three characters instead.
            if (phonenumber.contains("+86")) {
                phonenumber = phonenumber.substring(3, phonenumber.length());
            }
            return phonenumber;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
