/*
 * Gives the base HTML screen the address to load, taken from the launching intent's "url" extra,
 * which is null when the extra is absent.
 */
package com.belrotra.huisou.activity.web;

import com.belrotra.huisou.base.html.BaseHtml_Activity;

/**
 * 网页: shows the page at the "url" extra (StartActivity's remote switch).
 */
public class WebActivity extends BaseHtml_Activity {

    @Override
    protected String LoadUrl() {
        return getIntent().getStringExtra("url");
    }
}
