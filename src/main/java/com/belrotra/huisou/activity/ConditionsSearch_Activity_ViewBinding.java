/*
 * Connects ConditionsSearch_Activity to its layout. The constructor looks up each view by id,
 * stores it in the activity's field, and gives the five clickable views debouncing listeners that
 * all call onViewClicked. It keeps its own references to those five views so that unbind can
 * detach their listeners after nulling the activity fields. Construct it after the layout is set
 * and call unbind once, because a second call throws.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class ConditionsSearch_Activity_ViewBinding implements Unbinder {
  private ConditionsSearch_Activity target;

  /**
   * These clickable views are kept so unbind can remove their listeners even after the activity
   * fields have been nulled.
   */
  private View platformCertificationView;

  private View imgTrueView;

  private View imgFalseView;

  private View otherView;

  private View increaseShuttleView;

  @UiThread
  public ConditionsSearch_Activity_ViewBinding(ConditionsSearch_Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConditionsSearch_Activity_ViewBinding(final ConditionsSearch_Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, kept,
    // and then given a listener.
    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.mEtCompanyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'mEtCompanyname'", EditText.class);
    target.mEvLogisticsPark = Utils.findRequiredViewAsType(source, R.id.ev_logistics_park, "field 'mEvLogisticsPark'", EditText.class);
    target.mEvVertical = Utils.findRequiredViewAsType(source, R.id.ev_vertical, "field 'mEvVertical'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Platform_certification, "field 'mTvPlatformCertification' and method 'onViewClicked'");
    target.mTvPlatformCertification = Utils.castView(view, R.id.tv_Platform_certification, "field 'mTvPlatformCertification'", TextView.class);
    platformCertificationView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, which keeps a fast
    // double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEvPhoneone = Utils.findRequiredViewAsType(source, R.id.ev_phoneone, "field 'mEvPhoneone'", EditText.class);
    target.mEvCabane = Utils.findRequiredViewAsType(source, R.id.ev_cabane, "field 'mEvCabane'", EditText.class);
    target.mEvCartype = Utils.findRequiredViewAsType(source, R.id.ev_cartype, "field 'mEvCartype'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_true, "field 'mImgTrue' and method 'onViewClicked'");
    target.mImgTrue = Utils.castView(view, R.id.img_true, "field 'mImgTrue'", ImageView.class);
    imgTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_false, "field 'mImgFalse' and method 'onViewClicked'");
    target.mImgFalse = Utils.castView(view, R.id.img_false, "field 'mImgFalse'", ImageView.class);
    imgFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onViewClicked'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_increase_shuttle, "field 'mTxtIncreaseShuttle' and method 'onViewClicked'");
    target.mTxtIncreaseShuttle = Utils.castView(view, R.id.Txt_increase_shuttle, "field 'mTxtIncreaseShuttle'", TextView.class);
    increaseShuttleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a field assignment; taps on list items are handled by the activity's onBindItemClick.
    target.mRcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'mRcvRecycwap'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionsSearch_Activity target = this.target;
    // Target is read and cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; any use of them after unbind meets
    // null.
    target.mEtCompanyname = null;
    target.mEvLogisticsPark = null;
    target.mEvVertical = null;
    target.mTvPlatformCertification = null;
    target.mEvPhoneone = null;
    target.mEvCabane = null;
    target.mEvCartype = null;
    target.mImgTrue = null;
    target.mImgFalse = null;
    target.mTvOther = null;
    target.mTxtIncreaseShuttle = null;
    target.mRcvRecycwap = null;

    // Listeners are removed so that a late tap cannot call onViewClicked on an unbound activity.
    platformCertificationView.setOnClickListener(null);
    platformCertificationView = null;
    imgTrueView.setOnClickListener(null);
    imgTrueView = null;
    imgFalseView.setOnClickListener(null);
    imgFalseView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    increaseShuttleView.setOnClickListener(null);
    increaseShuttleView = null;
  }
}
