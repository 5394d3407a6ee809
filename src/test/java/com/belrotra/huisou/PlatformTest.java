/*
 * Covers the second menu on the mine tab and the screens it opens: the platform page with its help
 * centre, a help topic shown as HTML, a label page loaded from a given url, and the proposal form.
 * WebView contents are read through Robolectric's WebView shadow, which records the last url
 * loaded or the last data loaded with a base URL. Submitted proposals are checked against the
 * server's recorded requests and its stored feedback list.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.HelpCenter_Activity;
import com.belrotra.huisou.activity.HelpHtml_Activity;
import com.belrotra.huisou.activity.LabesHtml_Activity;
import com.belrotra.huisou.activity.MyProposal_Activity;
import com.belrotra.huisou.activity.OnThePlatform_Activity;
import com.belrotra.network.SharedUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Mine's second menu (about the platform, my proposal; MineTest calls its service phone),
 * the help centre and the pages shown by url.
 */
public class PlatformTest extends AppTest {

    @Test
    public void theSecondMenuListsItsItemsAndOpensThePlatformAndTheProposal() {
        signIn("13800000101");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.Ll_mine).performClick();
        settle();
        RecyclerView menu = main.findViewById(R.id.Rcv_recycwaptwwo);
        // The service phone comes with the platform answer that follows the user's.
        waitUntil(() -> menu.getAdapter().getItemCount() == 3 && !SharedUtil.getString("ServicePhone", "").isEmpty());
        // Settle applies the last answer to the menu views before their texts are read.
        settle();
        assertEquals(Arrays.asList("关于平台", "我的建议", "客服电话"), texts(menu));

        clickRow(menu, 0);
        assertEquals(OnThePlatform_Activity.class.getName(), nextStarted(main).getComponent().getClassName());
        clickRow(menu, 1);
        assertEquals(MyProposal_Activity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void thePlatformPageLeadsToTheHelpTopicsShownAsHtml() throws Exception {
        OnThePlatform_Activity platform = launch(OnThePlatform_Activity.class);
        // The platform text is a bundled asset, and the next line opens it to show that the file
        // exists; a missing file throws IOException.
        assertEquals("file:///android_asset/platform.html", loaded(platform));
        RuntimeEnvironment.getApplication().getAssets().open("platform.html").close();

        platform.findViewById(R.id.Txt_help).performClick();
        HelpCenter_Activity help = launch(nextStarted(platform));
        RecyclerView topics = help.findViewById(R.id.Rcv_recycwap);
        waitUntil(() -> topics.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("怎么注册?", "怎么查找专线?", "怎么认证?"), texts(topics));

        clickRow(topics, 2);
        HelpHtml_Activity page = launch(nextStarted(help));
        // The topic is loaded as HTML data with a base URL, not as a url, so the check reads the
        // recorded data.
        assertEquals("<p>进入<b>我的</b>-<b>会员认证</b>，按提示上传证件照片，等待审核。</p>",
                shadowOf((WebView) page.findViewById(R.id.My_Web)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aLabelPageLoadsTheUrlItIsGiven() {
        // The server's base url is joined straight to the relative path, with no separator added.
        String url = server.url() + "pages/svc1.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabesHtml_Activity.class).putExtra("Url", url);
        assertEquals(url, loaded(launch(intent)));
    }

    @Test
    public void anEmptyProposalIsRefusedAndATextIsSent() {
        MyProposal_Activity proposal = launch(MyProposal_Activity.class);
        EditText content = proposal.findViewById(R.id.Edt_content);
        // Whitespace only counts as empty: the form shows a toast and sends no POST.
        content.setText("   ");
        proposal.findViewById(R.id.Txt_submit).performClick();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /api/feedbacks"));
        settle();

        content.setText("希望增加更多城市");
        proposal.findViewById(R.id.Txt_submit).performClick();
        waitUntil(proposal::isFinishing);
        // Exactly one feedback is stored, which shows the blank try above sent nothing.
        assertEquals(Arrays.asList("希望增加更多城市"), server.feedbacks());
        assertEquals("提交成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
    }

    private static String loaded(Activity page) {
        // Returns the last url given to loadUrl; a page shown only through loadDataWithBaseURL is
        // not reported here.
        return shadowOf((WebView) page.findViewById(R.id.My_Web)).getLastLoadedUrl();
    }
}
