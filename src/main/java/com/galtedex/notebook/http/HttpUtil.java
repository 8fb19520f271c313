/*
 * Issues GET requests through one shared OkHttp client, adds optional query parameters, and parses
 * a successful body with Gson into the given class. The listener runs on OkHttp's thread.
 * onComplete gets the parsed object. Transport failures (code -1), non-2xx statuses, and read or
 * parse exceptions all go to onInternError.
 */
package com.galtedex.notebook.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET请求，结果由Gson解析。回调在OkHttp的线程上。
 */
public class HttpUtil {

    /**也供DownloadUtil使用，一个客户端共用连接与线程*/
    static final OkHttpClient okHttpClient = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * @param params 追加为查询参数，可为null
     */
    public static void getRequestData(String url, Map<String, String> params, final Class<?> clazz, final HttpListener httpListener) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the caller's thread,
        // before any request starts.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry becomes an encoded query pair; for example, {id=7} turns url into
                // url?id=7.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpListener.onInternError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        httpListener.onInternError(response.code(), response.message());
                        return;
                    }
                    // result is typed Object, so the listener must cast it back to clazz; a
                    // body-read or Gson exception lands in the catch below.
                    Object result = gson.fromJson(response.body().string(), clazz);
                    httpListener.onComplete(result, response.code(), response.message());
                } catch (Exception e) {
                    // Reports the code of the response that was otherwise successful, with the
                    // exception message, which may be null.
                    httpListener.onInternError(response.code(), e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    public interface HttpListener {
        void onComplete(Object result, int responseCode, String msg);

        void onInternError(int responseCode, String msg);
    }
}
