/*
 * Drives the line screens for company "1" under Robolectric: the line list, one line's details
 * with its transfer section, the edit form filled from that line, and an empty form for a new
 * line. Each step takes the intent the previous screen started and launches it, so a step fails if
 * the screen before it started nothing. Results are read from the views, from the shared popup and
 * from the server's recorded requests. For the new line, the form's jsonObject field is compared
 * as a whole string, so it shows exactly which rows the submit kept and which it dropped.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.LineInformation_Activity;
import com.belrotra.huisou.activity.MyLine_Activity;
import com.belrotra.huisou.activity.SpecialDetails_Actiivty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The company's lines listed, one viewed with its transfer sections, lines created and
 * edited, and the save prompt.
 */
public class LineTest extends AppTest {

    @Test
    public void aLineIsViewedAndEditedFromTheList() {
        // The same phone is the account MineTest treats as a certified line company, and the list
        // below expects two lines for it.
        signIn("13800000100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLine_Activity.class);
        intent.putExtra("company_id", "1");
        MyLine_Activity lines = launch(intent);
        RecyclerView rows = lines.findViewById(R.id.Rcv_recycwap);
        // The adapter fills from an asynchronous answer, so the wait comes before the click;
        // waiting on exactly two also pins the number of lines the server holds for company "1".
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        clickRow(rows, 0);
        // Each route city is followed by two spaces, the last one included, so the text ends in
        // spaces.
        assertEquals("上海  嘉兴  杭州  ", ((TextView) rows.getChildAt(0).findViewById(R.id.Txt_to)).getText().toString());

        // nextStarted gives the intent the row click fired, and launching it builds the details
        // screen from that intent's extras.
        SpecialDetails_Actiivty details = launch(nextStarted(lines));
        RecyclerView transfer = details.findViewById(R.id.Rcv_recycwap);
        clickRow(transfer, 0);
        // texts collects every text under the transfer list, so any extra or missing label after
        // the tap fails the check.
        assertEquals(Arrays.asList("上海中转", "市区全境", "中转地区时效：1天"), texts(transfer));
        click(details.findViewById(R.id.txt_compile));
        LineInformation_Activity form = launch(nextStarted(details));
        // The rows come from the line: one a route, its departure repeated and locked after the first.
        assertEquals(Arrays.asList("苏州", "—", "上海", "—", "嘉兴", "苏州", "—", "杭州", "—"), texts(form.findViewById(R.id.Ll_Line)));
        assertFalse(rowField(form, R.id.Ll_Line, 1, R.id.Edt_line).isEnabled());
        assertEquals(Arrays.asList("每日发车", "可上门提货"), texts(form.findViewById(R.id.Ll_Circuit_description)));
        assertEquals("家具", text(form, R.id.Txt_keyword));
        // The list later shows this value followed by one space ("当日达 "), and the wait below
        // matches that exact form.
        rowField(form, R.id.Ll_direct_aging, 0, R.id.Edt_line).setText("当日达");
        click(form.findViewById(R.id.Txt_submit));

        // The details close and the list reloads with the stored line.
        waitUntil(() -> details.isFinishing()
                && ((TextView) rows.getChildAt(0).findViewById(R.id.Txt_aging)).getText().toString().equals("当日达 "));
        // The save prompt: cancelling closes the form too.
        popup().findViewById(R.id.pw_tv_cancel).performClick();
        // The form is still open until the popup is answered.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aNewLineIsBuiltFromItsFilledRows() throws Exception {
        signIn("13800000100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineInformation_Activity.class);
        intent.putExtra("type", 0);
        intent.putExtra("company_id", "1");
        LineInformation_Activity form = launch(intent);
        waitUntil(() -> server.requests().contains("GET /api/keywords"));
        settle();
        // The first row's departure is required.
        rowField(form, R.id.Ll_Line, 0, R.id.Edt_line1).setText("无锡");
        click(form.findViewById(R.id.Txt_submit));
        // The refusal is a toast only, and the form stays open so it can be corrected.
        assertEquals("请输入直达路线", ShadowToast.getTextOfLatestToast());
        rowField(form, R.id.Ll_Line, 0, R.id.Edt_line).setText("苏州");
        // Empty rows and half-filled prices are left out.
        click(form.findViewById(R.id.Img_LineAdd));
        click(form.findViewById(R.id.Img_Circuit_description));
        // Only the second description row is filled, so "description" holds that text alone and
        // the first, empty row is dropped.
        rowField(form, R.id.Ll_Circuit_description, 1, R.id.Edt_line).setText("每周三班");
        // A shipping charge with only one of its fields filled adds no key to the JSON.
        rowField(form, R.id.Ll_shipping_charge, 0, R.id.Edt_line).setText("0.6");
        // Both transfer fields are filled, so this row becomes the single entry in
        // "transfer_lines".
        rowField(form, R.id.LL_increase_transfer, 0, R.id.Edt_line).setText("无锡中转");
        rowField(form, R.id.LL_increase_transfer, 0, R.id.Edt_line1).setText("新吴区");
        click(form.findViewById(R.id.Txt_keyword));
        // choose picks the keyword by its label, and the JSON holds the id 2 that goes with that
        // label.
        choose("建材");
        click(form.findViewById(R.id.Txt_submit));

        // The comparison is on the whole string, so key order counts and any key for an unfilled
        // section fails it; "to" is a list of route lists, one per filled row.
        assertEquals("{\"company_id\":\"1\",\"from\":\"苏州\",\"to\":[[\"无锡\"]],\"description\":[\"每周三班\"],"
                + "\"keyword_id\":2,\"transfer_lines\":[{\"name\":\"无锡中转\",\"area\":\"新吴区\"}]}", form.jsonObject.toString());
        // The prompt opens only after the server answers the submit, so the wait is needed before
        // it is read.
        waitUntil(() -> popup() != null);
        View prompt = popup();
        assertEquals("编辑专线成功,联系客服", ((TextView) prompt.findViewById(R.id.pw_tv_title)).getText().toString());
        // Calling closes the form as well.
        prompt.findViewById(R.id.pw_tv_call).performClick();
        // The form is still open until the popup is answered.
        assertTrue(form.isFinishing());
    }

    /** The field of the row at the index in the section. */
    private static EditText rowField(LineInformation_Activity form, int section, int row, int field) {
        // The section must be a LinearLayout whose children are the rows, and the field is looked
        // up inside one row so that the same id in other rows is not matched; a row index past the
        // end gives a null child and fails here.
        return ((LinearLayout) form.findViewById(section)).getChildAt(row).findViewById(field);
    }
}
