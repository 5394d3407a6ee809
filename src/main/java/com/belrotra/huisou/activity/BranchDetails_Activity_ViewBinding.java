/*
 * Binds BranchDetails_Activity's seven text and row fields by id and routes clicks from the edit
 * and delete containers to its onViewClicked. Those two click views have no activity fields and
 * are kept here only so unbind can detach their listeners. The lookups throw if a view is missing
 * or has the wrong type. unbind clears the fields and listeners, and a second call throws.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class BranchDetails_Activity_ViewBinding implements Unbinder {
  private BranchDetails_Activity target;

  /**
   * Held only for unbind, since the activity has no field for this view.
   */
  private View rlCompileClickView;

  private View rlClearClickView;

  @UiThread
  public BranchDetails_Activity_ViewBinding(BranchDetails_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchDetails_Activity_ViewBinding(final BranchDetails_Activity target, View source) {
    this.target = target;

    View view;
    target.mTxtCompanyNameone = Utils.findRequiredViewAsType(source, R.id.Txt_company_nameone, "field 'mTxtCompanyNameone'", TextView.class);
    target.mTxtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.Txt_company_address, "field 'mTxtCompanyAddress'", TextView.class);
    target.mTxtTelephone = Utils.findRequiredViewAsType(source, R.id.Txt_telephone, "field 'mTxtTelephone'", TextView.class);
    target.mTxtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.Txt_phone_number, "field 'mTxtPhoneNumber'", TextView.class);
    target.mTxtLinkman = Utils.findRequiredViewAsType(source, R.id.Txt_linkman, "field 'mTxtLinkman'", TextView.class);
    target.mTxtTelephtwo = Utils.findRequiredViewAsType(source, R.id.Txt_telephtwo, "field 'mTxtTelephtwo'", TextView.class);
    target.mRlTelephonetwo = Utils.findRequiredViewAsType(source, R.id.Rl_telephonetwo, "field 'mRlTelephonetwo'", LinearLayout.class);
    // Rl_compile and Rl_clear both go to one method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.Rl_compile, "method 'onViewClicked'");
    rlCompileClickView = view;
    // Debouncing keeps a fast double tap from starting two edit screens or two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_clear, "method 'onViewClicked'");
    rlClearClickView = view;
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
    BranchDetails_Activity target = this.target;
    // The target is null after the first unbind, so a repeated call fails here instead of touching
    // the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCompanyNameone = null;
    target.mTxtCompanyAddress = null;
    target.mTxtTelephone = null;
    target.mTxtPhoneNumber = null;
    target.mTxtLinkman = null;
    target.mTxtTelephtwo = null;
    target.mRlTelephonetwo = null;

    // Detaching the listeners releases the anonymous classes' captured references to the activity.
    rlCompileClickView.setOnClickListener(null);
    rlCompileClickView = null;
    rlClearClickView.setOnClickListener(null);
    rlClearClickView = null;
  }
}
