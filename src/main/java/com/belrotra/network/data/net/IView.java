/*
 * The contract between a screen and Presenter. The screen supplies the URL path, parameters, body
 * and options, and receives the result through the callbacks, which Presenter always calls on the
 * main thread. The defaults let a screen implement only what it uses. Help calls onRefresh and
 * onLoadMore; Presenter does not.
 */
package com.belrotra.network.data.net;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * What a screen (AppActivity, BaseFragment) gives the Presenter for a request and takes back. A
 * screen overrides the defaults it needs: a GET with a loading dialog whose answers are ignored.
 */
public interface IView<T> {

    /** The screen the loading dialog shows on. */
    Activity viewActivity();

    String getUrl();

    HashMap<String, String> getHashMap();

    JSONObject getJsonObject();

    /**
     * Must be lower case: "get", or a form method such as "post". The values that start with
     * "json" are for jsonrequest.
     */
    default String reType() {
        return "get";
    }

    /**
     * Gson parses into this class and the result is cast to T unchecked. The default Object gives
     * Gson's maps and lists, not T.
     */
    default Class classType() {
        return Object.class;
    }

    default boolean Loading() {
        return true;
    }

    default String getHint() {
        return "网络请求中...";
    }

    default String getFile() {
        return null;
    }

    default String getKey() {
        return null;
    }

    default void success(T bean) {
    }

    default void fail(T bean) {
    }

    default void error(String message) {
    }

    default void getNull(String body) {
    }

    default void onRefresh() {
    }

    default void onLoadMore() {
    }
}
