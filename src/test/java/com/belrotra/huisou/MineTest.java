/*
 * Checks the mine tab for several accounts: the menu sizes and certification for each account
 * type, the service phone and privacy links, logout, closing the account, editing the member name
 * and address, the avatar upload and the password change. The mine helper signs in, opens the tab
 * and waits for both the menu and the stored service phone before any test reads the screen. The
 * password test puts an RxJava TestScheduler on the computation scheduler so the resend countdown
 * only moves when the test advances it, and it always resets the hook in finally.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.LabesHtml_Activity;
import com.belrotra.huisou.activity.LineInformation_Activity;
import com.belrotra.huisou.activity.LogIn_Activity;
import com.belrotra.huisou.activity.MemberInformation_Activity;
import com.belrotra.huisou.activity.MemberPassWord_Activity;
import com.belrotra.network.SharedUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The mine tab, member information and the password change, signed in
 * through LogIn_Activity.
 */
public class MineTest extends AppTest {

    /** Signs in and opens the mine tab once the user's data has arrived. */
    private static MainActivity mine(String phone) {
        // Signs in with a password, unlike the phone-only signIn used by other tests; later tests
        // call the helper again to switch accounts.
        signIn(phone, "123456");
        MainActivity main = startMain();
        click(main.findViewById(R.id.Ll_mine));
        // The menu and the stored service phone come from separate answers, so the wait needs both
        // before the tab is read.
        waitUntil(() -> menu(main, R.id.Rcv_recycwap).getItemCount() > 0 && SharedUtil.getString("ServicePhone", null) != null);
        settle();
        return main;
    }

    private static RecyclerView.Adapter<?> menu(MainActivity main, int id) {
        // Throws ClassCastException if the id is not a RecyclerView, and the adapter is null until
        // the tab has set one up.
        return ((RecyclerView) main.findViewById(id)).getAdapter();
    }

    @Test
    public void aCertifiedLineCompanySeesFiveItemsCountsServicePhoneAndPrivacyPage() {
        MainActivity main = mine("13800000100");
        // A certified line company gets 5 items in the first menu and 3 in the second.
        assertEquals(5, menu(main, R.id.Rcv_recycwap).getItemCount());
        assertEquals(3, menu(main, R.id.Rcv_recycwaptwwo).getItemCount());
        assertEquals("专线认证", text(main, R.id.Txt_approve));
        assertEquals("顺达物流", text(main, R.id.Txt_companyname));
        assertEquals("2", text(main, R.id.Txt_bycollect));
        assertTrue(main.findViewById(R.id.Rl_bycollect).isShown());

        // Index 2 of the second menu is the service phone; PlatformTest lists the order as
        // platform, proposal, phone.
        click(row(main.findViewById(R.id.Rcv_recycwaptwwo), 2));
        View phone = popup();
        assertTrue(texts(phone).contains("400-000-0000"));
        click(phone.findViewById(R.id.pw_tv_call));
        // The call button starts an intent whose data is a tel: URI built from the stored service
        // phone.
        assertEquals("tel:400-000-0000", nextStarted(main).getData().toString());

        click(main.findViewById(R.id.ly_mine_privacy));
        Intent privacy = nextStarted(main);
        assertEquals(LabesHtml_Activity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page is a file bundled in the app's assets and is passed in the "Url" extra.
        assertEquals("file:///android_asset/user.html", privacy.getStringExtra("Url"));
    }

    @Test
    public void anUncertifiedLineCompanySeesFourItemsAndAShipperTwo() {
        MainActivity main = mine("13800000102");
        // An uncertified line company gets 4 items; the shipper account below gets 2 and no
        // certification type row.
        assertEquals(4, menu(main, R.id.Rcv_recycwap).getItemCount());
        assertEquals("未认证", text(main, R.id.Txt_approve));
        assertFalse(main.findViewById(R.id.Rl_bycollect).isShown());

        main = mine("13800000101");
        assertEquals(2, menu(main, R.id.Rcv_recycwap).getItemCount());
        assertEquals("未认证", text(main, R.id.Txt_approve));
        assertFalse(main.findViewById(R.id.Ll_approveType).isShown());
    }

    @Test
    public void logoutEndsTheSession() {
        MainActivity main = mine("13800000101");
        click(main.findViewById(R.id.Txt_withdraw_account));
        // The default of 1 means a missing key cannot pass the wait; only a stored 0 does.
        waitUntil(() -> SharedUtil.getInt("Is_Login", 1) == 0);
        assertTrue(server.requests().contains("DELETE /api/authorizations/current"));
        // The token is stored as an empty string rather than removed, which the null default here
        // would reveal.
        assertEquals("", SharedUtil.getString("access_token", null));
        assertEquals(LogIn_Activity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void closingTheAccountAfterTheConfirmRemovesItOnTheServer() {
        MainActivity main = mine("13800000100");
        // A line form opened and closed meanwhile sets the shared prompt's callbacks for itself.
        Intent form = new Intent(main, LineInformation_Activity.class).putExtra("type", 0).putExtra("company_id", "1");
        // The form is run through its whole lifecycle so that only its callbacks are left on the
        // shared prompt; the confirm below must still close the account.
        Robolectric.buildActivity(LineInformation_Activity.class, form).setup().pause().stop().destroy();
        click(main.findViewById(R.id.tv_close_account));
        click(popup().findViewById(R.id.pw_tv_ok));
        waitUntil(() -> SharedUtil.getInt("Is_Login", 1) == 0);
        // server.user returns null once the account is gone.
        assertNull(server.user("13800000100"));
    }

    @Test
    public void memberInformationChangesNameAndAddressOnTheServerAndUploadsTheAvatar() throws Exception {
        MainActivity main = mine("13800000100");
        click(row(main.findViewById(R.id.Rcv_recycwap), 0));
        MemberInformation_Activity info = launch(nextStarted(main));
        assertEquals("相城区物流园A区8号", text(info, R.id.Txt_company_address));

        click(info.findViewById(R.id.Rl_company_name));
        Intent edit = nextStarted(info);
        // The edit intent is kept so a fresh name screen can be launched again after the refusal.
        Activity name = launch(edit);
        ((EditText) name.findViewById(R.id.edt_name)).setText("");
        click(name.findViewById(R.id.tv_confirm));
        // The server refuses an empty name and keeps the old one.
        settle();
        assertEquals("顺达物流", server.user("13800000100").get("name").getAsString());
        // The same intent is launched again for the second try.
        name = launch(edit);
        ((EditText) name.findViewById(R.id.edt_name)).setText("顺达新名");
        click(name.findViewById(R.id.tv_confirm));
        waitUntil(() -> "顺达新名".equals(server.user("13800000100").get("name").getAsString()));
        // The information screen shows the new name without being relaunched.
        assertEquals("顺达新名", text(info, R.id.Txt_companyname));

        click(info.findViewById(R.id.Rl_company_address));
        Activity address = launch(nextStarted(info));
        // Settle lets the region data finish loading before the picker opens.
        settle();
        click(address.findViewById(R.id.Rl_company_address));
        // Three picks choose province, city and district in turn (indexes 1, 0, 0); the label
        // joins all three, and the server stores the district code 310101.
        for (int item : new int[]{1, 0, 0}) {
            pick(item);
        }
        assertEquals("上海市上海市黄浦区", text(address, R.id.Txt_company_address));
        ((EditText) address.findViewById(R.id.edt_name)).setText("川沙路9号");
        click(address.findViewById(R.id.tv_confirm));
        waitUntil(address::isFinishing);
        JsonObject user = server.user("13800000100");
        assertEquals(310101, user.get("district").getAsInt());
        assertEquals("川沙路9号", user.get("address").getAsString());
        // The information screen shows only the street part of the address.
        assertEquals("川沙路9号", text(info, R.id.Txt_company_address));

        click(info.findViewById(R.id.Img_head));
        pickPhoto(info);
        // The uploaded file's path is read back from the server's avatar field, so the wait ends
        // only once the upload is stored.
        waitUntil(() -> server.user("13800000100").get("avatar").getAsString().endsWith("/storage/upload/1.png"));
    }

    @Test
    public void thePasswordChangeChecksInOrderCountsDownAndLogsOut() {
        TestScheduler clock = new TestScheduler();
        // The countdown runs on the computation scheduler, so with this hook it advances only
        // through the clock; the reset in finally keeps the hook from reaching other tests.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            mine("13800000100");
            MemberPassWord_Activity screen = launch(MemberPassWord_Activity.class);
            EditText phone = screen.findViewById(R.id.Edt_phone);
            EditText code = screen.findViewById(R.id.Edt_verification);
            EditText password = screen.findViewById(R.id.Edt_password);
            TextView send = screen.findViewById(R.id.tv_register_code);
            View confirm = screen.findViewById(R.id.Txt_confirm);
            // The starting label is kept so the button can be checked for it again after the
            // countdown ends.
            String label = send.getText().toString();

            // Ten digits are rejected by both send and confirm before any request is made.
            phone.setText("1380000010");
            click(send);
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
            click(confirm);
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
            phone.setText("13800000100");
            click(confirm);
            // With a valid phone, confirm next checks the code: the order is phone, code, password
            // length, password match, then the server.
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

            click(send);
            // triggerActions runs only the tick due at time zero, and idling the main looper
            // applies it, so the label reads "60s".
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("60s", send.getText().toString());
            assertFalse(send.isEnabled());
            Dialog sending = ShadowDialog.getLatestDialog();
            // Once the sending dialog is gone, the code request has finished and the server holds
            // the sent code.
            waitUntil(() -> !sending.isShowing());
            // This picks a code that surely differs from the sent one: "0001" if "0000" was sent,
            // otherwise "0000".
            code.setText("0000".equals(server.lastCode("13800000100")) ? "0001" : "0000");
            // Five characters is below the 6 to 20 range.
            password.setText("12345");
            click(confirm);
            assertEquals("请输入6位至20位密码", ShadowToast.getTextOfLatestToast());
            password.setText("654321");
            ((EditText) screen.findViewById(R.id.Edt_passwordagain)).setText("654320");
            click(confirm);
            assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(R.id.Edt_passwordagain)).setText("654321");
            click(confirm);
            // Every local check passes here, so only the server's answer can refuse the wrong
            // code.
            waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

            // Advancing 60 seconds runs all the remaining ticks, after which the button is enabled
            // again with its first label.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(label, send.getText().toString());
            assertTrue(send.isEnabled());

            code.setText(server.lastCode("13800000100"));
            click(confirm);
            waitUntil(screen::isFinishing);
            assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
            // A successful change also signs the user out, and signing in with the new password
            // shows it was stored.
            assertEquals(0, SharedUtil.getInt("Is_Login", 1));
            signIn("13800000100", "654321");
            assertEquals(1, SharedUtil.getInt("Is_Login", 0));
        } finally {
            // Runs even when an assertion fails, so the scheduler hook is always reset.
            RxJavaHooks.reset();
        }
    }
}
