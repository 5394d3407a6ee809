/*
 * Signs the user in with a phone number and password. A tap validates both fields and POSTs them,
 * and the answer is saved so later requests and screens can use it. Success also posts
 * BaseEventBen("MainActivity") so listening screens refresh, and then closes. fail and error only
 * show a toast.
 */
package com.belrotra.huisou.activity;

import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.bean.LandBean;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 登录
 * Phone and password go to "authorizations"; the token, its type and the phone are stored and
 * Is_Login is set to 1.
 */
public class LogIn_Activity extends AppActivity<LandBean, Nullable> {

    @BindView(R.id.Edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.Edt_password)
    EditText mEdtPassword;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.login));
    }

    /**
     * Checks run in order and stop at the first failure: an 11-character phone, then a password of
     * 6 or more characters.
     */
    @OnClick(R.id.Txt_login)
    public void onViewClicked() {
        // isSpace catches an empty field; the length test then needs exactly 11 characters, so a
        // 10-digit entry stops here.
        if (StringUtils.isSpace(mEdtPhone.getText().toString().trim()) || mEdtPhone.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (mEdtPassword.getText().toString().trim().length() < 6) {
            Toast.makeText(this, "请输入6位至20位密码", Toast.LENGTH_SHORT).show();
        } else {
            Url = "authorizations";
            diffType = 0;
            hashMap.put("phone", mEdtPhone.getText().toString().trim());
            hashMap.put("password", mEdtPassword.getText().toString().trim());
            presenter.request();
        }
    }

    @Override
    public String reType() {
        // Sign-in is always a POST.
        return "post";
    }

    @Override
    public Class classType() {
        return LandBean.class;
    }

    @Override
    public String getHint() {
        return "登录中";
    }

    @Override
    public void success(LandBean bean) {
        super.success(bean);
        // The token type keeps its trailing space: requests join it to the token directly.
        SharedUtil.saveString("access_token", bean.getAccess_token());
        SharedUtil.saveString("bearer", bean.getToken_type());
        // The trimmed phone typed here is what CompanyDetailsTwo_Activity later sends with its
        // call notice.
        SharedUtil.saveString("phone", mEdtPhone.getText().toString().trim());
        // 1 marks the user as signed in.
        SharedUtil.saveInt("Is_Login", 1);
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new BaseEventBen("MainActivity"));
        finish();
    }

    @Override
    public void fail(LandBean bean) {
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error(String message) {
        super.error(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
