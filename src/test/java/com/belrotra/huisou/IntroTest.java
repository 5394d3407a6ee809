/*
 * Checks AppAIntroActivity? no
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.belrotra.huisou.activity.CompanyDetailsTwo_Activity;
import com.belrotra.huisou.intro.AppIntroActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The intro StartActivity opens — the voice tip and a random guide page with its
 * countdown, which ends on MainActivity.
 */
public class IntroTest extends AppTest {

    @Test
    public void theCountdownShowsTheSecondsLeftAndEndsOnTheHomeScreen() {
        AppIntroActivity intro = launch(AppIntroActivity.class);
        TextView skip = intro.findViewById(R.id.tv_start);
        // The label starts at 5 seconds and falls by one for each second of looper time.
        waitUntil(() -> skip.getText().toString().equals("跳过 5s"));
        assertTrue(server.requests().contains("GET /api/guide_page"));
        // Two looper seconds take the label from 5 to 3.
        idle(2000);
        assertEquals("跳过 3s", skip.getText().toString());

        // Logged out, the page's image only tells so; the countdown runs on.
        intro.findViewById(R.id.iv_bg).performClick();
        assertEquals("还未登录,暂不能查看!", ShadowToast.getTextOfLatestToast());
        // null means the tap started nothing.
        assertNull(nextStarted(intro));

        // Three more seconds reach zero, which starts MainActivity and finishes the intro.
        idle(3000);
        assertEquals(MainActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void withoutAGuidePageTheCountdownStillEndsOnTheHomeScreen() {
        // With no pages stored, the countdown alone runs its full five seconds.
        server.clearGuidePages();
        AppIntroActivity intro = launch(AppIntroActivity.class);
        TextView skip = intro.findViewById(R.id.tv_start);
        waitUntil(() -> skip.getText().toString().equals("跳过 5s"));
        idle(5000);
        assertEquals(MainActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
    }

    @Test
    public void signedInTheImageOpensTheCompanyOfTheShownPage() {
        signIn("13800000101");
        AppIntroActivity intro = launch(AppIntroActivity.class);
        TextView skip = intro.findViewById(R.id.tv_start);
        waitUntil(() -> skip.getText().toString().equals("跳过 5s"));

        intro.findViewById(R.id.iv_bg).performClick();
        // Latest first: the company above the home screen.
        Intent details = nextStarted(intro);
        // The company screen is the first intent taken; the home screen follows it.
        assertEquals(CompanyDetailsTwo_Activity.class.getName(), details.getComponent().getClassName());
        // The seed's two pages show companies 1 and 8.
        assertTrue(details.getStringExtra("id").matches("1|8"));
        // The first intent was already consumed, so this call returns the second one started.
        assertEquals(MainActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theVoiceTipPlaysTheVoiceFile() {
        String voice = server.url() + "storage/voice.mp3";
        server.setVoiceTips(voice);
        // The media info gives the voice url a 3000 ms duration and no preparation delay, so
        // ShadowMediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener keeps whichever player the intro builds, since the test has no other
        // handle on it.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);

        launch(AppIntroActivity.class);
        waitUntil(() -> server.requests().contains("GET /api/guide_page"));
        // 100 ms of looper time lets the player's posted preparation and start run.
        idle(100);
        assertTrue(player[0].isPlaying());
    }

    /**
     * Moves the main looper clock forward by millis, running every task that falls due in that
     * time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
