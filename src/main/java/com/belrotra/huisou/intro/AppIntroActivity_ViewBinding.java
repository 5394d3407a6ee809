/*
 * Binds tv_start and iv_bg into AppIntroActivity's fields and sends clicks on iv_bg and ly_start
 * to its onViewClicked. unbind clears the fields and detaches both listeners, and it throws if
 * called a second time.
 */
package com.belrotra.huisou.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class AppIntroActivity_ViewBinding implements Unbinder {
  private AppIntroActivity target;

  private View ivBgView;

  private View lyStartView;

  @UiThread
  public AppIntroActivity_ViewBinding(AppIntroActivity target) {
    // The whole window's decor view is searched, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppIntroActivity_ViewBinding(final AppIntroActivity target, View source) {
    this.target = target;

    View view;
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    ivBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_start has no field in the activity, only the click method, so this object alone keeps the
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.ly_start, "method 'onViewClicked'");
    lyStartView = view;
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
    AppIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.ivBg = null;

    // Listeners are removed so the views stop referring to the activity through the anonymous
    // classes.
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    lyStartView.setOnClickListener(null);
    lyStartView = null;
  }
}
