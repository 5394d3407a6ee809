/*
 * Connects MyProposal_Activity to its layout. It looks up the suggestion text field and assigns it
 * to the activity, and sends clicks on the submit button to the no-argument onViewClicked().
 * unbind clears the field and the listener once.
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
 * Binds the text field and the submit button of MyProposal_Activity.
 */
public class MyProposal_Activity_ViewBinding implements Unbinder {
  private MyProposal_Activity target;

  private View txtSubmitView;

  @UiThread
  public MyProposal_Activity_ViewBinding(MyProposal_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProposal_Activity_ViewBinding(final MyProposal_Activity target, View source) {
    this.target = target;

    View view;
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.Edt_content, "field 'mEdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Txt_submit, "method 'onViewClicked'");
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProposal_Activity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;

    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
