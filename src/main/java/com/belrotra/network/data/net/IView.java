package com.belrotra.network.data.net;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * What a screen (AppActivity, BaseFragment) gives the Presenter for a request and takes back.
 */
public interface IView<T> {

    /** The screen the loading dialog shows on. */
    Activity viewActivity();

    String getUrl();

    HashMap<String, String> getHashMap();

    JSONObject getJsonObject();

    String reType();

    Class classType();

    boolean Loading();

    String getHint();

    String getFile();

    String getKey();

    void success(T bean);

    void fail(T bean);

    void error(String message);

    void getNull(String body);

    void onRefresh();

    void onLoadMore();
}
