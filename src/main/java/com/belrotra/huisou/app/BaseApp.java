/*
 * Runs once at process start. It records the screen width and initializes HttpConfig, then sets
 * LeanCloud's cache folders and its main-thread scheduler before calling AVOSCloud.initialize. The
 * server passed in is the one HttpConfig reports, or the built-in default when that is null.
 */
package com.belrotra.huisou.app;

import com.belrotra.network.HuiSouCation;
import com.belrotra.network.data.net.HttpConfig;

import cn.leancloud.cache.InMemorySetting;
import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.AppConfiguration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.HttpUrl;

/**
 * The manifest's application: sets up the HTTP client with the server setting and LeanCloud,
 * whose TestBean record StartActivity reads.
 */
public class BaseApp extends HuiSouCation {

    /**
     * Display width in pixels at app start; it is set only here, so rotation does not update it.
     */
    public static int mScreenWidth;

    private static final String LEAN_APP_ID = "huisou-lean-app";
    private static final String LEAN_APP_KEY = "huisou-lean-key";
    private static final String LEAN_SERVER = "https://service.example/";

    @Override
    public void onCreate() {
        super.onCreate();
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        HttpConfig.init();
        // All LeanCloud cache folders sit under one "leancloud" folder in the app's cache
        // directory, which the system may clear.
        String cache = getCacheDir().getAbsolutePath() + "/leancloud/";
        AppConfiguration.configCacheSettings(cache, cache + "file/", cache + "query/", cache + "command/",
                cache + "analytics/", cache + "important/", new InMemorySetting());
        AppConfiguration.config(true, AndroidSchedulers::mainThread);
        HttpUrl server = HttpConfig.server();
        AVOSCloud.initialize(LEAN_APP_ID, LEAN_APP_KEY, server != null ? server.toString() : LEAN_SERVER);
    }
}
