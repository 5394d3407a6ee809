/*
 * Lists the companies the user has collected and opens a company's details when a row is tapped. A
 * control on each row cancels that collection. Requests go through the base class's presenter:
 * each one sets Url and diffType before calling presenter.request(). reType maps diffType to the
 * HTTP method, and success and fail read diffType when the response arrives, so it reflects the
 * latest request started. After a successful cancel, the activity posts a
 * "CompanyDetailsTwo_Activity" event. Its own subscriber receives that event, empties the list and
 * fetches it again.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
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

public class Collect_Activity extends AppActivity<CollectBean, Nullable> implements RyItem.BindAdapter<CollectBean.DataBean> {
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    @BindView(R.id.Rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.Txt_head)
    TextView mTxtHead;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    private Unbinder unbind;
    /**
     * Child view ids passed to the adapter so that clicks on them reach onBindFollowStatusChange.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    ArrayList<CollectBean.DataBean> mDataBeansList;
    CommonAdapter<CollectBean.DataBean> commonAdapter_list;
    RyItem<CollectBean.DataBean> ryItem;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.collect));
        EventBus.getDefault().register(this);
        Help.getHelp().refresh(mRefresh, this, this);
        mDataBeansList = new ArrayList<CollectBean.DataBean>();
        // This id is what onBindFollowStatusChange receives as viewId when a row's collect control
        // is used.
        arrayClick.add(R.id.Rl_collect);
        ryItem = new RyItem<CollectBean.DataBean>();
        ryItem.setBinding(this);
        // The adapter is built over mDataBeansList, the same list that success later fills and
        // that the click handlers index by position.
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, mDataBeansList, mRvRefresh, this, true, R.layout.item_homecollect, 1, RecyclerView.VERTICAL);
        get_collections();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // success() appends with addAll, so the list must be emptied first or entries would
        // repeat. The list is told at once, so it does not lay out or scroll rows that are gone.
        mDataBeansList.clear();
        commonAdapter_list.notifyDataSetChanged();
        get_collections();
        // The refresh indicator is stopped right away, without waiting for the request's result.
        mRefresh.finishRefreshing();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // There is no paging, so load-more only stops its indicator.
        mRefresh.finishLoadmore();
    }

    /**
     * 我收藏的公司列表
     */
    private void get_collections() {
        // diffType 0 makes reType return "get" and makes success append the returned data.
        Url = "collections";
        diffType = 0;
        presenter.request();
    }

    /**
     * 取消收藏
     */
    private void cancel_collections(String ids) {
        // For example, ids "12" gives "collections/12". diffType 1 makes reType return "delete".
        Url = "collections/" + ids;
        diffType = 1;
        presenter.request();
    }

    @Override
    public void bind(CollectBean.DataBean dataBean, ViewHolder holder, int position, int type) {
        holder.setImageResource(R.id.Img_content, dataBean.getCompany_logo());
        holder.setText(R.id.Txt_company, dataBean.getCompany_name());
        holder.setText(R.id.Txt_address, dataBean.getCompany_address());
        holder.setText(R.id.Txt_time, dataBean.getCreated_at());
        holder.setText(R.id.tv_main_line, dataBean.getMain_line());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        Intent intent = new Intent(this, CompanyDetailsTwo_Activity.class);
        // The company id is sent as a string extra under "id".
        intent.putExtra("id", "" + mDataBeansList.get(position).getCompany_id());
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {
        if (viewId == R.id.Rl_collect) {
            // Cancelling uses the collection record's own id (getId), not the company id used when
            // opening details.
            cancel_collections("" + mDataBeansList.get(position).getId());
        }

    }

    @Override
    public String reType() {
        // Traced: 0 gives "get", 1 gives "delete", and any other value gives "post".
        return diffType == 0 ? "get" : diffType == 1 ? "delete" : "post";
    }

    @Override
    public Class classType() {
        return CollectBean.class;
    }

    @Override
    public String getHint() {
        return super.getHint();
    }

    @Override
    public void fail(CollectBean model) {
        super.fail(model);
        // Shows the failure message returned in the model.
        Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(CollectBean model) {
        super.success(model);
        if (diffType == 0) {
            mDataBeansList.addAll(model.getData());
            // The adapter is handed the same list it was built over, after the new items are
            // appended.
            commonAdapter_list.setData(mDataBeansList);
            commonAdapter_list.notifyDataSetChanged();
        } else if (diffType == 1) {
            Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
            // This post reaches event() below, which reloads the list so the cancelled company
            // disappears.
            EventBus.getDefault().post(new BaseEventBen("CompanyDetailsTwo_Activity"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen event) {
        if (event.type.equals("CompanyDetailsTwo_Activity")) {
            mDataBeansList.clear();
            commonAdapter_list.notifyDataSetChanged();
            get_collections();
        }
    }
}
