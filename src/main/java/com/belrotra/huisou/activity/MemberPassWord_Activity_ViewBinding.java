/*
 * Connects MemberPassWord_Activity's annotated fields and click handler to the views of its layout
 * using ButterKnife. The constructor looks up each view under the given root and assigns it to the
 * activity. It attaches click listeners to the code and confirm buttons, and both forward to
 * onViewClicked. unbind reverses this: it clears every field and listener, and it can run only
 * once per instance.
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

public class MemberPassWord_Activity_ViewBinding implements Unbinder {
  private MemberPassWord_Activity target;

  /**
   * Kept so that unbind can detach the listener from the code button.
   */
  private View registerCodeView;

  private View confirmView;

  @UiThread
  public MemberPassWord_Activity_ViewBinding(MemberPassWord_Activity target) {
    // Without an explicit root, the window's decor view is searched, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPassWord_Activity_ViewBinding(final MemberPassWord_Activity target, View source) {
    this.target = target;

    View view;
    target.mImgCompayheard = Utils.findRequiredViewAsType(source, R.id.Img_compayheard, "field 'mImgCompayheard'", RoundImageView.class);
    target.mTxtCompanyname = Utils.findRequiredViewAsType(source, R.id.Txt_companyname, "field 'mTxtCompanyname'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.Edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtVerification = Utils.findRequiredViewAsType(source, R.id.Edt_verification, "field 'mEdtVerification'", EditText.class);
    // The code button is both a field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'mTvRegisterCode' and method 'onViewClicked'");
    target.mTvRegisterCode = Utils.castView(view, R.id.tv_register_code, "field 'mTvRegisterCode'", TextView.class);
    registerCodeView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPasswordagain = Utils.findRequiredViewAsType(source, R.id.Edt_passwordagain, "field 'mEdtPasswordagain'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.Edt_password, "field 'mEdtPassword'", EditText.class);
    // The confirm button has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.Txt_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    MemberPassWord_Activity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCompayheard = null;
    target.mTxtCompanyname = null;
    target.mEdtPhone = null;
    target.mEdtVerification = null;
    target.mTvRegisterCode = null;
    target.mEdtPasswordagain = null;
    target.mEdtPassword = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    registerCodeView.setOnClickListener(null);
    registerCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
