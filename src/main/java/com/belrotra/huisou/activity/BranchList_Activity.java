/*
 * Lists the branch companies returned by a GET to "company_sub" and opens a detail screen for the
 * tapped row. initView reads company_id from the intent, registers on EventBus, creates arrayMe
 * and starts the request, then binds the adapter to that same list. success replaces the list
 * contents and notifies the adapter. The add button opens CompanyInfoActivity with type 0 and the
 * company id. An AddCompanyEvent with IsRefresh set, such as the one posted after a branch is
 * deleted, triggers a reload.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.AddCompanyEvent;
import com.belrotra.huisou.model.BranchListBean;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BranchList_Activity extends AppActivity<BranchListBean, Nullable> implements RyItem.BindAdapter<BranchListBean.DataBean> {


    @BindView(R.id.Rcv_recycwap)
    RecyclerView mRcvRecycwap;
    @BindView(R.id.Txt_increase_shuttle)
    TextView mTxtIncreaseShuttle;
    CommonAdapter<BranchListBean.DataBean> commonAdapter_list;
    RyItem<BranchListBean.DataBean> ryItem;

    /**
     * This list is shared with the adapter and must be changed in place. Replacing it would leave
     * the adapter showing the old list.
     */
    ArrayList<BranchListBean.DataBean> arrayMe;
    /**
     * Defaults to 0 when the intent has no "company_id" extra. It is only forwarded to
     * CompanyInfoActivity and is never sent with the list request.
     */
    private int company_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_branchllist;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.branchList));
        if (getIntent() != null) {
            company_id = getIntent().getIntExtra("company_id", 0);
        }
        // Registered before any screen that posts AddCompanyEvent can be opened from here, and
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // arrayMe must exist before boundControl below, which receives it as the adapter's data
        // list.
        setdata();

        ryItem = new RyItem<>();
        ryItem.setBinding(this);

        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list, 1, arrayMe, mRcvRecycwap, this, true, R.layout.item_branchlist, 1, RecyclerView.VERTICAL);

    }

    private void setdata() {
        arrayMe = new ArrayList<>();
        Setcompany_sub();
    }


    @OnClick(R.id.Txt_increase_shuttle)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 添加分公司
            case R.id.Txt_increase_shuttle:
                Intent intent = new Intent(this, CompanyInfoActivity.class);
                // Type 0 asks CompanyInfoActivity to add a branch, while the detail screen passes
                // 1 to edit one.
                intent.putExtra("type", 0);
                intent.putExtra("company_id", company_id);
                Jumstart(intent);
                break;
        }
    }

    @Override
    public String reType() {
        return "get";
    }

    @Override
    public void bind(BranchListBean.DataBean dataBean, ViewHolder viewHolder, int i, int i1) {
        viewHolder.setText(R.id.Txt_content, dataBean.getFull_name());

    }


    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int position, int type) {
        Intent intent = new Intent(this, BranchDetails_Activity.class);
        // position indexes arrayMe, the same list the adapter displays.
        intent.putExtra("Data", arrayMe.get(position));
        Jumstart(intent);

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder viewHolder, int i, int i1, int i2) {

    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder viewHolder, int i, int i1) {

    }

    @Override
    public Class classType() {
        return BranchListBean.class;
    }

    @Override
    public void fail(BranchListBean baseResponseBean) {
        super.fail(baseResponseBean);
        Toast.makeText(this, baseResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(BranchListBean baseResponseBean) {
        super.success(baseResponseBean);
        // Clearing first makes a reload after an event replace the rows instead of appending
        // duplicates.
        arrayMe.clear();
        arrayMe.addAll(baseResponseBean.getData());
        commonAdapter_list.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AddCompanyEvent event) {
        // Only events with IsRefresh set cause a reload.
        if (event.IsRefresh) {
            Setcompany_sub();
        }
    }

    private void Setcompany_sub() {
        // Every request from this screen uses the method reType() gives, "get".
        Url = "company_sub";
        diffType = 0;
        presenter.request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
