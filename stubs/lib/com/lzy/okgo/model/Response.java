// Stand-in for OkGo (com.lzy.okgo), not served by any registry here: the result handed to the
// callbacks, wrapping OkHttp's response.
package com.lzy.okgo.model;

/**
 * Parsed body (success only) and the OkHttp response (null when no answer came).
 */
public class Response<T> {

    private final T body;
    private final okhttp3.Response rawResponse;

    public Response(T body, okhttp3.Response rawResponse) {
        this.body = body;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    /** HTTP status, or -1 when no answer came. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }
}
