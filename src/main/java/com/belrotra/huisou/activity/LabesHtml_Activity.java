package com.belrotra.huisou.activity;

import com.belrotra.huisou.base.html.BaseHtml_Activity;

/**
 * 标签
 */

public class LabesHtml_Activity extends BaseHtml_Activity {

    /**
     * The "Url" extra is the page to show, sent by the screen that opens this one.
     */
    @Override
    protected String LoadUrl() {
        return getIntent().getStringExtra("Url");
    }
}
