package com.lorsara.salse.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.koin.java.KoinJavaComponent;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Form posts over the app's OkHttpClient (the one Koin provides, with the X-Device-Id interceptor
 * and the cache), answering on the main thread, and Gson parsing of the replies.
 */
public class OkHttpUtils {

    /**
     * Java on purpose: implementers override with IOException or IOException?, String or String?,
     * which only a Java interface accepts.
     */
    public interface CallBack {
        void onFailure(IOException e);

        void onResponse(String response);
    }

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpUtils newInstance(Context context) {
        return new OkHttpUtils(KoinJavaComponent.get(OkHttpClient.class));
    }

    /**
     * Posts params form-urlencoded, each value as its String.valueOf. The tag is set on the
     * request. A reply outside 2xx counts as a failure.
     */
    public void postAsyncData(String url, Map<String, ?> params, String tag, final CallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .post(form.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> callBack.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("Unexpected code " + response.code() + " for " + url);
                        mainHandler.post(() -> callBack.onFailure(e));
                        return;
                    }
                    final String content = body.string();
                    mainHandler.post(() -> callBack.onResponse(content));
                } catch (final IOException e) {
                    mainHandler.post(() -> callBack.onFailure(e));
                }
            }
        });
    }

    public static <T> T covertObj(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
