/*
 * Holds one public completion flag, set by its constructor.
 */
package com.belrotra.huisou.eventmodel;

public class MemberCertificationEvent {
    public boolean IsSucceed;//是否完成

    public MemberCertificationEvent(boolean isSucceed) {
        IsSucceed = isSucceed;
    }
}
