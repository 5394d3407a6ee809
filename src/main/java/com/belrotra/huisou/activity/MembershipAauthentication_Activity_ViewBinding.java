/*
 * Uses ButterKnife helpers to assign each view of MembershipAauthentication_Activity's layout to
 * its matching field; there are no click bindings. Construction must happen after the layout is
 * set, because every lookup requires the view to exist. unbind nulls the fields and may be called
 * only once.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class MembershipAauthentication_Activity_ViewBinding implements Unbinder {
  private MembershipAauthentication_Activity target;

  @UiThread
  public MembershipAauthentication_Activity_ViewBinding(MembershipAauthentication_Activity target) {
    // The window's decor view serves as the search root when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipAauthentication_Activity_ViewBinding(MembershipAauthentication_Activity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or its view is not of the requested
    // class. A layout change that removes one of these ids therefore stops the screen from
    // starting.
    target.mTvCompanyNamehead = Utils.findRequiredViewAsType(source, R.id.tv_company_namehead, "field 'mTvCompanyNamehead'", TextView.class);
    target.mTvShortNamehead = Utils.findRequiredViewAsType(source, R.id.tv_short_namehead, "field 'mTvShortNamehead'", TextView.class);
    target.mTvCardFronthead = Utils.findRequiredViewAsType(source, R.id.tv_card_fronthead, "field 'mTvCardFronthead'", TextView.class);
    target.mTvCardReversehead = Utils.findRequiredViewAsType(source, R.id.tv_card_reversehead, "field 'mTvCardReversehead'", TextView.class);
    target.mTvCardHandHoldhead = Utils.findRequiredViewAsType(source, R.id.tv_card_hand_holdhead, "field 'mTvCardHandHoldhead'", TextView.class);
    target.mLLCardHand = Utils.findRequiredViewAsType(source, R.id.LL_card_hand, "field 'mLLCardHand'", LinearLayout.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
    target.mImgCardFront = Utils.findRequiredViewAsType(source, R.id.img_card_front, "field 'mImgCardFront'", ImageView.class);
    target.mImgCardReverse = Utils.findRequiredViewAsType(source, R.id.img_card_reverse, "field 'mImgCardReverse'", ImageView.class);
    target.mImgCardHandHold = Utils.findRequiredViewAsType(source, R.id.img_card_hand_hold, "field 'mImgCardHandHold'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipAauthentication_Activity target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.mTvCompanyNamehead = null;
    target.mTvShortNamehead = null;
    target.mTvCardFronthead = null;
    target.mTvCardReversehead = null;
    target.mTvCardHandHoldhead = null;
    target.mLLCardHand = null;
    target.mTvCompanyName = null;
    target.mTvShortName = null;
    target.mImgCardFront = null;
    target.mImgCardReverse = null;
    target.mImgCardHandHold = null;
  }
}
