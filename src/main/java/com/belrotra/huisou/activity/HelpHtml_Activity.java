/*
 * Shows the text handed over in the "Url" extra, with IsUrl returning false because HelpCenter
 * sends content rather than a link.
 */
package com.belrotra.huisou.activity;

import com.belrotra.huisou.base.html.BaseHtml_Activity;

/**
 * 帮助中心
 */

public class HelpHtml_Activity extends BaseHtml_Activity {

    @Override
    protected boolean IsUrl() {
        return false;
    }

    @Override
    protected String LoadUrl() {
        return getIntent().getStringExtra("Url");
    }
}
