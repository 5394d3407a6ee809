/*
 * Shows the cities passed in through the intent's "data" extra and lets the user pick one. A pick
 * saves the city code under "CityCode", posts a "DistrictChooes" BaseEventBen carrying the
 * shortened name and the code, then closes the screen. The activity also listens for that same
 * event type and closes when it sees one. It registers with EventBus in initView and unregisters
 * in onDestroy, so the listener is live only between those two calls.
 */
package com.belrotra.huisou.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.Cityben;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityChooes_Activity extends AppActivity implements RyItem.BindAdapter<Cityben.ProvinceBean.CityBean> {
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    ArrayList<Cityben.ProvinceBean.CityBean> arrayMe;
    CommonAdapter<Cityben.ProvinceBean.CityBean> commonAdapter_list;
    RyItem<Cityben.ProvinceBean.CityBean> ryItem;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_citychoose;
    }

    @Override
    protected void initView() {
        setTitle("选择地区");
        ryItem = new RyItem<Cityben.ProvinceBean.CityBean>();
        ryItem.setBinding(this);
        arrayMe = new ArrayList<>();
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            // The extra replaces the empty list created above. The cast is unchecked, so the
            // sender must put an ArrayList of CityBean under "data".
            arrayMe = (ArrayList<Cityben.ProvinceBean.CityBean>) getIntent().getSerializableExtra("data");
        }
        // Passing null as the first argument registers no clickable child ids, unlike
        // Collect_Activity. The adapter returned here is the one kept, and it is built over
        // arrayMe, which bind and onBindItemClick index by position.
        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list, 1, arrayMe, mRvRefresh, this, true, R.layout.item_citychoose, 1, RecyclerView.VERTICAL);
    }

    @Override
    public void bind(Cityben.ProvinceBean.CityBean cityBean, ViewHolder holder, int position, int type) {
        holder.setText(R.id.Txt_content, cityBean.getName());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        // The code is turned into a string by concatenating it with "".
        SharedUtil.saveString("CityCode", "" + arrayMe.get(position).getCode());
        // Keeps only the text before the first 市. For example, "AB市" and "AB市C" both become "AB",
        // while a name without 市 is kept whole.
        String name = arrayMe.get(position).getName().contains("市") ? arrayMe.get(position).getName().substring(0, arrayMe.get(position).getName().indexOf("市")) : arrayMe.get(position).getName();
        EventBus.getDefault().post(new BaseEventBen("DistrictChooes", name, arrayMe.get(position).getCode()));
        finish();
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enevt(BaseEventBen event) {
        if (event.type.equals("DistrictChooes")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
