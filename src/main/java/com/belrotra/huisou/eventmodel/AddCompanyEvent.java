/*
 * Carries two public flags, both set together by its only constructor.
 */
package com.belrotra.huisou.eventmodel;

public class AddCompanyEvent {
    public boolean IsRefresh;//是否刷新
    public boolean IsFinsh;//是否关闭

    public AddCompanyEvent(boolean isRefresh, boolean isFinsh) {
        IsRefresh = isRefresh;
        IsFinsh = isFinsh;
    }
}
