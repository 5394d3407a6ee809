/*
 * Checks, for a signed-in user, a company's details screen with collect and call, the collection
 * list on both the tab and its own screen, and the list of who collected the signed-in company.
 * Two helpers launch a details screen and wait on a list until it holds an exact number of rows,
 * because every screen fills from an asynchronous answer. A call is followed by setting the shadow
 * TelephonyManager's call state, which is what leads to the notify request and the message stored
 * for the company owner.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.BeCollected_Activity;
import com.belrotra.huisou.activity.Collect_Activity;
import com.belrotra.huisou.activity.CompanyDetailsTwo_Activity;
import com.belrotra.huisou.fragment.Collect_Fragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Company details with collect and call, the collection lists, who collected me.
 */
public class ShipperCompanyTest extends ShipperTest {

    private static CompanyDetailsTwo_Activity details(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsTwo_Activity.class);
        CompanyDetailsTwo_Activity details = launch(intent.putExtra("id", id));
        // Waits on the company name because the screen fills in only after its answer arrives.
        waitUntil(() -> ((TextView) details.findViewById(R.id.Txt_companyname)).getText().length() > 0);
        return details;
    }

    private static RecyclerView list(android.app.Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.Rv_refresh);
        // The wait is on an exact count, so the helper also serves as a check after a refresh or a
        // removal.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void detailsCollectAndACallNotifiesTheCompany() {
        signIn("13800000101");
        CompanyDetailsTwo_Activity details = details("1");
        // Texts are collected from the whole window, so the details can be in any child layout.
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "公司简称：顺达物流", "公司名称：苏州顺达物流有限公司", "往返路线：苏州-上海-苏州")));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.Rcv_recycwap)).getAdapter().getItemCount());

        click(details.findViewById(R.id.Txt_collect));
        // String.valueOf turns a missing toast into "null", so the comparison cannot throw before
        // any toast is shown.
        waitUntil(() -> "您已收藏过该公司".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        click(details.findViewById(R.id.Txt_call));
        ViewGroup numbers = popup().findViewById(R.id.pw_ll_numbers);
        click(numbers.getChildAt(0).findViewById(R.id.pw_tv_number));
        Intent dial = nextStarted(details);
        // The dial uses ACTION_CALL with the company's first number from the popup.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0512-66000001", dial.getDataString());
        TelephonyManager phone = (TelephonyManager) details.getSystemService(Context.TELEPHONY_SERVICE);
        // Going off hook while the screen listens sends the notify, and the server stores a
        // message for the owner account 13800000100.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        waitUntil(() -> server.requests().contains("POST /api/1/send_notify"));
        waitUntil(() -> server.messageTexts("13800000100").contains("手机号 13800000101 的用户刚刚拨打了您的电话。"));
    }

    @Test
    public void collectThenCancelReloadsTheLists() {
        signIn("13800000101");
        MainActivity main = home();
        Collect_Fragment fragment = new Collect_Fragment();
        // commitNow attaches the fragment right away, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.tab_content, fragment).commitNow();
        RecyclerView tabList = fragment.getView().findViewById(R.id.Rv_refresh);
        waitUntil(() -> tabList.getAdapter().getItemCount() == 2);

        // Collecting company 4 from its details also reloads the tab list, from 2 rows to 3.
        click(details("4").findViewById(R.id.Txt_collect));
        waitUntil(() -> tabList.getAdapter().getItemCount() == 3);

        Collect_Activity collect = launch(Collect_Activity.class);
        RecyclerView list = list(collect, 3);
        // The count is taken before the refresh, so the wait below needs exactly one more
        // collections request.
        long asked = server.requests().stream().filter("GET /api/collections"::equals).count();
        ((TwinklingRefreshLayout) collect.findViewById(R.id.refresh)).startRefresh();
        waitUntil(() -> server.requests().stream().filter("GET /api/collections"::equals).count() == asked + 1);
        list(collect, 3);
        // Row 2 is the company just collected, and cancelling it sends the DELETE for id 4.
        assertEquals("鑫源物流", ((TextView) row(list, 2).findViewById(R.id.Txt_company)).getText().toString());
        click(row(list, 2).findViewById(R.id.Rl_collect));
        waitUntil(() -> server.requests().contains("DELETE /api/collections/4"));
        list(collect, 2);
        // Cancelling on this screen also reloads the tab's list.
        waitUntil(() -> tabList.getAdapter().getItemCount() == 2);

        click(row(list, 1));
        Intent open = nextStarted(collect);
        assertEquals(CompanyDetailsTwo_Activity.class.getName(), open.getComponent().getClassName());
        // After the removal, row 1 is company 3.
        assertEquals("3", open.getStringExtra("id"));
    }

    @Test
    public void beCollectedListsWhoCollectedTheCompany() {
        signIn("13800000100");
        BeCollected_Activity be = launch(BeCollected_Activity.class);
        RecyclerView list = list(be, 2);
        assertEquals("李明", ((TextView) row(list, 0).findViewById(R.id.Txt_company)).getText().toString());
        // A list one row high, scrolled before the answer comes: no row that is gone is shown.
        list.layout(0, 0, 1080, 100);
        ((TwinklingRefreshLayout) be.findViewById(R.id.refresh)).startRefresh();
        list.scrollBy(0, 500);
        // The second beCollections request is the refresh started above; after settle the list
        // must still hold its 2 rows.
        waitUntil(() -> server.requests().stream().filter("GET /api/beCollections"::equals).count() == 2);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
