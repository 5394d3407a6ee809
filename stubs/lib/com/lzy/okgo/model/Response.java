// Stand-in for OkGo (com.lzy.okgo), not served by any registry here: the result handed to the
// callbacks, wrapping OkHttp's response.
package com.lzy.okgo.model;

/**
 * Parsed body (success only), the failure (error only) and the OkHttp response (null when no
 * answer came). The raw response's body is buffered, so an error body can be read on the main
 * thread.
 */
public class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    public Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    /** HTTP status, or -1 when no answer came. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public Throwable getException() {
        return exception;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
