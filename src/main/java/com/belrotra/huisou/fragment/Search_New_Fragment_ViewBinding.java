/*
 * Binds the fragment's layout views into fields of Search_New_Fragment and sends clicks on five of
 * them to its one onViewClicked handler. The constructor looks up each view by id under the given
 * root. It also keeps the five clickable views in its own fields so that unbind can detach their
 * listeners. unbind undoes the binding once, and a second call throws.
 */
package com.belrotra.huisou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class Search_New_Fragment_ViewBinding implements Unbinder {
  private Search_New_Fragment target;

  /**
   * Kept so unbind can remove the click listener set here; the other four View fields below do the
   * same for their views.
   */
  private View platformCertificationView;

  private View imgTrueView;

  private View imgFalseView;

  private View tvOtherView;

  private View txtIncreaseShuttleView;

  @UiThread
  public Search_New_Fragment_ViewBinding(final Search_New_Fragment target, View source) {
    this.target = target;

    // Clickable views are found as plain Views, then cast, so the raw View can be stored for
    // unbind and given a listener.
    View view;
    target.mEtCompanyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'mEtCompanyname'", EditText.class);
    target.mEvLogisticsPark = Utils.findRequiredViewAsType(source, R.id.ev_logistics_park, "field 'mEvLogisticsPark'", EditText.class);
    target.mEvVertical = Utils.findRequiredViewAsType(source, R.id.ev_vertical, "field 'mEvVertical'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Platform_certification, "field 'mTvPlatformCertification' and method 'onViewClicked'");
    target.mTvPlatformCertification = Utils.castView(view, R.id.tv_Platform_certification, "field 'mTvPlatformCertification'", TextView.class);
    platformCertificationView = view;
    // A DebouncingOnClickListener ignores further clicks on any such listener until the re-enable
    // it posts after a click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which must tell them apart by the view
        // passed in as p0.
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
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_increase_shuttle, "field 'mTxtIncreaseShuttle' and method 'onViewClicked'");
    target.mTxtIncreaseShuttle = Utils.castView(view, R.id.Txt_increase_shuttle, "field 'mTxtIncreaseShuttle'", TextView.class);
    txtIncreaseShuttleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'mRcvRecycwap'", RecyclerView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.Rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mTxtHead = Utils.findRequiredViewAsType(source, R.id.Txt_head, "field 'mTxtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Search_New_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the views once they are gone.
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
    target.mRlBack = null;
    target.mTxtHead = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds
    // target; the field is dropped only after that.
    platformCertificationView.setOnClickListener(null);
    platformCertificationView = null;
    imgTrueView.setOnClickListener(null);
    imgTrueView = null;
    imgFalseView.setOnClickListener(null);
    imgFalseView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    txtIncreaseShuttleView.setOnClickListener(null);
    txtIncreaseShuttleView = null;
  }
}
