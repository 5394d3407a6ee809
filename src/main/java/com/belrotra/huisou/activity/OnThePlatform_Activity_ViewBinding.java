/*
 * Extends the HTML activity's binding with the help button: the parent binding binds the shared
 * views first, then this class routes the button's clicks to onViewClicked(). unbind clears this
 * class's listener and then the parent's bindings.
 */
package com.belrotra.huisou.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.html.HtmlActivity_ViewBinding;

/**
 * Binds HtmlActivity's views through the parent binding and the header's help button.
 */
public class OnThePlatform_Activity_ViewBinding extends HtmlActivity_ViewBinding {
  private OnThePlatform_Activity target;

  private View txtHelpView;

  @UiThread
  public OnThePlatform_Activity_ViewBinding(OnThePlatform_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnThePlatform_Activity_ViewBinding(final OnThePlatform_Activity target, View source) {
    // The parent binds the shared HTML views before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Txt_help, "method 'onViewClicked'");
    txtHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own target copy, so a repeated unbind is caught here before the parent
    // is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    txtHelpView.setOnClickListener(null);
    txtHelpView = null;

    // The parent is unbound last, after this class has cleared its own listener.
    super.unbind();
  }
}
