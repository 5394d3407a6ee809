/*
 * Wraps one Gson parse, with a new default Gson each time, so callers check getBean() for null
 * instead of catching exceptions.
 */
package com.belrotra.huisou.activity.web;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses a JSON text into the given class with Gson; getBean() is null when it does not parse.
 */
public class HttpJsonBean<T> {

    private T bean;

    public HttpJsonBean(String json, Class<T> type) {
        try {
            bean = new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            bean = null;
        }
    }

    public T getBean() {
        return bean;
    }
}
