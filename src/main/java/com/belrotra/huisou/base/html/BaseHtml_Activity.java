/*
 * Concrete web page screen that always reports URL mode and supplies null as the address.
 */
package com.belrotra.huisou.base.html;

public class BaseHtml_Activity extends HtmlActivity {
    @Override
    protected boolean IsUrl() {
        return true;
    }

    @Override
    protected String LoadUrl() {
        return null;
    }
}
