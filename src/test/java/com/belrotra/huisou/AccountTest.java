/*
 * Robolectric tests that drive MainActivity and the sign-in screen against the test server from
 * AppTest. They check toasts, started intents, stored preferences, dialogs and the update
 * download. Answers arrive on other threads, so checks that depend on them wait with waitUntil,
 * and settle lets chained requests finish before the state is read. Each test shown begins signed
 * out, since a tab press opens the sign-in screen.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.belrotra.huisou.activity.LogIn_Activity;
import com.belrotra.huisou.dlg.UpdateApp;
import com.belrotra.huisou.fragment.HomePage_Fragment;
import com.belrotra.huisou.fragment.Mine_Fragment;
import com.belrotra.huisou.fragment.Search_New_Fragment;
import com.belrotra.huisou.util.update.NotificationDownloadService;
import com.belrotra.network.SharedUtil;
import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The login gate of MainActivity's tabs, signing in, the update check and
 * leaving with the back key.
 */
public class AccountTest extends AppTest {

    /**
     * Returns the first visible fragment of the activity, taken as the current tab, or null when
     * none is visible.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void signingInRefusesAWrongPasswordWithTheServersMessageAndStoresTheToken() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.Ll_mine));
        LogIn_Activity login = launch(nextStarted(main));
        EditText phone = login.findViewById(R.id.Edt_phone);
        EditText password = login.findViewById(R.id.Edt_password);

        // A ten digit number fails the phone check and shows the phone number prompt.
        phone.setText("1380000010");
        password.setText("123456");
        click(login.findViewById(R.id.Txt_login));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // With a valid eleven digit number, a five character password fails the 6 to 20 character
        // rule.
        phone.setText("13800000100");
        password.setText("12345");
        click(login.findViewById(R.id.Txt_login));
        assertEquals("请输入6位至20位密码", ShadowToast.getTextOfLatestToast());

        // A wrong password is refused by the server. Its error text appears as a toast and the
        // sign-in screen stays open.
        password.setText("654321");
        click(login.findViewById(R.id.Txt_login));
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Checks that the failed attempt started no further activity.
        assertNull("a wrong password opens no second sign-in", nextStarted(main));

        // With the right password the screen closes and the session is stored: Is_Login 1, the
        // phone, the token type with its trailing space, and a token.
        password.setText("123456");
        click(login.findViewById(R.id.Txt_login));
        waitUntil(login::isFinishing);
        assertEquals(1, SharedUtil.getInt("Is_Login", 0));
        assertEquals("13800000100", SharedUtil.getString("phone", ""));
        // The trailing space is needed because Presenter joins the type and the token with no
        // separator.
        assertEquals("Bearer ", SharedUtil.getString("bearer", ""));
        assertFalse(SharedUtil.getString("access_token", "").isEmpty());
    }

    @Test
    public void tabsOpenTheSignInUntilSignedInThenSwitch() {
        MainActivity main = startMain();
        // The voice search button (mRlSearch; the home tab has a Rl_search of its own) and three tabs.
        for (View button : new View[]{main.findViewById(R.id.Ll_information), main.findViewById(R.id.Ll_collect),
                main.findViewById(R.id.Ll_mine), main.mRlSearch}) {
            // Each press while signed out opens the sign-in screen instead of switching, so the
            // home tab stays shown.
            click(button);
            assertEquals(LogIn_Activity.class.getName(), nextStarted(main).getComponent().getClassName());
        }
        assertTrue(shown(main) instanceof HomePage_Fragment);

        signIn("13800000100", "123456");
        click(main.findViewById(R.id.Ll_mine));
        // Once signed in, the same buttons switch tabs. The collect button shows
        // Search_New_Fragment.
        assertTrue(shown(main) instanceof Mine_Fragment);
        click(main.findViewById(R.id.Ll_collect));
        assertTrue(shown(main) instanceof Search_New_Fragment);
        // The tabs' chained requests show their loading dialogs as the answers come.
        settle();
        click(main.mRlSearch);
        // Signed in, the voice button opens the speech recognizer dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecognizerDialog);
    }

    @Test
    public void aHigherVersionOffersTheUpdateWhichDownloadsWithANotification() {
        // The server reports a version higher than the app's, so the update dialog appears once
        // the version answer arrives. Its text includes the release note that the server supplies.
        server.setAppVersion("v1.0.1");
        MainActivity main = startMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateApp);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("修复已知问题"));

        // Confirming starts the download service with the APK address on the test server.
        click(update.findViewById(R.id.tv_update_sure));
        Intent download = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(NotificationDownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.url() + "download/app.apk", download.getStringExtra("url"));

        // Robolectric only records started services, so the test builds and runs this one by hand
        // with the same intent.
        NotificationDownloadService service = Robolectric.buildService(NotificationDownloadService.class, download)
                .create().startCommand(0, 1).get();
        // The service stops itself when the download ends. The file is then in the app's external
        // Downloads folder and the first notification reports completion.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        assertTrue(apk.length() > 0);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("下载完成", shadowOf(done).getContentTitle());
    }

    @Test
    public void theSameVersionOffersNoUpdate() {
        startMain();
        // Waiting for the version request and then settling means the missing dialog shows that no
        // update was offered, not that the answer was still pending.
        waitUntil(() -> server.requests().contains("GET /api/platform"));
        settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof UpdateApp);
        }
    }

    @Test
    public void theFirstBackPressAsksForASecondOneWithinTwoSeconds() throws InterruptedException {
        MainActivity main = startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press shows the exit prompt instead of leaving.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Counted so the next check proves that a new toast was shown, not that the old one was
        // read again.
        int toasts = ShadowToast.shownToastCount();
        // Past two seconds (on either clock) a press asks again instead of leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Thread.sleep(2100);
        // This second press comes too late to count, so it shows the prompt again instead of
        // finishing the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
