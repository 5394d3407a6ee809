/*
 * Runs the app's home screen: two city fields with a search button, a banner, a highlighted first
 * company in a header, and a paged company list below it. Every network call goes through the base
 * class's presenter: the caller sets the shared Url and diffType fields, calls
 * presenter.request(), and success() branches on whatever diffType holds at that moment. Loading
 * is a chain: the float ad (7) requests the system config (8), which requests the ads (0), which
 * request the companies (1), which fill the list and the header. Login is read from a stored
 * Is_Login flag, and an off-hook call after a dial from the call prompt sends a notify request.
 */
package com.belrotra.huisou.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;
import com.belrotra.huisou.activity.CompanyDetailsTwo_Activity;
import com.belrotra.huisou.activity.LogIn_Activity;
import com.belrotra.huisou.activity.Search_Activity;
import com.belrotra.huisou.base.BaseFragment;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.HomePagerBean;
import com.belrotra.huisou.tools.Imag_Prompt;
import com.belrotra.huisou.tools.LinearLayoutView;
import com.belrotra.huisou.tools.PW_Prompt;
import com.belrotra.huisou.tools.phonelisten.CallingStateListener;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;
import com.belrotra.network.custom.GlideImageLoader;
import com.belrotra.network.util.EventSharBen;
import com.belrotra.network.util.Help;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePage_Fragment extends BaseFragment<HomePagerBean,Nullable>
        implements RyItem.BindAdapter<HomePagerBean.DataBean>, CallingStateListener.OnCallStateChangedListener {


    @BindView(R.id.ev_delivery_city)
    EditText mEvDeliveryCity;
    @BindView(R.id.tv_from)
    TextView mTvFrom;
    @BindView(R.id.ev_receiving_city)
    EditText mEvReceivingCity;
    @BindView(R.id.Txt_search)
    TextView mTxtSearch;
    @BindView(R.id.tv_to)
    TextView mTvTo;
    @BindView(R.id.Rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.Ll_courierto)
    LinearLayoutView mLlCourierto;
    @BindView(R.id.tv_generalize)
    TextView mTvGeneralize;
    @BindView(R.id.Img_content)
    ImageView mImgContent;
    @BindView(R.id.Txt_company)
    TextView mTxtCompany;
    @BindView(R.id.tv_main_line)
    TextView mTvMainLine;
    @BindView(R.id.Txt_address)
    TextView mTxtAddress;
    @BindView(R.id.Txt_homewatching)
    TextView mTxtHomewatching;
    @BindView(R.id.Txt_homethumbs)
    TextView mTxtHomethumbs;
    @BindView(R.id.Txt_homeshare)
    TextView mTxtHomeshare;
    @BindView(R.id.Txt_homecollect)
    TextView mTxtHomecollect;
    @BindView(R.id.Rl_collect)
    RelativeLayout mRlCollect;
    @BindView(R.id.Rl_heda)
    RelativeLayout mRlHeda;
    @BindView(R.id.tv_discounts)
    TextView mTvDiscounts;
    @BindView(R.id.tv_mock)
    TextView mTvMock;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_competitive)
    TextView mTvCompetitive;
    @BindView(R.id.tv_special)
    TextView mTvSpecial;
    @BindView(R.id.tv_special1)
    TextView mTvSpecial1;
    @BindView(R.id.tv_label1)
    TextView mTvLabel1;
    @BindView(R.id.tv_label2)
    TextView mTvLabel2;
    @BindView(R.id.tv_label3)
    TextView mTvLabel3;
    @BindView(R.id.tv_label4)
    TextView mTvLabel4;
    @BindView(R.id.tv_label5)
    TextView mTvLabel5;
    @BindView(R.id.tv_label6)
    TextView mTvLabel6;
    @BindView(R.id.tv_label7)
    TextView mTvLabel7;
    @BindView(R.id.tv_label8)
    TextView mTvLabel8;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;


    RyItem<HomePagerBean.DataBean> ryItem;
    /**
     * Built in initView around mDataBeanArrayList, so this adapter and the fragment work on one
     * list. Every clear or addAll on that list must be followed by notifyDataSetChanged, as the
     * handlers below do.
     */
    CommonAdapter<HomePagerBean.DataBean> commonAdapter_list;

    private CallingStateListener mCallingStateListener = null;

    /**
     * Page of the company list to request next. Success for diffType 1 overwrites it with the
     * server's current_page. total_pages stays 0 until the first page arrives, so onLoadMore sends
     * nothing before then.
     */
    private int page = 1;
    private int total_pages=0;


    private Unbinder unbind;


    /**
     * View ids passed to boundControl. Rl_collect is the only one added, and
     * onBindFollowStatusChange switches on that same id.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    private int position;
    private int mType;//成功类型 标识
    private boolean has_been_supported;

    //设置项目中的唯一标识
    private int shareid;

    /**
     * Id of the company whose number was last offered for a call, set by either Rl_collect
     * handler. onCallStateChanged builds the send_notify Url from it, so it must be set before the
     * call goes off-hook.
     */
    private String Company_id = "";
    /**
     * Company named by the float ad. It is set only when the float-ad response is non-empty, and
     * the drag view opens its detail page.
     */
    private String Company_idto = "";
    private ArrayList<String> imagePath;
    /**
     * Backing list for both the header and the rows. Index 0 feeds setHader and the header clicks;
     * the row handlers read index position+1.
     */
    private ArrayList<HomePagerBean.DataBean> mDataBeanArrayList;

    /**
     * Created once on the first float-ad load and reused afterwards. It is shown on every float-ad
     * load and dismissed by a companies success, error() or fail().
     */
    QMUITipDialog tipDialog;

    /**
     * City text shown in the delivery field and passed to the logistics popup. A DistrictChooes
     * event replaces it.
     */
    private String mCity = "苏州";
    private int mSharType = 0;
    /**
     * Header background color, read by Color.parseColor in setHader. The system-config step (8)
     * sets it before ads and companies are requested, so the first header render already has it.
     */
    private String Top_color;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_homepage, container, false);

        // Kept so onDestroyView can release the bindings made here.
        unbind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must run before initView: it creates mDataBeanArrayList, and initView hands
        // that list to the adapter. If the order were swapped, the adapter would get null.
        initData();
        initView();

        // A new listener is made for each view. Its startListener is called only from the
        // call-prompt callback, and onDestroyView stops it.
        mCallingStateListener = new CallingStateListener(getActivity());
        mCallingStateListener.setOnCallStateChangedListener(HomePage_Fragment.this);

        Help.getHelp().refresh(mRefresh,this,getActivity());

        EventBus.getDefault().register(this);
        // Only a logged-in user gets past Is_Login, which otherwise opens the login screen. When
        // the float ad failed, mTvTo holds the 联系客服 placeholder and a phone prompt opens;
        // otherwise the detail page of Company_idto opens.
        mLlCourierto.setOnDragViewClickListener(new LinearLayoutView.onDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                if (Is_Login()){
                    if (mTvTo.getText().toString().equals("联系客服")){
                        PW_Prompt.getPW_prompt().PwPhoneCall(mLlCourierto,"该地区未开通，更多服务联系：","15500000000");
                    }else {
                        Intent intent = new Intent(getActivity(),CompanyDetailsTwo_Activity.class);
                        intent.putExtra("id",Company_idto);
                        Jumstart(intent);
                    }
                }
            }
        });
        // Both fields share the base class's watcher, and the callback set below receives its
        // edits.
        mEvDeliveryCity.addTextChangedListener(mTextChange);
        mEvReceivingCity.addTextChangedListener(mTextChange);

        setTextChange(new BaseFragment.getTextChange() {
            @Override
            public void TxtChange(Editable editable) {
                // The search button takes the highlighted background only when both trimmed fields
                // are non-empty. For example, "苏州" and "  " gives bg_homeserch.
                if (mEvDeliveryCity.getText().toString().trim().length()>0 && mEvReceivingCity.getText().toString().trim().length()>0){
                    mTxtSearch.setBackgroundResource(R.drawable.bg_minebule);
                }else {
                    mTxtSearch.setBackgroundResource(R.drawable.bg_homeserch);
                }
            }
        });
    }


    /**
     * 加载公司浮层
     */
    private void getfloatAd() {

        // Lazily built, so repeated refreshes and city changes reuse one dialog.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("网络请求中...")
                    .create();
        }
        tipDialog.show();

            // First step of the load chain, filtered by the stored CityCode (empty string if
            // none). Its success (7) always continues with getsystem_config, whether or not a
            // float ad came back.
            Url = "floatAd?"+"city="+SharedUtil.getString("CityCode","");
            diffType = 7;
            presenter.request();
    }

    /**
     * 获取当前配置
     */
    private void getsystem_config() {
        Url = "system_config";
        diffType = 8;
        presenter.request();
    }


    /**
     * 首页广告列表
     */
    private void get_ads() {
        Url = "ads";
        diffType = 0;
        presenter.request();
    }


    /**
     * 公司列表
     */
    private void get_companies() {
            // Requests page `page` together with company_ext and company_galleries, because bind
            // and setHader read company_ext counts. The city filter is the stored CityCode.
            Url = "companies?include=company_ext,company_galleries&page=" + page+"&city="+SharedUtil.getString("CityCode","");
            diffType = 1;
            presenter.request();
    }

    /**
     * 添加收藏
     */
    private void get_collections(int position) {
        Url = "collections";
        diffType = 2;
        // The company id goes into the base class's hashMap as the request body. reType maps
        // diffType 2 to "post".
        hashMap.put("company_id", mDataBeanArrayList.get(position).getId() + "");
        presenter.request();
    }

    /**
     * 分享
     */
    private void getcompaniesshare(int id) {
        // reType maps diffType 4 to "patch". Success bumps the shown share count.
        Url = "companies/"+id+"/shareTimes";
        diffType = 4;
        presenter.request();
    }

    /**
     * 点赞
     */
    private void getcompaniessupport(int id) {
        Url = "companies/"+id+"/supportTimes";
        diffType = 5;
        presenter.request();
    }

    /**
     * 获取授权
     */
    private void authorizationscurrent() {
        // reType maps diffType 9 to "put". Its success stores access_token and token_type as
        // "access_token" and "bearer".
        Url = "authorizations/current";
        diffType = 9;
        presenter.request();
    }

    private void initData() {
        // Overwrites any stored CityCode with this fixed value on every new view, before
        // getfloatAd reads it.
        SharedUtil.saveString("CityCode","320500");
        getfloatAd();

        mEvDeliveryCity.setText("苏州");
        mCity = "苏州";
        imagePath = new ArrayList<>();
        mDataBeanArrayList = new ArrayList<>();
    }


    private void initView() {
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayClick.add(R.id.Rl_collect);
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, mDataBeanArrayList, mRvRefresh, getActivity(), true, R.layout.item_homepage, 1, RecyclerView.VERTICAL);
        commonAdapter_list.AddItem = 1;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The list is emptied and page reset before the chain restarts from getfloatAd.
        // get_companies then asks for page 1, and the header is rebuilt from the new first
        // company.
        mDataBeanArrayList.clear();
        commonAdapter_list.notifyDataSetChanged();
        page = 1;
            getfloatAd();
        // Ends the pull animation at once instead of waiting for the chained responses.
        mRefresh.finishRefreshing();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: after page 2 of 5 loaded, page is 2, so page 3 is requested and appended. At
        // page 5 of 5 nothing is sent, but the load-more animation still ends.
        if (page < total_pages) {
            page = page + 1;
            get_companies();
        }
        mRefresh.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife unbinds the views here, so the bound fields are null afterwards. The
        // registration and the call listener of onActivityCreated, which runs with each new view,
        // end here too: a call still listened to would send its notify from a screen that is gone.
        unbind.unbind();
        EventBus.getDefault().unregister(HomePage_Fragment.this);
        mCallingStateListener.stopListener();
    }

    @Override
    public void bind(HomePagerBean.DataBean dataBean, ViewHolder holder, int position, int type) {

        // Fills one row from a company. The count fields need getCompany_ext() to be non-null,
        // which the include in get_companies asks for.
        holder.setImageResource(R.id.Img_content, dataBean.getLogo());
        holder.setText(R.id.Txt_company, dataBean.getShort_name());
        holder.setText(R.id.Txt_address, dataBean.getAddress());
        holder.setText(R.id.Txt_homewatching, "" + dataBean.getCompany_ext().getView_times());
        holder.setText(R.id.Txt_homethumbs, "" + dataBean.getCompany_ext().getSupport_times());
        holder.setText(R.id.Txt_homeshare, "" + dataBean.getCompany_ext().getShare_times());
        holder.setText(R.id.Txt_homecollect, "" + dataBean.getCompany_ext().getCollection_times());
        holder.setText(R.id.tv_main_line,dataBean.getMain_line());

        // Calls equals on the returned value, so a null promotion tip throws here. setHader tests
        // the same field with isSpace first.
        if (dataBean.getIs_promotion_tips().equals("未推广")) {
            holder.setTextV(R.id.tv_generalize, false);
        } else {
            holder.setTextV(R.id.tv_generalize, true);
        }

        // Rows hide the discount and holiday tags for a blank value or for 无. The header hides
        // them only for blank values.
        if (StringUtils.isSpace(dataBean.getToday_discounts()) || "无".equals(dataBean.getToday_discounts())) {
             holder.setTextV(R.id.tv_discounts, false);
        } else {
             holder.setTextV(R.id.tv_discounts,true);
        }
        if (StringUtils.isSpace(dataBean.getHolidays()) || "无".equals(dataBean.getHolidays())) {
            holder.setTextV(R.id.tv_mock, false);
        } else {
            holder.setTextV(R.id.tv_mock, true);
        }

        // Reset first because holders are reused: a row with fewer labels must not keep tags from
        // a row bound earlier.
        holder.setTextV(R.id.tv_competitive, false);
        holder.setTextV(R.id.tv_special, false);
        holder.setTextV(R.id.tv_special1, false);

        // Example: ["a","b"] shows tv_competitive "a" and tv_special "b". An empty list or more
        // than three entries leaves all three hidden.
        if (dataBean.getExclusive_label().size() == 1){
            holder.setTextV(R.id.tv_competitive,true);
            holder.setText(R.id.tv_competitive,dataBean.getExclusive_label().get(0));
        }else if (dataBean.getExclusive_label().size() == 2){
            holder.setTextV(R.id.tv_competitive,true);
            holder.setTextV(R.id.tv_special,true);
            holder.setText(R.id.tv_competitive,dataBean.getExclusive_label().get(0));
            holder.setText(R.id.tv_special,dataBean.getExclusive_label().get(1));
        }
        else if (dataBean.getExclusive_label().size() == 3){
            holder.setTextV(R.id.tv_special1,true);
            holder.setTextV(R.id.tv_competitive,true);
            holder.setTextV(R.id.tv_special,true);
            holder.setText(R.id.tv_competitive,dataBean.getExclusive_label().get(0));
            holder.setText(R.id.tv_special,dataBean.getExclusive_label().get(1));
            holder.setText(R.id.tv_special1,dataBean.getExclusive_label().get(2));
        }

        // All eight slots are hidden first; the loop then re-shows one slot per label.
        holder.setTextV(R.id.tv_label1,false);
        holder.setTextV(R.id.tv_label2,false);
        holder.setTextV(R.id.tv_label3,false);
        holder.setTextV(R.id.tv_label4,false);
        holder.setTextV(R.id.tv_label5,false);
        holder.setTextV(R.id.tv_label6,false);
        holder.setTextV(R.id.tv_label7,false);
        holder.setTextV(R.id.tv_label8,false);

        // Each label shows only its first character, so ["quick","safe"] gives "q" and "s". Labels
        // past the eighth are ignored. An empty label string throws from substring(0, 1).
        for (int i = 0; i<dataBean.getLabels().size();i++){
            if (i == 0) {
                holder.setTextV(R.id.tv_label1,true);
                holder.setText(R.id.tv_label1, dataBean.getLabels().get(i).substring(0, 1));
            } else if (i == 1) {
                holder.setTextV(R.id.tv_label2,true);
                holder.setText(R.id.tv_label2, dataBean.getLabels().get(i).substring(0, 1));
            } else if (i == 2) {
                holder.setTextV(R.id.tv_label3,true);
                holder.setText(R.id.tv_label3, dataBean.getLabels().get(i).substring(0, 1));
            } else if (i == 3) {
                holder.setTextV(R.id.tv_label4,true);
                holder.setText(R.id.tv_label4, dataBean.getLabels().get(i).substring(0, 1));
            } else if (i == 4) {
                holder.setTextV(R.id.tv_label5,true);
                holder.setText(R.id.tv_label5, dataBean.getLabels().get(i).substring(0, 1));
            } else if (i == 5) {
                holder.setTextV(R.id.tv_label6,true);
                holder.setText(R.id.tv_label6, dataBean.getLabels().get(i).substring(0, 1));
            } else if (i == 6) {
                holder.setTextV(R.id.tv_label7,true);
                holder.setText(R.id.tv_label7, dataBean.getLabels().get(i).substring(0, 1));
            } else if (i == 7) {
                holder.setTextV(R.id.tv_label8,true);
                holder.setText(R.id.tv_label8, dataBean.getLabels().get(i).substring(0, 1));
            }
        }

    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {

        if (Is_Login()) {
            mSharType = 0;
            //设置项目中的唯一标识
            shareid = mDataBeanArrayList.get(position+1).getId();
            Intent intent = new Intent(getActivity(), CompanyDetailsTwo_Activity.class);
            intent.putExtra("id", "" + mDataBeanArrayList.get(position+1).getId());
            Jumstart(intent);
            // Raises the view count in the local list so the row shows it after
            // notifyDataSetChanged, without a new request.
            mDataBeanArrayList.get(position+1).getCompany_ext().setView_times(mDataBeanArrayList.get(position+1).getCompany_ext().getView_times()+1);
            commonAdapter_list.notifyDataSetChanged();
        }
    }

    /**
     * 判断用户是否登陆
     */
    private boolean Is_Login() {
        // A missing flag reads as 0, so a user who never logged in is sent to LogIn_Activity and
        // the caller does nothing.
        SharedPreferences userPrefs = SharedUtil.user(getActivity());
        int Is_Login = userPrefs.getInt("Is_Login", 0);
        if (Is_Login == 0) {
            Jumstart(LogIn_Activity.class);
            return false;
        }
        return true;
    }
    /**
     * Same check as Is_Login, but without opening the login screen. The call buttons use it and
     * show a reminder popup instead.
     */
    private boolean Is_Logintwo() {
        SharedPreferences userPrefs = SharedUtil.user(getActivity());
        int Is_Login = userPrefs.getInt("Is_Login", 0);
        if (Is_Login == 0) {
            return false;
        }
        return true;
    }


    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {

        switch (viewId) {

            case R.id.Rl_collect:
                if (Is_Logintwo()){
                    // The prompt's callback starts the call-state listener when a number is
                    // called. Sending the notify (off-hook) stops the listener again.
                    PW_Prompt.getPW_prompt().setSend_notify(new PW_Prompt.send_notify() {
                        @Override
                        public void call(String number) {
                            mCallingStateListener.startListener();
                        }
                    });
                    // Must be set before the call prompt opens, because the off-hook callback
                    // reads it to build the notify Url.
                    Company_id = "" + mDataBeanArrayList.get(position+1).getId();
                    PW_Prompt.getPW_prompt().PwItmeCall(mLlCourierto,mDataBeanArrayList.get(position+1).getTel());
                }else {
                    // A logged-out user gets a reminder popup at the bottom instead of the call
                    // prompt.
                    PW_Prompt.getPW_prompt().PwReminder(getActivity()).showAtLocation(mLlCourierto, Gravity.BOTTOM, 0, 0);
                }

                break;
        }
    }

    @OnClick({R.id.Txt_search, R.id.Rl_collect, R.id.Rl_search,R.id.rl_head,R.id.Img_exchange,R.id.Ll_homethumbs,R.id.LL_homecollect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Img_exchange:
                // Swaps the two trimmed city texts. Each setText fires the shared watcher, which
                // updates the search button.
                String deliveryCity = mEvDeliveryCity.getText().toString().trim();
                String receivingCity = mEvReceivingCity.getText().toString().trim();
                mEvDeliveryCity.setText(receivingCity);
                mEvReceivingCity.setText(deliveryCity);
                break;
            case R.id.rl_head:
                if (Is_Login()) {
                    mSharType = 0;
                    Intent intent = new Intent(getActivity(), CompanyDetailsTwo_Activity.class);
                    // Opens the header company (index 0). An empty list makes get(0) throw here,
                    // though the header is hidden in that case.
                    intent.putExtra("id", "" + mDataBeanArrayList.get(0).getId());
                    Jumstart(intent);
                    //设置项目中的唯一标识
                    shareid = mDataBeanArrayList.get(0).getId();
                    // Bumps the shown view count by parsing the header text. This works because
                    // setHader always writes plain integers there.
                    mTxtHomewatching.setText("" + (Integer.parseInt(mTxtHomewatching.getText().toString())+1));
                }
                break;
            case R.id.Ll_homethumbs:
                if (Is_Login()) {
                    // Header like, sent as diffType 5. Its success adds one to mTxtHomethumbs.
                    getcompaniessupport(mDataBeanArrayList.get(0).getId());
                }
                break;
            case R.id.LL_homecollect:
                if (Is_Login()) {
                    // Header collect. Its success posts an event that reloads the list from page
                    // 1.
                    get_collections(0);
                }
                break;
            case R.id.Rl_collect:

                // Same flow as the row's Rl_collect case, but for the header company at index 0.
                if (Is_Logintwo()){
                    PW_Prompt.getPW_prompt().setSend_notify(new PW_Prompt.send_notify() {
                        @Override
                        public void call(String number) {
                            mCallingStateListener.startListener();
                        }
                    });
                    Company_id = "" + mDataBeanArrayList.get(0).getId();
                    PW_Prompt.getPW_prompt().PwItmeCall(mLlCourierto,mDataBeanArrayList.get(0).getTel());
                }else {
                    PW_Prompt.getPW_prompt().PwReminder(getActivity()).showAtLocation(mLlCourierto, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.Rl_search:

                // Unlike the other city filters, this one falls back to the fixed code when none
                // is stored. Its success (3) opens the logistics popup.
                Url = "logistics?"+"city="+SharedUtil.getString("CityCode","320500");
                diffType = 3;
                presenter.request();

                break;
            case R.id.Txt_search:
                if (Is_Login()) {
                    // The receiving city goes into data1 and the delivery city into data3. data
                    // and data2 carry fixed query fragments for Search_Activity.
                    String city = mEvReceivingCity.getText().toString().trim();

                    Intent intent = new Intent(getActivity(), Search_Activity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("data", "company_name=&logistics_park=");
                    intent.putExtra("data1", city);
                    intent.putExtra("data2", "&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others=");
                    intent.putExtra("data3", mEvDeliveryCity.getText().toString().trim());
                    Jumstart(intent);
                }

                break;
        }
    }

    @Override
    public String reType() {
        // Maps the current diffType to a verb: 0, 1, 3, 7 and 8 give get; 4 and 5 give patch; 9
        // gives put. Every other value, such as 2 (collect) or 6 (notify), gives post.
        if (diffType == 0 || diffType == 1 || diffType == 3 || diffType == 7 || diffType == 8) {
            return "get";
        } else if (diffType == 4 || diffType == 5) {
            return "patch";
        }else if (diffType == 9){
            return "put";
        } else {
            return "post";
        }
    }

    @Override
    public Class classType() {
        return HomePagerBean.class;
    }

    @Override
    public boolean Loading() {
        return false;
    }

    @Override
    public void success(HomePagerBean homePagerBean) {
        super.success(homePagerBean);
        // Any exception from a branch is caught below and dropped. A failure partway through
        // therefore also skips the request that branch would chain next, such as get_ads after the
        // system config.
        try {
            if (diffType == 0) {
                // Banner images are rebuilt from scratch on each ads response, with one image per
                // ad, rotating every 3000 ms.
                imagePath.clear();
                for (int i = 0; i < homePagerBean.getData().size(); i++) {
                    imagePath.add(homePagerBean.getData().get(i).getImage());
                }
                mBanner.setImages(imagePath).setImageLoader(new GlideImageLoader()).setDelayTime(3000).start();

                // Cleared here so a restarted chain starts from an empty list before companies are
                // appended.
                mDataBeanArrayList.clear();
                get_companies();

            } else if (diffType == 1) {
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                // page follows the server's pagination, and that value is what onLoadMore compares
                // with total_pages.
                page = homePagerBean.getMeta().getPagination().getCurrent_page();
                total_pages = homePagerBean.getMeta().getPagination().getTotal_pages();
                mDataBeanArrayList.addAll(homePagerBean.getData());
                commonAdapter_list.setData(mDataBeanArrayList);
                commonAdapter_list.notifyDataSetChanged();

                // Redrawn after every page, but it only reads index 0, so later pages leave the
                // header unchanged.
                setHader(mDataBeanArrayList);

            } else if (diffType == 2) {
                // This fragment is registered for BaseEventBen, so it receives its own post:
                // event() reloads page 1 and the new collect count appears.
                EventBus.getDefault().post(new BaseEventBen("CompanyDetailsTwo_Activity"));

            } else if (diffType == 3) {
                PW_Prompt.getPW_prompt().PwHomePager(getActivity(), mRlSearch, homePagerBean.getLists(), homePagerBean.getStatistics(),mCity);

            } else if (diffType == 4 || diffType == 5) {
                if (mType == 1) {
                    mDataBeanArrayList.get(position+1).getCompany_ext().setShare_times(mDataBeanArrayList.get(position+1).getCompany_ext().getShare_times() + 1);
                }else {
                    // Example: a like (5) with "12" in mTxtHomethumbs shows "13". A share (4)
                    // bumps mTxtHomeshare instead.
                    TextView count = diffType == 5 ? mTxtHomethumbs : mTxtHomeshare;
                    count.setText("" + (Integer.parseInt(count.getText().toString())+1));
                }
                commonAdapter_list.notifyDataSetChanged();

            } else if (diffType == 6) {
                // The notify went through, so the call-state listener stops and a toast confirms
                // it.
                mCallingStateListener.stopListener();
                Toast.makeText(getActivity(), "短信发送成功", Toast.LENGTH_SHORT).show();
            }else if (diffType == 7){

                // A null response shows the 广告招租 and 联系客服 placeholders. Both paths then continue
                // the chain with getsystem_config.
                if (ObjectUtils.isEmpty(homePagerBean)){
                    getsystem_config();
                    mTvFrom.setText("广告招租");
                    mTvTo.setText("联系客服");
                }else {
                    Company_idto = homePagerBean.getCompany_id() + "";
                    mTvFrom.setText(homePagerBean.getFrom());
                    mTvTo.setText(homePagerBean.getTo());
                    getsystem_config();
                }


            }else if (diffType == 8){
                // Stored before get_ads, so the header color is known by the time the companies
                // arrive.
                Top_color = homePagerBean.getTop_color();
                get_ads();
            }else if (diffType == 9){
                SharedUtil.saveString("access_token",homePagerBean.getAccess_token());
                SharedUtil.saveString("bearer",homePagerBean.getToken_type());
            }
        }catch (Exception e){

        }
    }



    /**
     * Draws the header from the first company, or hides the header when the list is empty.
     */
    private void setHader(ArrayList<HomePagerBean.DataBean> data) {

        if (data.size() != 0){
            mRlHead.setVisibility(View.VISIBLE);
            Imag_Prompt.getImagPrompt().glideIv(getActivity(), data.get(0).getLogo(), mImgContent);
            mTxtCompany.setText(data.get(0).getShort_name());
            mTxtAddress.setText(data.get(0).getAddress());
            mTxtHomewatching.setText("" + data.get(0).getCompany_ext().getView_times());
            mTxtHomethumbs.setText("" + data.get(0).getCompany_ext().getSupport_times());
            mTxtHomeshare.setText("" + data.get(0).getCompany_ext().getShare_times());
            mTxtHomecollect.setText("" + data.get(0).getCompany_ext().getCollection_times());
            mTvMainLine.setText(data.get(0).getMain_line());

            // An is_top of 100 gives a white header. Any other value parses Top_color, which
            // throws if that string is null or not a color.
            if (data.get(0).getIs_top() == 100){
                mRlHeda.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
            }else {
                mRlHeda.setBackgroundColor(Color.parseColor(Top_color));
            }


            // The promotion tag shows only when the tip is neither blank nor 未推广.
            if (!StringUtils.isSpace(data.get(0).getIs_promotion_tips()) && !"未推广".equals(data.get(0).getIs_promotion_tips())) {
                mTvGeneralize.setVisibility(View.VISIBLE);
            } else {
                mTvGeneralize.setVisibility(View.GONE);
            }

            if (StringUtils.isSpace(data.get(0).getToday_discounts())) {
                mTvDiscounts.setVisibility(View.GONE);
            } else {
                mTvDiscounts.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isSpace(data.get(0).getHolidays())) {
                mTvMock.setVisibility(View.GONE);
            } else {
                mTvMock.setVisibility(View.VISIBLE);
            }

            mTvCompetitive.setVisibility(View.GONE);
            mTvSpecial.setVisibility(View.GONE);
            mTvSpecial1.setVisibility(View.GONE);

            // Same rule as the rows: one to three exclusive labels show that many tags, and any
            // other count leaves all three hidden.
            if (data.get(0).getExclusive_label().size() == 1){
                mTvCompetitive.setVisibility(View.VISIBLE);
                mTvCompetitive.setText(data.get(0).getExclusive_label().get(0));
            }else if (data.get(0).getExclusive_label().size() == 2){
                mTvCompetitive.setVisibility(View.VISIBLE);
                mTvSpecial.setVisibility(View.VISIBLE);
                mTvCompetitive.setText(data.get(0).getExclusive_label().get(0));
                mTvSpecial.setText(data.get(0).getExclusive_label().get(1));
            }
            else if (data.get(0).getExclusive_label().size() == 3){
                mTvCompetitive.setVisibility(View.VISIBLE);
                mTvSpecial.setVisibility(View.VISIBLE);
                mTvSpecial1.setVisibility(View.VISIBLE);
                mTvCompetitive.setText(data.get(0).getExclusive_label().get(0));
                mTvSpecial.setText(data.get(0).getExclusive_label().get(1));
                mTvSpecial1.setText(data.get(0).getExclusive_label().get(2));
            }

            mTvLabel1.setVisibility(View.GONE);
            mTvLabel2.setVisibility(View.GONE);
            mTvLabel3.setVisibility(View.GONE);
            mTvLabel4.setVisibility(View.GONE);
            mTvLabel5.setVisibility(View.GONE);
            mTvLabel6.setVisibility(View.GONE);
            mTvLabel7.setVisibility(View.GONE);
            mTvLabel8.setVisibility(View.GONE);

            // Same rule as the rows: up to eight labels, one first character each.
            for (int i = 0; i < data.get(0).getLabels().size(); i++) {
                if (i == 0) {
                    mTvLabel1.setVisibility(View.VISIBLE);
                    mTvLabel1.setText(data.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 1) {
                    mTvLabel2.setVisibility(View.VISIBLE);
                    mTvLabel2.setText(data.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 2) {
                    mTvLabel3.setVisibility(View.VISIBLE);
                    mTvLabel3.setText(data.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 3) {
                    mTvLabel4.setVisibility(View.VISIBLE);
                    mTvLabel4.setText(data.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 4) {
                    mTvLabel5.setVisibility(View.VISIBLE);
                    mTvLabel5.setText(data.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 5) {
                    mTvLabel6.setVisibility(View.VISIBLE);
                    mTvLabel6.setText(data.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 6) {
                    mTvLabel7.setVisibility(View.VISIBLE);
                    mTvLabel7.setText(data.get(0).getLabels().get(i).substring(0, 1));
                } else if (i == 7) {
                    mTvLabel8.setVisibility(View.VISIBLE);
                    mTvLabel8.setText(data.get(0).getLabels().get(i).substring(0, 1));
                }
            }
        }else {
            mRlHead.setVisibility(View.GONE);
        }

    }

    @Override
    public void error(String str) {
        super.error(str);
        // Closes the loading dialog so a failed chain does not leave it on screen. fail() does the
        // same.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void fail(HomePagerBean failBean) {
        super.fail(failBean);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen baseEventBen) {
        // Reloads companies from page 1, whose first company the header shows.
        if (baseEventBen.type.equals("CompanyDetailsTwo_Activity")) {
            mDataBeanArrayList.clear();
            commonAdapter_list.notifyDataSetChanged();
            page = 1;
            get_companies();
        }else if (baseEventBen.type.equals("DistrictChooes")){
            // The new city goes into the delivery field and the list is emptied. The chain then
            // restarts from the float ad with the stored CityCode.
            mCity = baseEventBen.city;
            mEvDeliveryCity.setText(mCity);
            mDataBeanArrayList.clear();
            commonAdapter_list.notifyDataSetChanged();
            getfloatAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventSharBen eventSharBen) {
        // Share results count only when mSharType is 1. Both detail-opening paths set it to 0
        // first.
        if (eventSharBen.type.equals("share") && mSharType == 1) {
            getcompaniesshare(shareid);
        }
    }


    /**
     * 拨打手机后的回调
     * @param state
     * @param incomingNumber
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Only off-hook sends the notify request, once: the listener stops as it goes out. Url is
        // Company_id + "/send_notify", so a Rl_collect tap must have set Company_id first. The
        // stored phone value is added to hashMap.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            mCallingStateListener.stopListener();
            Url = Company_id + "/send_notify";
            Log.e("TAG", "onCallStateChanged: >>222222>>>>>"+Company_id);
            diffType = 6;
            hashMap.put("phone", SharedUtil.getString("phone", ""));
            presenter.request();
        }
    }
}
