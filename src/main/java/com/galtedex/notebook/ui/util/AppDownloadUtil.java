/*
 * Downloads an APK into the activity's cache directory, shows its progress in a modal
 * ProgressDialog, and hands the finished file to ApkUtil for installation. initProgressDialog must
 * run before downloadApk, because each download callback uses the shared progressDialog field.
 * Every callback goes through the caller's Handler, so the dialog and toast are touched on that
 * handler's thread.
 */
package com.galtedex.notebook.ui.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.galtedex.notebook.http.DownloadUtil;
import com.galtedex.notebook.util.ApkUtil;
import com.galtedex.notebook.util.ToastUtil;

import java.io.File;

/**
 * 应用下载工具类
 */
public class AppDownloadUtil {

    private ProgressDialog progressDialog;

    /**
     * 下载apk
     * @param apkUrl apk下载地址
     */
    public void downloadApk(final Activity activity, final Handler handler, String apkUrl){
        // The millisecond timestamp gives each call its own file name, such as
        // "1234567890123.apk".
        final String apkName = System.currentTimeMillis() + ".apk";
        final String path = activity.getCacheDir().getAbsolutePath();
        DownloadUtil.download(apkUrl, path, apkName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        // The install path is rebuilt from path and apkName rather than taken from
                        // the callback's file, so it relies on DownloadUtil saving under exactly
                        // that name.
                        ApkUtil.installApk(activity, new File(path + "/" + apkName));
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The progress value is shown as given, so 42 is displayed as "Downloading
                        // 42%".
                        progressDialog.setMessage("Downloading " + progress + "%");
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        ToastUtil.showToast("下载失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * 初始化进度对话框
     */
    public void initProgressDialog(Activity activity){
        // The dialog cannot be cancelled by the user, so it stays on screen until the success or
        // failure callback cancels it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

}
