/*
 * Shows the companies returned by a route search and lets the user open, call or act on each
 * result. The intent's "type" extra picks one of two search requests, used at start, on
 * pull-to-refresh and on the search button. Each request sets the inherited Url, diffType and
 * hashMap and then calls presenter.request(). reType and success branch on that diffType to choose
 * the HTTP verb and to handle the reply. Rows live in arrayMe and are shown by the adapter that
 * ryItem builds, and bind lays out each row by its is_auth value. A floating ad is fetched after a
 * search reply or a failure, and an off-hook call state after the call prompt sends a notify
 * request for the company held in Company_id.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.SearchEvent;
import com.belrotra.huisou.model.SearchBean;
import com.belrotra.huisou.tools.LinearLayoutView;
import com.belrotra.huisou.tools.PW_Prompt;
import com.belrotra.huisou.tools.phonelisten.CallingStateListener;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;
import com.belrotra.network.util.EventSharBen;
import com.belrotra.network.util.Help;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索界面
 */
public class Search_Activity extends AppActivity<SearchBean, Nullable> implements RyItem.BindAdapter<SearchBean.DataBean>, CallingStateListener.OnCallStateChangedListener {
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    /**
     * Adapter returned by ryItem.boundControl in initView. Every change to arrayMe is followed by
     * notifyDataSetChanged on it.
     */
    CommonAdapter<SearchBean.DataBean> commonAdapter_list;
    RyItem<SearchBean.DataBean> ryItem;
    @BindView(R.id.ev_delivery_city)
    EditText mEvDeliveryCity;
    @BindView(R.id.ev_receiving_city)
    EditText mEvReceivingCity;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.Txt_search)
    TextView mTxtSearch;
    /**
     * Id of the last company the user opened or pressed call on. onCallStateChanged builds the
     * notify URL from it.
     */
    private String Company_id = "";
    private int shareid;
    /**
     * Ids of child views inside each row whose clicks ryItem routes to onBindFollowStatusChange.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    /**
     * Rows behind the list. Positions passed to the row callbacks index into it.
     */
    ArrayList<SearchBean.DataBean> arrayMe;
    @BindView(R.id.Rl_search)
    RelativeLayout mRl_search;
    /**
     * Value of the "type" extra. 1 selects the exclusive search and any other value selects
     * setsearch.
     */
    private int mType;
    /**
     * Parts of the non-exclusive search URL, taken from the intent extras "data", "data1" and
     * "data2" in setdata.
     */
    private String companyQuery = "";
    private String destination = "";
    private String filterQuery = "";
    @BindView(R.id.tv_from)
    TextView mTvFrom;
    @BindView(R.id.tv_to)
    TextView mTvTo;
    @BindView(R.id.Ll_courierto)
    LinearLayoutView mLlCourierto;
    /**
     * Company id of the floating ad, set by a diffType 7 reply and opened when the ad is tapped.
     */
    private String Company_idto;
    private int mSharType = 0;
    @BindView(R.id.tv_hid)
    TextView mTvHid;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        setTitle("搜索");
        // Paired with unregister in onDestroy. The registration is what lets the @Subscribe
        // methods below receive events.
        EventBus.getDefault().register(this);
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        mRl_search.setVisibility(View.GONE);
        arrayMe = new ArrayList<>();
        // These ids must be collected before boundControl so that taps on them reach
        // onBindFollowStatusChange.
        arrayClick.add(R.id.LL_homecollect);//收藏
        arrayClick.add(R.id.Rl_collect);
        arrayClick.add(R.id.Ll_homeshare);
        arrayClick.add(R.id.Ll_homethumbs);
        arrayClick.add(R.id.Rl_call);
        // Makes this activity receive call state changes in onCallStateChanged.
        mCallingStateListener.setOnCallStateChangedListener(this);
        // Binds arrayMe to mRvRefresh with the item_search row layout. The list is then changed
        // only by mutating arrayMe and notifying this adapter.
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, arrayMe, mRvRefresh, this, true, R.layout.item_search, 1, RecyclerView.VERTICAL);
        Help.getHelp().refresh(mRefresh, this, this);
        // Runs the first search and attaches the text watchers.
        setdata();
        setTextChange(new AppActivity.getTextChange() {
            @Override
            public void TxtChange(Editable editable) {
                // The search button gets the blue background only when both fields hold non-blank
                // text. For example "A" and "  " keeps bg_homeserch.
                if (mEvDeliveryCity.getText().toString().trim().length() > 0 && mEvReceivingCity.getText().toString().trim().length() > 0) {
                    mTxtSearch.setBackgroundResource(R.drawable.bg_minebule);
                } else {
                    mTxtSearch.setBackgroundResource(R.drawable.bg_homeserch);
                }
            }
        });
        mLlCourierto.setOnDragViewClickListener(new LinearLayoutView.onDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                // When the ad reply was empty, mTvTo reads "联系客服", so a tap opens the call prompt
                // instead of company details.
                if (mTvTo.getText().toString().equals("联系客服")) {
                    PW_Prompt.getPW_prompt().PwPhoneCall(mLlCourierto, "该地区未开通，更多服务联系：", "13000000000");
                } else {
                    Intent intent = new Intent(Search_Activity.this, CompanyDetailsTwo_Activity.class);
                    intent.putExtra("id", Company_idto);
                    Jumstart(intent);
                }
            }
        });
        // When the prompt reports a call, phone-state listening starts so that onCallStateChanged
        // can send the notify request.
        PW_Prompt.getPW_prompt().setSend_notify(new PW_Prompt.send_notify() {
            @Override
            public void call(String phone) {
                mCallingStateListener.startListener();
            }
        });

    }

    private void setsearch() {
        // companyQuery is inserted as-is between '&' and "&to=", so it must already be a key=value
        // pair, and filterQuery follows destination with no separator. For example,
        // companyQuery="from=A", destination="B", filterQuery="" gives
        // "search?include=company_ext,company_galleries&from=A&to=B".
        Url = "search?include=company_ext,company_galleries&" + companyQuery + "&to=" + destination + filterQuery;
        // diffType 0 makes reType choose "get" and makes success treat the reply as search
        // results.
        diffType = 0;
        presenter.request();
    }

    private void setsearchexclusive() {
        // Both cities come from the trimmed fields and are appended as they are. For example "A"
        // and "B" gives "search/exclusive?include=company_ext,company_galleries&from=A&to=B".
        Url = "search/exclusive?include=company_ext,company_galleries&from=" + mEvDeliveryCity.getText().toString().trim() + "&to=" + mEvReceivingCity.getText().toString().trim();
        diffType = 0;
        presenter.request();
    }

    private void get_collections(int postion) {
        Url = "collections";
        // diffType 2 is sent as "post", and its success reloads the list. The put replaces any
        // earlier company_id in hashMap.
        diffType = 2;
        hashMap.put("company_id", arrayMe.get(postion).getId() + "");
        presenter.request();
    }

    private void getcompaniesshare(int id) {
        Url = "companies/" + id + "/shareTimes";
        // diffType 4 and 5 are sent as "patch", and success clears and reloads the list so the new
        // counts show.
        diffType = 4;
        presenter.request();
    }

    //发送支持
    private void getcompaniessupport(int id) {
        Url = "companies/" + id + "/supportTimes";
        diffType = 5;
        presenter.request();
    }

    //广告语
    private void getfloatAd() {
        // City code comes from SharedUtil key "CityCode", or "" when it is absent. diffType 7 is a
        // "get" whose reply fills the ad texts.
        Url = "floatAd?city=" + SharedUtil.getString("CityCode", "");
        diffType = 7;
        presenter.request();
    }

    @Override
    public void onRefresh() {
        // Rows are cleared before the request because success appends with addAll. Without this a
        // refresh would duplicate the list.
        arrayMe.clear();
        commonAdapter_list.notifyDataSetChanged();
        if (getIntent().getIntExtra("type", 1) == 1) {
            setsearchexclusive();
        } else {
            setsearch();
        }
        // The spinner is stopped as soon as the request is started, not when the reply arrives.
        mRefresh.finishRefreshing();
    }

    @Override
    public void onLoadMore() {
        // No paging is done, so load-more only stops its indicator.
        mRefresh.finishLoadmore();
    }

    private void setdata() {
        if (getIntent() != null) {
            // Defaults to 1 when the extra is absent. Type 1 fills both fields from "data3" and
            // "data1". Other types store the URL parts and fill only the receiving field.
            mType = getIntent().getIntExtra("type", 1);
            if (mType == 1) {
                mEvDeliveryCity.setText(getIntent().getStringExtra("data3"));
                mEvReceivingCity.setText(getIntent().getStringExtra("data1"));
                setsearchexclusive();
            } else {
                companyQuery = getIntent().getStringExtra("data");
                destination = getIntent().getStringExtra("data1");
                filterQuery = getIntent().getStringExtra("data2");
                mEvReceivingCity.setText(destination);
                setsearch();
            }
        }
        // The watchers are added after the setText calls, so filling the fields from the intent
        // does not trigger mTextChange.
        mEvDeliveryCity.addTextChangedListener(mTextChange);
        mEvReceivingCity.addTextChangedListener(mTextChange);
    }

    @OnClick({R.id.Txt_search, R.id.Rl_search, R.id.Img_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Img_exchange:
                // The swap only exchanges the trimmed texts and starts no search. The watchers
                // recompute the button background.
                String deliveryCity = mEvDeliveryCity.getText().toString().trim();
                String receivingCity = mEvReceivingCity.getText().toString().trim();
                mEvDeliveryCity.setText(receivingCity);
                mEvReceivingCity.setText(deliveryCity);
                break;
            case R.id.Txt_search:
                // For non-exclusive searches only the receiving city comes from the field.
                // companyQuery and filterQuery keep the values from the intent, and the delivery
                // field is not used.
                destination = mEvReceivingCity.getText().toString().trim();
                // Cleared for the same reason as in onRefresh: the reply is appended.
                arrayMe.clear();
                commonAdapter_list.notifyDataSetChanged();
                if (getIntent().getIntExtra("type", 1) == 1) {
                    setsearchexclusive();
                } else {
                    setsearch();
                }
                break;
        }
    }

    @Override
    public String reType() {
        // 0 and 7 use "get", 4 and 5 use "patch", and any other value, such as 2 or 6, falls
        // through to "post".
        if (diffType == 0 || diffType == 7) {
            return "get";
        } else if (diffType == 4 || diffType == 5) {
            return "patch";
        }
        return "post";
    }

    @Override
    public Class classType() {
        // Every reply is parsed as SearchBean, including the ad and notify replies.
        return SearchBean.class;
    }

    @Override
    public void fail(SearchBean bean) {
        super.fail(bean);
        // After a failure the ad is still requested, so the ad bar is filled even when a search
        // fails.
        ToastUtils.showShort(bean.getMessage());
        getfloatAd();
    }

    @Override
    public void error(String throwable) {
        super.error(throwable);
        getfloatAd();
    }

    @Override
    public void success(SearchBean bean) {
        super.success(bean);
        if (diffType == 0) {
            // mTvHid is shown only when the search returns zero rows.
            if (bean.getData().size() == 0) {
                mTvHid.setVisibility(View.VISIBLE);
            } else mTvHid.setVisibility(View.GONE);
            arrayMe.addAll(bean.getData());
            commonAdapter_list.notifyDataSetChanged();
            getfloatAd();
        } else if (diffType == 2 || diffType == 4 || diffType == 5) {
            // After a collect, share or support request, the list is cleared and the search
            // matching the intent type is run again.
            arrayMe.clear();
            commonAdapter_list.notifyDataSetChanged();
            if (getIntent().getIntExtra("type", 1) == 1) {
                setsearchexclusive();
                getfloatAd();
            } else {
                setsearch();
            }
        } else if (diffType == 7) {
            // An empty ad reply shows placeholder texts. mTvTo's "联系客服" is the value the ad tap
            // checks.
            if (ObjectUtils.isEmpty(bean)) {
                mTvFrom.setText("广告招租");
                mTvTo.setText("联系客服");
            } else {
                Company_idto = bean.getCompany_id() + "";
                mTvFrom.setText(bean.getFrom());
                mTvTo.setText(bean.getTo());
            }
        } else if (diffType == 6) {
            // diffType 6 is the notify reply. The listener is stopped again before the toast.
            mCallingStateListener.stopListener();
            Toast.makeText(this, "短信发送成功", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void bind(SearchBean.DataBean item, ViewHolder holder, int position, int type) {
        // Rows with is_auth 100 use the unverified layout and 101 the verified one. Any other
        // value changes no views, so a reused holder keeps the previous row's state.
        if (item.getIs_auth() == 100) {
            holder.setRlV(R.id.Rl_unverified, true);//未认证
            holder.setLlV(R.id.Ll_authenticated, false);
            holder.setLlColor(R.id.item_shear, R.drawable.bg_shapelist);
            holder.setImageResource(R.id.Img_contentone, item.getLogo());
            holder.setText(R.id.Txt_companyone, item.getShort_name());
            Log.e("TAG", "bind: >>>>>>>>>>>!!!!!!!" + item.getShort_name());
            holder.setText(R.id.Txt_special, item.getMain_line());

        } else if (item.getIs_auth() == 101) {
            holder.setRlV(R.id.Rl_unverified, false);
            holder.setLlV(R.id.Ll_authenticated, true);
            //已认证
            holder.setText(R.id.tv_main_line, item.getMain_line());
            holder.setImageResource(R.id.Img_content, item.getLogo());
            holder.setText(R.id.Txt_company, item.getShort_name());
            Log.e("TAG", "bind: >>>>>>>>>>>222222" + item.getShort_name());
            holder.setText(R.id.Txt_address, item.getAddress());
            // Verified rows read four counters from company_ext, so getCompany_ext() must not be
            // null for them.
            holder.setText(R.id.Txt_homewatching, item.getCompany_ext().getView_times() + "");
            holder.setText(R.id.Txt_homethumbs, item.getCompany_ext().getSupport_times() + "");
            holder.setText(R.id.Txt_homeshare, item.getCompany_ext().getShare_times() + "");
            holder.setText(R.id.Txt_homecollect, item.getCompany_ext().getCollection_times() + "");
            // The promotion tag is hidden only when the trimmed text is exactly "未推广".
            if (item.getIs_promotion_tips().trim().equals("未推广")) {
                holder.setTextV(R.id.tv_generalize, false);
            } else {
                holder.setTextV(R.id.tv_generalize, true);
            }
            //今日优惠
            if (StringUtils.isSpace(item.getToday_discounts().trim()) || "无".equals(item.getToday_discounts().trim())) {
                holder.setTextV(R.id.tv_discounts, false);
            } else {
                holder.setTextV(R.id.tv_discounts, true);
            }
            if (StringUtils.isSpace(item.getHolidays().trim()) || "无".equals(item.getHolidays().trim())) {
                holder.setTextV(R.id.tv_mock, false);
            } else {
                holder.setTextV(R.id.tv_mock, true);
            }
            // The three exclusive tags and the row background are reset first so a reused holder
            // does not keep old ones. The loop then shows at most three, so two labels show
            // tv_competitive and tv_special, and indices from 3 on are ignored.
            holder.setTextV(R.id.tv_competitive, false);
            holder.setTextV(R.id.tv_special, false);
            holder.setTextV(R.id.tv_special1, false);
            holder.setLlColor(R.id.item_shear, R.drawable.bg_shapelist);
            for (int i = 0; i < item.getExclusive_label().size(); i++) {
                if (i == 0) {
                    holder.setTextV(R.id.tv_competitive, true);
                    setTextColor(0, holder, item);
                } else if (i == 1) {
                    holder.setTextV(R.id.tv_special, true);
                    setTextColor(1, holder, item);
                } else if (i == 2) {
                    holder.setTextV(R.id.tv_special1, true);
                    setTextColor(2, holder, item);
                }
            }
            //更多标签
            holder.setTextV(R.id.tv_label1, false);
            holder.setTextV(R.id.tv_label2, false);
            holder.setTextV(R.id.tv_label3, false);
            holder.setTextV(R.id.tv_label4, false);
            holder.setTextV(R.id.tv_label5, false);
            holder.setTextV(R.id.tv_label6, false);
            holder.setTextV(R.id.tv_label7, false);
            holder.setTextV(R.id.tv_label8, false);
            for (int i = 0; i < item.getLabels().size(); i++) {
                if (i == 0) {
                    holder.setTextV(R.id.tv_label1, true);
                    holder.setText(R.id.tv_label1, item.getLabels().get(i).substring(0, 1));
                } else if (i == 1) {
                    holder.setTextV(R.id.tv_label2, true);
                    holder.setText(R.id.tv_label2, item.getLabels().get(i).substring(0, 1));
                } else if (i == 2) {
                    holder.setTextV(R.id.tv_label3, true);
                    holder.setText(R.id.tv_label3, item.getLabels().get(i).substring(0, 1));
                } else if (i == 3) {
                    holder.setTextV(R.id.tv_label4, true);
                    holder.setText(R.id.tv_label4, item.getLabels().get(i).substring(0, 1));
                } else if (i == 4) {
                    holder.setTextV(R.id.tv_label5, true);
                    holder.setText(R.id.tv_label5, item.getLabels().get(i).substring(0, 1));
                } else if (i == 5) {
                    holder.setTextV(R.id.tv_label6, true);
                    holder.setText(R.id.tv_label6, item.getLabels().get(i).substring(0, 1));
                } else if (i == 6) {
                    holder.setTextV(R.id.tv_label7, true);
                    holder.setText(R.id.tv_label7, item.getLabels().get(i).substring(0, 1));
                } else if (i == 7) {
                    holder.setTextV(R.id.tv_label8, true);
                    holder.setText(R.id.tv_label8, item.getLabels().get(i).substring(0, 1));
                }
            }
        }
    }

    //颜色设置
    private void setTextColor(int slot, ViewHolder holder, SearchBean.DataBean item) {
        // "中转专线" is drawn in orange in any slot and every other label in blue. Only a slot-1 blue
        // label changes the row background, to bg_itemshear for "精品专线".
        if (item.getExclusive_label().get(slot).equals("中转专线")) {
            if (slot == 0) {
                holder.setTextColor(R.id.tv_competitive, item.getExclusive_label().get(slot), R.color.mine_orange);
            } else if (slot == 1) {
                holder.setTextColor(R.id.tv_special, item.getExclusive_label().get(slot), R.color.mine_orange);
            } else if (slot == 2) {
                holder.setTextColor(R.id.tv_special1, item.getExclusive_label().get(slot), R.color.mine_orange);
            }
        } else {
            if (slot == 0) {
                holder.setTextColor(R.id.tv_competitive, item.getExclusive_label().get(slot), R.color.search_blue);
            } else if (slot == 1) {
                holder.setTextColor(R.id.tv_special, item.getExclusive_label().get(slot), R.color.search_blue);
                if (item.getExclusive_label().get(slot).equals("精品专线")) {
                    holder.setLlColor(R.id.item_shear, R.drawable.bg_itemshear);
                } else {
                    holder.setLlColor(R.id.item_shear, R.drawable.bg_shapelist);
                }
            } else if (slot == 2) {
                holder.setTextColor(R.id.tv_special1, item.getExclusive_label().get(slot), R.color.search_blue);
            }
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        Intent intent = new Intent(this, CompanyDetailsTwo_Activity.class);
        // The id is stored in Company_id while it is passed, and the keyword is the trimmed
        // receiving city.
        intent.putExtra("id", Company_id = arrayMe.get(position).getId() + "");
        intent.putExtra("keyword",mEvReceivingCity.getText().toString().trim());
        Jumstart(intent);
        // The view count is raised by one locally. No request is sent for it.
        arrayMe.get(position).getCompany_ext().setView_times(arrayMe.get(position).getCompany_ext().getView_times() + 1);
        commonAdapter_list.notifyDataSetChanged();
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {
        switch (viewId) {
            // Both ids open the same call prompt, anchored on mEvDeliveryCity, with the row's
            // phone number. Other registered ids have no case, so their taps do nothing here.
            case R.id.Rl_collect:
                Company_id = arrayMe.get(position).getId() + "";
                PW_Prompt.getPW_prompt().PwItmeCall(mEvDeliveryCity, arrayMe.get(position).getTel());
                break;
            case R.id.Rl_call://拨打
                Company_id = arrayMe.get(position).getId() + "";
                PW_Prompt.getPW_prompt().PwItmeCall(mEvDeliveryCity, arrayMe.get(position).getTel());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(SearchEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventSharBen ben) {
        // Only "share" events act, and only while mSharType is 1. ben.type must not be null.
        if (ben.type.equals("share")) {
            if (mSharType == 1) {
                getcompaniesshare(shareid);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView. Stopping the listener ends phone-state callbacks after
        // the activity is gone.
        EventBus.getDefault().unregister(this);
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
        }
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // A notify request is sent only on off-hook, and the listener stops as it goes out, so one
        // call sends a single notification whatever the answer.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            mCallingStateListener.stopListener();
            Log.e("TAG", "onCallStateChanged: >>11111>>>>>" + Company_id);
            // The URL is the company id followed by "/send_notify", so Company_id "42" gives
            // "42/send_notify". The phone number is read from SharedUtil key "phone", or "" when
            // it is absent.
            Url = Company_id + "/send_notify";
            diffType = 6;
            hashMap.put("phone", SharedUtil.getString("phone", ""));
            presenter.request();
        }
    }

}
