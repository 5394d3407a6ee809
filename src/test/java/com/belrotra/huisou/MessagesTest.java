/*
 * Follows the account 13800000101 through its messages: the unread count in the badge, the badge
 * cleared once the information tab is shown, the message list, opening one message and how the
 * list and the server's count look afterwards. The main screen is held in a controller so it can
 * be paused while the details screen is open and resumed after it closes; the resume is what lets
 * the list reload and show the message as read.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.MessageDetails_Activity;
import com.belrotra.huisou.fragment.Information_Fragment;
import com.belrotra.network.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The badge shows the unread count; the information tab lists the user's messages,
 * a row opens the message (marked read) and showing the tab clears the badge.
 */
public class MessagesTest extends AppTest {

    @Test
    public void readingAMessageClearsItAndTheBadge() {
        signIn("13800000101");
        // The controller is kept so the test can pause and resume this screen around the details
        // screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.Txt_informationnum);
        // The mine tab reads the unread count into the badge.
        main.findViewById(R.id.Ll_mine).performClick();
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        main.findViewById(R.id.Ll_information).performClick();
        settle();
        assertEquals(View.GONE, badge.getVisibility());
        // The -1 default means the check tells a stored zero apart from a missing key.
        assertEquals(0, SharedUtil.getInt("Jpush_num", -1));
        // The fragment is looked up among the attached ones because the tab creates it; get()
        // throws if the tab added none.
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Information_Fragment).findFirst().get()
                .getView().findViewById(R.id.Rv_refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Each row gives three texts (status, type, time), and the newest message comes first.
        assertEquals("[未读, 收藏提醒, 2024-01-04 09:30:00, 未读, 平台公告, 2024-01-01 08:00:00]", texts(list).toString());

        clickRow(list, 0);
        Intent open = nextStarted(main);
        assertEquals("3", open.getStringExtra("id"));
        // The pause stands for leaving the main screen while the details screen is in front.
        controller.pause();
        MessageDetails_Activity details = launch(open);
        TextView content = details.findViewById(R.id.tv_content);
        waitUntil(() -> content.getText().length() > 0);
        assertEquals("您收藏的顺达物流今日有优惠：满1吨9折。", content.getText().toString());
        assertEquals("收藏提醒", text(details, R.id.tv_type_tips));
        assertTrue(server.requests().contains("PATCH /api/messages/3/is_read"));

        // Back on the list, the message reads as read.
        details.finish();
        controller.resume();
        waitUntil(() -> texts(list).get(0).equals("已读"));
        // The server's unread count goes from the badge's 2 down to 1 once the PATCH has marked
        // message 3 read.
        assertEquals(1, server.user("13800000101").get("notification_count").getAsInt());
    }
}
