/*
 * Connects MainActivity's view fields to the views in its layout and sends clicks from the search
 * box and four tab containers to the activity's single onViewClicked handler. The constructor
 * looks up each view by id under a root view, and the lookup throws if an id is missing or the
 * view has a different type. The five click sources are kept in fields so that unbind can detach
 * their listeners later. unbind clears every bound activity field and every listener, and it can
 * run only once per binding.
 */
package com.belrotra.huisou;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and null then means the bindings are cleared,
   * so a second unbind throws instead of clearing twice.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener. The four tab containers below have no activity
   * field at all, so these references are the only way back to them.
   */
  private View rlSearchClickView;

  private View llHomePageClickView;

  private View llInformationClickView;

  private View llCollectClickView;

  private View llMineClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so any id anywhere in the activity's window can be found.
    // It only works after the content view has been set, because the required lookups throw when
    // an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One temporary is reused for each click source, and the matching field keeps it before the
    // next lookup overwrites it.
    View view;
    target.mImgHomePage = Utils.findRequiredViewAsType(source, R.id.Img_home_page, "field 'mImgHomePage'", ImageView.class);
    target.mTxtHomePage = Utils.findRequiredViewAsType(source, R.id.Txt_home_page, "field 'mTxtHomePage'", TextView.class);
    target.mImgInformation = Utils.findRequiredViewAsType(source, R.id.Img_information, "field 'mImgInformation'", ImageView.class);
    target.mTxtInformation = Utils.findRequiredViewAsType(source, R.id.Txt_information, "field 'mTxtInformation'", TextView.class);
    target.mImgCollect = Utils.findRequiredViewAsType(source, R.id.Img_collect, "field 'mImgCollect'", ImageView.class);
    target.mTxtCollect = Utils.findRequiredViewAsType(source, R.id.Txt_collect, "field 'mTxtCollect'", TextView.class);
    target.mImgMine = Utils.findRequiredViewAsType(source, R.id.Img_mine, "field 'mImgMine'", ImageView.class);
    target.mTxtMine = Utils.findRequiredViewAsType(source, R.id.Txt_mine, "field 'mTxtMine'", TextView.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.Img_search, "field 'mImgSearch'", ImageView.class);
    // Rl_search is both a bound field and a click source, so it is found once untyped and then
    // cast. That way the field and the listener share one view, and the description string names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.Rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.Rl_search, "field 'mRlSearch'", RelativeLayout.class);
    rlSearchClickView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtInformationnum = Utils.findRequiredViewAsType(source, R.id.Txt_informationnum, "field 'mTxtInformationnum'", TextView.class);
    // The tab containers have no fields and exist here only as click sources. All of them call the
    // same method, and the activity tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.Ll_home_page, "method 'onViewClicked'");
    llHomePageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_information, "method 'onViewClicked'");
    llInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_collect, "method 'onViewClicked'");
    llCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_mine, "method 'onViewClicked'");
    llMineClickView = view;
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
    MainActivity target = this.target;
    // Guard against a second unbind, which would otherwise dereference the already-nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHomePage = null;
    target.mTxtHomePage = null;
    target.mImgInformation = null;
    target.mTxtInformation = null;
    target.mImgCollect = null;
    target.mTxtCollect = null;
    target.mImgMine = null;
    target.mTxtMine = null;
    target.mImgSearch = null;
    target.mRlSearch = null;
    target.mTxtInformationnum = null;

    // Removing each listener drops the anonymous class's captured reference to the activity before
    // the view reference itself is released.
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
    llHomePageClickView.setOnClickListener(null);
    llHomePageClickView = null;
    llInformationClickView.setOnClickListener(null);
    llInformationClickView = null;
    llCollectClickView.setOnClickListener(null);
    llCollectClickView = null;
    llMineClickView.setOnClickListener(null);
    llMineClickView = null;
  }
}
