/*
 * Checks the remote switch StartActivity reads once consent is given: a record with isshow 1 opens
 * a WebActivity on the record's url and closes the start screen, while isshow 0, a missing record
 * or a failed call all go on to the intro. When a user is signed in, the normal start also
 * refreshes the access token beside that path.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belrotra.huisou.activity.StartActivity;
import com.belrotra.huisou.activity.web.WebActivity;
import com.belrotra.huisou.intro.AppIntroActivity;
import com.belrotra.network.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The LeanCloud switch StartActivity reads once consent is given, and the token refresh
 * that runs beside the normal start.
 */
public class RemoteSwitchTest extends AppTest {

    @Test
    public void isshowOneOpensTheWebPageOnItsUrlAndCloses() {
        String page = server.url() + "pages/page.html";
        // The record pairs isshow 1 with the page the web screen must load.
        server.setLeanRecord(1, page);
        StartActivity start = startAgreed();
        Intent next = waitForNext(start);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        WebActivity web = launch(next);
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.My_Web)).getLastLoadedUrl());
    }

    @Test
    public void isshowZeroGoesOnToTheIntroAndRefreshesTheToken() {
        // Signing in first gives a token that can be refreshed, and the old value is kept to spot
        // the change.
        signIn("13800000101");
        String old = SharedUtil.getString("access_token", "");
        StartActivity start = startAgreed();
        assertEquals(AppIntroActivity.class.getName(), waitForNext(start).getComponent().getClassName());
        assertTrue(server.requests().contains("PUT /api/authorizations/current"));
        waitUntil(() -> !old.equals(SharedUtil.getString("access_token", "")));
        // After the refresh the stored bearer prefix is "Bearer " followed by a space.
        assertEquals("Bearer ", SharedUtil.getString("bearer", ""));
    }

    @Test
    public void aMissingRecordOrAFailedCallGoesOn() {
        // A null record and a failing service both end at the intro, so neither one blocks the
        // start.
        server.setLeanRecord(null, null);
        assertEquals(AppIntroActivity.class.getName(), waitForNext(startAgreed()).getComponent().getClassName());
        server.setLeanDown(true);
        assertEquals(AppIntroActivity.class.getName(), waitForNext(startAgreed()).getComponent().getClassName());
    }

    private static StartActivity startAgreed() {
        // Storing the consent flag first lets StartActivity go straight on to the switch; setup
        // runs create, start and resume.
        SharedUtil.saveInt("agree", 1);
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }
}
