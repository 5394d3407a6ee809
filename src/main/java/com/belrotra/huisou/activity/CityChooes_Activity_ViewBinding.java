/*
 * Butter Knife view binding for CityChooes_Activity. The constructor finds the RecyclerView in the
 * given view, or in the window's decor view when none is given, and stores it in the activity's
 * field. unbind clears that field and the kept target. A second unbind call throws, because the
 * target is already null.
 */
package com.belrotra.huisou.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class CityChooes_Activity_ViewBinding implements Unbinder {
  private CityChooes_Activity target;

  @UiThread
  public CityChooes_Activity_ViewBinding(CityChooes_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChooes_Activity_ViewBinding(CityChooes_Activity target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView.
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChooes_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRefresh = null;
  }
}
