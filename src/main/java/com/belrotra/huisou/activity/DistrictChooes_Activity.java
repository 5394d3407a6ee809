/*
 * Shows a list of districts passed in by the caller and reports the one tapped. initView reads the
 * list from the "data" intent extra and binds it to the recycler with one name per row. A tap
 * posts a BaseEventBen tagged "DistrictChooes", with the district's name and code, on the default
 * EventBus, and then closes the screen. The opener must put a serializable list of DistrictBean
 * under "data" and listen for that event.
 */
package com.belrotra.huisou.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.Cityben;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择行政区
 */

public class DistrictChooes_Activity extends AppActivity implements RyItem.BindAdapter<Cityben.ProvinceBean.CityBean.DistrictBean> {
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    RyItem<Cityben.ProvinceBean.CityBean.DistrictBean> ryItem;
    CommonAdapter<Cityben.ProvinceBean.CityBean.DistrictBean> commonAdapter_list;
    ArrayList<Cityben.ProvinceBean.CityBean.DistrictBean> arrayMe;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_citychoose;
    }

    @Override
    protected void initView() {
        setTitle("选择地区");
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The empty list is replaced by the extra whenever an intent exists; it stays empty only
        // if getIntent returns null.
        arrayMe = new ArrayList<>();
        if (getIntent() != null) {
            arrayMe = (ArrayList<Cityben.ProvinceBean.CityBean.DistrictBean>) getIntent().getSerializableExtra("data");
        }
        // Passes arrayMe, the same list that onBindItemClick indexes, so adapter positions line up
        // with it.
        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list,
                1, arrayMe, mRvRefresh, this, true, R.layout.item_citychoose, 1, RecyclerView.VERTICAL);
    }


    @Override
    public void bind(Cityben.ProvinceBean.CityBean.DistrictBean o, ViewHolder holder, int position, int tag) {
        holder.setText(R.id.Txt_content, o.getName());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int tag) {
        // Name and code come from the tapped entry; the "DistrictChooes" tag marks the event's
        // source for subscribers.
        EventBus.getDefault().post(new BaseEventBen("DistrictChooes", arrayMe.get(position).getName(),arrayMe.get(position).getCode()));
        finish();
    }

    @Override
    public void onBindItemLongClick(View itemView, ViewHolder holder, int position, int tag) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int tag) {
    }
}
