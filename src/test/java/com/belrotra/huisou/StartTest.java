/*
 * Checks the first launch, where StartActivity's privacy dialog decides what follows. Tapping
 * agree stores agree=1 through SharedUtil and starts the intro. The intro's skip control then
 * starts MainActivity, whose home list fills from the test server. Tapping close instead finishes
 * StartActivity and leaves agree at its default of 0.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.StartActivity;
import com.belrotra.huisou.intro.AppIntroActivity;
import com.belrotra.network.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the privacy consent, then the intro and the home tab with the stand-in's
 * companies.
 */
public class StartTest extends AppTest {

    @Test
    public void agreeingOpensTheHomeTabWithTheCompaniesOfSuzhou() {
        // setup() takes the activity through create, start and resume, so the privacy dialog is
        // already showing when the next line reads it.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) privacy.findViewById(R.id.tv_privacy_content)).getText().toString().contains("《隐私协议》"));

        privacy.findViewById(R.id.tv_privacy_yes).performClick();
        Intent next = waitForNext(start);
        // agree is read with a default of 0, so a 1 shows that the tap stored the consent.
        assertEquals(1, SharedUtil.getInt("agree", 0));
        // The intro comes first; its 跳过 leads on to MainActivity.
        AppIntroActivity intro = launch(next);
        intro.findViewById(R.id.ly_start).performClick();
        MainActivity main = launch(nextStarted(intro));
        RecyclerView list = main.findViewById(R.id.Rv_refresh);
        // Page 1 of 320500 holds ten companies: the first in the header, the other nine listed.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        assertEquals("顺达物流", ((TextView) main.findViewById(R.id.rl_head).findViewById(R.id.Txt_company)).getText().toString());
        assertTrue(main.findViewById(R.id.rl_head).isShown());
    }

    @Test
    public void decliningFinishesTheStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_dlg_close).performClick();
        assertTrue(start.isFinishing());
        assertEquals(0, SharedUtil.getInt("agree", 0));
    }
}
