/*
 * Sends the user's suggestion as a form POST. The submit button refuses text that is empty after
 * trimming, otherwise it posts it under "content" with diffType 0. On success the screen closes
 * with a thank-you toast. Failures and network errors both show their message.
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
import com.belrotra.huisou.model.UserBean;

/**
 * @description: 我的建议
 * Sends the typed text to "feedbacks"; an empty text is refused.
 */
public class MyProposal_Activity extends AppActivity<UserBean, Nullable> {

    @BindView(R.id.Edt_content)
    EditText mEdtContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myproposal;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.my_proposal));
    }

    @OnClick(R.id.Txt_submit)
    public void onViewClicked() {
        // The text is trimmed before checking, so whitespace alone counts as empty.
        if (StringUtils.isSpace(mEdtContent.getText().toString().trim())) {
            Toast.makeText(this, "请输入您的建议", Toast.LENGTH_SHORT).show();
        } else {
            Url = "feedbacks";
            diffType = 0;
            // The same trimmed text that passed the check is what gets sent.
            hashMap.put("content", mEdtContent.getText().toString().trim());
            presenter.request();
        }
    }

    @Override
    public String reType() {
        return "post";
    }

    @Override
    public Class classType() {
        return UserBean.class;
    }

    @Override
    public String getHint() {
        return "提交中";
    }

    /**
     * The answer's body is not read (it may be empty), so any 2xx closes the screen.
     */
    @Override
    public void success(UserBean bean) {
        super.success(bean);
        Toast.makeText(this, "提交成功，感谢您的建议", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void fail(UserBean bean) {
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Network-level errors reach this method, not fail, and still show their message to the user.
     */
    @Override
    public void error(String message) {
        super.error(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
