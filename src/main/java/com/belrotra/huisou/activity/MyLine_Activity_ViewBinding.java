/*
 * Connects MyLine_Activity to its layout. It looks up the line list and the add button, assigns
 * both to the activity's fields, and sends the button's clicks to onViewClicked(View). unbind
 * clears the fields and the listener once and throws if called again.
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

/**
 * Binds the line list of MyLine_Activity and its add button, which calls onViewClicked(View).
 */
public class MyLine_Activity_ViewBinding implements Unbinder {
  private MyLine_Activity target;

  private View txtAddLineView;

  @UiThread
  public MyLine_Activity_ViewBinding(MyLine_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLine_Activity_ViewBinding(final MyLine_Activity target, View source) {
    this.target = target;

    View view;
    target.mRcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'mRcvRecycwap'", RecyclerView.class);
    // The add button is both a field and a click target. It is found once and then type-checked
    // with castView.
    view = Utils.findRequiredView(source, R.id.Txt_add_line, "field 'mTxtAddLine' and method 'onViewClicked'");
    target.mTxtAddLine = Utils.castView(view, R.id.Txt_add_line, "field 'mTxtAddLine'", TextView.class);
    txtAddLineView = view;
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
    MyLine_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvRecycwap = null;
    target.mTxtAddLine = null;

    // Removing the listener drops the listener's reference to the activity.
    txtAddLineView.setOnClickListener(null);
    txtAddLineView = null;
  }
}
