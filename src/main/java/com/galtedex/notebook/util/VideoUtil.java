/*
 * Takes one Bitmap frame from a local video file with MediaMetadataRetriever. It returns null if
 * reading fails, and the retriever is released in every case.
 */
package com.galtedex.notebook.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoUtil {

    public static Bitmap getLocalVideoFirstFrame(String localVideoPath){
        return getLocalVideoOneFrame(localVideoPath, 0);
    }

    public static Bitmap getLocalVideoOneFrame(String localVideoPath, long timeUs){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try{
            retriever.setDataSource(localVideoPath);
            Bitmap mBitmap;
            // A value of 0 uses the no-argument getFrameAtTime. Any other value is multiplied by
            // 1000 because getFrameAtTime expects microseconds, so 2 becomes 2000.
            if(timeUs == 0){
                mBitmap = retriever.getFrameAtTime();
            }else{
                mBitmap = retriever.getFrameAtTime(timeUs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
            }
            return mBitmap;
        }catch (Exception e){
            return null;
        }finally {
            try {
                // Exceptions from release are swallowed so that they do not replace the frame or
                // the null being returned.
                retriever.release();
            }catch (Exception e){
            }
        }
    }
}
