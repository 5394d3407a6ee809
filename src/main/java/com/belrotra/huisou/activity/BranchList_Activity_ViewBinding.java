/*
 * Binds BranchList_Activity's RecyclerView and add-branch text fields by id, and sends clicks on
 * the add text to the activity's onViewClicked. The add text is both a field and a click source,
 * so it is found once and then cast to TextView. Its reference is kept so unbind can detach the
 * listener. unbind nulls the fields and the listener and can run only once.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class BranchList_Activity_ViewBinding implements Unbinder {
  private BranchList_Activity target;

  private View txtIncreaseShuttleClickView;

  @UiThread
  public BranchList_Activity_ViewBinding(BranchList_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchList_Activity_ViewBinding(final BranchList_Activity target, View source) {
    this.target = target;

    View view;
    target.mRcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'mRcvRecycwap'", RecyclerView.class);
    // One lookup serves both the field and the listener, and the description names both uses in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.Txt_increase_shuttle, "field 'mTxtIncreaseShuttle' and method 'onViewClicked'");
    target.mTxtIncreaseShuttle = Utils.castView(view, R.id.Txt_increase_shuttle, "field 'mTxtIncreaseShuttle'", TextView.class);
    txtIncreaseShuttleClickView = view;
    // Debouncing drops a second tap that comes before clicks are re-enabled, so one tap opens one
    // add screen.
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
    BranchList_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvRecycwap = null;
    target.mTxtIncreaseShuttle = null;

    // Removing the listener releases the captured activity reference, and the view reference is
    // then cleared.
    txtIncreaseShuttleClickView.setOnClickListener(null);
    txtIncreaseShuttleClickView = null;
  }
}
