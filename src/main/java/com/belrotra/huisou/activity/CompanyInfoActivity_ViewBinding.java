/*
 * Connects CompanyInfoActivity's seven form fields and two click targets to views under a given
 * root, and undoes this in unbind. Both click targets forward the clicked view to onViewClicked,
 * which tells them apart by id. The views that carry listeners are kept here so unbind can detach
 * them even after the activity's fields are cleared.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  private View rlChooseAddressView;

  private View txtSubmitView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, which is used in the error raised when
    // the view can't be bound.
    target.mEdtCompanyname = Utils.findRequiredViewAsType(source, R.id.Edt_Companyname, "field 'mEdtCompanyname'", EditText.class);
    target.mTxtChooseAddress = Utils.findRequiredViewAsType(source, R.id.Txt_choose_address, "field 'mTxtChooseAddress'", TextView.class);
    target.mEdtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.Edt_CompanyAddress, "field 'mEdtCompanyAddress'", EditText.class);
    target.mEdtTelphone = Utils.findRequiredViewAsType(source, R.id.Edt_telphone, "field 'mEdtTelphone'", EditText.class);
    target.mEdtTelphone1 = Utils.findRequiredViewAsType(source, R.id.Edt_telphone1, "field 'mEdtTelphone1'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.Edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPhonename = Utils.findRequiredViewAsType(source, R.id.Edt_phonename, "field 'mEdtPhonename'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Rl_choose_address, "method 'onViewClicked'");
    rlChooseAddressView = view;
    // A click that follows another too quickly is dropped, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_submit, "method 'onViewClicked'");
    txtSubmitView = view;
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
    CompanyInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtCompanyname = null;
    target.mTxtChooseAddress = null;
    target.mEdtCompanyAddress = null;
    target.mEdtTelphone = null;
    target.mEdtTelphone1 = null;
    target.mEdtPhone = null;
    target.mEdtPhonename = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    rlChooseAddressView.setOnClickListener(null);
    rlChooseAddressView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
