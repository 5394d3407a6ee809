/*
 * Holds the API's base address and an optional redirect read from a system property, and builds
 * the OkHttpClient that OkGo and Presenter share. init must run before any request, because
 * Presenter takes its client from OkGo. The property is read again for every request, so setting
 * or clearing it takes effect on the next call without rebuilding the client.
 */
package com.belrotra.network.data.net;

import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The server setting. Requests go to BASE + the screen's Url. When the system property
 * "huisou.server" holds an address (e.g. http://127.0.0.1:8080/), one interceptor sends every
 * request there, the fixed URLs of the screens included, keeping each request's path.
 */
public class HttpConfig {

    public static final String BASE = "https://service.example/api/";

    /** The address set by "huisou.server", or null when requests go to their own hosts. */
    public static HttpUrl server() {
        String server = System.getProperty("huisou.server", "");
        // An address that HttpUrl cannot parse also gives null, so requests keep their own hosts.
        return server.isEmpty() ? null : HttpUrl.parse(server);
    }

    /** The URL with the server setting's scheme, host and port, or null when there is no setting. */
    public static HttpUrl.Builder toServer(HttpUrl url) {
        HttpUrl server = server();
        // Path, query and fragment stay those of url. A path in the server address is not added.
        return server == null ? null : url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port());
    }

    /** Builds the app's one OkHttpClient and hands it to OkGo. */
    public static void init() {
        // 15 seconds to connect and 30 to read; the other timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // An application interceptor sees each call's request once, before OkHttp
                    // follows any redirect.
                    HttpUrl.Builder url = toServer(request.url());
                    if (url != null) {
                        request = request.newBuilder().url(url.build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        OkGo.getInstance().setOkHttpClient(client);
    }
}
