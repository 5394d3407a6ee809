/*
 * Binds the district recycler from the layout into DistrictChooes_Activity and clears it on
 * unbind. The one-argument constructor searches the window's decor view, and a second unbind
 * throws because target is nulled first.
 */
package com.belrotra.huisou.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class DistrictChooes_Activity_ViewBinding implements Unbinder {
  private DistrictChooes_Activity target;

  @UiThread
  public DistrictChooes_Activity_ViewBinding(DistrictChooes_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistrictChooes_Activity_ViewBinding(DistrictChooes_Activity target, View source) {
    this.target = target;

    // Fails if the layout has no Rv_refresh RecyclerView.
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictChooes_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRefresh = null;
  }
}
