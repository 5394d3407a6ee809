/*
 * Adapter for a sectioned list of FindBean entries. Header entries show their name in the title
 * view, and ordinary rows pass their wrapped FindItem to bind, which fills the name and
 * transit-time views.
 */
package com.belrotra.huisou.util;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.belrotra.huisou.R;

import java.util.List;

public class PersonalAdapter extends BaseSectionQuickAdapter<FindBean, PerHolder> {
    List<FindBean> arrayHome;

    Context context;

    public PersonalAdapter(int layoutResId, int sectionHeadResId, List arrayHome, Context context) {
        super(layoutResId, sectionHeadResId, arrayHome);
        this.arrayHome = arrayHome;
        this.context = context;
    }

    @Override
    protected void convertHead(PerHolder helper, FindBean item) {
        helper.setText(R.id.tv_item_title, item.getName());
    }

    public void bind(FindItem model, PerHolder helper) {
        // The name is parsed as HTML, so any markup in it is rendered rather than shown as text.
        helper.setText(R.id.tv_item_name, Html.fromHtml(model.getName()));
        helper.setText(R.id.Txt_ageing, "中转地区时效：" + model.getAgeing());

    }

    @Override
    protected void convert(PerHolder helper, FindBean item) {
        // item.t is the FindItem carried by a non-header entry; header entries are routed to
        // convertHead instead.
        bind(item.t, helper);
    }
}
