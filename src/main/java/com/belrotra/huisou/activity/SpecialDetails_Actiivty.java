/*
 * Shows the details of one line record passed in through the "Data" extra, in two lists. The upper
 * list shows only that record, filled by bind(). The lower list shows its transfer lines as pairs
 * of title and entry rows, built by getTransferRows(). The edit button opens
 * LineInformation_Activity with the same record. An EventBus event of type "LineInformation"
 * closes this screen. The subscription is registered in initView and removed in onDestroy.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.MyLineBean;
import com.belrotra.huisou.util.FindBean;
import com.belrotra.huisou.util.FindItem;
import com.belrotra.huisou.util.PersonalAdapter;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.CustomLinearLayoutManager;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialDetails_Actiivty extends AppActivity implements BaseQuickAdapter.OnItemClickListener, RyItem.BindAdapter<MyLineBean.DataBeanX> {

    /**
     * Upper list: one summary item for the record, bound through RyItem with this activity as the
     * binder.
     */
    @BindView(R.id.Rv_nonstop)
    RecyclerView mRvNonstop;
    /**
     * Lower list: transfer rows shown through PersonalAdapter, with its own scrolling turned off.
     */
    @BindView(R.id.Rcv_recycwap)
    RecyclerView RcvRecycwap;


    PersonalAdapter personalAdapter;
    List<FindBean> arrayFind;

    /**
     * Backing list handed to boundControl for the upper list; setData fills it with the single
     * record.
     */
    ArrayList<MyLineBean.DataBeanX> arrayMe;
    RyItem<MyLineBean.DataBeanX> ryItem;
    CommonAdapter<MyLineBean.DataBeanX> commonAdapter_list;
    private MyLineBean.DataBeanX mDataBeanX;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_specialdetails;
    }

    @Override
    protected void initView() {
        setTitle("专线详情");
        // Registered here and unregistered in onDestroy, so events only reach this screen while it
        // exists.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            // Must run before setData, because setData and getTransferRows read fields of this
            // record directly.
            mDataBeanX = (MyLineBean.DataBeanX) getIntent().getSerializableExtra("Data");
        }
        setData();
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int viewType) {

    }


    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int viewType) {

    }

    private void setData() {

        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayMe = new ArrayList<>();
        // commonAdapter_list is still null at this point, so the adapter that boundControl returns
        // is the one kept and notified at the end of setData.
        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list, 1, arrayMe, mRvNonstop, this, false, R.layout.item_specialonetwo, 1, RecyclerView.VERTICAL);

        CustomLinearLayoutManager recyclerLayoutManager = new CustomLinearLayoutManager(SpecialDetails_Actiivty.this, LinearLayoutManager.VERTICAL);
        // Scrolling is turned off for the lower list.
        recyclerLayoutManager.setScrollEnabled(false);//是否可以滑动
        RcvRecycwap.setLayoutManager(recyclerLayoutManager);
        arrayFind = getTransferRows();
        // Both row layouts go to the adapter together with the mixed list of title and entry rows
        // from getTransferRows.
        personalAdapter = new PersonalAdapter(R.layout.item_specialone, R.layout.item_specialone_title, arrayFind, this);

        personalAdapter.setOnItemClickListener(this);
        RcvRecycwap.setAdapter(personalAdapter);

        // The record is added only after both adapters exist, and notifyDataSetChanged makes the
        // upper list draw it.
        arrayMe.clear();
        arrayMe.add(mDataBeanX);
        commonAdapter_list.notifyDataSetChanged();
    }

    public List<FindBean> getTransferRows() {
        List<FindBean> lists = new ArrayList<>();
        // Each transfer line adds two rows: a title row (FindBean(true, null)) holding its name,
        // then an entry row holding area and transfer aging. For example, 2 transfer lines give 4
        // rows in the order title, entry, title, entry.
        for (int j = 0; j < mDataBeanX.getTransferLine().getData().size(); j++) {
            FindBean bean = new FindBean(true, null);
            bean.setName(mDataBeanX.getTransferLine().getData().get(j).getName());
            lists.add(bean);
            FindItem transferItem = new FindItem();
            transferItem.setName(mDataBeanX.getTransferLine().getData().get(j).getArea());
            transferItem.setAgeing(mDataBeanX.getTransferLine().getData().get(j).getTransfer_aging());
            lists.add(new FindBean(transferItem));
        }
        return lists;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void bind(MyLineBean.DataBeanX dataBeanX, ViewHolder holder, int position, int viewType) {
        holder.setText(R.id.Txt_content, dataBeanX.getFrom());
        // Joins every non-empty destination across all nested groups, each followed by two spaces.
        // For example, groups [["A", ""], ["B"]] give "A  B  ", and an empty inner entry adds
        // nothing.
        String To = "";
        for (int j = 0; j < dataBeanX.getTo().size(); j++) {
            for (int i = 0; i < dataBeanX.getTo().get(j).getTo().size(); i++) {
                To = To + (ObjectUtils.isEmpty(dataBeanX.getTo().get(j).getTo().get(i)) ? "" : dataBeanX.getTo().get(j).getTo().get(i) + "  ");
            }
        }
        //设置目的地
        holder.setText(R.id.Txt_contentto, To);
        // Scope and aging entries are joined with one trailing space each, so ["x", "y"] becomes
        // "x y ".
        String Businesses = "";
        for (int i = 0; i < dataBeanX.getDescription().size(); i++) {
            Businesses = Businesses + dataBeanX.getDescription().get(i) + " ";
        }
        //设置经营范围
        holder.setText(R.id.tv_operating_card, Businesses);
        String Aging = "";
        for (int i = 0; i < dataBeanX.getAging().size(); i++) {
            Aging = Aging + dataBeanX.getAging().get(i) + " ";
        }
        //设置到达时间
        holder.setText(R.id.tv_arrival_time, Aging);

    }

    @OnClick({R.id.txt_compile})
    public void onViewClicked() {
        Intent intent = new Intent(SpecialDetails_Actiivty.this, LineInformation_Activity.class);
        intent.putExtra("type", 1);
        // type 1, the id and the full record are all sent to the edit screen.
        intent.putExtra("id", mDataBeanX.getId());
        intent.putExtra("Data", mDataBeanX);
        Jumstart(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen mBaseEventBen) {
        // Sent back once the line information has been handled, so this screen, which may now show
        // stale data, closes itself.
        if (mBaseEventBen.type.equals("LineInformation")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
