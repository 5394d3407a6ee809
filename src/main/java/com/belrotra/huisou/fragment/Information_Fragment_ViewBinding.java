/*
 * Looks up the five views Information_Fragment uses and stores them in its fields, then nulls them
 * again on unbind(). The constructor must run after the layout is inflated. unbind() may run only
 * once.
 */
package com.belrotra.huisou.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;

/**
 * ButterKnife binding for Information_Fragment: the header, the list, its refresh layout and the
 * empty-list text.
 */
public class Information_Fragment_ViewBinding implements Unbinder {
  private Information_Fragment target;

  @UiThread
  public Information_Fragment_ViewBinding(Information_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted field name goes into that message.
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.Rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mTxtHead = Utils.findRequiredViewAsType(source, R.id.Txt_head, "field 'mTxtHead'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mTvHid = Utils.findRequiredViewAsType(source, R.id.tv_hid, "field 'mTvHid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Information_Fragment target = this.target;
    // A second unbind() fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so that failure is raised even if the clearing below
    // throws part-way.
    this.target = null;

    target.mRvRefresh = null;
    target.mRlBack = null;
    target.mTxtHead = null;
    target.mRefresh = null;
    target.mTvHid = null;
  }
}
