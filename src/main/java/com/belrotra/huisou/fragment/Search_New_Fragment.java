/*
 * Shows a search form above a list of local services. When the view is created, it requests local
 * services for the stored city. That answer fills the list and triggers a "keywords" request,
 * whose answer feeds the tv_other picker. Submitting the form builds three query pieces in fields,
 * sends "search", and on success passes the same pieces to Search_Activity. Each request is told
 * apart in success() only by the inherited diffType, which is set just before presenter.request().
 */
package com.belrotra.huisou.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrotra.huisou.R;
import com.belrotra.huisou.activity.LabesHtml_Activity;
import com.belrotra.huisou.activity.Search_Activity;
import com.belrotra.huisou.base.BaseFragment;
import com.belrotra.huisou.model.ConditionsSearchBean;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search tab: the search form of ConditionsSearch_Activity. On start it loads the local
 * service list, then chains a "keywords" request; submitting builds the query fragments and opens
 * Search_Activity with them. Its two pickers are plain list dialogs of its own.
 */
public class Search_New_Fragment extends BaseFragment<ConditionsSearchBean, Nullable> implements RyItem.BindAdapter<ConditionsSearchBean.DataBean> {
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
    @BindView(R.id.Rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.Txt_head)
    TextView mTxtHead;
    private Unbinder unbind;
    RyItem<ConditionsSearchBean.DataBean> ryItem;
    CommonAdapter<ConditionsSearchBean.DataBean> commonAdapter_list;
    private ArrayList<ConditionsSearchBean.DataBean> mDataBeanArrayList;
    /**
     * Passed to boundControl as its click list; nothing in this class adds to it.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    /**
     * companyQuery holds company_name and logistics_park, destination the raw "to" value, and
     * filterQuery the rest, which starts with "&".
     */
    private String companyQuery, destination, filterQuery;
    /** "" no choice, "101" img_true selected, "100" img_false selected. */
    private String go_and_back = "";
    private ConditionsSearchBean mConditionsSearchBean;
    /**
     * Is_True and Is_False mirror which image shows as checked; onViewClicked keeps at most one of
     * them true.
     */
    private boolean Is_True = false;
    private boolean Is_False = false;
    /** Keyword id; stays 0 until a keyword is chosen, so "&others=0" is sent by default. */
    private int others;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named after the conditions-search activity, so the ids bound above
        // must exist there.
        View inflate = inflater.inflate(R.layout.activity_conditionscearch, container, false);
        // Binding comes before initView, which uses mRcvRecycwap and then starts the first
        // request.
        unbind = ButterKnife.bind(this, inflate);
        //控件初始化
        initView();
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTxtHead.setText(getText(R.string.home_search));
        mRlBack.setVisibility(View.GONE);
    }

    private void initView() {
        // The list must exist before the local service answer fills it.
        mDataBeanArrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list,
                1, mDataBeanArrayList, mRcvRecycwap, getActivity(), false, R.layout.item_conditionscearch, 3, RecyclerView.VERTICAL);
        // Started from onCreateView, so each re-creation of the view reloads the list and the
        // keywords.
        setlocalService();
    }

    private void setlocalService() {
        // Uses the stored CityCode, or "500100" when none is stored.
        Url = "localService?city=" + SharedUtil.getString("CityCode", "500100");
        // diffType 0 tells success() to fill the list and then start the keywords request.
        diffType = 0;
        presenter.request();
    }

    @OnClick({R.id.img_true, R.id.Txt_increase_shuttle, R.id.img_false, R.id.tv_other, R.id.tv_Platform_certification})
    public void onViewClicked(View view) {
        // One handler for the two yes/no images, both pickers and the submit button.
        switch (view.getId()) {
            case R.id.img_true:
                // Toggle example: with neither checked, tapping img_true sets "101" and checks it;
                // tapping it again sets "" and unchecks it. Either way img_false ends unchecked.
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
                // Mirror of the img_true case with "100", which clears img_true.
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
                KeyboardUtils.hideSoftInput(mEtCompanyname);
                // Empty until the keywords answer has arrived.
                final List<String> names = new ArrayList<>();
                final List<Integer> ids = new ArrayList<>();
                if (mConditionsSearchBean != null) {
                    for (ConditionsSearchBean.DataBean data : mConditionsSearchBean.getData()) {
                        names.add(data.getName());
                        ids.add(data.getId());
                    }
                }
                new AlertDialog.Builder(getActivity())
                        .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the id goes into the query; the name is only displayed.
                                others = ids.get(which);
                                mTvOther.setText(names.get(which));
                            }
                        })
                        .show();
                break;
            case R.id.Txt_increase_shuttle:
                //公司名称或物流园    company_name
                companyQuery = "company_name=" + mEtCompanyname.getText().toString().trim() + "&logistics_park=" + mEvLogisticsPark.getText().toString().trim();
                //垂直类目      to
                destination = mEvVertical.getText().toString().trim();
                //平台认证     is_auth
                String isAuth = null;
                // The label maps "是" to "101" and "否" to "100". Any other text, such as before
                // anything is picked, sends an empty is_auth.
                if (mTvPlatformCertification.getText().toString().trim().equals("是")) {
                    isAuth = "101";
                } else if (mTvPlatformCertification.getText().toString().trim().equals("否")) {
                    isAuth = "100";
                } else {
                    isAuth = "";
                }
                // With nothing filled in or picked, this gives
                // "&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others=0".
                filterQuery = "&is_auth=" + isAuth + "&tel=" + mEvPhoneone.getText().toString().trim() + "&combine_time=" + mEvCabane.getText().toString().trim() + "&car_type=" + mEvCartype.getText().toString().trim() + "&go_and_back=" + go_and_back + "&others=" + others;
                // The three fields must be set first, because setsearch and later success() both
                // read them.
                setsearch();
                break;
            case R.id.tv_Platform_certification:
                KeyboardUtils.hideSoftInput(mEtCompanyname);
                // Same labels the submit branch compares against.
                final String[] whether = {"是", "否"};
                new AlertDialog.Builder(getActivity())
                        .setItems(whether, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTvPlatformCertification.setText(whether[which]);
                            }
                        })
                        .show();
                break;
        }
    }

    private void setsearch() {
        // Example:
        // "search?include=company_ext,company_galleries&company_name=A&logistics_park=&to=&is_auth=…";
        // companyQuery has no leading "&", so one is put before it here.
        Url = "search?include=company_ext,company_galleries&" + companyQuery + "&to=" + destination + filterQuery;
        // diffType 2 makes success() open Search_Activity; the search answer itself is not read.
        diffType = 2;
        presenter.request();
    }

    @Override
    public String reType() {
        return "get";
    }

    @Override
    public Class classType() {
        return ConditionsSearchBean.class;
    }

    @Override
    public void success(ConditionsSearchBean mConditionsSearchBean) {
        super.success(mConditionsSearchBean);
        // 0 = local services, 1 = keywords, 2 = search.
        if (diffType == 0) {
            mDataBeanArrayList.clear();
            mDataBeanArrayList.addAll(mConditionsSearchBean.getData());
            commonAdapter_list.notifyDataSetChanged();
            Url = "keywords";
            diffType = 1;
            presenter.request();
        } else if (diffType == 1) {
            // Kept for the tv_other picker; until it is set, that picker opens with no items.
            this.mConditionsSearchBean = mConditionsSearchBean;
        } else if (diffType == 2) {
            Intent intent = new Intent(getActivity(), Search_Activity.class);
            // Passes the same three query pieces used for the request, under "data", "data1" and
            // "data2".
            intent.putExtra("type", 2);
            intent.putExtra("data", companyQuery);
            intent.putExtra("data1", destination);
            intent.putExtra("data2", filterQuery);
            Jumstart(intent);
        }
    }

    @Override
    public void fail(ConditionsSearchBean mConditionsSearchBean) {
        super.fail(mConditionsSearchBean);
        // Shows the server's message from the failed answer.
        Toast.makeText(getActivity(), mConditionsSearchBean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error(String error) {
        super.error(error);
        // Shows the error text passed to error().
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bind(ConditionsSearchBean.DataBean o, ViewHolder holder, int position, int tag) {
        // Each row shows only the service name.
        holder.setText(R.id.tv_content, o.getName());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int tag) {
        Intent intent = new Intent(getActivity(), LabesHtml_Activity.class);
        // Opens the tapped service's own Url in LabesHtml_Activity.
        intent.putExtra("Url", mDataBeanArrayList.get(position).getUrl());
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View itemView, ViewHolder holder, int position, int tag) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int tag) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the next onCreateView binds them again and restarts the requests.
        unbind.unbind();
    }
}
