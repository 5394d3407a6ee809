/*
 * Drives the app's search paths under Robolectric and checks three things: the screens they open,
 * the request lines the test server records, and what the result rows show. Each test signs in,
 * then starts from MainActivity's home tab or from the condition form. Later screens are reached
 * by launching the intent the previous screen started, and asynchronous loads are awaited through
 * waitUntil and settle. For voice search, say types the sentence into the RecognizerDialog and
 * confirms it there, instead of speaking it.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.ConditionsSearch_Activity;
import com.belrotra.huisou.activity.LabesHtml_Activity;
import com.belrotra.huisou.activity.Search_Activity;
import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Voice search, route search with its result cards, the condition search form
 * and the search tab.
 */
public class ShipperSearchTest extends ShipperTest {

    /**
     * Casts to EditText, so the id must name an EditText under root; if the id is missing, the
     * call fails with a NullPointerException.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static int colour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Robolectric's drawable shadow reports the resource id the background was inflated from. That
     * lets a row be compared with an R.drawable id rather than with pixels.
     */
    private static int background(View row) {
        return shadowOf(row.getBackground()).getCreatedFromResId();
    }

    /**
     * Searches depth-first in pre-order: the view itself is tested first, then each child subtree
     * in index order, and the first match wins. Returns null when nothing under view has the type.
     * In the recognizer dialog the input comes before the confirm button, so EditText finds the
     * input and Button finds 确定.
     */
    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Says the sentence through MainActivity's voice button; the screen it opens, or null. */
    private static Intent say(MainActivity main, String sentence) {
        // The tap goes to the parent of Img_search, not to the image itself.
        click((View) main.findViewById(R.id.Img_search).getParent());
        // getShownDialogs keeps every dialog shown during the test, including those that earlier
        // calls confirmed and closed. The loop therefore keeps the last RecognizerDialog that is
        // still showing. If there is none, dialog stays null and the next line throws.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof RecognizerDialog && shown.isShowing() ? shown : dialog;
        }
        View root = dialog.getWindow().getDecorView();
        first(root, EditText.class).setText(sentence);
        click(first(root, Button.class));
        return nextStarted(main);
    }

    /** Submits the condition form under root; the Search_Activity it opens. */
    private static Intent submit(View root, android.app.Activity activity) {
        click(root.findViewById(R.id.Txt_increase_shuttle));
        Intent next = waitForNext(activity);
        assertEquals(Search_Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void voiceTextsOpenTheRouteOrTheNameSearch() {
        signIn("13800000101");
        MainActivity main = home();
        // A route sentence gives type 1, with the departure in data3 and the destination in data1.
        // For 苏州到上海的物流 that is 苏州 and 上海, with 的物流 dropped.
        Intent route = say(main, "苏州到上海的物流");
        assertEquals(1, route.getIntExtra("type", 0));
        assertEquals("苏州", route.getStringExtra("data3"));
        assertEquals("上海", route.getStringExtra("data1"));
        Intent stop = say(main, "苏州到重庆");
        assertEquals("苏州", stop.getStringExtra("data3"));
        assertEquals("重庆", stop.getStringExtra("data1"));
        assertEquals("上海", say(main, "苏州的物流到上海").getStringExtra("data1"));
        // With the recognizer's punctuation off, a sentence keeps its last word and may end on 到.
        main.getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE).edit().putString("iat_punc_preference", "0").commit();
        // With punctuation off, no 。 follows the place name, and 重庆 is still taken as the
        // destination.
        assertEquals("重庆", say(main, "苏州到重庆").getStringExtra("data1"));
        // A sentence ending on 到 still opens the route search, with an empty destination.
        assertEquals("", say(main, "苏州到").getStringExtra("data1"));
        Intent name = say(main, "顺丰物流");
        assertEquals(2, name.getIntExtra("type", 0));
        assertEquals("company_name=顺丰物流&logistics_park=", name.getStringExtra("data"));
        // Any other sentence starts no screen; instead it shows a toast giving the required
        // format.
        assertNull(say(main, "明天下雨吗"));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).get(0).startsWith("请严格按照以下格式进行语音搜索"));

        Search_Activity search = launch(route);
        waitUntil(() -> ((RecyclerView) search.findViewById(R.id.Rv_refresh)).getAdapter().getItemCount() == 5);
        assertTrue(server.requests().contains("GET /api/search/exclusive?include=company_ext,company_galleries&from=苏州&to=上海"));
    }

    @Test
    public void routeSearchColoursTheLabelsAndSwapsTheCities() {
        signIn("13800000101");
        MainActivity main = home();
        // Only the destination is typed; the departure keeps what the home tab already shows.
        type(main.getWindow().getDecorView(), R.id.ev_receiving_city, "上海");
        click(main.findViewById(R.id.Txt_search));
        Search_Activity search = launch(nextStarted(main));
        RecyclerView list = search.findViewById(R.id.Rv_refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        // A search is followed by the float ad request; both answers read the one diffType.
        settle();
        int orange = ContextCompat.getColor(search, R.color.mine_orange);
        int blue = ContextCompat.getColor(search, R.color.search_blue);
        View first = row(list, 0);
        assertEquals(orange, colour(first, R.id.tv_competitive));
        assertEquals(blue, colour(first, R.id.tv_special));
        assertEquals(R.drawable.bg_itemshear, background(first));
        View seventh = row(list, 2);
        assertEquals("精品专线", ((TextView) seventh.findViewById(R.id.tv_competitive)).getText().toString());
        assertEquals(blue, colour(seventh, R.id.tv_competitive));
        assertEquals(R.drawable.bg_shapelist, background(seventh));

        // Img_exchange swaps the two cities before the new search. The departure field then holds
        // 上海, the earlier destination, and the swapped route lists one company.
        click(search.findViewById(R.id.Img_exchange));
        click(search.findViewById(R.id.Txt_search));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("上海", text(search, R.id.ev_delivery_city));
        assertEquals(View.GONE, search.findViewById(R.id.tv_hid).getVisibility());

        // A destination with no companies shows tv_hid and leaves the list with no rows.
        type(search.getWindow().getDecorView(), R.id.ev_receiving_city, "成都");
        click(search.findViewById(R.id.Txt_search));
        waitUntil(() -> search.findViewById(R.id.tv_hid).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void conditionFormBuildsTheSearchWithIsAuth() {
        signIn("13800000101");
        ConditionsSearch_Activity form = launch(ConditionsSearch_Activity.class);
        RecyclerView services = form.findViewById(R.id.Rcv_recycwap);
        waitUntil(() -> services.getAdapter().getItemCount() == 4);
        settle();
        click(row(services, 0));
        Intent page = nextStarted(form);
        assertEquals(LabesHtml_Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("Url").endsWith("pages/svc1.html"));

        View root = form.getWindow().getDecorView();
        type(root, R.id.ev_vertical, "上海");
        click(form.findViewById(R.id.tv_Platform_certification));
        pick(0);
        // 是, 否, 是: the last tap selects 是.
        click(form.findViewById(R.id.img_true));
        click(form.findViewById(R.id.img_false));
        click(form.findViewById(R.id.img_true));
        Intent yes = submit(root, form);
        assertEquals("&is_auth=101&tel=&combine_time=&car_type=&go_and_back=101&others=0", yes.getStringExtra("data2"));
        assertTrue(server.requests().contains("GET /api/search?include=company_ext,company_galleries&company_name=&logistics_park="
                + "&to=上海&is_auth=101&tel=&combine_time=&car_type=&go_and_back=101&others=0"));

        click(form.findViewById(R.id.tv_Platform_certification));
        // Entry 1 gives is_auth=100. img_true was already selected, so this tap clears it, and
        // go_and_back goes out empty.
        pick(1);
        click(form.findViewById(R.id.img_true));
        Intent no = submit(root, form);
        assertEquals("&is_auth=100&tel=&combine_time=&car_type=&go_and_back=&others=0", no.getStringExtra("data2"));
        Search_Activity search = launch(no);
        RecyclerView list = search.findViewById(R.id.Rv_refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("上海", text(search, R.id.ev_receiving_city));
    }

    @Test
    public void searchTabSendsTheChosenKeyword() {
        signIn("13800000101");
        MainActivity main = home();
        click(main.findViewById(R.id.Ll_collect));
        // The tab's views sit in MainActivity's window, so the root view of its submit control
        // serves as the root passed to submit.
        View tab = main.findViewById(R.id.Txt_increase_shuttle).getRootView();
        waitUntil(() -> server.requests().contains("GET /api/keywords"));
        settle();
        click(main.findViewById(R.id.tv_other));
        // Entry 1 of the picker is 建材, and it is sent as others=2, so the value sent is not the
        // entry's index.
        pick(1);
        assertEquals("建材", text(main, R.id.tv_other));
        Intent search = submit(tab, main);
        assertEquals(2, search.getIntExtra("type", 0));
        assertTrue(search.getStringExtra("data2").endsWith("&others=2"));
    }
}
