/*
 * Drives MemberCertification_Activity against the BackendServer and checks both the stored user
 * record and the screens shown afterwards. The type extra built by certification picks the mode: 0
 * opens the form, and with 1 an approved user's form closes at once and starts
 * MembershipAauthentication_Activity. Each photo tap is answered by pickPhoto, and its upload is
 * awaited before the next tap.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrotra.huisou.activity.MemberCertification_Activity;
import com.belrotra.huisou.activity.MembershipAauthentication_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Certification as a person, an enterprise or a third party, and the certified data.
 */
public class CertificationTest extends AppTest {

    @Test
    public void aPersonalCertificationIsSentAndShownOnceApproved() throws Exception {
        signIn("13800000102");
        MemberCertification_Activity form = launch(certification(0));
        ((EditText) form.findViewById(R.id.Edt_name)).setText("周新");
        ((EditText) form.findViewById(R.id.Edt_identity)).setText("320500199001010011");
        click(form.findViewById(R.id.Txt_confirm));
        // A name and an ID number alone do not pass the check; the photos are asked for next.
        assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        int[] photos = {R.id.Img_handidentity, R.id.Img_justidentity, R.id.Img_againstidentity};
        for (int i = 0; i < photos.length; i++) {
            click(form.findViewById(photos[i]));
            pickPhoto(form);
            // The wanted count is fixed per round: the first photo waits for one POST /api/images,
            // the third for three. Checking contains alone would pass too early from the second
            // round on.
            long uploads = i + 1;
            waitUntil(() -> server.requests().stream().filter("POST /api/images"::equals).count() == uploads);
            settle();
        }
        click(form.findViewById(R.id.Txt_confirm));
        waitUntil(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // 100 is the auth_status the server holds right after submission and before approval.
        assertEquals(100, server.user("13800000102").get("auth_status").getAsInt());

        server.approveAuthentication("13800000102");
        MemberCertification_Activity certified = launch(certification(1));
        // With type 1 and an approved user, the activity finishes during setup and leaves the
        // display screen's intent behind.
        assertTrue(certified.isFinishing());
        MembershipAauthentication_Activity shown = launch(nextStarted(certified));
        TextView number = shown.findViewById(R.id.tv_short_name);
        waitUntil(() -> number.getText().toString().equals("320500199001010011"));
        assertEquals("周新", text(shown, R.id.tv_company_name));
        assertEquals("身份证号", text(shown, R.id.tv_short_namehead));
        // The three photos sent are the ones shown, each under its heading.
        assertEquals("手持身份证", text(shown, R.id.tv_card_fronthead));
        // Uploads are numbered in the order sent, so 1.png, 2.png and 3.png are the hand-held,
        // front and back photos taken in that order.
        assertTrue(loaded(shown.findViewById(R.id.img_card_front)).endsWith("/storage/upload/1.png"));
        assertEquals("身份证正面", text(shown, R.id.tv_card_reversehead));
        assertTrue(loaded(shown.findViewById(R.id.img_card_reverse)).endsWith("/storage/upload/2.png"));
        assertEquals("身份证反面", text(shown, R.id.tv_card_hand_holdhead));
        assertTrue(loaded(shown.findViewById(R.id.img_card_hand_hold)).endsWith("/storage/upload/3.png"));
    }

    @Test
    public void theTabsSwitchTheFormAndTheKindSent() throws Exception {
        signIn("13800000102");
        MemberCertification_Activity form = launch(certification(0));
        View personal = form.findViewById(R.id.Ll_personalcertificate);
        View enterprise = form.findViewById(R.id.Ll_enterprisecertification);
        View other = form.findViewById(R.id.Ll_sanfang);
        // isShown also checks every ancestor, so a section inside a hidden container counts as
        // hidden.
        assertTrue(personal.isShown() && !enterprise.isShown());
        click(form.findViewById(R.id.Rl_enterprise_certification));
        assertTrue(!personal.isShown() && enterprise.isShown() && !other.isShown());
        click(form.findViewById(R.id.Rl_thirdparty));
        assertTrue(other.isShown());
        ((EditText) form.findViewById(R.id.Edt_company_name)).setText("苏州新线路物流有限公司");
        ((EditText) form.findViewById(R.id.Edt_short_name)).setText("新线路物流");
        click(form.findViewById(R.id.Img_business_license_id));
        pickPhoto(form);
        waitUntil(() -> server.requests().contains("POST /api/images"));
        settle();
        click(form.findViewById(R.id.Txt_confirm));
        waitUntil(form::isFinishing);
        // 102 is the auth_type stored when the form is sent from the third-party tab.
        assertEquals(102, server.user("13800000102").get("auth_type").getAsInt());
    }

    /**
     * Builds the form's intent with the mode in the type extra.
     */
    private static Intent certification(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCertification_Activity.class);
        intent.putExtra("type", type);
        return intent;
    }
}
