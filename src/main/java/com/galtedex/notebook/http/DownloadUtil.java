/*
 * Downloads a URL into dir/name with the shared OkHttp client and reports through a listener on
 * OkHttp's background thread. A non-2xx status, or any IO error while writing, goes to
 * onDownloadFailed. Otherwise onDownloading fires each time the percentage changes, and
 * onDownloadSuccess follows with the file. The response is closed on every outcome of onResponse.
 */
package com.galtedex.notebook.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载。回调在OkHttp的线程上。
 */
public class DownloadUtil {

    public static void download(String url, final String dir, final String name, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        HttpUtil.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, name);
                try {
                    if (!response.isSuccessful()) {
                        // Thrown into the catch below, so an HTTP error takes the same failure
                        // path as an IO error.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; the total > 0 check
                    // below then suppresses every progress callback.
                    long total = response.body().contentLength();
                    // Creates missing folders, but its result is not checked, so a failure shows
                    // up as an IOException when the stream opens below.
                    new File(dir).mkdirs();
                    InputStream is = response.body().byteStream();
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        int len;
                        // Starting at -1 makes the first chunk report, even when it rounds down to
                        // 0%.
                        int progress = -1;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // only when the percentage changes, not for every chunk
                            if (total > 0 && sum * 100 / total != progress) {
                                // Integer division truncates: 512 of 1000 bytes gives 51, so 100
                                // is reported only once every byte has arrived.
                                progress = (int) (sum * 100 / total);
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    // Runs after try-with-resources has closed the stream, so the file is complete
                    // on disk.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**@param progress 0-100*/
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
