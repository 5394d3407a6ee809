/*
 * Wires UpdateApp to its layout: assigns the message and confirm TextViews and attaches click
 * listeners on the confirm and close views that forward to onViewClicked. Both views are
 * remembered so unbind can detach their listeners and clear the fields.
 */
package com.belrotra.huisou.dlg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class UpdateApp_ViewBinding implements Unbinder {
  private UpdateApp target;

  private View updateSureView;
  private View updateCloseView;

  @UiThread
  public UpdateApp_ViewBinding(UpdateApp target) {
    // Looks in the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateApp_ViewBinding(final UpdateApp target, View source) {
    this.target = target;

    target.tvUpdateMsg = Utils.findRequiredViewAsType(source, R.id.tv_update_msg, "field 'tvUpdateMsg'", TextView.class);
    View view;
    // The confirm view is both a field and a click target, so it is found once, cast to TextView
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_update_sure, "field 'tv_update_sure' and method 'onViewClicked'");
    target.tv_update_sure = Utils.castView(view, R.id.tv_update_sure, "field 'tv_update_sure'", TextView.class);
    updateSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    updateCloseView = Utils.findRequiredView(source, R.id.iv_update_close, "method 'onViewClicked'");
    updateCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApp target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateMsg = null;
    target.tv_update_sure = null;

    // Removing the listeners stops the views from keeping the dialog reachable after unbinding.
    updateSureView.setOnClickListener(null);
    updateSureView = null;
    updateCloseView.setOnClickListener(null);
    updateCloseView = null;
  }
}
