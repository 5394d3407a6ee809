/*
 * A base class for OkGo callbacks that turns the raw answer into clazz with Gson and shows a
 * loading dialog from onStart until onFinish. Subclasses supply the success and error handlers.
 * The dialog is made only when showLoading is set and the context is an Activity that is not
 * finishing.
 */
package com.belrotra.network.data.net;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.Request;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * OkGo callback for the screens' fixed-URL requests: parses the answer with Gson into the class,
 * and shows a loading dialog with the hint while the request runs when showLoading is set.
 */
public abstract class StartCallback<T> extends AbsCallback<T> {

    private final Class<T> clazz;
    private final Context context;
    private final String hint;
    private final boolean showLoading;
    /**
     * Null when no dialog was shown; onFinish then does nothing.
     */
    private QMUITipDialog dialog;

    public StartCallback(Class<T> clazz, Context context, String hint, boolean showLoading) {
        this.clazz = clazz;
        this.context = context;
        this.hint = hint;
        this.showLoading = showLoading;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body() == null ? "" : response.body().string();
        // An empty body gives null instead of a Gson error. A body that is not JSON throws out of
        // this method.
        return body.trim().isEmpty() ? null : new Gson().fromJson(body, clazz);
    }

    @Override
    public void onStart(Request<T> request) {
        if (showLoading && context instanceof Activity) {
            dialog = Presenter.showLoading((Activity) context, hint);
        }
    }

    @Override
    public void onFinish() {
        // OkGo calls this after either the success or the error handler, so the dialog closes
        // either way.
        Presenter.dismiss(dialog);
    }
}
