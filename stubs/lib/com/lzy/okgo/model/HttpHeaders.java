// Stand-in for OkGo (com.lzy.okgo), not served by any registry here: the request headers the app
// sets, handed to OkHttp.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Header names and values in the order they were put; a second put of a name replaces it.
 */
public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        // Keeps null keys and values; OkGo's put skips them.
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
