/*
 * Wires CompanyDetailsTwo_Activity to its layout. The constructor looks up each view by id and
 * stores it in the matching field. It also gives the collect and call buttons debounced listeners
 * that both forward to onViewClicked, which tells them apart by id. unbind reverses this by
 * clearing the fields and listeners, and it may run only once. The activity's view fields hold
 * nothing before the constructor runs or after unbind.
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
 * Binds the detail views of CompanyDetailsTwo_Activity and sends the collect and call buttons to
 * onViewClicked.
 */
public class CompanyDetailsTwo_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CompanyDetailsTwo_Activity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View txtCollectView;

  private View txtCallView;

  @UiThread
  public CompanyDetailsTwo_Activity_ViewBinding(CompanyDetailsTwo_Activity target) {
    // With no view given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailsTwo_Activity_ViewBinding(final CompanyDetailsTwo_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mRcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'mRcvRecycwap'", RecyclerView.class);
    target.mRcvRecycwap1 = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap1, "field 'mRcvRecycwap1'", RecyclerView.class);
    target.mRcvRecycwap2 = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap2, "field 'mRcvRecycwap2'", RecyclerView.class);
    target.mRcvRecycwap3 = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap3, "field 'mRcvRecycwap3'", RecyclerView.class);
    target.mTxtCompanyname = Utils.findRequiredViewAsType(source, R.id.Txt_companyname, "field 'mTxtCompanyname'", TextView.class);
    target.mTxtCompanynameone = Utils.findRequiredViewAsType(source, R.id.Txt_companynameone, "field 'mTxtCompanynameone'", TextView.class);
    target.mTxtCompanynametwo = Utils.findRequiredViewAsType(source, R.id.Txt_companynametwo, "field 'mTxtCompanynametwo'", TextView.class);
    target.mTxtTelephone = Utils.findRequiredViewAsType(source, R.id.Txt_telephone, "field 'mTxtTelephone'", TextView.class);
    target.mTxtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.Txt_phone_number, "field 'mTxtPhoneNumber'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.Txt_address, "field 'mTxtAddress'", TextView.class);
    target.mTxtLogistics = Utils.findRequiredViewAsType(source, R.id.Txt_logistics, "field 'mTxtLogistics'", TextView.class);
    target.mTxtHairmodels = Utils.findRequiredViewAsType(source, R.id.Txt_hairmodels, "field 'mTxtHairmodels'", TextView.class);
    target.mTxtClassTime = Utils.findRequiredViewAsType(source, R.id.Txt_class_time, "field 'mTxtClassTime'", TextView.class);
    target.mTxtAndforth = Utils.findRequiredViewAsType(source, R.id.Txt_andforth, "field 'mTxtAndforth'", TextView.class);
    target.mTxtTodaypreferential = Utils.findRequiredViewAsType(source, R.id.Txt_Todaypreferential, "field 'mTxtTodaypreferential'", TextView.class);
    target.mTxtHolidays = Utils.findRequiredViewAsType(source, R.id.Txt_Holidays, "field 'mTxtHolidays'", TextView.class);
    target.mTxtOperations = Utils.findRequiredViewAsType(source, R.id.Txt_operations, "field 'mTxtOperations'", TextView.class);
    target.mTxtStorage = Utils.findRequiredViewAsType(source, R.id.Txt_storage, "field 'mTxtStorage'", TextView.class);
    target.mTxtProfile = Utils.findRequiredViewAsType(source, R.id.Txt_profile, "field 'mTxtProfile'", TextView.class);
    target.mTxtOther = Utils.findRequiredViewAsType(source, R.id.Txt_other, "field 'mTxtOther'", TextView.class);
    // The collect view is found once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.Txt_collect, "field 'mTxtCollect' and method 'onViewClicked'");
    target.mTxtCollect = Utils.castView(view, R.id.Txt_collect, "field 'mTxtCollect'", TextView.class);
    txtCollectView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_call, "field 'mTxtCall' and method 'onViewClicked'");
    target.mTxtCall = Utils.castView(view, R.id.Txt_call, "field 'mTxtCall'", TextView.class);
    txtCallView = view;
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
    CompanyDetailsTwo_Activity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvRecycwap = null;
    target.mRcvRecycwap1 = null;
    target.mRcvRecycwap2 = null;
    target.mRcvRecycwap3 = null;
    target.mTxtCompanyname = null;
    target.mTxtCompanynameone = null;
    target.mTxtCompanynametwo = null;
    target.mTxtTelephone = null;
    target.mTxtPhoneNumber = null;
    target.mTxtAddress = null;
    target.mTxtLogistics = null;
    target.mTxtHairmodels = null;
    target.mTxtClassTime = null;
    target.mTxtAndforth = null;
    target.mTxtTodaypreferential = null;
    target.mTxtHolidays = null;
    target.mTxtOperations = null;
    target.mTxtStorage = null;
    target.mTxtProfile = null;
    target.mTxtOther = null;
    target.mTxtCollect = null;
    target.mTxtCall = null;

    // Listeners are removed so the views no longer reference the activity.
    txtCollectView.setOnClickListener(null);
    txtCollectView = null;
    txtCallView.setOnClickListener(null);
    txtCallView = null;
  }
}
