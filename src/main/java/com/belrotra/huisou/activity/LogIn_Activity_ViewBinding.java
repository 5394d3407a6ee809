/*
 * Binds the phone and password fields of LogIn_Activity and sends taps on the sign-in button to
 * onViewClicked, which takes no view. unbind clears them and may run only once.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

/**
 * Binds the two fields and the sign-in button of LogIn_Activity.
 */
public class LogIn_Activity_ViewBinding implements Unbinder {
  private LogIn_Activity target;

  private View txtLoginView;

  @UiThread
  public LogIn_Activity_ViewBinding(LogIn_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogIn_Activity_ViewBinding(final LogIn_Activity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.Edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.Edt_password, "field 'mEdtPassword'", EditText.class);
    // The button has no field; it is kept only so unbind can remove its listener. The debounced
    // listener keeps a double tap from sending two sign-ins.
    view = Utils.findRequiredView(source, R.id.Txt_login, "method 'onViewClicked'");
    txtLoginView = view;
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
    LogIn_Activity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPassword = null;

    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
  }
}
