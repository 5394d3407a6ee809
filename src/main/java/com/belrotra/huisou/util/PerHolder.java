/*
 * View holder that applies AutoUtils.autoSize to each row view as it is created.
 */
package com.belrotra.huisou.util;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class PerHolder extends BaseViewHolder {

    public PerHolder(View view) {
        super(view);
        AutoUtils.autoSize(view);
    }

}
