/*
 * Connects Mine_Fragment to its layout by looking up every view it uses. Some views are only
 * stored in fields, some are only click targets, and two are both. Every click listener calls the
 * same onViewClicked(View), so the fragment must tell clicks apart by view id. Each click-only
 * view is also kept in a private field. unbind() uses those fields to remove the listeners after
 * nulling the fragment's fields. It may run only once.
 */
package com.belrotra.huisou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;
import com.belrotra.huisou.tools.RoundImageView;

/**
 * Binds the profile header, certification labels, both menus and the account buttons of
 * Mine_Fragment. Ll_approveType and Rl_bycollect are both fields and click targets, bound with one
 * lookup each.
 */
public class Mine_Fragment_ViewBinding implements Unbinder {
  private Mine_Fragment target;

  /**
   * Click-only views kept here because the fragment has no field for them, and unbind() needs them
   * to remove their listeners.
   */
  private View lyMinePrivacyView;
  private View txtWithdrawAccountView;
  private View tvCloseAccountView;
  private View rlMycollectView;
  private View llApproveTypeView;
  private View llMineidentificationView;
  private View rlBycollectView;

  @UiThread
  public Mine_Fragment_ViewBinding(final Mine_Fragment target, View source) {
    this.target = target;

    // One local reused for each lookup that also gets a listener.
    View view;
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.Img_head, "field 'mImgHead'", RoundImageView.class);
    target.mTxtMycollect = Utils.findRequiredViewAsType(source, R.id.Txt_mycollect, "field 'mTxtMycollect'", TextView.class);
    target.mTxtBycollect = Utils.findRequiredViewAsType(source, R.id.Txt_bycollect, "field 'mTxtBycollect'", TextView.class);
    target.mRcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'mRcvRecycwap'", RecyclerView.class);
    target.mRcvRecycwaptwwo = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwaptwwo, "field 'mRcvRecycwaptwwo'", RecyclerView.class);
    target.mTxtCompanyname = Utils.findRequiredViewAsType(source, R.id.Txt_companyname, "field 'mTxtCompanyname'", TextView.class);
    target.mTxtApproveType = Utils.findRequiredViewAsType(source, R.id.Txt_approveType, "field 'mTxtApproveType'", TextView.class);
    target.mTxtApprove = Utils.findRequiredViewAsType(source, R.id.Txt_approve, "field 'mTxtApprove'", TextView.class);
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'mTvLabel2'", TextView.class);
    target.mTvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'mTvLabel3'", TextView.class);
    target.mTvLabel4 = Utils.findRequiredViewAsType(source, R.id.tv_label4, "field 'mTvLabel4'", TextView.class);
    target.mTvLabel5 = Utils.findRequiredViewAsType(source, R.id.tv_label5, "field 'mTvLabel5'", TextView.class);
    target.mTvLabel6 = Utils.findRequiredViewAsType(source, R.id.tv_label6, "field 'mTvLabel6'", TextView.class);
    target.mTvLabel7 = Utils.findRequiredViewAsType(source, R.id.tv_label7, "field 'mTvLabel7'", TextView.class);
    target.mTvLabel8 = Utils.findRequiredViewAsType(source, R.id.tv_label8, "field 'mTvLabel8'", TextView.class);
    // Found once as a plain View so the same object can be cast into the field, kept for unbind(),
    // and given a listener; the message names both uses for the failure text.
    view = Utils.findRequiredView(source, R.id.Ll_approveType, "field 'mLlApproveType' and method 'onViewClicked'");
    // castView throws if the view under Ll_approveType is not a LinearLayout.
    target.mLlApproveType = Utils.castView(view, R.id.Ll_approveType, "field 'mLlApproveType'", LinearLayout.class);
    llApproveTypeView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished being handled, so a double tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this one method with the clicked view, so its switch on getId()
        // must cover each of these ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_bycollect, "field 'mRlBycollect' and method 'onViewClicked'");
    target.mRlBycollect = Utils.castView(view, R.id.Rl_bycollect, "field 'mRlBycollect'", RelativeLayout.class);
    rlBycollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.ly_mine_privacy, "method 'onViewClicked'");
    lyMinePrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_withdraw_account, "method 'onViewClicked'");
    txtWithdrawAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onViewClicked'");
    tvCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mycollect, "method 'onViewClicked'");
    rlMycollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_mineidentification, "method 'onViewClicked'");
    llMineidentificationView = view;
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
    Mine_Fragment target = this.target;
    // A second unbind() throws here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTxtMycollect = null;
    target.mTxtBycollect = null;
    target.mRcvRecycwap = null;
    target.mRcvRecycwaptwwo = null;
    target.mTxtCompanyname = null;
    target.mTxtApproveType = null;
    target.mTxtApprove = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvLabel3 = null;
    target.mTvLabel4 = null;
    target.mTvLabel5 = null;
    target.mTvLabel6 = null;
    target.mTvLabel7 = null;
    target.mTvLabel8 = null;
    target.mLlApproveType = null;
    // Ll_approveType and Rl_bycollect are cleared twice: here as fragment fields, and below
    // through the private copies that carry the listeners.
    target.mRlBycollect = null;

    // Removing the listeners matters because each one holds the final target captured in the
    // constructor. Without this, the views would keep the fragment reachable after unbind.
    lyMinePrivacyView.setOnClickListener(null);
    lyMinePrivacyView = null;
    txtWithdrawAccountView.setOnClickListener(null);
    txtWithdrawAccountView = null;
    tvCloseAccountView.setOnClickListener(null);
    tvCloseAccountView = null;
    rlMycollectView.setOnClickListener(null);
    rlMycollectView = null;
    llApproveTypeView.setOnClickListener(null);
    llApproveTypeView = null;
    llMineidentificationView.setOnClickListener(null);
    llMineidentificationView = null;
    rlBycollectView.setOnClickListener(null);
    rlBycollectView = null;
  }
}
