// Stand-in for OkGo (com.lzy.okgo), not served by any registry here: the request builder the app
// chains (tag, headers, execute), handing the call to OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * One request: method, URL, tag and headers, sent through {@link OkGo#getOkHttpClient()}.
 */
public class Request<T> {

    private final String method;
    private final String url;
    private Object tag;
    private HttpHeaders headers;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** The tag of the OkHttp call. */
    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> headers(HttpHeaders headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Sends the request asynchronously: 2xx goes to onSuccess, anything else to onError, then
     * onFinish, all on the main thread.
     */
    public void execute(AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.getHeaders().entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        builder.method(method, "GET".equals(method) ? null : RequestBody.create(null, new byte[0]));
        Handler main = new Handler(Looper.getMainLooper());
        // Runs on the thread that called execute; OkGo posts onStart to the main thread before
        // sending.
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkGo hands the IOException to onError inside the response; here it is dropped,
                // so onError sees only code() -1.
                deliver(main, callback, new Response<>(null, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                okhttp3.Response buffered = raw;
                try (ResponseBody body = raw.body()) {
                    buffered = raw.newBuilder()
                            .body(ResponseBody.create(body.contentType(), body.bytes())).build();
                    // Any non-2xx status reaches onError unconverted; OkGo 3 sends only 404 and
                    // 5xx there and passes other codes, such as 401 or 422, to convertResponse.
                    if (!buffered.isSuccessful()) {
                        deliver(main, callback, new Response<>(null, buffered), false);
                        return;
                    }
                    T parsed = callback.convertResponse(buffered);
                    deliver(main, callback, new Response<>(parsed, buffered), true);
                } catch (Throwable t) {
                    deliver(main, callback, new Response<>(null, buffered), false);
                }
            }
        });
    }

    private static <T> void deliver(Handler main, AbsCallback<T> callback, Response<T> response,
                                    boolean success) {
        main.post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
