/*
 * Works through the own company's screens as one chain against the BackendServer. The details
 * screen is checked for its marker and lists, its edit button opens the information form, and
 * saving the form starts the photos screen. Saving the photos closes all three. A second test
 * fills the same form with no company yet and reads the created company back from the server.
 */
package com.belrotra.huisou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.belrotra.huisou.activity.CompanyDetails_Activity;
import com.belrotra.huisou.activity.CompanyPhotos_Activity;
import com.belrotra.huisou.activity.StationInformation_Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The own company's details with the map, the information form and the photos.
 */
public class CompanyTest extends AppTest {

    @Test
    public void detailsEditedThenPhotosAddedCloseTheDetails() throws Exception {
        signIn("13800000100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetails_Activity.class);
        intent.putExtra("company_id", "1");
        CompanyDetails_Activity details = launch(intent);
        TextView name = details.findViewById(R.id.Txt_companyname);
        waitUntil(() -> name.getText().toString().contains("顺达物流"));
        // The marker stands where the coordinate "31.3000,120.5800" says; with no map engine here
        // it is read where the screen keeps it.
        Field marker = CompanyDetails_Activity.class.getDeclaredField("marker");
        marker.setAccessible(true);
        LatLng position = ((Marker) marker.get(details)).getPosition();
        // The tolerance of 1e-9 allows only parsing rounding of the coordinate text.
        assertEquals(31.3, position.latitude, 1e-9);
        assertEquals(120.58, position.longitude, 1e-9);
        // Each of the four lists holds one entry for this company.
        for (int id : new int[]{R.id.Rcv_recycwap, R.id.Rcv_recycwap1, R.id.Rcv_recycwap2, R.id.Rcv_recycwap3}) {
            assertEquals(1, ((RecyclerView) details.findViewById(id)).getAdapter().getItemCount());
        }

        click(details.findViewById(R.id.Txt_compile));
        StationInformation_Activity form = launch(nextStarted(details));
        EditText carType = form.findViewById(R.id.Edt_car_type);
        TextView region = form.findViewById(R.id.Txt_choose_address);
        // The region is named once both the company and the regions have come.
        waitUntil(() -> carType.getText().toString().equals("9.6米厢车") && region.getText().toString().equals("江苏省苏州市相城区"));
        // Only car_type is changed; the other fields keep what the form loaded.
        carType.setText("17.5米平板");
        click(form.findViewById(R.id.Txt_submit));
        // Submitting starts the photos screen instead of finishing; its intent is launched below.
        Intent next = waitForNext(form);
        // The server holds the new car type as soon as the next screen starts.
        assertEquals("17.5米平板", server.company(1).get("car_type").getAsString());

        CompanyPhotos_Activity photos = launch(next);
        RecyclerView outside = photos.findViewById(R.id.Rv_exterior);
        // The company's photo and the cell that adds one.
        waitUntil(() -> outside.getAdapter().getItemCount() == 2);
        // The add cell picks a photo, which is uploaded and saved with the photo already there.
        clickRow(outside, 1);
        pickPhoto(photos);
        // Three cells: the existing photo, the uploaded one and the add cell.
        waitUntil(() -> outside.getAdapter().getItemCount() == 3);
        click(photos.findViewById(R.id.Txt_submit));
        waitUntil(photos::isFinishing);
        JsonArray saved = server.company(1).getAsJsonObject("company_galleries").getAsJsonArray("outside_photos");
        // Two photos are saved, the existing one and the upload; the add cell is not saved.
        assertEquals(2, saved.size());
        assertTrue(saved.get(1).getAsJsonObject().get("path").getAsString().contains("/storage/upload/"));
        // Saving the photos also closes the details screen and the form opened before them.
        assertTrue(details.isFinishing());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aNewCompanyIsCreatedFromTheForm() {
        signIn("13800000102");
        StationInformation_Activity form = launch(StationInformation_Activity.class);
        ((EditText) form.findViewById(R.id.Edt_short_name)).setText("新线路物流");
        click(form.findViewById(R.id.Txt_submit));
        // The short name alone fails; the full name is the first field checked.
        assertEquals("请填写公司全称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.Edt_full_name)).setText("苏州新线路物流有限公司");
        ((EditText) form.findViewById(R.id.Edt_car_type)).setText("4.2米厢车");
        // The region dialogs need GET /api/regions answered before Rl_choose_address is tapped.
        waitUntil(() -> server.requests().contains("GET /api/regions"));
        settle();
        click(form.findViewById(R.id.Rl_choose_address));
        choose("江苏省");
        choose("苏州市");
        choose("姑苏区");
        ((EditText) form.findViewById(R.id.Edt_CompanyAddress)).setText("金门路1号");
        click(form.findViewById(R.id.Txt_submit));

        Intent next = waitForNext(form);
        // The new company's id is read from the user record, which the submit links to the
        // company.
        String id = server.user("13800000102").get("company_id").getAsString();
        assertEquals(id, next.getStringExtra("company_id"));
        JsonObject company = server.company(Integer.parseInt(id));
        // full_address joins the three chosen region names and the street in that order.
        assertEquals("江苏省苏州市姑苏区金门路1号", company.get("full_address").getAsString());
        assertEquals("4.2米厢车", company.get("car_type").getAsString());
    }
}
