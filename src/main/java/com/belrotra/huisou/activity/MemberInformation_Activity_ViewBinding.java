/*
 * Binds the member information screen's views into the activity's fields, forwards taps on the
 * avatar and the six editable rows to its onViewClicked, and undoes this in unbind. The
 * constructor looks up each id under the given root, types the avatar as RoundImageView, and keeps
 * every clickable view so unbind can remove its listener. unbind may run only once after
 * construction; a second call throws.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;
import com.belrotra.huisou.tools.RoundImageView;

public class MemberInformation_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private MemberInformation_Activity target;

  /**
   * Kept only to detach listeners; the six row views have no field in the activity.
   */
  private View imgHeadView;
  private View rlCompanyNameView;
  private View rlTelephoneView;
  private View rlPhoneNumberView;
  private View rlLinkmanView;
  private View rlCompanyAddressView;
  private View rlPasswordView;

  /**
   * Searches from the window's decor view, so the content layout must already be set or the
   * required lookups throw.
   */
  @UiThread
  public MemberInformation_Activity_ViewBinding(MemberInformation_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws IllegalStateException carrying the field or method description, so a
   * mismatch with the layout fails at bind time.
   */
  @UiThread
  public MemberInformation_Activity_ViewBinding(final MemberInformation_Activity target, View source) {
    this.target = target;

    View view;
    target.mTxtCompanyname = Utils.findRequiredViewAsType(source, R.id.Txt_companyname, "field 'mTxtCompanyname'", TextView.class);
    target.mTxtTelephone = Utils.findRequiredViewAsType(source, R.id.Txt_telephone, "field 'mTxtTelephone'", TextView.class);
    target.mTxtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.Txt_phone_number, "field 'mTxtPhoneNumber'", TextView.class);
    target.mTxtLinkman = Utils.findRequiredViewAsType(source, R.id.Txt_linkman, "field 'mTxtLinkman'", TextView.class);
    target.mTxtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.Txt_company_address, "field 'mTxtCompanyAddress'", TextView.class);
    target.mTxtPassword = Utils.findRequiredViewAsType(source, R.id.Txt_password, "field 'mTxtPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Img_head, "field 'mImgHead' and method 'onViewClicked'");
    // castView throws if the view found for Img_head is not a RoundImageView.
    target.mImgHead = Utils.castView(view, R.id.Img_head, "field 'mImgHead'", RoundImageView.class);
    imgHeadView = view;
    // Debounced listener: a rapid repeat tap collapses into one call, and the activity's switch
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    // Rows are looked up only to attach the shared click handler; no field is assigned.
    view = Utils.findRequiredView(source, R.id.Rl_company_name, "method 'onViewClicked'");
    rlCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_telephone, "method 'onViewClicked'");
    rlTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_phone_number, "method 'onViewClicked'");
    rlPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_linkman, "method 'onViewClicked'");
    rlLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_company_address, "method 'onViewClicked'");
    rlCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_password, "method 'onViewClicked'");
    rlPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first so a repeat call throws, then clears the activity's fields, then removes
   * each listener before dropping its view, since the listeners capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberInformation_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCompanyname = null;
    target.mTxtTelephone = null;
    target.mTxtPhoneNumber = null;
    target.mTxtLinkman = null;
    target.mTxtCompanyAddress = null;
    target.mTxtPassword = null;
    target.mImgHead = null;
    target.mTvCompanyName = null;

    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    rlCompanyNameView.setOnClickListener(null);
    rlCompanyNameView = null;
    rlTelephoneView.setOnClickListener(null);
    rlTelephoneView = null;
    rlPhoneNumberView.setOnClickListener(null);
    rlPhoneNumberView = null;
    rlLinkmanView.setOnClickListener(null);
    rlLinkmanView = null;
    rlCompanyAddressView.setOnClickListener(null);
    rlCompanyAddressView = null;
    rlPasswordView.setOnClickListener(null);
    rlPasswordView = null;
  }
}
