/*
 * Gives the shipper tests a common start: home() starts MainActivity and waits until its company
 * list has an adapter with at least one row.
 */
package com.belrotra.huisou;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The start of the shipper tests: the home tab.
 */
abstract class ShipperTest extends AppTest {

    /** MainActivity's home tab after consent, once its first company page is listed. */
    static MainActivity home() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.Rv_refresh);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return main;
    }
}
