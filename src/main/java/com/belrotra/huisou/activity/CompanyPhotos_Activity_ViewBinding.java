/*
 * Binds CompanyPhotos_Activity's views under a root. These are four RecyclerView and LinearLayout
 * pairs for exterior, interior, warehouse and vehicle photos, a company code box, and an add-log
 * image. Three views get click listeners, and all of them forward the clicked view to
 * onViewClicked(View), which must dispatch on its id. The views carrying listeners are kept in
 * private fields so unbind can detach them after the activity's references are cleared.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class CompanyPhotos_Activity_ViewBinding implements Unbinder {
  private CompanyPhotos_Activity target;

  private View imgAddLogView;

  private View txtAddInformationView;

  private View txtSubmitView;

  @UiThread
  public CompanyPhotos_Activity_ViewBinding(CompanyPhotos_Activity target) {
    // The window's decor view serves as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPhotos_Activity_ViewBinding(final CompanyPhotos_Activity target, View source) {
    this.target = target;

    View view;
    target.mRvExterior = Utils.findRequiredViewAsType(source, R.id.Rv_exterior, "field 'mRvExterior'", RecyclerView.class);
    target.mLlExterior = Utils.findRequiredViewAsType(source, R.id.Ll_exterior, "field 'mLlExterior'", LinearLayout.class);
    target.mRvInterior = Utils.findRequiredViewAsType(source, R.id.Rv_interior, "field 'mRvInterior'", RecyclerView.class);
    target.mLlInterior = Utils.findRequiredViewAsType(source, R.id.Ll_interior, "field 'mLlInterior'", LinearLayout.class);
    target.mRvWarehouse = Utils.findRequiredViewAsType(source, R.id.Rv_warehouse, "field 'mRvWarehouse'", RecyclerView.class);
    target.mLlWarehouse = Utils.findRequiredViewAsType(source, R.id.Ll_warehouse, "field 'mLlWarehouse'", LinearLayout.class);
    target.mRvVehicle = Utils.findRequiredViewAsType(source, R.id.Rv_vehicle, "field 'mRvVehicle'", RecyclerView.class);
    target.mLlVehicle = Utils.findRequiredViewAsType(source, R.id.Ll_vehicle, "field 'mLlVehicle'", LinearLayout.class);
    target.mEdtCompanycode = Utils.findRequiredViewAsType(source, R.id.Edt_companycode, "field 'mEdtCompanycode'", EditText.class);
    // img_addLog is both a field and a click target. It is looked up once as a plain View and cast
    // to ImageView for the field, and that same View receives the listener.
    view = Utils.findRequiredView(source, R.id.img_addLog, "field 'mImgAddLog' and method 'onViewClicked'");
    target.mImgAddLog = Utils.castView(view, R.id.img_addLog, "field 'mImgAddLog'", ImageView.class);
    imgAddLogView = view;
    // Clicks are debounced, so a fast second tap is not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are click-only; the activity keeps no field for either of them.
    view = Utils.findRequiredView(source, R.id.Txt_add_information, "method 'onViewClicked'");
    txtAddInformationView = view;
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
    CompanyPhotos_Activity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExterior = null;
    target.mLlExterior = null;
    target.mRvInterior = null;
    target.mLlInterior = null;
    target.mRvWarehouse = null;
    target.mLlWarehouse = null;
    target.mRvVehicle = null;
    target.mLlVehicle = null;
    target.mEdtCompanycode = null;
    target.mImgAddLog = null;

    // Listeners are removed through this binding's own view copies, so nulling the activity's
    // fields first does no harm. Removing them also drops the anonymous classes' reference to the
    // activity.
    imgAddLogView.setOnClickListener(null);
    imgAddLogView = null;
    txtAddInformationView.setOnClickListener(null);
    txtAddInformationView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
