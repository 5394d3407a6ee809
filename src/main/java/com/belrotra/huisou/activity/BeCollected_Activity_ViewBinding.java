/*
 * Binds BeCollected_Activity's RecyclerView and refresh-layout fields to their views by id, and it
 * attaches no click listeners. The constructor without a root searches the window's decor view,
 * and a missing or mistyped view makes the lookup throw. unbind nulls both fields and the target.
 * A second unbind throws because the target is already null.
 */
package com.belrotra.huisou.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;

public class BeCollected_Activity_ViewBinding implements Unbinder {
  private BeCollected_Activity target;

  @UiThread
  public BeCollected_Activity_ViewBinding(BeCollected_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeCollected_Activity_ViewBinding(BeCollected_Activity target, View source) {
    this.target = target;

    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeCollected_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRefresh = null;
    target.mRefresh = null;
  }
}
