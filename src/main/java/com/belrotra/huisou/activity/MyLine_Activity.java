/*
 * Lists one company's lines with a shared row binder and reloads them on request. initView reads
 * the company id, binds the list to arrayMe and loads the lines with a GET. success refills that
 * same list, and bind turns each line into its departure, destination and aging text. The EventBus
 * subscription, registered in initView and removed in onDestroy, triggers the reload whenever a
 * line is saved.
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
import com.blankj.utilcode.util.ObjectUtils;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.MyLineBean;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lines of the company in the "company_id" extra. A row opens SpecialDetails_Actiivty with
 * the line as "Data"; add opens LineInformation_Activity (type 0). Reloads when a line is saved
 * (BaseEventBen "LineInformation").
 */
public class MyLine_Activity extends AppActivity<MyLineBean, Nullable> implements RyItem.BindAdapter<MyLineBean.DataBeanX> {

    @BindView(R.id.Rcv_recycwap)
    RecyclerView mRcvRecycwap;
    @BindView(R.id.Txt_add_line)
    TextView mTxtAddLine;
    CommonAdapter<MyLineBean.DataBeanX> commonAdapter_list;
    RyItem<MyLineBean.DataBeanX> ryItem;
    ArrayList<MyLineBean.DataBeanX> arrayMe;
    private String company_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myline;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.my_line));
        // Registered before the first load so a save event cannot be missed while this screen is
        // alive. onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            company_id = getIntent().getStringExtra("company_id");
        }
        arrayMe = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The adapter is bound to arrayMe itself. success must therefore refill this same list and
        // not assign a new one, or the rows would stop updating.
        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list, 1, arrayMe, mRcvRecycwap, this, true, R.layout.item_myline, 1, RecyclerView.VERTICAL);
        getExclusive();
    }

    private void getExclusive() {
        // The company id goes in the query string. diffType is always 0 here because this screen
        // makes only GET requests.
        Url = "exclusive?company_id=" + company_id;
        diffType = 0;
        presenter.request();
    }

    @OnClick(R.id.Txt_add_line)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Txt_add_line://添加专线
                Intent intent = new Intent(this, LineInformation_Activity.class);
                // Type 0 and the company id are passed on to the line form.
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
    public Class classType() {
        return MyLineBean.class;
    }

    @Override
    public void success(MyLineBean bean) {
        super.success(bean);
        // Replaces the rows, so a reload does not repeat them.
        arrayMe.clear();
        arrayMe.addAll(bean.getData());
        commonAdapter_list.notifyDataSetChanged();
    }

    @Override
    public void fail(MyLineBean bean) {
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * A row: departure, the destinations of every direct route, and the aging.
     */
    @Override
    public void bind(MyLineBean.DataBeanX dataBeanX, ViewHolder holder, int position, int type) {
        holder.setText(R.id.Txt_from, dataBeanX.getFrom());
        StringBuilder to = new StringBuilder();
        // Destinations are flattened across all routes, each followed by two spaces. For routes
        // [["A","B"],["C"]] the text is "A  B  C  ". Empty or null cities add nothing.
        for (MyLineBean.DataBeanX.ToBean route : dataBeanX.getTo()) {
            for (String city : route.getTo()) {
                to.append(ObjectUtils.isEmpty(city) ? "" : city + "  ");
            }
        }
        holder.setText(R.id.Txt_to, to.toString());
        StringBuilder aging = new StringBuilder();
        // Aging entries are joined with single spaces, so ["1天","2天"] becomes "1天 2天 ".
        for (String time : dataBeanX.getAging()) {
            aging.append(time).append(" ");
        }
        holder.setText(R.id.Txt_aging, aging.toString());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        Intent intent = new Intent(this, SpecialDetails_Actiivty.class);
        // The row's bean is read from arrayMe at the clicked position, the same list the adapter
        // shows.
        intent.putExtra("Data", arrayMe.get(position));
        Jumstart(intent);
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen eventBen) {
        // A line was created or edited.
        if ("LineInformation".equals(eventBen.type)) {
            getExclusive();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep the finished activity registered and still deliver
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
