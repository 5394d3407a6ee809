/*
 * Keeps the running Application in a static field when it is created, so code without a Context
 * can reach it, and wipes the stored session token. The field stays null until onCreate runs, so
 * SharedUtil cannot be used before then.
 */
package com.belrotra.network;

import android.app.Application;

/**
 * The network module's application: keeps the one instance for code that has no Context (Chart,
 * SharedUtil) and clears the stored session.
 */
public class HuiSouCation extends Application {

    public static HuiSouCation huiSouCation;

    @Override
    public void onCreate() {
        super.onCreate();
        huiSouCation = this;
    }

    public static HuiSouCation getHuiSouCation() {
        return huiSouCation;
    }

    /**
     * Clears the stored token and its type. Is_Login is left to the caller, which reads it first.
     */
    public void exitback() {
        // These are set to empty strings, not removed. Presenter joins both values into the
        // Authorization header, so after this call the header goes out empty.
        SharedUtil.saveString("access_token", "");
        SharedUtil.saveString("bearer", "");
    }
}
