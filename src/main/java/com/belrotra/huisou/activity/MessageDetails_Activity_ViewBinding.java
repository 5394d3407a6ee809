/*
 * Assigns the four text views of the message detail layout to MessageDetails_Activity through
 * ButterKnife lookups, each of which requires the id to exist with the requested class. unbind
 * clears the fields again and throws if it is called twice.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrotra.huisou.R;

public class MessageDetails_Activity_ViewBinding implements Unbinder {
  private MessageDetails_Activity target;

  @UiThread
  public MessageDetails_Activity_ViewBinding(MessageDetails_Activity target) {
    // The window's decor view serves as the search root when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetails_Activity_ViewBinding(MessageDetails_Activity target, View source) {
    this.target = target;

    target.mTvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'mTvTypeTips'", TextView.class);
    target.mTvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'mTvCreatedAt'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTypeTips = null;
    target.mTvCreatedAt = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
