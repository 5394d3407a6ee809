/*
 * Activity that returns layout id 0 and does no setup in initView.
 */
package com.belrotra.huisou.activity;

import com.belrotra.huisou.base.AppActivity;

public class CompanyPreviewDetails_Activity extends AppActivity {
    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
