/*
 * Registers a saved image or video with the system media index (MediaStore). notifyAlbum hands the
 * work to ExecutorThread and picks the image or video route. Each insert method checks that the
 * file exists and builds the shared columns through initCommonContentValues. It then adds columns
 * for its media type and a MIME type taken from the extension, and inserts one row through the
 * content resolver. Every timestamp passes through getTimeWrap, so a value of 0 or less means the
 * current time.
 */
package com.galtedex.notebook.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import com.galtedex.notebook.app.BaseApplication;
import com.galtedex.notebook.http.ExecutorThread;

import java.io.File;

public class AlbumNotifyUtil {

    /**
     * Returns at once, and the insert runs later on the executor's thread. An exception thrown
     * while submitting the task is swallowed, so the caller gets no sign of failure.
     */
    public static void notifyAlbum(final boolean isVideo, final String path){
        try {
            ExecutorThread.instance().executeThread(new Runnable() {
                @Override
                public void run() {
                    if (isVideo){
                        // A timestamp of 0 makes getTimeWrap use the current time. A duration of 0
                        // is not written, so the media index takes the video's own length.
                        insertVideoToMediaStore(BaseApplication.application,path,0,0);
                    }else {
                        insertImageToMediaStore(BaseApplication.application,path,0);
                    }
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Passes 0 for width and height, so neither column is written.
     */
    public static void insertImageToMediaStore(Context context, String path, long timestamp) {
        insertImageToMediaStore(context, path, timestamp, 0, 0);
    }

    /**
     * Passes 0 for width and height, so beyond the shared columns only the date taken and a
     * positive duration are added.
     */
    public static void insertVideoToMediaStore(Context context, String path, long timestamp, long duration) {
        insertVideoToMediaStore(context, path, timestamp, 0, 0, duration);
    }


    public static void insertImageToMediaStore(Context context, String path, long timestamp, int w, int h) {
        // Stops without inserting when the path is empty or nothing exists there.
        if (!FileUtil.checkFile(path)) return;

        timestamp = getTimeWrap(timestamp);
        ContentValues values = initCommonContentValues(path, timestamp);
        // DATE_TAKEN is stored in milliseconds, unlike the second-based dates set in
        // initCommonContentValues.
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, timestamp);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // Width and height are written only above JELLY_BEAN and only when positive; otherwise
        // these columns are left out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (w > 0) {
                values.put(MediaStore.Images.ImageColumns.WIDTH, w);
            }
            if (h > 0) {
                values.put(MediaStore.Images.ImageColumns.HEIGHT, h);
            }
        }
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, getPhotoMimeType(path));

        // Inserts through the application context and skips the insert silently when either
        // context is null.
        if (context != null && context.getApplicationContext() != null) {
            context.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    public static void insertVideoToMediaStore(Context context, String path, long timestamp, int w, int h, long duration) {
        if (!FileUtil.checkFile(path)) return;

        timestamp = getTimeWrap(timestamp);
        ContentValues values = initCommonContentValues(path, timestamp);
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, timestamp);
        if (duration > 0) {
            values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (w > 0) {
                values.put(MediaStore.Video.VideoColumns.WIDTH, w);
            }
            if (h > 0) {
                values.put(MediaStore.Video.VideoColumns.HEIGHT, h);
            }
        }
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(path));
        // Unlike the image route, this uses the given context directly, so a caller must pass a
        // non-null one.
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Fills the columns shared by images and video, using the Images column names for both. The
     * timestamp is wrapped again, so a direct caller passing 0 still gets the current time. The
     * added and modified dates are in seconds, as the media index keeps them.
     */
    private static ContentValues initCommonContentValues(String path, long timestamp) {
        ContentValues values = new ContentValues();
        File file = new File(path);
        timestamp = getTimeWrap(timestamp);
        values.put(MediaStore.Images.ImageColumns.TITLE, file.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        // Integer division drops the remainder, so 12,345 ms becomes 12 s.
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, timestamp / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, timestamp / 1000);
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        // Size in bytes at the moment of the call; File.length gives 0 if the file is gone by
        // then.
        values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        return values;
    }

    private static String getPhotoMimeType(String path) {
        path = path.toLowerCase();
        // Matches the bare suffix of the lower-cased path, so "a/B.JPEG" gives image/jpeg. Any
        // unknown ending, such as webp, also falls back to image/jpeg.
        if (path.endsWith("jpg") || path.endsWith("jpeg")) {
            return "image/jpeg";
        } else if (path.endsWith("png")) {
            return "image/png";
        } else if (path.endsWith("gif")) {
            return "image/gif";
        }
        return "image/jpeg";
    }

    private static String getVideoMimeType(String path) {
        path = path.toLowerCase();
        // Same scheme: "c.3GP" gives video/3gp, while mp4, mpeg4 and every other ending give
        // video/mp4.
        if (path.endsWith("mp4") || path.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (path.endsWith("3gp")) {
            return "video/3gp";
        }
        return "video/mp4";
    }

    private static long getTimeWrap(long time) {
        // Any value of 0 or below, negatives included, becomes the current time in milliseconds.
        return time > 0 ? time : System.currentTimeMillis();
    }
}
