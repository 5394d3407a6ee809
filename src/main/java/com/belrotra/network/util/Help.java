/*
 * A single shared instance that points a TwinklingRefreshLayout's pull and load-more gestures at a
 * screen's IView callbacks. Nothing here ends the refresh, so the screen must finish the refresh
 * or load itself when its data arrives.
 */
package com.belrotra.network.util;

import android.content.Context;

import com.belrotra.network.data.net.IView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Joins a refresh layout to a screen: pull to refresh calls the screen's onRefresh, load more its
 * onLoadMore.
 */
public class Help {

    private static final Help HELP = new Help();

    public static Help getHelp() {
        return HELP;
    }

    public void refresh(TwinklingRefreshLayout layout, IView<?> view, Context context) {
        // Setting a listener replaces any earlier one, so a second call for the same layout keeps
        // only the last view.
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                view.onRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                view.onLoadMore();
            }
        });
    }
}
