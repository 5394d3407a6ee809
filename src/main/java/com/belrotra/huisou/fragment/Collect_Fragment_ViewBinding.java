/*
 * Connects Collect_Fragment's four view fields to views in its inflated layout and clears them
 * again. The constructor looks each id up in source and assigns the result, failing at once if a
 * view is missing or of another class. unbind sets the fields back to null and drops its own
 * reference to the fragment.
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

public class Collect_Fragment_ViewBinding implements Unbinder {
  private Collect_Fragment target;

  @UiThread
  public Collect_Fragment_ViewBinding(Collect_Fragment target, View source) {
    this.target = target;

    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.Rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mTxtHead = Utils.findRequiredViewAsType(source, R.id.Txt_head, "field 'mTxtHead'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Collect_Fragment target = this.target;
    // Checked first, so a second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRefresh = null;
    target.mRlBack = null;
    target.mTxtHead = null;
    target.mRefresh = null;
  }
}
