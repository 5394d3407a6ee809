/*
 * Shows a list fetched from the collections endpoint and lets an entry be opened or removed.
 * initView sets up the RecyclerView adapter over mDataBeansList and starts a fetch.
 * get_collections and cancel_collections each set Url and diffType before presenter.request, and
 * reType and success read diffType to pick the HTTP method and how to treat the reply. A
 * successful removal posts a BaseEventBen typed "CompanyDetailsTwo_Activity"; event receives it,
 * clears the list and fetches again. Views are bound in onCreateView and released, along with the
 * EventBus registration, in onDestroyView.
 */
package com.belrotra.huisou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;
import com.belrotra.huisou.activity.CompanyDetailsTwo_Activity;
import com.belrotra.huisou.base.BaseFragment;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.CollectBean;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;
import com.belrotra.network.util.Help;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the row binder: the adapter set up in initView calls bind to fill each row and the
 * onBind callbacks for taps.
 */
public class Collect_Fragment extends BaseFragment<CollectBean, Nullable> implements RyItem.BindAdapter<CollectBean.DataBean> {
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    @BindView(R.id.Rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.Txt_head)
    TextView mTxtHead;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    RyItem<CollectBean.DataBean> ryItem;
    CommonAdapter<CollectBean.DataBean> commonAdapter_list;
    /**
     * Backing list for the adapter; click callbacks index into it by position, so each change is
     * followed by notifyDataSetChanged to keep rows and list in step.
     */
    ArrayList<CollectBean.DataBean> mDataBeansList;
    private Unbinder unbind;
    /**
     * Row view ids registered in initView; Rl_collect is the one id that onBindFollowStatusChange
     * handles.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_collect, container, false);
        // The Unbinder is kept because onDestroyView calls unbind on it, which sets the bound view
        // fields back to null.
        unbind = ButterKnife.bind(this, inflate);
        //控件初始化
        initView();
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTxtHead.setText(getText(R.string.collect));
        Help.getHelp().refresh(mRefresh, this, getActivity());
        mRlBack.setVisibility(View.GONE);
        // Paired with unregister in onDestroyView, as it runs with each new view.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mDataBeansList = new ArrayList<>();
        arrayClick.add(R.id.Rl_collect);
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // boundControl is given the adapter field while it is still null and returns the adapter;
        // the assignment keeps that value, which every later notify call uses.
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, mDataBeansList,
                mRvRefresh, getActivity(), true, R.layout.item_homecollect, 1, RecyclerView.VERTICAL);

        // This fetch starts during onCreateView, before onActivityCreated registers for events.
        get_collections();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clear before fetching: success appends, so without this every entry would show twice. The
        // list is told at once, so it does not lay out or scroll rows that are gone.
        mDataBeansList.clear();
        commonAdapter_list.notifyDataSetChanged();
        get_collections();
        // The indicator closes right after the request is sent, not when its reply arrives.
        mRefresh.finishRefreshing();
    }

    /**
     * No paging here: one get returns the whole list, so load more only closes its indicator.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mRefresh.finishLoadmore();
    }

    /**
     * Url and diffType must both be set before request, since reType turns diffType 0 into get and
     * success uses it to append the reply.
     */
    private void get_collections() {
        Url = "collections";
        diffType = 0;
        presenter.request();
    }

    /**
     * The entry's own id goes into the path, so id 42 gives collections/42, sent as delete because
     * diffType 1 makes reType return delete.
     */
    private void cancel_collections(String id) {
        Url = "collections/" + id;
        diffType = 1;
        presenter.request();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may use mRefresh or mRvRefresh
        // until the next onCreateView.
        unbind.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void bind(CollectBean.DataBean mData, final ViewHolder holder, final int position, int type) {
        holder.setImageResource(R.id.Img_content, mData.getCompany_logo());
        holder.setText(R.id.Txt_company, mData.getCompany_name());
        holder.setText(R.id.Txt_address, mData.getCompany_address());
        holder.setText(R.id.Txt_time, mData.getCreated_at());
        holder.setText(R.id.tv_main_line, mData.getMain_line());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        Intent intent = new Intent(getActivity(), CompanyDetailsTwo_Activity.class);
        // Sends the company id, not the collection entry id, as a string under the key id.
        intent.putExtra("id", "" + mDataBeansList.get(position).getCompany_id());
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {
        switch (viewId) {
            // Only Rl_collect is handled; taps reported for any other view id do nothing.
            case R.id.Rl_collect:
                //列表---取消收藏---id
                cancel_collections(mDataBeansList.get(position).getId() + "");
                break;
        }
    }


    /**
     * 选择接口，用于选择请求类型
     *
     * @return String
     */
    @Override
    public String reType() {
        // 0 maps to get and 1 to delete; any other value falls through to post, which neither
        // request method here sets.
        if (diffType == 0) {
            return "get";
        } else if (diffType == 1) {
            return "delete";
        }
        return "post";
    }

    @Override
    public Class classType() {
        // The same response class serves both get and delete, so success and fail always receive a
        // CollectBean.
        return CollectBean.class;
    }

    @Override
    public String getHint() {
        return super.getHint();
    }

    @Override
    public void fail(CollectBean mBean) {
        super.fail(mBean);
        // Shows the message carried in the failed bean.
        Toast.makeText(getActivity(), mBean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(CollectBean mBean) {
        super.success(mBean);
        // diffType is read when the reply arrives, so it reflects whichever request was started
        // last.
        if (diffType == 0) {
            // Appends rather than replaces; onRefresh and event clear mDataBeansList before
            // fetching so entries are not doubled.
            mDataBeansList.addAll(mBean.getData());
            commonAdapter_list.setData(mDataBeansList);
            commonAdapter_list.notifyDataSetChanged();
        } else if (diffType == 1) {
            Toast.makeText(getActivity(), "取消收藏成功", Toast.LENGTH_SHORT).show();
            // This fragment is registered for this type itself, so the post comes back through
            // event and reloads the list, removing the cancelled entry.
            EventBus.getDefault().post(new BaseEventBen("CompanyDetailsTwo_Activity"));
        }
    }

    //更改收藏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen ben) {
        // Runs on the main thread, so the list and adapter are touched only there; it checks type
        // alone and ignores content, city and code.
        if (ben.type.equals("CompanyDetailsTwo_Activity")) {
            mDataBeansList.clear();
            commonAdapter_list.notifyDataSetChanged();
            get_collections();
        }

    }
}
