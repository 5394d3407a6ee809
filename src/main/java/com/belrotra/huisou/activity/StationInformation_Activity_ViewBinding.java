/*
 * Connects StationInformation_Activity to its layout. The constructor looks up twenty-one form
 * views by id, stores them in the activity's fields, then gives three more views a debouncing
 * click listener that passes the clicked view to the activity's single onViewClicked(View).
 * unbind() reverses both steps, nulling the activity's fields and detaching the listeners, and may
 * run only once per binding. The three clickable views are kept here because the activity has no
 * field for them and unbind() still has to reach them.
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

/**
 * Binds the company form fields of StationInformation_Activity and routes its three clickable
 * views to onViewClicked(View).
 */
public class StationInformation_Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind(), which is how a second unbind() is detected.
   */
  private StationInformation_Activity target;

  /**
   * Held only so unbind() can remove the listener; the same goes for the two fields below.
   */
  private View rlChooseAddressView;

  private View rlBranchView;

  private View txtSubmitView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window. The layout
   * must already be set, or the required lookups fail.
   */
  @UiThread
  public StationInformation_Activity_ViewBinding(StationInformation_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field or method, if the id is absent or
   * if a typed view has another class. A layout change that drops or retypes one of these views
   * therefore fails here, at bind time.
   */
  @UiThread
  public StationInformation_Activity_ViewBinding(final StationInformation_Activity target, View source) {
    this.target = target;

    View view;
    target.mEdtShortName = Utils.findRequiredViewAsType(source, R.id.Edt_short_name, "field 'mEdtShortName'", EditText.class);
    target.mEdtFullName = Utils.findRequiredViewAsType(source, R.id.Edt_full_name, "field 'mEdtFullName'", EditText.class);
    target.mEdtTelphone = Utils.findRequiredViewAsType(source, R.id.Edt_telphone, "field 'mEdtTelphone'", EditText.class);
    target.mEdtTelphone1 = Utils.findRequiredViewAsType(source, R.id.Edt_telphone1, "field 'mEdtTelphone1'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.Edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPhonename = Utils.findRequiredViewAsType(source, R.id.Edt_phonename, "field 'mEdtPhonename'", EditText.class);
    target.mEdtPhone1 = Utils.findRequiredViewAsType(source, R.id.Edt_phone1, "field 'mEdtPhone1'", EditText.class);
    target.mEdtPhonename1 = Utils.findRequiredViewAsType(source, R.id.Edt_phonename1, "field 'mEdtPhonename1'", EditText.class);
    target.mTxtChooseAddress = Utils.findRequiredViewAsType(source, R.id.Txt_choose_address, "field 'mTxtChooseAddress'", TextView.class);
    target.mEdtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.Edt_CompanyAddress, "field 'mEdtCompanyAddress'", EditText.class);
    target.mEdtLogistics = Utils.findRequiredViewAsType(source, R.id.Edt_logistics, "field 'mEdtLogistics'", EditText.class);
    target.mEdtLogistics1 = Utils.findRequiredViewAsType(source, R.id.Edt_logistics1, "field 'mEdtLogistics1'", EditText.class);
    target.mEdtCarType = Utils.findRequiredViewAsType(source, R.id.Edt_car_type, "field 'mEdtCarType'", EditText.class);
    target.mEdtCombineTime = Utils.findRequiredViewAsType(source, R.id.Edt_combine_time, "field 'mEdtCombineTime'", EditText.class);
    target.mEdtForthBackLine = Utils.findRequiredViewAsType(source, R.id.Edt_forth_back_line, "field 'mEdtForthBackLine'", EditText.class);
    target.mEdtTodayDiscounts = Utils.findRequiredViewAsType(source, R.id.Edt_today_discounts, "field 'mEdtTodayDiscounts'", EditText.class);
    target.mEdtHolidays = Utils.findRequiredViewAsType(source, R.id.Edt_holidays, "field 'mEdtHolidays'", EditText.class);
    target.mEdtBusinessYears = Utils.findRequiredViewAsType(source, R.id.Edt_business_years, "field 'mEdtBusinessYears'", EditText.class);
    target.mEdtStorageArea = Utils.findRequiredViewAsType(source, R.id.Edt_storage_area, "field 'mEdtStorageArea'", EditText.class);
    target.mEdtOthers = Utils.findRequiredViewAsType(source, R.id.Edt_others, "field 'mEdtOthers'", EditText.class);
    target.mEdtIntroduce = Utils.findRequiredViewAsType(source, R.id.Edt_introduce, "field 'mEdtIntroduce'", EditText.class);
    // The three listeners are identical. DebouncingOnClickListener drops further clicks until the
    // main thread handles its next message, so a quick double tap, for example on submit, reaches
    // onViewClicked once.
    view = Utils.findRequiredView(source, R.id.Rl_choose_address, "method 'onViewClicked'");
    rlChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_branch, "method 'onViewClicked'");
    rlBranchView = view;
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

  /**
   * Clears target first, so a repeated call throws instead of touching the views again. Afterwards
   * the activity's bound fields are null, so code that reads them after this point gets a
   * NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StationInformation_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtShortName = null;
    target.mEdtFullName = null;
    target.mEdtTelphone = null;
    target.mEdtTelphone1 = null;
    target.mEdtPhone = null;
    target.mEdtPhonename = null;
    target.mEdtPhone1 = null;
    target.mEdtPhonename1 = null;
    target.mTxtChooseAddress = null;
    target.mEdtCompanyAddress = null;
    target.mEdtLogistics = null;
    target.mEdtLogistics1 = null;
    target.mEdtCarType = null;
    target.mEdtCombineTime = null;
    target.mEdtForthBackLine = null;
    target.mEdtTodayDiscounts = null;
    target.mEdtHolidays = null;
    target.mEdtBusinessYears = null;
    target.mEdtStorageArea = null;
    target.mEdtOthers = null;
    target.mEdtIntroduce = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // activity as its captured target.
    rlChooseAddressView.setOnClickListener(null);
    rlChooseAddressView = null;
    rlBranchView.setOnClickListener(null);
    rlBranchView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
