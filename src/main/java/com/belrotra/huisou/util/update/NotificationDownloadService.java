/*
 * Runs one update download. onStartCommand checks the url, sets up the channel and a progress
 * notification, and enqueues one OkHttp call. Its callback runs on OkHttp's thread, where save
 * streams the body to disk and updates progress. finished or failed then post to the main looper
 * to update the notification, clear call and stop the service. call is the shared guard: non-null
 * means a download is running, and onDestroy cancels it.
 */
package com.belrotra.huisou.util.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.IntentUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new app version (extra "url", started by UpdateApp) into the app's external
 * files dir (Download), with a progress notification, and opens the installer when done. The
 * download goes through OkGo's client, so the app's server setting applies to it too. One
 * download at a time: a start while one runs is ignored.
 */
public class NotificationDownloadService extends Service {

    private static final String CHANNEL_ID = "huisou_update";
    /**
     * One id for every notify, so each update replaces the previous notification instead of adding
     * one.
     */
    private static final int NOTIFY_ID = 0x5a1;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * The OkHttp callbacks arrive off the main thread. The final steps are posted here so that
     * call is cleared on the main thread, where onStartCommand reads it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent counts as having no url.
        String url = intent == null ? null : intent.getStringExtra("url");
        // An empty url with nothing running stops the service. A start while a call runs returns
        // at once and leaves the running download alone.
        if (TextUtils.isEmpty(url) || call != null) {
            if (call == null) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on earlier versions the builder ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setContentText("0%")
                .setProgress(100, 0, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        notificationManager.notify(NOTIFY_ID, builder.build());

        // The external dir is null when external storage is unavailable, so the internal files dir
        // is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        // A file with the same name is overwritten, because FileOutputStream truncates it.
        final File file = new File(dir, fileName(url));
        call = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call c, Response response) {
                // try-with-resources closes the response body whether save succeeds or throws.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        failed();
                        return;
                    }
                    save(body, file);
                    finished(file);
                } catch (IOException e) {
                    // A failed write removes the partial file. An unsuccessful response fails
                    // before any file is opened.
                    file.delete();
                    failed();
                }
            }
        });
        return START_NOT_STICKY;
    }

    /**
     * Writes the body to file, moving the notification's progress on each new percent.
     */
    private void save(ResponseBody body, File file) throws IOException {
        long total = body.contentLength();
        long done = 0;
        int shown = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // Computed in long, so large files don't overflow. Example: total 5,000,000 and
                // done 1,250,000 give 25, and 1,260,000 still gives 25, so no new notify. An
                // unknown length of -1 always gives 0, so only the first chunk notifies, with an
                // indeterminate bar.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != shown) {
                    shown = percent;
                    if (total > 0) {
                        builder.setProgress(100, percent, false).setContentText(percent + "%");
                    } else {
                        builder.setProgress(0, 0, true);
                    }
                    notificationManager.notify(NOTIFY_ID, builder.build());
                }
            }
        }
    }

    /**
     * Done: the notification opens the installer when tapped, and the installer is opened now.
     */
    private void finished(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent install = IntentUtils.getInstallAppIntent(file);
                // FLAG_IMMUTABLE exists from API 23, and newer platforms require an explicit
                // mutability flag on PendingIntents.
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
                builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentTitle("下载完成")
                        .setContentText("点击安装")
                        .setProgress(0, 0, false)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(NotificationDownloadService.this, 0, install, flags));
                notificationManager.notify(NOTIFY_ID, builder.build());
                startActivity(install);
                // call is cleared before stopSelf, so a later start is accepted as a new download.
                call = null;
                stopSelf();
            }
        });
    }

    private void failed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                builder.setSmallIcon(android.R.drawable.stat_notify_error)
                        .setContentTitle("下载失败")
                        .setContentText("请稍后重试")
                        .setProgress(0, 0, false)
                        .setOngoing(false)
                        .setAutoCancel(true);
                notificationManager.notify(NOTIFY_ID, builder.build());
                call = null;
                stopSelf();
            }
        });
    }

    /**
     * Last path segment of the url when it is an apk, else "huisou.apk".
     */
    private String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // Example: a url ending in /app-release.apk?x=1 has the last segment app-release.apk,
        // since the query is not part of the path.
        return name != null && name.endsWith(".apk") ? name : "huisou.apk";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A download still running when the service is destroyed is cancelled.
        if (call != null) {
            call.cancel();
        }
    }
}
