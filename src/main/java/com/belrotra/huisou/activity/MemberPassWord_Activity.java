/*
 * Lets a member change the password by proving control of a phone number with an SMS code. A click
 * on the code button sends a POST to verificationCodes and stores the returned key. The confirm
 * button validates the form, then sends a PATCH to modifyPassword with that key, the code and both
 * passwords. The shared diffType field records which request is in flight, and reType, getHint,
 * success and getNull all branch on it, so it must be set before presenter.request(). The code
 * request has to succeed first, because confirm refuses to send while key is blank.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.IsLogin;
import com.belrotra.huisou.tools.HighRecount;
import com.belrotra.huisou.tools.Imag_Prompt;
import com.belrotra.huisou.tools.RoundImageView;
import com.belrotra.huisou.tools.RxHelper;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.bean.LandBean;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 密码修改
 */

public class MemberPassWord_Activity extends AppActivity<LandBean, Nullable> {

    @BindView(R.id.Img_compayheard)
    RoundImageView mImgCompayheard;
    @BindView(R.id.Txt_companyname)
    TextView mTxtCompanyname;
    @BindView(R.id.Edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.Edt_verification)
    EditText mEdtVerification;
    @BindView(R.id.tv_register_code)
    TextView mTvRegisterCode;
    @BindView(R.id.Edt_passwordagain)
    EditText mEdtPasswordagain;
    @BindView(R.id.Edt_password)
    EditText mEdtPassword;
    /**
     * Verification key from the last successful code request; it stays null until then, which
     * keeps confirm from sending.
     */
    private String key;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_memberpassword;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.member_information));
        if (SharedUtil.getString("avatar", "") != null)
            Imag_Prompt.getImagPrompt().glideIv(this, SharedUtil.getString("avatar", ""), mImgCompayheard);
        if (SharedUtil.getString("name", "") != null)
            mTxtCompanyname.setText(SharedUtil.getString("name", ""));
        //预设键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        HighRecount.assistActivity(findViewById(android.R.id.content));


    }

    @OnClick({R.id.Txt_confirm, R.id.tv_register_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Txt_confirm:
                // The phone must be exactly 11 characters once the ends are trimmed, so "
                // 13800000000 " passes but a 10-digit number or an empty field is rejected.
                if (StringUtils.isSpace(mEdtPhone.getText().toString().trim()) || mEdtPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isSpace(key) || StringUtils.isSpace(mEdtVerification.getText().toString().trim())) {
                    // Reached when no code has been obtained yet (key is blank) or when the code
                    // field is blank.
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (mEdtPassword.getText().toString().trim().length() < 6) {
                    // Only a minimum of 6 trimmed characters is enforced here; a 5-character entry
                    // shows this toast.
                    Toast.makeText(this, "请输入6位至20位密码", Toast.LENGTH_SHORT).show();
                } else if (!(mEdtPasswordagain.getText().toString().trim().equals(mEdtPassword.getText().toString().trim()))) {
                    Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // diffType 1 makes reType answer "patch" and routes the completion to the
                    // branch in getNull.
                    Url = "modifyPassword";
                    diffType = 1;
                    hashMap.put("verification_key", key);
                    hashMap.put("verification_code", mEdtVerification.getText().toString().trim());
                    hashMap.put("password", mEdtPassword.getText().toString().trim());
                    hashMap.put("password_confirmation", mEdtPasswordagain.getText().toString().trim());
                    presenter.request();
                }
                break;

            case R.id.tv_register_code:
                if (mEdtPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // RxHelper.set_Code is given the button and 60 before the request is sent, so
                    // it runs whether or not the code request succeeds.
                    RxHelper.set_Code(mTvRegisterCode, 60);
                    Url = "verificationCodes";
                    // diffType 0 selects POST and makes success store the returned key.
                    diffType = 0;
                    hashMap.put("phone", mEdtPhone.getText().toString().trim());
                    hashMap.put("sms_type", "modify_password");
                    presenter.request();
                }
                break;
        }
    }

    @Override
    public String reType() {
        // Any value other than 0 or 1 falls back to POST.
        if (diffType == 0)
            return "post";
        else if (diffType == 1)
            return "patch";
        else
            return "post";
    }

    @Override
    public Class classType() {
        return LandBean.class;
    }

    @Override
    public void success(LandBean bean) {
        super.success(bean);
        // Only the code request's reply carries a key worth keeping; for the other type the bean
        // is left to the base class.
        if (diffType == 0)
            key = bean.getKey();
    }

    @Override
    public String getHint() {
        if (diffType == 0)
            return "正在发送验证码";
        else
            return "资料验证中";
    }

    /**
     * The password change completes through this callback rather than through success. For
     * diffType 1 it posts IsLogin(false) on the EventBus so subscribers treat the session as
     * logged out, then closes the screen.
     */
    @Override
    public void getNull(@Nullable String bean) {
        super.getNull(bean);
        if (diffType == 1) {
            EventBus.getDefault().post(new IsLogin(false));
            Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void fail(LandBean bean) {
        super.fail(bean);
        // Shows the server's message from the failed response, whichever of the two requests
        // failed.
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
