/*
 * Shows the member's verification record, fetched with a GET to authentication as soon as the
 * screen opens. The same labels and image slots serve two layouts. success rewrites the headings
 * and fills them with either company data or personal identity data, depending on auth_type. A
 * failed request only shows the server's message.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.model.MembershipAauthenticationBean;
import com.belrotra.huisou.tools.Imag_Prompt;

import io.reactivex.annotations.Nullable;

/**
 * @Description 个人认证查询
 */

public class MembershipAauthentication_Activity extends AppActivity<MembershipAauthenticationBean, Nullable> {

    /**
     * Heading labels whose text success replaces to match the type of record.
     */
    @BindView(R.id.tv_company_namehead)
    TextView mTvCompanyNamehead;
    @BindView(R.id.tv_short_namehead)
    TextView mTvShortNamehead;
    @BindView(R.id.tv_card_fronthead)
    TextView mTvCardFronthead;
    @BindView(R.id.tv_card_reversehead)
    TextView mTvCardReversehead;
    @BindView(R.id.tv_card_hand_holdhead)
    TextView mTvCardHandHoldhead;
    @BindView(R.id.LL_card_hand)
    LinearLayout mLLCardHand;
    /**
     * Value fields and image slots that are filled under the headings above.
     */
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_short_name)
    TextView mTvShortName;
    @BindView(R.id.img_card_front)
    ImageView mImgCardFront;
    @BindView(R.id.img_card_reverse)
    ImageView mImgCardReverse;
    @BindView(R.id.img_card_hand_hold)
    ImageView mImgCardHandHold;

    @Override
    protected void initView() {
        setTitle("会员认证");
        // The request starts from initView with no parameters, and its result arrives in success
        // or fail.
        Url = "authentication";
        presenter.request();
    }

    @Override
    public Class classType() {
        return MembershipAauthenticationBean.class;
    }

    @Override
    public void fail(MembershipAauthenticationBean bean) {
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(MembershipAauthenticationBean bean) {
        super.success(bean);
        // An auth_type of 101 or 102 selects the company layout; any other value falls to the
        // personal branch.
        if ((bean.getAuth_type() == 101) || (bean.getAuth_type() == 102)) {
            mTvCompanyNamehead.setText("公司名称");
            mTvShortNamehead.setText("公司简称");
            mTvCardFronthead.setText("营业执照");
            mTvCardReversehead.setText("其他");
            // Company records have only two images, so the third row is hidden.
            mLLCardHand.setVisibility(View.GONE);
            mTvCompanyName.setText(bean.getCompany_name().toString());
            mTvShortName.setText(bean.getShort_name().toString());
            Imag_Prompt.getImagPrompt().glideIv(this, bean.getBusiness_license(), mImgCardFront);
            Imag_Prompt.getImagPrompt().glideIv(this, bean.getOthers(), mImgCardReverse);
        } else {
            mTvCompanyNamehead.setText("姓名");
            mTvShortNamehead.setText("身份证号");
            mTvCardFronthead.setText("手持身份证");
            mTvCardReversehead.setText("身份证正面");
            mTvCardHandHoldhead.setText("身份证反面");
            mTvCompanyName.setText(bean.getName().toString());
            mTvShortName.setText(bean.getCard_number().toString());
            // Images are placed to match the headings set above: the hand-held photo goes in the
            // first slot, the card front in the second and the card reverse in the third.
            Imag_Prompt.getImagPrompt().glideIv(this, bean.getCard_front(), mImgCardReverse);
            Imag_Prompt.getImagPrompt().glideIv(this, bean.getCard_hand_hold(), mImgCardFront);
            Imag_Prompt.getImagPrompt().glideIv(this, bean.getCard_reverse(), mImgCardHandHold);
        }
    }

    @Override
    public String reType() {
        return "get";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_membershipaauthentication;
    }
}
