/*
 * Small edit screen for a single text value whose meaning comes from the "type" extra. Types 1, 2
 * and 3 each set their own hint and prefill the box from the "companyname" extra. The header shows
 * an avatar and a name read from SharedUtil. On confirm, the trimmed text is posted on the default
 * EventBus in a BaseEventBen whose tag depends on the type, and the screen closes.
 */
package com.belrotra.huisou.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.tools.Imag_Prompt;
import com.belrotra.huisou.tools.RoundImageView;
import com.belrotra.network.SharedUtil;

import org.greenrobot.eventbus.EventBus;

public class CompanyName_Activity extends AppActivity {

    @BindView(R.id.img_head)
    RoundImageView mImgHead;
    @BindView(R.id.Txt_companyname)
    TextView mTxtCompanyname;
    @BindView(R.id.edt_name)
    EditText mEdtName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_companyname;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.member_information));
        if (getIntent() != null) {
            // For any other type, no hint or prefill is set here.
            if (getIntent().getIntExtra("type", 0) == 1) {
                mEdtName.setHint("请输入公司名称");
                mEdtName.setText(getIntent().getStringExtra("companyname"));
            } else if (getIntent().getIntExtra("type", 0) == 2) {
                mEdtName.setHint("请输入固定电话");
                mEdtName.setText(getIntent().getStringExtra("companyname"));
            } else if (getIntent().getIntExtra("type", 0) == 3) {
                mEdtName.setHint("请输入联系人");
                mEdtName.setText(getIntent().getStringExtra("companyname"));
            }

        }

        // "avatar" and "name" are read with empty-string defaults; the avatar is loaded into
        // mImgHead through Imag_Prompt.
        if (SharedUtil.getString("avatar", "") != null) {
            Imag_Prompt.getImagPrompt().glideIv(this, SharedUtil.getString("avatar", ""), mImgHead);
        }
        if (SharedUtil.getString("name", "") != null) {
            mTxtCompanyname.setText(SharedUtil.getString("name", ""));
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // The type is read again from the intent, giving tags "CompanyName_Activity",
        // "CompanyName_Activity1" or "CompanyName_Activity2" for types 1 to 3. For other types
        // nothing is posted, but the screen still finishes.
        if (getIntent().getIntExtra("type", 0) == 1) {
            EventBus.getDefault().post(new BaseEventBen("CompanyName_Activity", mEdtName.getText().toString().trim()));
        } else if (getIntent().getIntExtra("type", 0) == 2) {
            EventBus.getDefault().post(new BaseEventBen("CompanyName_Activity1", mEdtName.getText().toString().trim()));
        } else if (getIntent().getIntExtra("type", 0) == 3) {
            EventBus.getDefault().post(new BaseEventBen("CompanyName_Activity2", mEdtName.getText().toString().trim()));
        }
        finish();
    }
}
