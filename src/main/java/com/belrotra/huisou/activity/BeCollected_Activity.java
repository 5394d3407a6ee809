/*
 * Shows a pull-to-refresh list of entries from a GET request to "beCollections", one row per entry
 * with an avatar, a name and a creation time. initView wires up the refresh layout, binds a
 * RecyclerView adapter to BeCollectedArrayList and then fires the first request. The base class's
 * presenter reads Url, diffType and reType() and reports back through success or fail. success
 * appends the returned entries to the shared list and notifies the adapter. onRefresh empties the
 * list first, so each reload shows one copy of the data.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.model.BeCollectedBean;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;
import com.belrotra.network.util.Help;

import java.util.ArrayList;

public class BeCollected_Activity extends AppActivity<BeCollectedBean,Nullable> implements RyItem.BindAdapter<BeCollectedBean.DataBean>{


    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    CommonAdapter<BeCollectedBean.DataBean> commonAdapter_list;
    RyItem<BeCollectedBean.DataBean> ryItem;
    /**
     * This same instance is handed to the adapter in initView. It must be changed in place and
     * never reassigned, or the adapter keeps drawing the old list.
     */
    ArrayList<BeCollectedBean.DataBean> BeCollectedArrayList;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_becollected;
    }

    @Override
    protected void initView() {
        setTitle("被收藏列表");
        Help.getHelp().refresh(mRefresh, this,this);
        ryItem=new RyItem<>();
        ryItem.setBinding(this);

        BeCollectedArrayList=new ArrayList<>();
        // The list is created just before this call because the adapter keeps it. Rows use
        // item_becollect, and bind below fills them, since this activity was set as the binding.
        commonAdapter_list=ryItem.boundControl(null,commonAdapter_list,1,BeCollectedArrayList,mRvRefresh,this,true,R.layout.item_becollect,1,RecyclerView.VERTICAL);

        setbeCollections();
    }
    private void setbeCollections(){
        // Url and diffType are state shared with the base class, and presenter.request() reads
        // them, so both must be set before the call.
        Url="beCollections";
        diffType=0;
        presenter.request();
    }

    @Override
    public String reType() {
        return "get";
    }
    @Override
    public void onRefresh() {
        // success() appends rather than replaces, so without this clear a refresh would duplicate
        // every row. The list is told at once, so it does not lay out or scroll rows that are gone.
        BeCollectedArrayList.clear();
        commonAdapter_list.notifyDataSetChanged();
        setbeCollections();
        // The refresh indicator stops as soon as the request is sent, not when its response
        // arrives.
        mRefresh.finishRefreshing();
    }

    @Override
    public void onLoadMore() {
        // No further page is requested, so a load-more gesture just ends at once.
        mRefresh.finishLoadmore();

    }

    @Override
    public void bind(BeCollectedBean.DataBean dataBean, ViewHolder viewHolder, int i, int i1) {
        viewHolder.setImageResource(R.id.Img_content,dataBean.getAvatar());
        viewHolder.setText(R.id.Txt_company,dataBean.getName());
        viewHolder.setText(R.id.Txt_time,dataBean.getCreated_at());

    }


    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int i, int i1) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder viewHolder, int i, int i1, int i2) {

    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder viewHolder, int i, int i1) {

    }

    @Override
    public Class classType() {
        return BeCollectedBean.class;
    }

    @Override
    public void success(BeCollectedBean baseResponseBean) {
        super.success(baseResponseBean);
        // The list is appended to, not replaced. This relies on onRefresh clearing it before each
        // reload.
        BeCollectedArrayList.addAll(baseResponseBean.getData());
        commonAdapter_list.notifyDataSetChanged();
    }

    @Override
    public void fail(BeCollectedBean baseResponseBean) {
        super.fail(baseResponseBean);
        // The toast shows whatever message the failed response carries.
        Toast.makeText(this, baseResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
