/*
 * Lists the user's messages and keeps the message badge cleared while this tab is in use. A load
 * sets the inherited Url and diffType and calls presenter.request(). success() then swaps the rows
 * of mDataBeansList, which is the list the adapter from initView draws. bind() renders a row, and
 * a tap opens MessageDetails_Activity for that row. The EventBus subscription lasts from
 * onActivityCreated to onDestroy. The ButterKnife views exist only from onCreateView to
 * onDestroyView.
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
import com.belrotra.huisou.activity.MessageDetails_Activity;
import com.belrotra.huisou.base.BaseFragment;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.MessageBean;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;
import com.belrotra.network.util.Help;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The information tab: the user's messages (title, time, read or not); a row opens
 * MessageDetails_Activity, which marks it read. Showing the tab clears the message badge.
 */
public class Information_Fragment extends BaseFragment<MessageBean, Nullable> implements RyItem.BindAdapter<MessageBean.DataBean> {
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    @BindView(R.id.Rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.Txt_head)
    TextView mTxtHead;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.tv_hid)
    TextView mTvHid;
    RyItem<MessageBean.DataBean> ryItem;
    CommonAdapter<MessageBean.DataBean> commonAdapter_list;
    /**
     * Backing list shared with commonAdapter_list; it is only cleared and refilled in place, never
     * replaced, so the adapter keeps seeing it.
     */
    ArrayList<MessageBean.DataBean> mDataBeansList;
    /**
     * Held so onDestroyView can null the bound views when the view goes while the fragment stays.
     */
    private Unbinder unbind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_information, container, false);
        // Binding must come before initView, which hands mRvRefresh to the adapter setup.
        unbind = ButterKnife.bind(this, inflate);
        //控件初始化
        initView();
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTxtHead.setText(getText(R.string.information));
        mRlBack.setVisibility(View.GONE);
        Help.getHelp().refresh(mRefresh, this, getActivity());
        EventBus.getDefault().register(this);
        // MainActivity posts "清空" in the same step that adds this fragment, before it is
        // registered, so the first showing clears the badge here.
        clear_Jpush();
    }

    private void initView() {
        // The list exists before boundControl receives it, so every later success() fills the same
        // object the adapter holds.
        mDataBeansList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list, 1, mDataBeansList,
                mRvRefresh, getActivity(), true, R.layout.item_information, 1, RecyclerView.VERTICAL);
    }

    /**
     * Loads the list when the tab is first shown and again on return from a message, so the read
     * state is current.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is added but hidden behind another tab; no load
        // happens then, and event() covers the later showing.
        if (!isHidden()) {
            get_messages();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        get_messages();
        // The indicator is stopped right after the request is sent; the rows change later, when
        // success() runs.
        mRefresh.finishRefreshing();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // No paging here: the whole list comes in one answer, so load-more only stops its
        // indicator.
        mRefresh.finishLoadmore();
    }

    /**
     * 消息列表
     */
    private void get_messages() {
        // Every load asks for the full list; success() does not check diffType.
        Url = "messages";
        diffType = 0;
        presenter.request();
    }

    /**
     * 清空角标: MainActivity shows the badge from Jpush_num on "增加".
     */
    private void clear_Jpush() {
        SharedUtil.saveInt("Jpush_num", 0);
        // The count is zeroed before "增加" is posted, so whoever redraws the badge from Jpush_num
        // reads 0.
        EventBus.getDefault().post(new BaseEventBen("Jpush", "增加"));
    }

    @Override
    public String reType() {
        return "get";
    }

    @Override
    public Class classType() {
        return MessageBean.class;
    }

    @Override
    public void success(MessageBean bean) {
        super.success(bean);
        // Replaces the rows, so repeated loads do not stack.
        mDataBeansList.clear();
        mDataBeansList.addAll(bean.getData());
        commonAdapter_list.notifyDataSetChanged();
        // The empty-list text shows exactly when the answer had no rows, e.g. 0 rows makes it
        // VISIBLE and 3 rows makes it GONE.
        mTvHid.setVisibility(mDataBeansList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fail(MessageBean bean) {
        super.fail(bean);
        Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bind(MessageBean.DataBean mData, ViewHolder holder, int position, int type) {
        holder.setText(R.id.Txt_title, mData.getTitle());
        holder.setText(R.id.Txt_time, mData.getCreated_at());
        // Only 101 counts as read; any other is_read value, 0 included, shows "未读" in the orange
        // colour.
        if (mData.getIs_read() == 101) {
            holder.setTextColor(R.id.Txt_read, "已读", R.color.txt_unselected);
        } else {
            holder.setTextColor(R.id.Txt_read, "未读", R.color.mine_orange);
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        Intent intent = new Intent(getActivity(), MessageDetails_Activity.class);
        // MessageDetails_Activity reads the id as a String extra.
        intent.putExtra("id", "" + mDataBeansList.get(position).getId());
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; after this point they must not be touched until onCreateView
        // binds them again.
        unbind.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onActivityCreated, so events keep arriving while only the
        // view is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen ben) {
        // MainActivity posts "清空" each time the tab is chosen again.
        if ("Jpush".equals(ben.type) && "清空".equals(ben.content)) {
            clear_Jpush();
            get_messages();
        }
    }
}
