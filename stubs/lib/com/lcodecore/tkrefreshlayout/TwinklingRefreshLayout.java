// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), not served by any registry
// here: the members this app calls. No pull gesture or header animation: startRefresh and
// startLoadMore call the listener directly.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame around a list that asks its listener to refresh or load more.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private RefreshListenerAdapter listener;

    /**
     * Takes only FrameLayout's attributes: the library's own tr_* layout attributes are ignored,
     * and its one- and three-argument constructors are absent here.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Asks the listener to reload from the first page. */
    public void startRefresh() {
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Asks the listener for the next page. */
    public void startLoadMore() {
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /** Ends a refresh; nothing is drawn while refreshing, so there is nothing to hide. */
    public void finishRefreshing() {
    }

    /** Ends a load-more; nothing is drawn while loading, so there is nothing to hide. */
    public void finishLoadmore() {
    }
}
