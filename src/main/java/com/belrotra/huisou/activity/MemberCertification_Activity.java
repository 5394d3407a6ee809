/*
 * Collects member certification data in two steps: each photo is uploaded as soon as it is picked
 * and the id it gets back is kept in a field, then the confirm button checks the fields of the
 * shown kind and submits them as JSON. The shared diffType field tells the callbacks which step
 * answered: 0 for a photo upload, 1 for the submission. reType and getHint read diffType too.
 * mPickId links the picker's result to the image view that was tapped, so each upload's id lands
 * in the matching field. A "type" extra of 1 hands over to MembershipAauthentication_Activity
 * before any form is shown.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.MemberInformationBean;
import com.belrotra.huisou.tools.Imag_Prompt;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员认证: with the int extra "type" 0 the personal form (name, ID number, hand-held, front and
 * back photos) or the enterprise / third-party form (company name, short name, business licence;
 * the other photo for a third party), switched by the tabs, and a logo for every kind; each photo
 * is uploaded when picked (POST images) and the form goes to POST authentication. Type 1
 * (certified) shows the certification in MembershipAauthentication_Activity instead.
 */
public class MemberCertification_Activity extends AppActivity<MemberInformationBean, Nullable> {

    @BindView(R.id.Txt_personal_certificate)
    TextView mTxtPersonalCertificate;
    @BindView(R.id.Vi_personal_certificate)
    View mViPersonalCertificate;
    @BindView(R.id.Txt_enterprise_certification)
    TextView mTxtEnterpriseCertification;
    @BindView(R.id.Vi_enterprise_certification)
    View mViEnterpriseCertification;
    @BindView(R.id.Ll_personalcertificate)
    LinearLayout mLlPersonalcertificate;
    @BindView(R.id.Ll_enterprisecertification)
    LinearLayout mLlEnterprisecertification;
    @BindView(R.id.Edt_name)
    EditText mEdtName;
    @BindView(R.id.Edt_identity)
    EditText mEdtIdentity;
    @BindView(R.id.Img_handidentity)
    ImageView mImgHandidentity;
    @BindView(R.id.Img_justidentity)
    ImageView mImgJustidentity;
    @BindView(R.id.Img_againstidentity)
    ImageView mImgAgainstidentity;
    @BindView(R.id.Edt_company_name)
    EditText mEdtCompanyName;
    @BindView(R.id.Edt_short_name)
    EditText mEdtShortName;
    @BindView(R.id.Img_business_license_id)
    ImageView mImgBusinessLicenseId;
    @BindView(R.id.Img_others_id)
    ImageView mImgOthersId;
    @BindView(R.id.Txt_enterprise)
    TextView mTxtEnterprise;
    @BindView(R.id.Txt_thirdparty)
    TextView mTxtThirdparty;
    @BindView(R.id.Ll_Heade)
    LinearLayout mLlHeade;
    @BindView(R.id.Ll_sanfang)
    LinearLayout mLlSanfang;
    @BindView(R.id.img_addLog)
    ImageView mImgAddLog;
    @BindView(R.id.Txt_confirm)
    TextView mTxtConfirm;

    /**
     * 100 personal, 101 enterprise, 102 third party.
     */
    private int auth_type = 100;
    /**
     * The image view the picked photo is for.
     */
    private int mPickId;
    /**
     * Ids of the uploaded photos; 0 while a photo is missing.
     */
    private int card_hand_hold_image_id;
    private int card_front_image_id;
    private int card_reverse_image_id;
    private int business_license_image_id;
    private int others_image_id;
    private int logo_image_id;
    /**
     * Cut path of the last picked photo, set in onActivityResult just before requestFile. getFile
     * hands it to that upload.
     */
    private String picturePath;
    /**
     * Passed to the picker on every image tap and replaced by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_membercertification;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.member_certification));
        // getIntExtra falls back to 0, so a missing extra opens the form.
        if (getIntent() != null && getIntent().getIntExtra("type", 0) == 1) {
            // Certified: the certification is shown, not the form.
            Jumstart(MembershipAauthentication_Activity.class);
            // Finishing and returning here keeps setTab from configuring a screen that is already
            // closing.
            finish();
            return;
        }
        // auth_type already starts at 100, but setTab also sets the visibility and tab colours
        // that go with it.
        setTab(100);
    }

    @OnClick({R.id.Img_handidentity, R.id.Img_justidentity, R.id.Img_againstidentity, R.id.Img_business_license_id,
            R.id.Img_others_id, R.id.img_addLog, R.id.Txt_confirm, R.id.Rl_personal_certificate,
            R.id.Rl_enterprise_certification, R.id.Rl_enterprise, R.id.Rl_thirdparty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_personal_certificate://个人认证
                setTab(100);
                break;
            case R.id.Rl_enterprise_certification://企业认证
            // The inner enterprise tab and the outer enterprise tab both select kind 101.
            case R.id.Rl_enterprise:
                setTab(101);
                break;
            case R.id.Rl_thirdparty://三方认证
                setTab(102);
                break;
            case R.id.Img_handidentity:
            case R.id.Img_justidentity:
            case R.id.Img_againstidentity:
            case R.id.Img_business_license_id:
            case R.id.Img_others_id:
            case R.id.img_addLog:
                // The tapped view is remembered before the picker opens. onActivityResult shows
                // the preview in it, and success stores the upload id by it.
                mPickId = view.getId();
                Imag_Prompt.getImagPrompt().ImageenableCropSwitchersquare(this, selectList);
                break;
            case R.id.Txt_confirm:
                // Kinds 101 and 102 share the enterprise checks and body.
                if (auth_type == 100) {
                    setPersonal();
                } else {
                    setEnterprise();
                }
                break;
        }
    }

    /**
     * Shows the form of the kind: the personal tab for 100, the enterprise tab for 101 and 102,
     * with the other photo only for a third party (102).
     */
    private void setTab(int type) {
        // This is the value confirm branches on and the value sent as "auth_type". Switching tabs
        // keeps any photo ids already uploaded.
        auth_type = type;
        boolean personal = type == 100;
        mLlPersonalcertificate.setVisibility(personal ? View.VISIBLE : View.GONE);
        mLlEnterprisecertification.setVisibility(personal ? View.GONE : View.VISIBLE);
        mViPersonalCertificate.setVisibility(personal ? View.VISIBLE : View.INVISIBLE);
        mViEnterpriseCertification.setVisibility(personal ? View.INVISIBLE : View.VISIBLE);
        mTxtPersonalCertificate.setTextColor(ContextCompat.getColor(this, personal ? R.color.txt_selected : R.color.txt_unselected));
        mTxtEnterpriseCertification.setTextColor(ContextCompat.getColor(this, personal ? R.color.txt_unselected : R.color.txt_selected));
        mTxtEnterprise.setTextColor(ContextCompat.getColor(this, type == 101 ? R.color.txt_selected : R.color.txt_unselected));
        mTxtThirdparty.setTextColor(ContextCompat.getColor(this, type == 102 ? R.color.txt_selected : R.color.txt_unselected));
        // Only the third-party kind shows the other-photo row.
        mLlSanfang.setVisibility(type == 102 ? View.VISIBLE : View.GONE);
    }

    private void setPersonal() {
        // isSpace counts null, empty and all-whitespace text as missing, so a name of "  " is
        // refused. Sent values are trimmed.
        if (StringUtils.isSpace(mEdtName.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isSpace(mEdtIdentity.getText().toString())) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
        } else if (card_hand_hold_image_id == 0) {
            Toast.makeText(this, "请上传手持身份证照片", Toast.LENGTH_SHORT).show();
        } else if (card_front_image_id == 0) {
            Toast.makeText(this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
        } else if (card_reverse_image_id == 0) {
            Toast.makeText(this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
        } else {
            // A fresh body is built into the inherited jsonObject each time, so keys from an
            // earlier attempt or the other kind are not carried over.
            jsonObject = new JSONObject();
            try {
                jsonObject.put("auth_type", auth_type);
                jsonObject.put("name", mEdtName.getText().toString().trim());
                jsonObject.put("card_number", mEdtIdentity.getText().toString().trim());
                jsonObject.put("card_hand_hold_image_id", card_hand_hold_image_id);
                jsonObject.put("card_front_image_id", card_front_image_id);
                jsonObject.put("card_reverse_image_id", card_reverse_image_id);
                putLogo();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            authentication();
        }
    }

    /**
     * The other photo is not required here, even for kind 102.
     */
    private void setEnterprise() {
        if (StringUtils.isSpace(mEdtCompanyName.getText().toString())) {
            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isSpace(mEdtShortName.getText().toString())) {
            Toast.makeText(this, "请输入公司简称", Toast.LENGTH_SHORT).show();
        } else if (business_license_image_id == 0) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
        } else {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("auth_type", auth_type);
                jsonObject.put("company_name", mEdtCompanyName.getText().toString().trim());
                jsonObject.put("short_name", mEdtShortName.getText().toString().trim());
                jsonObject.put("business_license_image_id", business_license_image_id);
                // The other photo (third party) and the logo are optional.
                if (auth_type == 102 && others_image_id != 0) {
                    jsonObject.put("others_image_id", others_image_id);
                }
                putLogo();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            authentication();
        }
    }

    private void putLogo() throws JSONException {
        // 0 means no logo was uploaded, and then the key is omitted instead of being sent as 0.
        if (logo_image_id != 0) {
            jsonObject.put("logo_image_id", logo_image_id);
        }
    }

    private void authentication() {
        // diffType must be 1 before jsonrequest, so that reType answers "jsonpost" and success
        // takes the submission branch.
        Url = "authentication";
        diffType = 1;
        presenter.jsonrequest();
    }

    /**
     * 0 uploads a photo (requestFile), 1 submits the form (jsonpost).
     */
    @Override
    public String reType() {
        // Example: after a photo upload diffType is 0, giving "post". After confirm it is 1,
        // giving "jsonpost".
        if (diffType == 1) {
            return "jsonpost";
        }
        return "post";
    }

    @Override
    public Class classType() {
        return MemberInformationBean.class;
    }

    @Override
    public String getFile() {
        return picturePath;
    }

    @Override
    public String getKey() {
        // The multipart field name under which the photo file at getFile is sent.
        return "image";
    }

    @Override
    public String getHint() {
        return diffType == 0 ? "图片上传中..." : "资料提交中...";
    }

    @Override
    public void success(MemberInformationBean bean) {
        super.success(bean);
        // Upload branch: mPickId still names the view tapped before the picker, so its id goes to
        // the matching field.
        if (diffType == 0) {
            // The uploaded photo's id goes with the form.
            switch (mPickId) {
                case R.id.Img_handidentity:
                    card_hand_hold_image_id = bean.getId();
                    break;
                case R.id.Img_justidentity:
                    card_front_image_id = bean.getId();
                    break;
                case R.id.Img_againstidentity:
                    card_reverse_image_id = bean.getId();
                    break;
                case R.id.Img_business_license_id:
                    business_license_image_id = bean.getId();
                    break;
                case R.id.Img_others_id:
                    others_image_id = bean.getId();
                    break;
                case R.id.img_addLog:
                    logo_image_id = bean.getId();
                    break;
            }
        } else if (diffType == 1) {
            // Submission branch: a success toast, then the event below, then the screen closes.
            Toast.makeText(this, "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
            // The mine tab reloads the user and shows the review state.
            EventBus.getDefault().post(new BaseEventBen("MainActivity"));
            finish();
        }
    }

    @Override
    public void fail(MemberInformationBean bean) {
        super.fail(bean);
        // Failures of both uploads and submissions show the server's message.
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, so the previous preview and
        // uploaded id stay as they were.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The picker crops, so the cut path is shown and uploaded.
            picturePath = selectList.get(0).getCutPath();
            // The preview appears in the tapped view right away, before the upload answers.
            Imag_Prompt.getImagPrompt().glideIv(this, picturePath, findViewById(mPickId));
            // diffType 0 and the "type" parameter set this request up as a photo upload for the
            // images endpoint.
            Url = "images";
            diffType = 0;
            hashMap.put("type", "authentication");
            presenter.requestFile();
        }
    }
}
