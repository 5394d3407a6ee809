/*
 * Connects Search_Activity's view fields and click handlers to views found under a root view, and
 * clears them again in unbind. Txt_search, Rl_search and Img_exchange pass their clicks to
 * onViewClicked through DebouncingOnClickListener. Those three views are also kept here so that
 * unbind can remove their listeners.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;
import com.belrotra.huisou.tools.LinearLayoutView;

public class Search_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private Search_Activity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewTxtSearch;
  private View viewRlSearch;
  private View viewImgExchange;

  @UiThread
  public Search_Activity_ViewBinding(Search_Activity target) {
    // The activity window's decor view is the root, so the layout must already be set for the
    // lookups to find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search_Activity_ViewBinding(final Search_Activity target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw when an id is missing or the view has another type, so
    // a layout change shows up at bind time.
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
    target.mEvDeliveryCity = Utils.findRequiredViewAsType(source, R.id.ev_delivery_city, "field 'mEvDeliveryCity'", EditText.class);
    target.mEvReceivingCity = Utils.findRequiredViewAsType(source, R.id.ev_receiving_city, "field 'mEvReceivingCity'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    View view;
    // Txt_search is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.Txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.Txt_search, "field 'mTxtSearch'", TextView.class);
    viewTxtSearch = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_search, "field 'mRl_search' and method 'onViewClicked'");
    target.mRl_search = Utils.castView(view, R.id.Rl_search, "field 'mRl_search'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTvTo'", TextView.class);
    target.mLlCourierto = Utils.findRequiredViewAsType(source, R.id.Ll_courierto, "field 'mLlCourierto'", LinearLayoutView.class);
    target.mTvHid = Utils.findRequiredViewAsType(source, R.id.tv_hid, "field 'mTvHid'", TextView.class);
    // Img_exchange has a click binding only and no field.
    view = Utils.findRequiredView(source, R.id.Img_exchange, "method 'onViewClicked'");
    viewImgExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Search_Activity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind.
    target.mRvRefresh = null;
    target.mEvDeliveryCity = null;
    target.mEvReceivingCity = null;
    target.mRefresh = null;
    target.mTxtSearch = null;
    target.mRl_search = null;
    target.mTvFrom = null;
    target.mTvTo = null;
    target.mLlCourierto = null;
    target.mTvHid = null;

    // Listeners are detached before the references are dropped, so old views no longer call into
    // the activity.
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewImgExchange.setOnClickListener(null);
    viewImgExchange = null;
  }
}
