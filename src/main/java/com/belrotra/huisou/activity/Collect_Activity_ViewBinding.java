/*
 * Butter Knife view binding for Collect_Activity. The constructor looks up four views, the list,
 * the back button area, the header text and the refresh layout, in the given view, or in the
 * window's decor view when none is given. It assigns each one to the activity's matching field.
 * unbind nulls all four fields and the kept target, and a second call throws because the target is
 * already gone.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;

public class Collect_Activity_ViewBinding implements Unbinder {
  private Collect_Activity target;

  @UiThread
  public Collect_Activity_ViewBinding(Collect_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Collect_Activity_ViewBinding(Collect_Activity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is of another type, so
    // the activity's layout must contain all four.
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.Rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mTxtHead = Utils.findRequiredViewAsType(source, R.id.Txt_head, "field 'mTxtHead'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Collect_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the activity from holding views after unbinding.
    target.mRvRefresh = null;
    target.mRlBack = null;
    target.mTxtHead = null;
    target.mRefresh = null;
  }
}
