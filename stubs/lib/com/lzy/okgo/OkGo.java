// Stand-in for OkGo (com.lzy.okgo), not served by any registry here: the members this app calls,
// handing the work to OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

/**
 * Entry point: request builders and the one OkHttpClient every request goes through.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the client that every later request uses (the app installs one with its interceptor).
     */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        // A null client is stored, unlike OkGo, which throws; the next execute then fails at
        // newCall.
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    /**
     * A PUT with an empty body; only headers travel with it.
     */
    public static <T> Request<T> put(String url) {
        return new Request<>("PUT", url);
    }
}
