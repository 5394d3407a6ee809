/*
 * Binds CompanyName_Activity's avatar image, name text and input box to views under a root, and
 * hooks the confirm view to the activity's onViewClicked, which takes no argument. unbind clears
 * all three fields and the listener, and it can succeed only once.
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

public class CompanyName_Activity_ViewBinding implements Unbinder {
  private CompanyName_Activity target;

  private View tvConfirmView;

  @UiThread
  public CompanyName_Activity_ViewBinding(CompanyName_Activity target) {
    // The decor view is used as the root, so ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyName_Activity_ViewBinding(final CompanyName_Activity target, View source) {
    this.target = target;

    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundImageView.class);
    target.mTxtCompanyname = Utils.findRequiredViewAsType(source, R.id.Txt_companyname, "field 'mTxtCompanyname'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyName_Activity target = this.target;
    // target is nulled below, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTxtCompanyname = null;
    target.mEdtName = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
