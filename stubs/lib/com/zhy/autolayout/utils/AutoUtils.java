// Stand-in for AutoLayout (com.zhy.autolayout), not served by any registry here: the one member
// this app calls.
package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Screen scaling is not done: layouts here are written in dp, which already scales.
 */
public class AutoUtils {

    /** Keeps the view's sizes as inflated (no-op). */
    public static void autoSize(View view) {
    }
}
