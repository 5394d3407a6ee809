/*
 * Wires the views of the member certification screen into the activity's fields, routes each
 * tapped view to the activity's single onViewClicked method, and later undoes that wiring. The
 * constructor looks up each id under a root view, stores typed references straight into the
 * activity's fields, and attaches debouncing listeners, keeping a private reference to each
 * clickable view. unbind may run only once after construction: it clears the activity's fields and
 * detaches every listener through those kept references. All eleven listeners call the same
 * method, so the activity must tell the sources apart by view id.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class MemberCertification_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private MemberCertification_Activity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the last four, the row
   * containers, have no matching field in the activity.
   */
  private View handIdentityView;
  private View justIdentityView;
  private View againstIdentityView;
  private View businessLicenseIdView;
  private View othersIdView;
  private View addLogView;
  private View confirmView;
  private View personalCertificateView;
  private View enterpriseCertificationView;
  private View enterpriseView;
  private View thirdpartyView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content hierarchy when this runs, or the lookups throw.
   */
  @UiThread
  public MemberCertification_Activity_ViewBinding(MemberCertification_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. Each findRequiredView throws IllegalStateException naming the
   * field or method from its description string when the id is absent, so a layout change that
   * drops or renames an id fails here at bind time instead of surfacing later as a null field.
   */
  @UiThread
  public MemberCertification_Activity_ViewBinding(final MemberCertification_Activity target, View source) {
    this.target = target;

    View view;
    target.mTxtPersonalCertificate = Utils.findRequiredViewAsType(source, R.id.Txt_personal_certificate, "field 'mTxtPersonalCertificate'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mViPersonalCertificate = Utils.findRequiredView(source, R.id.Vi_personal_certificate, "field 'mViPersonalCertificate'");
    target.mTxtEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.Txt_enterprise_certification, "field 'mTxtEnterpriseCertification'", TextView.class);
    target.mViEnterpriseCertification = Utils.findRequiredView(source, R.id.Vi_enterprise_certification, "field 'mViEnterpriseCertification'");
    target.mLlPersonalcertificate = Utils.findRequiredViewAsType(source, R.id.Ll_personalcertificate, "field 'mLlPersonalcertificate'", LinearLayout.class);
    target.mLlEnterprisecertification = Utils.findRequiredViewAsType(source, R.id.Ll_enterprisecertification, "field 'mLlEnterprisecertification'", LinearLayout.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.Edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtIdentity = Utils.findRequiredViewAsType(source, R.id.Edt_identity, "field 'mEdtIdentity'", EditText.class);
    // For a view that is both a field and a click target, the lookup returns an untyped View;
    // castView then checks it is an ImageView and throws with the same field description on a
    // mismatch, and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.Img_handidentity, "field 'mImgHandidentity' and method 'onViewClicked'");
    target.mImgHandidentity = Utils.castView(view, R.id.Img_handidentity, "field 'mImgHandidentity'", ImageView.class);
    handIdentityView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap from any such
    // listener is still pending, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on unchanged; the activity picks the action from its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_justidentity, "field 'mImgJustidentity' and method 'onViewClicked'");
    target.mImgJustidentity = Utils.castView(view, R.id.Img_justidentity, "field 'mImgJustidentity'", ImageView.class);
    justIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_againstidentity, "field 'mImgAgainstidentity' and method 'onViewClicked'");
    target.mImgAgainstidentity = Utils.castView(view, R.id.Img_againstidentity, "field 'mImgAgainstidentity'", ImageView.class);
    againstIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtCompanyName = Utils.findRequiredViewAsType(source, R.id.Edt_company_name, "field 'mEdtCompanyName'", EditText.class);
    target.mEdtShortName = Utils.findRequiredViewAsType(source, R.id.Edt_short_name, "field 'mEdtShortName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Img_business_license_id, "field 'mImgBusinessLicenseId' and method 'onViewClicked'");
    target.mImgBusinessLicenseId = Utils.castView(view, R.id.Img_business_license_id, "field 'mImgBusinessLicenseId'", ImageView.class);
    businessLicenseIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_others_id, "field 'mImgOthersId' and method 'onViewClicked'");
    target.mImgOthersId = Utils.castView(view, R.id.Img_others_id, "field 'mImgOthersId'", ImageView.class);
    othersIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtEnterprise = Utils.findRequiredViewAsType(source, R.id.Txt_enterprise, "field 'mTxtEnterprise'", TextView.class);
    target.mTxtThirdparty = Utils.findRequiredViewAsType(source, R.id.Txt_thirdparty, "field 'mTxtThirdparty'", TextView.class);
    target.mLlHeade = Utils.findRequiredViewAsType(source, R.id.Ll_Heade, "field 'mLlHeade'", LinearLayout.class);
    target.mLlSanfang = Utils.findRequiredViewAsType(source, R.id.Ll_sanfang, "field 'mLlSanfang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_addLog, "field 'mImgAddLog' and method 'onViewClicked'");
    target.mImgAddLog = Utils.castView(view, R.id.img_addLog, "field 'mImgAddLog'", ImageView.class);
    addLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm control is a TextView that is both a field and a click target, bound the same
    // way as the images above.
    view = Utils.findRequiredView(source, R.id.Txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
    target.mTxtConfirm = Utils.castView(view, R.id.Txt_confirm, "field 'mTxtConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row containers are looked up only for their click listener; the description names just the
    // method because there is no field to assign.
    view = Utils.findRequiredView(source, R.id.Rl_personal_certificate, "method 'onViewClicked'");
    personalCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_enterprise_certification, "method 'onViewClicked'");
    enterpriseCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_enterprise, "method 'onViewClicked'");
    enterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_thirdparty, "method 'onViewClicked'");
    thirdpartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works in a fixed order: reads and nulls target first, so a repeated call throws instead of
   * running against a half-cleared binding, then nulls the activity's view fields, then detaches
   * the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberCertification_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the view hierarchy through its
    // fields.
    target.mTxtPersonalCertificate = null;
    target.mViPersonalCertificate = null;
    target.mTxtEnterpriseCertification = null;
    target.mViEnterpriseCertification = null;
    target.mLlPersonalcertificate = null;
    target.mLlEnterprisecertification = null;
    target.mEdtName = null;
    target.mEdtIdentity = null;
    target.mImgHandidentity = null;
    target.mImgJustidentity = null;
    target.mImgAgainstidentity = null;
    target.mEdtCompanyName = null;
    target.mEdtShortName = null;
    target.mImgBusinessLicenseId = null;
    target.mImgOthersId = null;
    target.mTxtEnterprise = null;
    target.mTxtThirdparty = null;
    target.mLlHeade = null;
    target.mLlSanfang = null;
    target.mImgAddLog = null;
    target.mTxtConfirm = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture the activity; a view still holding one would keep the activity reachable.
    handIdentityView.setOnClickListener(null);
    handIdentityView = null;
    justIdentityView.setOnClickListener(null);
    justIdentityView = null;
    againstIdentityView.setOnClickListener(null);
    againstIdentityView = null;
    businessLicenseIdView.setOnClickListener(null);
    businessLicenseIdView = null;
    othersIdView.setOnClickListener(null);
    othersIdView = null;
    addLogView.setOnClickListener(null);
    addLogView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    personalCertificateView.setOnClickListener(null);
    personalCertificateView = null;
    enterpriseCertificationView.setOnClickListener(null);
    enterpriseCertificationView = null;
    enterpriseView.setOnClickListener(null);
    enterpriseView = null;
    thirdpartyView.setOnClickListener(null);
    thirdpartyView = null;
  }
}
