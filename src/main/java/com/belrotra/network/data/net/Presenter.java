/*
 * Builds an OkHttp request from what the IView supplies, sends it on the shared client, and
 * delivers the outcome on the main looper. The three entry points differ only in the body: request
 * sends a GET query or a form body, requestFile a multipart upload, and jsonrequest a JSON body.
 * All of them use builder for the URL and headers and send for the dialog and callback. One shared
 * Gson parses into classType() and the result is cast to T unchecked, so classType must match T.
 */
package com.belrotra.network.data.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belrotra.huisou.eventmodel.IsLogin;
import com.belrotra.network.SharedUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the screen's request: HttpConfig.BASE + Url with the stored token, the method from
 * reType(), and hands the answer back on the main thread.
 * 2xx with a body: success(bean); 2xx without one: success(null) and getNull(body); any other
 * status: fail(bean from the error body), and 401 also posts IsLogin(true); no answer: error().
 */
public class Presenter<T> {

    /**
     * OkHttp calls its callbacks on a background thread, so every view call and every dialog
     * change is posted here.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    private final IView<T> view;

    public Presenter(IView<T> view) {
        this.view = view;
    }

    /** Form fields from hashMap (the query for get). */
    public void request() {
        String method = view.reType();
        // The comparison is case sensitive, so only a lower case "get" puts the map into the query
        // string.
        Request.Builder builder = builder(method.equals("get"));
        if (!method.equals("get")) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : view.getHashMap().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            // Example: reType "put" with name=a sends PUT with the body name=a, form-url-encoded.
            builder.method(method.toUpperCase(), form.build());
        }
        send(builder.build());
    }

    /** A multipart POST: the hashMap fields and the file getFile() under getKey(). */
    public void requestFile() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : view.getHashMap().entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        File file = new File(view.getFile());
        body.addFormDataPart(view.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        send(builder(false).post(body.build()).build());
    }

    /** jsonObject as the body; reType() is "jsonpost", "jsonput" or "jsonpatch". */
    public void jsonrequest() {
        // Example: "jsonput" becomes "PUT". The word "json" is removed and the rest is upper
        // cased.
        String method = view.reType().replace("json", "").toUpperCase();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                view.getJsonObject().toString());
        send(builder(false).method(method, body).build());
    }

    private Request.Builder builder(boolean query) {
        // BASE ends in a slash, so getUrl must not start with one; a leading slash leaves a double
        // slash in the path.
        HttpUrl.Builder url = HttpUrl.parse(HttpConfig.BASE + view.getUrl()).newBuilder();
        if (query) {
            for (Map.Entry<String, String> entry : view.getHashMap().entrySet()) {
                // addQueryParameter encodes keys and values, so the map holds plain text.
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // Token type and token are joined as StartActivity joins them.
        return new Request.Builder().url(url.build())
                .header("Accept", "application/json")
                .header("Authorization", SharedUtil.getString("bearer", "") + SharedUtil.getString("access_token", ""));
    }

    private void send(Request request) {
        // The dialog is made before the call is queued, and the callback captures it, so each
        // request closes its own dialog even when several run at once.
        QMUITipDialog dialog = view.Loading() ? showLoading(view.viewActivity(), view.getHint()) : null;
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, timeouts and cancels arrive here, with no status code.
                MAIN.post(() -> {
                    dismiss(dialog);
                    view.error(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read on this background thread because string() blocks and can be
                // read only once. The posted lambda then gets only plain values.
                String body = response.body() == null ? "" : response.body().string();
                MAIN.post(() -> {
                    dismiss(dialog);
                    deliver(code, body);
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(int code, String body) {
        // The status decides the path before the body is examined, so a 2xx answer always counts
        // as success, whatever its JSON says.
        if (code >= 200 && code < 300) {
            // A 204, or a 200 carrying only whitespace, calls success(null) and then getNull with
            // the raw body. A body of the JSON literal null gives success(null) without getNull.
            if (body.trim().isEmpty()) {
                view.success(null);
                view.getNull(body);
            } else {
                T bean;
                try {
                    // If the text is not JSON of a shape Gson can map, Gson's message goes to
                    // error and success is never called.
                    bean = (T) GSON.fromJson(body, view.classType());
                } catch (RuntimeException notJson) {
                    view.error(notJson.getMessage());
                    return;
                }
                view.success(bean);
            }
            return;
        }
        if (code == 401) {
            // Posted before the error body is parsed and before fail is called.
            EventBus.getDefault().post(new IsLogin(true));
        }
        T bean;
        try {
            bean = (T) GSON.fromJson(body, view.classType());
        } catch (RuntimeException notJson) {
            // An error body that is not JSON is handled as if there were none.
            bean = null;
        }
        // Example: a 500 with an HTML page gives a bean built from a JSON object whose message is
        // the failure text with (500) appended. That object is never JSON null, so fail never gets
        // null here. The message reaches the bean only if its class has a message field.
        if (bean == null) {
            JsonObject message = new JsonObject();
            message.addProperty("message", "请求失败(" + code + ")");
            bean = (T) GSON.fromJson(message, view.classType());
        }
        view.fail(bean);
    }

    /** The loading dialog with the hint, shown over the activity; null when there is none to show it on. */
    static QMUITipDialog showLoading(Activity activity, String hint) {
        // A finishing activity cannot show a window, so no dialog is made and dismiss later
        // receives null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        QMUITipDialog dialog = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(hint)
                .create();
        dialog.show();
        return dialog;
    }

    static void dismiss(QMUITipDialog dialog) {
        // Null dialogs and dialogs already closed are ignored, so it is called once per request
        // whatever the outcome.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
