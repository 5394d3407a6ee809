/*
 * Checks the shipper home page: the order of its startup requests, the banner and header, paging
 * to the last page and refreshing back, and opening a company from a row. The header's like and
 * collect, the row call popup, and the notify that must not be sent once the home screen is
 * destroyed are also covered, along with the placeholders shown for an empty float ad and the city
 * switch that saves a new CityCode and reloads the page. companyPages counts every request for a
 * page of companies, so paging and refreshes can be checked by how many requests were made.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.CityChooes_Activity;
import com.belrotra.huisou.activity.CompanyDetailsTwo_Activity;
import com.belrotra.huisou.activity.DistrictChooes_Activity;
import com.belrotra.network.SharedUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * The home page's chain, paging and company tap; the city switch.
 */
public class ShipperHomeTest extends ShipperTest {

    private long companyPages() {
        // Only requests with a query string count, so every page load and every refresh adds one.
        return server.requests().stream().filter(r -> r.startsWith("GET /api/companies?")).count();
    }

    @Test
    public void homeChainPagesToTheLastPageAndOpensACompany() throws Exception {
        signIn("13800000101");
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.Rv_refresh);
        TwinklingRefreshLayout refresh = main.findViewById(R.id.refresh);
        List<String> requests = server.requests();
        // The sublist from the float ad to the ads must be exactly these three in a row, so the
        // chain runs in this order with nothing between; 320500 is the current city code.
        assertEquals(Arrays.asList("GET /api/floatAd?city=320500", "GET /api/system_config", "GET /api/ads"),
                requests.subList(requests.indexOf("GET /api/floatAd?city=320500"), requests.indexOf("GET /api/ads") + 1));
        assertEquals("苏州", text(main, R.id.tv_from));
        assertEquals("上海", text(main, R.id.tv_to));
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        // The second banner child shows the second ad's image.
        assertTrue(loaded(((ViewGroup) main.findViewById(R.id.banner)).getChildAt(1)).endsWith("/storage/ad2.png"));
        assertEquals("顺达物流", text(main, R.id.Txt_company));
        // The first page fills 9 rows, and the header company is shown apart from the list.
        assertEquals(9, list.getAdapter().getItemCount());

        refresh.startLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // The second page held only 2 more rows, so this load makes no request: the page count
        // stays at 2 and the rows at 11.
        refresh.startLoadMore();
        settle();
        assertEquals(2, companyPages());
        assertEquals(11, list.getAdapter().getItemCount());

        refresh.startRefresh();
        waitUntil(() -> companyPages() == 3);
        settle();
        // A refresh starts again from page 1: a third request, 9 rows, and the banner rebuilt with
        // 3 children.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());

        click(row(list, 0));
        Intent details = nextStarted(main);
        assertEquals(CompanyDetailsTwo_Activity.class.getName(), details.getComponent().getClassName());
        // Row 0 opens company "2", not the header's company.
        assertEquals("2", details.getStringExtra("id"));
    }

    @Test
    public void theHeaderLikesAndCollectsItsCompanyAndARowCallsItsOwn() {
        signIn("13800000102");
        MainActivity main = home();
        click(main.findViewById(R.id.Ll_homethumbs));
        // A like raises the header count from 0 to 1, and the share count stays at 0.
        waitUntil(() -> "1".equals(text(main, R.id.Txt_homethumbs)));
        assertEquals("0", text(main, R.id.Txt_homeshare));

        RecyclerView list = main.findViewById(R.id.Rv_refresh);
        ((TwinklingRefreshLayout) main.findViewById(R.id.refresh)).startLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // More rows are loaded first so the check can show that collecting reloads the list.
        click(main.findViewById(R.id.LL_homecollect));
        // The list reloads from page 1 after 收藏, so the header keeps its company and the counts
        // shown are the stand-in's.
        waitUntil(() -> "3".equals(text(main, R.id.Txt_homecollect)));
        assertEquals("顺达物流", text(main, R.id.Txt_company));
        // The list is back to one page of 9 rows and the like count kept its 1.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("1", text(main, R.id.Txt_homethumbs));

        // Rl_collect in a home row opens the call popup, which shows that row's own number.
        click(row(main.findViewById(R.id.Rv_refresh), 0).findViewById(R.id.Rl_collect));
        ViewGroup numbers = popup().findViewById(R.id.pw_ll_numbers);
        assertEquals("0512-66000002", ((TextView) numbers.getChildAt(0).findViewById(R.id.pw_tv_number)).getText().toString());
    }

    @Test
    public void aRowCallSendsNoNotifyOnceTheHomeScreenIsGone() {
        signIn("13800000101");
        SharedUtil.saveInt("agree", 1);
        // visible() attaches the window, and the agree flag lets the home screen start without the
        // consent step.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        RecyclerView list = controller.get().findViewById(R.id.Rv_refresh);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, 0).findViewById(R.id.Rl_collect));
        click(((ViewGroup) popup().findViewById(R.id.pw_ll_numbers)).getChildAt(0).findViewById(R.id.pw_tv_number));
        TelephonyManager phone = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        // The screen is destroyed before the call state changes.
        controller.pause().stop().destroy();
        // The screen that listened is gone: the call sends no notify.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        settle();
        // No request at all ends in send_notify, whatever the company id.
        assertFalse(server.requests().stream().anyMatch(r -> r.endsWith("/send_notify")));
    }

    @Test
    public void emptyFloatAdShowsPlaceholdersAndTheServicePhone() {
        // With no float ad for city 320500, both slots show placeholder texts and the courier
        // entry shows the service phone.
        server.clearFloatAd("320500");
        signIn("13800000101");
        MainActivity main = home();
        assertEquals("广告招租", text(main, R.id.tv_from));
        assertEquals("联系客服", text(main, R.id.tv_to));
        click(main.findViewById(R.id.Ll_courierto));
        assertTrue(texts(popup()).contains("该地区未开通，更多服务联系："));
    }

    @Test
    public void aCityOfAProvinceIsSavedAndTheHomePageReloadsForIt() {
        signIn("13800000101");
        MainActivity main = home();
        click(main.findViewById(R.id.Rl_search));
        waitUntil(() -> popup() != null);
        List<String> shown = texts(popup());
        // The popup shows the current city, the counts of companies and lines in it, and the
        // provinces.
        assertTrue(shown.containsAll(Arrays.asList("当前城市：苏州", "已入驻物流公司 12 家，专线 13 条", "江苏省", "上海市", "浙江省", "重庆市")));

        click(popup().findViewById(R.id.pw_tv_district));
        Intent districts = nextStarted(main);
        assertEquals(DistrictChooes_Activity.class.getName(), districts.getComponent().getClassName());
        // The district screen gets the city's 5 districts as one serializable list in "data".
        assertEquals(5, ((List<?>) districts.getSerializableExtra("data")).size());

        click(main.findViewById(R.id.Rl_search));
        waitUntil(() -> popup() != null);
        ViewGroup provinces = popup().findViewById(R.id.pw_ll_provinces);
        // The second province opens the city chooser; picking its first city saves code 310100 and
        // closes the chooser.
        click(provinces.getChildAt(1).findViewById(R.id.pw_tv_province));
        CityChooes_Activity cities = launch(nextStarted(main));
        click(row(cities.findViewById(R.id.Rv_refresh), 0));
        assertEquals("310100", SharedUtil.getString("CityCode", ""));
        assertTrue(cities.isFinishing());
        waitUntil(() -> "沪通物流".equals(text(main, R.id.Txt_company)));
        assertEquals("上海", text(main, R.id.ev_delivery_city));
        assertEquals("广告招租", text(main, R.id.tv_from));
        // The home page reloads for the new city: a new header company and city label, the float
        // ad placeholder and a single row.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.Rv_refresh)).getAdapter().getItemCount());
    }
}
