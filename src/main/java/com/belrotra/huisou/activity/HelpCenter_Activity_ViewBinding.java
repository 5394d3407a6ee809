/*
 * Binds the two help-center recyclers from the layout into HelpCenter_Activity fields and clears
 * both on unbind; the one-argument constructor searches the window's decor view. There are no
 * click bindings, so unbind only nulls fields, and calling it twice throws IllegalStateException.
 */
package com.belrotra.huisou.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class HelpCenter_Activity_ViewBinding implements Unbinder {
  private HelpCenter_Activity target;

  @UiThread
  public HelpCenter_Activity_ViewBinding(HelpCenter_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenter_Activity_ViewBinding(HelpCenter_Activity target, View source) {
    this.target = target;

    target.mRcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'mRcvRecycwap'", RecyclerView.class);
    // Rcv_recycwap1 is required too, so a layout without it fails here even though initView fills
    // only the first list.
    target.mRcvRecycwap1 = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap1, "field 'mRcvRecycwap1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenter_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvRecycwap = null;
    target.mRcvRecycwap1 = null;
  }
}
