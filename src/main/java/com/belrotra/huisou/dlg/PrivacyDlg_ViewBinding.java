/*
 * Wires PrivacyDlg to its layout: assigns the content TextView and attaches click listeners on the
 * confirm and close views that both forward to onViewClicked, which tells them apart by id. The
 * two views are kept so unbind can later detach their listeners.
 */
package com.belrotra.huisou.dlg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class PrivacyDlg_ViewBinding implements Unbinder {
  private PrivacyDlg target;

  private View privacyYesView;
  private View privacyCloseView;

  @UiThread
  public PrivacyDlg_ViewBinding(PrivacyDlg target) {
    // Uses the dialog window's decor view, so setContentView must already have run, as it has by
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDlg_ViewBinding(final PrivacyDlg target, View source) {
    this.target = target;

    target.tvPrivacyContent = Utils.findRequiredViewAsType(source, R.id.tv_privacy_content, "field 'tvPrivacyContent'", TextView.class);
    privacyYesView = Utils.findRequiredView(source, R.id.tv_privacy_yes, "method 'onViewClicked'");
    // The debouncing listener filters rapid repeat taps before forwarding, so a double tap does
    // not save and dismiss twice.
    privacyYesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    privacyCloseView = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onViewClicked'");
    privacyCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDlg target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacyContent = null;

    // Clearing the listeners stops the views from holding a reference to the dialog.
    privacyYesView.setOnClickListener(null);
    privacyYesView = null;
    privacyCloseView.setOnClickListener(null);
    privacyCloseView = null;
  }
}
