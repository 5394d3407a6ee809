/*
 * Lists help topics fetched from the "helps" endpoint and opens one when tapped. initView binds an
 * empty list to the first recycler, sets Url and calls presenter.request(). success appends the
 * returned entries and refreshes the adapter, and fail shows the server message. Tapping a row
 * passes that entry's content, not a link, to HelpHtml_Activity under the "Url" extra.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.model.HelpBean;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class HelpCenter_Activity extends AppActivity<HelpBean, Nullable> implements RyItem.BindAdapter<HelpBean.DataBean> {
    @BindView(R.id.Rcv_recycwap)
    RecyclerView mRcvRecycwap;
    @BindView(R.id.Rcv_recycwap1)
    RecyclerView mRcvRecycwap1;
    RyItem<HelpBean.DataBean> ryItem;
    CommonAdapter<HelpBean.DataBean> commonAdapter_list;
    /**
     * The adapter, success and onBindItemClick all share this list, so it is filled in place
     * rather than replaced.
     */
    ArrayList<HelpBean.DataBean> arrayMe;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    protected void initView() {
        setTitle("帮助中心");
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayMe = new ArrayList<>();
        // Reuses the district row layout; bind fills its Txt_content with each topic title.
        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list,
                1, arrayMe, mRcvRecycwap, this, true, R.layout.item_citychoose, 1, RecyclerView.VERTICAL);
        // Url must be set before presenter.request() is called.
        Url = "helps";
        presenter.request();
    }

    @Override
    public void bind(HelpBean.DataBean o, ViewHolder holder, int position, int tag) {
        holder.setText(R.id.Txt_content, o.getTitle());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int tag) {

        Intent intent = new Intent(this, HelpHtml_Activity.class);
        // Sends the content field under "Url"; HelpHtml_Activity returns false from IsUrl for
        // this.
        intent.putExtra("Url", arrayMe.get(position).getContent());
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View itemView, ViewHolder holder, int position, int tag) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int tag) {

    }

    @Override
    public String reType() {
        return "get";
    }

    @Override
    public Class classType() {
        return HelpBean.class;
    }

    @Override
    public void fail(HelpBean helpBean) {
        super.fail(helpBean);
        Toast.makeText(this, helpBean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(HelpBean helpBean) {
        super.success(helpBean);
        // Appends without clearing, so each success adds rows after any already shown.
        arrayMe.addAll(helpBean.getData());
        commonAdapter_list.notifyDataSetChanged();
    }
}
