/*
 * Wires HomePage_Fragment's view fields to views in its layout, attaches click handlers, and
 * undoes both in unbind. Plain fields go through findRequiredViewAsType. Clickable views are found
 * with findRequiredView, cast into a fragment field when there is one, and given a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Each clickable view is also
 * kept in a private field of this class, because unbind still needs it to remove the listener
 * after the fragment's fields are cleared. A second unbind throws.
 */
package com.belrotra.huisou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;
import com.belrotra.huisou.tools.LinearLayoutView;
import com.youth.banner.Banner;

public class HomePage_Fragment_ViewBinding implements Unbinder {
  private HomePage_Fragment target;

  /**
   * Kept only so unbind can remove its listener; the same holds for the six view fields below.
   */
  private View rlHeadView;

  private View rlCollectView;

  private View rlSearchView;

  private View txtSearchView;

  private View imgExchangeView;

  private View llHomethumbsView;

  private View llHomecollectView;

  @UiThread
  public HomePage_Fragment_ViewBinding(final HomePage_Fragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field in the message, so the
    // layout and the fragment's field types must agree.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mEvDeliveryCity = Utils.findRequiredViewAsType(source, R.id.ev_delivery_city, "field 'mEvDeliveryCity'", EditText.class);
    target.mEvReceivingCity = Utils.findRequiredViewAsType(source, R.id.ev_receiving_city, "field 'mEvReceivingCity'", EditText.class);
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.Img_content, "field 'mImgContent'", ImageView.class);
    target.mTxtCompany = Utils.findRequiredViewAsType(source, R.id.Txt_company, "field 'mTxtCompany'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.Txt_address, "field 'mTxtAddress'", TextView.class);
    target.mTxtHomewatching = Utils.findRequiredViewAsType(source, R.id.Txt_homewatching, "field 'mTxtHomewatching'", TextView.class);
    target.mTxtHomethumbs = Utils.findRequiredViewAsType(source, R.id.Txt_homethumbs, "field 'mTxtHomethumbs'", TextView.class);
    target.mTxtHomeshare = Utils.findRequiredViewAsType(source, R.id.Txt_homeshare, "field 'mTxtHomeshare'", TextView.class);
    target.mTxtHomecollect = Utils.findRequiredViewAsType(source, R.id.Txt_homecollect, "field 'mTxtHomecollect'", TextView.class);
    View view;
    // The view is looked up once and used for both the field and the listener. The description
    // names both, so a lookup failure says which field and method need this id.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'mRlHead' and method 'onViewClicked'");
    target.mRlHead = Utils.castView(view, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    rlHeadView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets call this same method with the tapped view, which is what lets
        // the fragment tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvGeneralize = Utils.findRequiredViewAsType(source, R.id.tv_generalize, "field 'mTvGeneralize'", TextView.class);
    target.mTvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'mTvDiscounts'", TextView.class);
    target.mTvMock = Utils.findRequiredViewAsType(source, R.id.tv_mock, "field 'mTvMock'", TextView.class);
    target.mTvCompetitive = Utils.findRequiredViewAsType(source, R.id.tv_competitive, "field 'mTvCompetitive'", TextView.class);
    target.mTvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'mTvSpecial'", TextView.class);
    target.mTvSpecial1 = Utils.findRequiredViewAsType(source, R.id.tv_special1, "field 'mTvSpecial1'", TextView.class);
    // Bound as LinearLayoutView, so the layout must use that class at this id or the cast check
    // throws.
    target.mLlCourierto = Utils.findRequiredViewAsType(source, R.id.Ll_courierto, "field 'mLlCourierto'", LinearLayoutView.class);
    view = Utils.findRequiredView(source, R.id.Rl_collect, "field 'mRlCollect' and method 'onViewClicked'");
    target.mRlCollect = Utils.castView(view, R.id.Rl_collect, "field 'mRlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'mTvLabel2'", TextView.class);
    target.mTvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'mTvLabel3'", TextView.class);
    target.mTvLabel4 = Utils.findRequiredViewAsType(source, R.id.tv_label4, "field 'mTvLabel4'", TextView.class);
    target.mTvLabel5 = Utils.findRequiredViewAsType(source, R.id.tv_label5, "field 'mTvLabel5'", TextView.class);
    target.mTvLabel6 = Utils.findRequiredViewAsType(source, R.id.tv_label6, "field 'mTvLabel6'", TextView.class);
    target.mTvLabel7 = Utils.findRequiredViewAsType(source, R.id.tv_label7, "field 'mTvLabel7'", TextView.class);
    target.mTvLabel8 = Utils.findRequiredViewAsType(source, R.id.tv_label8, "field 'mTvLabel8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.Rl_search, "field 'mRlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTvTo'", TextView.class);
    target.mTvMainLine = Utils.findRequiredViewAsType(source, R.id.tv_main_line, "field 'mTvMainLine'", TextView.class);
    target.mRlHeda = Utils.findRequiredViewAsType(source, R.id.Rl_heda, "field 'mRlHeda'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.Txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.Txt_search, "field 'mTxtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view, Ll_homethumbs and LL_homecollect get a listener but no fragment field, so the
    // fragment reaches them only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.Img_exchange, "method 'onViewClicked'");
    imgExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_homethumbs, "method 'onViewClicked'");
    llHomethumbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LL_homecollect, "method 'onViewClicked'");
    llHomecollectView = view;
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
    HomePage_Fragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views, so none of these fields may be used until
    // a new binding is made.
    target.mBanner = null;
    target.mRvRefresh = null;
    target.mRefresh = null;
    target.mEvDeliveryCity = null;
    target.mEvReceivingCity = null;
    target.mImgContent = null;
    target.mTxtCompany = null;
    target.mTxtAddress = null;
    target.mTxtHomewatching = null;
    target.mTxtHomethumbs = null;
    target.mTxtHomeshare = null;
    target.mTxtHomecollect = null;
    target.mRlHead = null;
    target.mTvGeneralize = null;
    target.mTvDiscounts = null;
    target.mTvMock = null;
    target.mTvCompetitive = null;
    target.mTvSpecial = null;
    target.mTvSpecial1 = null;
    target.mLlCourierto = null;
    target.mRlCollect = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvLabel3 = null;
    target.mTvLabel4 = null;
    target.mTvLabel5 = null;
    target.mTvLabel6 = null;
    target.mTvLabel7 = null;
    target.mTvLabel8 = null;
    target.mRlSearch = null;
    target.mTvFrom = null;
    target.mTvTo = null;
    target.mTvMainLine = null;
    target.mRlHeda = null;
    target.mTxtSearch = null;

    // The fragment fields are already null, so the kept views are the only way to reach these
    // listeners; each listener holds target, and clearing it stops the view from pointing at the
    // fragment.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    imgExchangeView.setOnClickListener(null);
    imgExchangeView = null;
    llHomethumbsView.setOnClickListener(null);
    llHomethumbsView = null;
    llHomecollectView.setOnClickListener(null);
    llHomecollectView = null;
  }
}
