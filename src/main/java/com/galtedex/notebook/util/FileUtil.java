/*
 * Small helpers for local files: existence checks, deletion, directory creation, saving a Bitmap,
 * and the app's private database folder. Every method that takes a path treats a null or empty one
 * as failure and reports it with false or null.
 */
package com.galtedex.notebook.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.galtedex.notebook.app.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static final String TAG = "FileUtil";

    /**
     * Creates the directory, under the app's own files folder, if it is absent. Returns null if it
     * cannot be created.
     */
    public static File getDBPath() {
        // getFile makes any missing level of YLNotebook/db, so the first call creates the folders
        // and later calls simply find them.
        File dir = getFile(new File(BaseApplication.application.getFilesDir(), "YLNotebook/db").getPath());
        if (dir != null) {
            return dir;
        }
        return null;
    }

    public static boolean isFileExists(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    public static String saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return null;
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(path);
            // Always writes JPEG at full quality, whatever extension the path has. A false result
            // from compress gives null, and the finally block closes the stream on every route.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                return null;
            }
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static boolean deleteFile(String filename) {
        if (filename == null || filename.length() == 0) {
            return false;
        }
        File file = new File(filename);
        if (file.exists()) {
            // Also false when the delete itself fails, so a caller cannot tell a missing file from
            // a failed delete.
            return file.delete();
        }
        return false;
    }

    public static boolean checkFile(String path) {
        // An empty path returns false without logging; both other outcomes log at error level.
        if(TextUtils.isEmpty(path))return false;
        File file = new File(path);
        if (file.exists()) {
            Log.e(TAG, "文件存在 path = " + path);
            return true;
        }
        Log.e(TAG, "文件不存在 path = " + path);
        return false;
    }

    public static File getFile(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return null;
        }
        File file = new File(filePath);
        // exists() is true for a plain file too, so an existing file is returned as is. Otherwise
        // mkdirs builds the directory and any missing parents.
        if (file.exists() || file.mkdirs()) {
            return file;
        }
        return null;
    }
}
