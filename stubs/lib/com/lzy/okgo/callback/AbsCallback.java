// Stand-in for OkGo (com.lzy.okgo), not served by any registry here: the callback a request
// reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/**
 * convertResponse runs on OkHttp's worker thread for 2xx answers; onStart runs on the thread that
 * calls execute; onSuccess / onError and then onFinish run on the main thread.
 */
public abstract class AbsCallback<T> {

    /** Turns a 2xx answer into the body; a throw here goes to onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Non-2xx answer, no answer, or a failed convertResponse. */
    public void onError(Response<T> response) {
    }

    /**
     * OkGo instead runs onStart on the main thread, before sending.
     */
    public void onStart(Request<T> request) {
    }

    public void onFinish() {
    }
}
