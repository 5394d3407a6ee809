/*
 * Connects LineInformation_Activity to its layout. The constructor finds five LinearLayouts, one
 * TextView and one EditText for the activity's fields, and gives seven views click listeners that
 * all call onViewClicked with the clicked view. The switch in that method then chooses the action
 * by view id. unbind reverses this: it clears the fields, removes the listeners and marks the
 * binding as used up.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class LineInformation_Activity_ViewBinding implements Unbinder {
  /**
   * target is set back to null by unbind and marks the binding as cleared.
   */
  private LineInformation_Activity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View txtKeywordView;
  private View imgLineAddView;
  private View imgCircuitDescriptionView;
  private View imgDirectAgingView;
  private View imgShippingChargeView;
  private View llIncreaseView;
  private View txtSubmitView;

  @UiThread
  public LineInformation_Activity_ViewBinding(LineInformation_Activity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineInformation_Activity_ViewBinding(final LineInformation_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has a different type,
    // rather than leaving the field null.
    target.mLlLine = Utils.findRequiredViewAsType(source, R.id.Ll_Line, "field 'mLlLine'", LinearLayout.class);
    target.mLlCircuitDescription = Utils.findRequiredViewAsType(source, R.id.Ll_Circuit_description, "field 'mLlCircuitDescription'", LinearLayout.class);
    target.mLlDirectAging = Utils.findRequiredViewAsType(source, R.id.Ll_direct_aging, "field 'mLlDirectAging'", LinearLayout.class);
    target.mLlShippingCharge = Utils.findRequiredViewAsType(source, R.id.Ll_shipping_charge, "field 'mLlShippingCharge'", LinearLayout.class);
    target.mLLIncreaseTransfer = Utils.findRequiredViewAsType(source, R.id.LL_increase_transfer, "field 'mLLIncreaseTransfer'", LinearLayout.class);
    // Txt_keyword serves as both a bound field and a click source, so it is found once, cast for
    // the field and then given its listener.
    view = Utils.findRequiredView(source, R.id.Txt_keyword, "field 'mTxtKeyword' and method 'onViewClicked'");
    target.mTxtKeyword = Utils.castView(view, R.id.Txt_keyword, "field 'mTxtKeyword'", TextView.class);
    txtKeywordView = view;
    // Every listener sends the view on to onViewClicked, which chooses its branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtCompanyNumber = Utils.findRequiredViewAsType(source, R.id.Edt_company_number, "field 'mEdtCompanyNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Img_LineAdd, "method 'onViewClicked'");
    imgLineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_Circuit_description, "method 'onViewClicked'");
    imgCircuitDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_direct_aging, "method 'onViewClicked'");
    imgDirectAgingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_shipping_charge, "method 'onViewClicked'");
    imgShippingChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_increase, "method 'onViewClicked'");
    llIncreaseView = view;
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
    LineInformation_Activity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLine = null;
    target.mLlCircuitDescription = null;
    target.mLlDirectAging = null;
    target.mLlShippingCharge = null;
    target.mLLIncreaseTransfer = null;
    target.mTxtKeyword = null;
    target.mEdtCompanyNumber = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // listener's captured target.
    txtKeywordView.setOnClickListener(null);
    txtKeywordView = null;
    imgLineAddView.setOnClickListener(null);
    imgLineAddView = null;
    imgCircuitDescriptionView.setOnClickListener(null);
    imgCircuitDescriptionView = null;
    imgDirectAgingView.setOnClickListener(null);
    imgDirectAgingView = null;
    imgShippingChargeView.setOnClickListener(null);
    imgShippingChargeView = null;
    llIncreaseView.setOnClickListener(null);
    llIncreaseView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
