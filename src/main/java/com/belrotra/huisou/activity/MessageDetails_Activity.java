/*
 * Opens one message and marks it read. initView sends a PATCH to messages/{id}/is_read, using the
 * id passed in the launching Intent. success then fills the screen with the title, creation time
 * and content from the reply, and fail shows the server's message.
 */
package com.belrotra.huisou.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.model.MessageDetailsBean;

/**
 * @description: 消息详情
 */

public class MessageDetails_Activity extends AppActivity<MessageDetailsBean, Nullable> {

    @BindView(R.id.tv_type_tips)
    TextView mTvTypeTips;
    @BindView(R.id.tv_created_at)
    TextView mTvCreatedAt;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private String id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_messagedetails;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.messagedetails));
        get_readmessages();
    }

    private void get_readmessages() {
        // The id comes from the "id" string extra; if that extra is absent, string concatenation
        // puts "null" into the path.
        Url = "messages/" + getIntent().getStringExtra("id") + "/is_read";
        diffType = 0;
        presenter.request();
    }

    @Override
    public Class classType() {
        return MessageDetailsBean.class;
    }

    @Override
    public void success(MessageDetailsBean bean) {
        super.success(bean);
        // The message title is shown in the type-tips view.
        mTvTypeTips.setText(bean.getTitle());
        mTvCreatedAt.setText(bean.getCreated_at());
        mTvContent.setText(bean.getContent());
    }

    @Override
    public void fail(MessageDetailsBean bean) {
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String reType() {
        return "patch";
    }
}
