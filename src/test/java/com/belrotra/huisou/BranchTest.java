/*
 * Takes one branch through its whole life against the BackendServer. Signed in as the account that
 * owns one branch, the test fills the add form one field at a time, so each validation toast shows
 * in turn. It then opens the new row, edits it and deletes it. Every step launches the intent the
 * previous screen started and waits both on screens closing and on the server's request log.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotra.huisou.activity.BranchDetails_Activity;
import com.belrotra.huisou.activity.BranchList_Activity;
import com.belrotra.huisou.activity.CompanyInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The company's branches listed, added, edited, viewed and deleted.
 */
public class BranchTest extends AppTest {

    @Test
    public void aBranchIsAddedEditedAndDeleted() {
        signIn("13800000100");
        BranchList_Activity list = launch(BranchList_Activity.class);
        RecyclerView rows = list.findViewById(R.id.Rcv_recycwap);
        // One row is the starting count: the add is checked by it reaching 2, and the delete by it
        // falling back to 1.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        click(list.findViewById(R.id.Txt_increase_shuttle));
        CompanyInfoActivity add = launch(nextStarted(list));
        // The region dialogs have entries only after GET /api/regions is answered; settle() lets
        // that answer reach the form.
        waitUntil(() -> server.requests().contains("GET /api/regions"));
        settle();
        // The form asks for its fields in order: name, region, address.
        click(add.findViewById(R.id.Txt_submit));
        assertEquals("请填写分公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.Edt_Companyname)).setText("顺达物流重庆分公司");
        click(add.findViewById(R.id.Txt_submit));
        assertEquals("请选择公司地址", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.Rl_choose_address));
        // Three levels are chosen in order; the first two levels both offer the same name.
        choose("重庆市");
        choose("重庆市");
        choose("渝中区");
        click(add.findViewById(R.id.Txt_submit));
        assertEquals("请填写公司地址", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.Edt_CompanyAddress)).setText("解放碑1号");
        ((EditText) add.findViewById(R.id.Edt_telphone)).setText("023-60000001");
        click(add.findViewById(R.id.Txt_submit));
        // The new branch is the second row, position 1, which is opened next.
        waitUntil(() -> add.isFinishing() && rows.getAdapter().getItemCount() == 2);

        clickRow(rows, 1);
        BranchDetails_Activity details = launch(nextStarted(list));
        assertEquals("重庆市渝中区", text(details, R.id.Txt_company_address));
        assertEquals("023-60000001", text(details, R.id.Txt_telephone));
        click(details.findViewById(R.id.Rl_compile));
        Intent edit = nextStarted(details);
        CompanyInfoActivity form = launch(edit);
        assertEquals("顺达物流重庆分公司", ((EditText) form.findViewById(R.id.Edt_Companyname)).getText().toString());
        ((EditText) form.findViewById(R.id.Edt_phonename)).setText("王五");
        click(form.findViewById(R.id.Txt_submit));
        // The edit closes the form and the details; the list shows the stored branch again.
        waitUntil(() -> form.isFinishing() && details.isFinishing()
                && server.requests().stream().filter("GET /api/company_sub"::equals).count() == 3);
        // Three GETs of /api/company_sub are the first load, the reload after the add and the
        // reload after the edit.
        settle();
        // The id comes from the intent the details screen sent to the form, so the delete can be
        // checked for that same branch.
        int id = edit.getIntExtra("company_id", 0);

        clickRow(rows, 1);
        BranchDetails_Activity again = launch(nextStarted(list));
        assertEquals("王五", text(again, R.id.Txt_linkman));
        click(again.findViewById(R.id.Rl_clear));
        waitUntil(() -> again.isFinishing() && rows.getAdapter().getItemCount() == 1);
        // The exact path with the id is checked, so a delete of any other branch would not pass.
        assertTrue(server.requests().contains("DELETE /api/company_sub/" + id));
    }
}
