/*
 * Connects ModificationAddress_Activity to its layout. It looks up the header image, the company
 * name and address labels, and the name field, assigns them to the activity's fields, and sends
 * clicks on the address row and the confirm button to onViewClicked(View). unbind undoes all of it
 * exactly once.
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
import com.belrotra.huisou.tools.RoundImageView;

/**
 * Binds the header, the address label and the name field of ModificationAddress_Activity, and its
 * address row and confirm button.
 */
public class ModificationAddress_Activity_ViewBinding implements Unbinder {
  private ModificationAddress_Activity target;

  private View rlCompanyAddressView;
  private View tvConfirmView;

  @UiThread
  public ModificationAddress_Activity_ViewBinding(ModificationAddress_Activity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationAddress_Activity_ViewBinding(final ModificationAddress_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundImageView.class);
    target.mTxtCompanyname = Utils.findRequiredViewAsType(source, R.id.Txt_companyname, "field 'mTxtCompanyname'", TextView.class);
    target.mTxtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.Txt_company_address, "field 'mTxtCompanyAddress'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Rl_company_address, "method 'onViewClicked'");
    rlCompanyAddressView = view;
    // The debouncing listener passes on only the first of rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    ModificationAddress_Activity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTxtCompanyname = null;
    target.mTxtCompanyAddress = null;
    target.mEdtName = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    rlCompanyAddressView.setOnClickListener(null);
    rlCompanyAddressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
