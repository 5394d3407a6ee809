/*
 * Shows the bundled platform page through the shared HTML activity and opens the help centre from
 * the header button.
 */
package com.belrotra.huisou.activity;

import butterknife.OnClick;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.html.BaseHtml_Activity;

/**
 * 关于平台: the platform's introduction (assets/platform.html), with the help centre in the header.
 */
public class OnThePlatform_Activity extends BaseHtml_Activity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_platform;
    }

    @Override
    protected void initView() {
        // The title is set before super.initView so it is in place when the base setup runs.
        mSTitle = getString(R.string.the_platform);
        super.initView();
    }

    @Override
    protected String LoadUrl() {
        return "file:///android_asset/platform.html";
    }

    @OnClick(R.id.Txt_help)
    public void onViewClicked() {
        Jumstart(HelpCenter_Activity.class);
    }
}
