/*
 * Connects SpecialDetails_Actiivty to its layout. It looks up the two RecyclerViews and assigns
 * them to the activity's fields, and sends clicks on the edit button to the no-argument
 * onViewClicked(). unbind clears the fields and the listener once and throws on a second call.
 */
package com.belrotra.huisou.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

/**
 * Binds the two lists of SpecialDetails_Actiivty and its edit button.
 */
public class SpecialDetails_Actiivty_ViewBinding implements Unbinder {
  private SpecialDetails_Actiivty target;

  private View txtCompileView;

  @UiThread
  public SpecialDetails_Actiivty_ViewBinding(SpecialDetails_Actiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDetails_Actiivty_ViewBinding(final SpecialDetails_Actiivty target, View source) {
    this.target = target;

    View view;
    target.mRvNonstop = Utils.findRequiredViewAsType(source, R.id.Rv_nonstop, "field 'mRvNonstop'", RecyclerView.class);
    // Like every required lookup, this throws if the layout lacks the id or holds another view
    // type there.
    target.RcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'RcvRecycwap'", RecyclerView.class);
    // The edit button is only a click target, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.txt_compile, "method 'onViewClicked'");
    txtCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDetails_Actiivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNonstop = null;
    target.RcvRecycwap = null;

    // Clearing the listener drops its reference to the activity.
    txtCompileView.setOnClickListener(null);
    txtCompileView = null;
  }
}
