/*
 * Holds one public login flag, set by its constructor.
 */
package com.belrotra.huisou.eventmodel;

public class IsLogin {
    public IsLogin(boolean isLogin) {
        Is_Login = isLogin;
    }

    public boolean Is_Login;//是否登录
}
