// Stand-in for JPush (cn.jpush.android.api), not served by any registry here (the served jiguang
// SDK is the server side): the one member this app calls. No push service is rebuilt.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Push client calls the app makes.
 */
public class JPushInterface {

    /** Removes every notification the app shows in the status bar. */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
