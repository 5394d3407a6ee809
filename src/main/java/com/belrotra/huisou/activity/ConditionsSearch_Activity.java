/*
 * Builds a conditional company search screen: on start it loads a local service list for the saved
 * city into a grid, then fetches keywords for a picker, and on submit it assembles a search query
 * from the form and hands it to Search_Activity. Each request goes through the one inherited
 * presenter. The caller sets Url and diffType before presenter.request(), and success branches on
 * diffType (0 local list, 1 keywords, 2 search), so diffType must match the request in flight. The
 * two toggle icons, the certification label and the other picker hold the selection state that the
 * submit branch reads.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.BaseTradePickerActivity;
import com.belrotra.huisou.model.ConditionsSearchBean;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

/**
 * Uses ConditionsSearchBean as the response type for every request made here, and binds its own
 * list rows through RyItem.BindAdapter.
 */
public class ConditionsSearch_Activity extends BaseTradePickerActivity<ConditionsSearchBean, Nullable> implements RyItem.BindAdapter<ConditionsSearchBean.DataBean> {
    @BindView(R.id.et_companyname)
    EditText mEtCompanyname;
    @BindView(R.id.ev_logistics_park)
    EditText mEvLogisticsPark;
    @BindView(R.id.ev_vertical)
    EditText mEvVertical;
    @BindView(R.id.tv_Platform_certification)
    TextView mTvPlatformCertification;
    @BindView(R.id.ev_phoneone)
    EditText mEvPhoneone;
    @BindView(R.id.ev_cabane)
    EditText mEvCabane;
    @BindView(R.id.ev_cartype)
    EditText mEvCartype;
    @BindView(R.id.img_true)
    ImageView mImgTrue;
    @BindView(R.id.img_false)
    ImageView mImgFalse;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.Txt_increase_shuttle)
    TextView mTxtIncreaseShuttle;
    @BindView(R.id.Rcv_recycwap)
    RecyclerView mRcvRecycwap;
    RyItem<ConditionsSearchBean.DataBean> ryItem;
    CommonAdapter<ConditionsSearchBean.DataBean> commonAdapter_list;
    private ArrayList<ConditionsSearchBean.DataBean> mDataBeanArrayList;
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    /**
     * companyQuery holds company_name and logistics_park, destination the raw "to" value, and
     * filterQuery the rest, which starts with "&". setsearch joins them in that order.
     */
    private String companyQuery, destination, filterQuery;
    /**
     * Empty until one of the two icons is selected; it is then "101" from img_true or "100" from
     * img_false, and it is sent as go_and_back.
     */
    private String go_and_back = "";
    /**
     * Keywords response saved by success at diffType 1; it is null until that second request
     * returns, and it is handed to the picker when tv_other is tapped.
     */
    private ConditionsSearchBean mConditionsSearchBean;
    /**
     * Each flag records whether its icon is drawn as chosen; only its own click branch reads it,
     * to decide whether a tap selects or clears.
     */
    private boolean Is_True = false;
    private boolean Is_False = false;
    /**
     * Index picked in the other picker; it stays 0 if the user never picks, and 0 is then sent as
     * others.
     */
    private int others;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_conditionscearch;
    }

    /**
     * The list adapter is set up before setlocalService starts the request chain, because success
     * at diffType 0 writes into mDataBeanArrayList and commonAdapter_list.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.home_search));
        initOptionPicker1();
        initdata();
        setlocalService();

    }


    private void initdata() {
        mDataBeanArrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The returned adapter is kept because success notifies it; success refills
        // mDataBeanArrayList in place, so that list object must stay the one passed here.
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list,
                1, mDataBeanArrayList, mRcvRecycwap, this, false, R.layout.item_conditionscearch, 3, RecyclerView.VERTICAL);

    }

    /**
     * Starts the chain: the local service response at diffType 0 makes success start the keywords
     * request at diffType 1.
     */
    private void setlocalService() {
        // The city code comes from shared storage, with "500100" used when none is saved.
        Url = "localService?city=" + SharedUtil.getString("CityCode", "500100");
        diffType = 0;
        presenter.request();
    }

    /**
     * All five views route here; the submit branch reads the state that the other four branches
     * set.
     */
    @OnClick({R.id.img_true, R.id.Txt_increase_shuttle, R.id.img_false, R.id.tv_other, R.id.tv_Platform_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_true:
                // Tapping a selected icon clears go_and_back. The other icon and its flag are always
                // reset, so at most one icon shows as selected.
                if (Is_True) {
                    go_and_back = "";
                    mImgTrue.setImageResource(R.drawable.ic_reunselected);
                } else {
                    go_and_back = "101";
                    mImgTrue.setImageResource(R.drawable.ic_confirmchoice);
                }
                Is_True = !Is_True;
                mImgFalse.setImageResource(R.drawable.ic_reunselected);
                Is_False = false;
                break;
            case R.id.img_false:
                if (Is_False) {
                    go_and_back = "";
                    mImgFalse.setImageResource(R.drawable.ic_reunselected);
                } else {
                    go_and_back = "100";
                    mImgFalse.setImageResource(R.drawable.ic_confirmchoice);
                }
                Is_False = !Is_False;
                mImgTrue.setImageResource(R.drawable.ic_reunselected);
                Is_True = false;
                break;
            case R.id.tv_other:

                Display_keyboard(mEtCompanyname);
                setKeywordsone(mConditionsSearchBean);
                setOptionsOne("");
                // The picker callback stores the chosen index, which the submit branch sends as
                // others, and shows the chosen text on the label.
                SetDataOne(new setDataOne() {
                    @Override
                    public void setData(String text, int index) {
                        others = index;
                        mTvOther.setText(text);
                    }
                });
                break;
            // Example: company "A", an empty park, vertical "B", label "是", the other fields
            // empty, no icon chosen and others 0 give companyQuery
            // "company_name=A&logistics_park=", destination "B" and filterQuery
            // "&is_auth=101&tel=&combine_time=&car_type=&go_and_back=&others=0".
            case R.id.Txt_increase_shuttle:
                //公司名称或物流园    company_name
                companyQuery = "company_name=" + mEtCompanyname.getText().toString().trim() + "&logistics_park=" + mEvLogisticsPark.getText().toString().trim();
                //垂直类目      to
                destination = mEvVertical.getText().toString().trim();
                //平台认证     is_auth
                String isAuth = null;
                // Maps the certification label: "是" gives "101", "否" gives "100", and any other
                // text gives an empty is_auth.
                if (mTvPlatformCertification.getText().toString().trim().equals("是")) {
                    isAuth = "101";
                } else if (mTvPlatformCertification.getText().toString().trim().equals("否")) {
                    isAuth = "100";
                } else {
                    isAuth = "";
                }
                filterQuery = "&is_auth=" + isAuth + "&tel=" + mEvPhoneone.getText().toString().trim() + "&combine_time=" + mEvCabane.getText().toString().trim() + "&car_type=" + mEvCartype.getText().toString().trim() + "&go_and_back=" + go_and_back + "&others=" + others;
                // companyQuery, destination and filterQuery must be built before this call, because
                // setsearch reads them.
                setsearch();

                break;
            // Fills the picker through setWhether; the text picked here is what the submit branch
            // compares against "是" and "否".
            case R.id.tv_Platform_certification:
                Display_keyboard(mEtCompanyname);
                setWhether();
                setOptionsOne("");
                SetDataOne(new setDataOne() {
                    @Override
                    public void setData(String text, int index) {

                        mTvPlatformCertification.setText(text);
                    }
                });
                break;
        }
    }

    /**
     * With the example above, the URL becomes
     * search?include=company_ext,company_galleries&company_name=A&logistics_park=&to=B&is_auth=101&...
     * because filterQuery supplies its own leading "&". diffType 2 makes success open the results
     * screen instead of filling the list.
     */
    private void setsearch() {
        Url = "search?include=company_ext,company_galleries&" + companyQuery + "&to=" + destination + filterQuery;
        diffType = 2;
        presenter.request();
    }

    @Override
    public Class classType() {
        return ConditionsSearchBean.class;
    }

    /**
     * Branches on the diffType set by the request started last; the base handler runs first.
     */
    @Override
    public void success(ConditionsSearchBean mConditionsSearchBean) {
        super.success(mConditionsSearchBean);
        if (diffType == 0) {
            // The list is cleared before adding, so a repeated local service response replaces the
            // rows instead of appending to them.
            mDataBeanArrayList.clear();
            mDataBeanArrayList.addAll(mConditionsSearchBean.getData());
            commonAdapter_list.notifyDataSetChanged();
            // The keywords request is chained from here, so it starts only after the local list
            // has arrived.
            Url = "keywords";
            diffType = 1;
            presenter.request();
        } else if (diffType == 1) {
            this.mConditionsSearchBean = mConditionsSearchBean;
        } else if (diffType == 2) {
            // Passes type 2 and the three query pieces under data, data1 and data2, not the joined
            // URL.
            Intent intent = new Intent(this, Search_Activity.class);
            intent.putExtra("type", 2);
            intent.putExtra("data", companyQuery);
            intent.putExtra("data1", destination);
            intent.putExtra("data2", filterQuery);
            Jumstart(intent);
        }

    }

    /**
     * Shows the server message from the failed response as a short toast, after the base handling.
     */
    @Override
    public void fail(ConditionsSearchBean mConditionsSearchBean) {
        super.fail(mConditionsSearchBean);
        Toast.makeText(this, mConditionsSearchBean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error(String error) {
        super.error(error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every request from this screen uses GET, so the filters travel only in the query string.
     */
    @Override
    public String reType() {
        return "get";
    }

    /**
     * Each grid cell shows only the item name.
     */
    @Override
    public void bind(ConditionsSearchBean.DataBean o, ViewHolder holder, int position, int tag) {
        holder.setText(R.id.tv_content, o.getName());
    }

    /**
     * Opens the item's Url in LabesHtml_Activity; position indexes mDataBeanArrayList, the list
     * the adapter displays.
     */
    @Override
    public void onBindItemClick(View view, final ViewHolder holder, final int position, int tag) {

        Intent intent = new Intent(this, LabesHtml_Activity.class);
        intent.putExtra("Url", mDataBeanArrayList.get(position).getUrl());
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View itemView, ViewHolder holder, int position, int tag) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int tag) {

    }


}
