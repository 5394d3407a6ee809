/*
 * Shows and edits a member's profile (name, phone numbers, contact, address and avatar), seeded
 * from a serialized UserBean passed as the "User" extra. Row taps open editor screens, and their
 * results come back as BaseEventBen events over EventBus; each text edit updates its labels and
 * sends a PATCH to "user". An avatar change is two requests in sequence: the cropped image is
 * first POSTed to "images", then success PATCHes the returned id onto the user. The inherited
 * fields Url, diffType, hashMap and presenter carry the state between these steps, and reType,
 * getFile and getKey tell the presenter how to send each request.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.eventmodel.IsLogin;
import com.belrotra.huisou.eventmodel.MemberCertificationEvent;
import com.belrotra.huisou.model.MemberInformationBean;
import com.belrotra.huisou.model.UserBean;
import com.belrotra.huisou.tools.Imag_Prompt;
import com.belrotra.huisou.tools.RoundImageView;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInformation_Activity extends AppActivity<MemberInformationBean, Nullable> {


    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.Txt_companyname)
    TextView mTxtCompanyname;
    @BindView(R.id.Txt_telephone)
    TextView mTxtTelephone;
    @BindView(R.id.Txt_phone_number)
    TextView mTxtPhoneNumber;
    @BindView(R.id.Txt_linkman)
    TextView mTxtLinkman;
    @BindView(R.id.Txt_company_address)
    TextView mTxtCompanyAddress;
    @BindView(R.id.Txt_password)
    TextView mTxtPassword;
    @BindView(R.id.Img_head)
    RoundImageView mImgHead;


    /**
     * User handed in by the caller through the intent; read once in initView.
     */
    private UserBean mUserBean;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_memberinformation;
    }

    /**
     * Registers with EventBus here, paired with unregister in onDestroy; EventBus throws if the
     * same instance registers twice, so this must run once per instance.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.member_information));
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            mUserBean = (UserBean) getIntent().getSerializableExtra("User");
        }

        // Each optional field is written only when non-null, so a missing value leaves the
        // layout's default text in place.
        if (mUserBean.getName() != null) {
            mTvCompanyName.setText(mUserBean.getName());
            mTxtCompanyname.setText(mUserBean.getName());
        }

        if (mUserBean.getAvatar() != null) {
            Imag_Prompt.getImagPrompt().glideIv(this, mUserBean.getAvatar(), mImgHead);
        }

        if (mUserBean.getTel() != null) {
            mTxtTelephone.setText(mUserBean.getTel());
        }

        mTxtPhoneNumber.setText(mUserBean.getPhone().toString());


        if (mUserBean.getContact() != null) {
            mTxtLinkman.setText(mUserBean.getContact());
        }

        if (mUserBean.getAddress() != null) {
            mTxtCompanyAddress.setText(mUserBean.getAddress());
        }


    }

    /**
     * Handles taps from the rows and the avatar. The three text rows reuse CompanyName_Activity,
     * told apart by the type extra 1, 2 or 3 and given the current label text to edit.
     */
    @OnClick({R.id.Rl_company_name, R.id.Rl_telephone, R.id.Rl_phone_number, R.id.Rl_linkman,
            R.id.Rl_company_address, R.id.Rl_password, R.id.Img_head})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.Img_head:
                // Opens the image picker with cropping, passing the current selection; the picked
                // image arrives in onActivityResult.
                Imag_Prompt.getImagPrompt().ImageenableCropSwitchersquare(
                        this, selectList);
                break;
            case R.id.Rl_company_name:
                intent = new Intent(this, CompanyName_Activity.class);
                intent.putExtra("type", 1);
                intent.putExtra("companyname", mTvCompanyName.getText().toString());
                Jumstart(intent);
                break;
            case R.id.Rl_telephone:
                intent = new Intent(this, CompanyName_Activity.class);
                intent.putExtra("type", 2);
                intent.putExtra("companyname", mTxtTelephone.getText().toString());
                Jumstart(intent);
                break;
            case R.id.Rl_linkman:
                intent = new Intent(this, CompanyName_Activity.class);
                intent.putExtra("type", 3);
                intent.putExtra("companyname", mTxtLinkman.getText().toString());
                Jumstart(intent);
                break;
            case R.id.Rl_company_address:
                // Address editing starts with no extras; its result only refreshes the label, see
                // event(BaseEventBen).
                intent = new Intent(this, ModificationAddress_Activity.class);
                Jumstart(intent);
                break;
            case R.id.Rl_password:
                Jumstart(MemberPassWord_Activity.class);
                break;
        }
    }

    @Override
    public Class classType() {
        return MemberInformationBean.class;
    }

    /**
     * File that the presenter uploads in requestFile: the cropped avatar path set in
     * onActivityResult.
     */
    @Override
    public String getFile() {
        return picturePath;
    }

    /**
     * Form field name under which the file is uploaded.
     */
    @Override
    public String getKey() {
        return "image";
    }

    /**
     * diffType 1 (user update) is sent as PATCH; any other value, including the diffType 0 image
     * upload, is sent as POST.
     */
    @Override
    public String reType() {
        if (diffType == 1) {
            return "patch";
        }
        return "post";
    }

    /**
     * Second step of the avatar flow. After the upload (diffType 0), the returned image id is
     * stored and a PATCH to user is sent; for example, an image id of 42 becomes avatar_image_id
     * "42". When that PATCH or any text edit succeeds (diffType 1), a
     * MemberCertificationEvent(true) is broadcast. Entries already in hashMap, such as type, are
     * not removed here.
     */
    @Override
    public void success(MemberInformationBean bean) {
        super.success(bean);
        if (diffType == 0) {
            Url = "user";
            diffType = 1;
            hashMap.put("avatar_image_id", "" + bean.getId());
            presenter.request();
        } else if (diffType == 1) {
            EventBus.getDefault().post(new MemberCertificationEvent(true));
        }
    }

    /**
     * Closes the screen when an IsLogin event reports the user is no longer logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IsLogin cmd) {
        if (!cmd.Is_Login) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private int province;
    private int city;
    private int district;
    private String picturePath;
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * First step of the avatar flow, run only on a successful picker result. The first cropped
     * item is previewed, diffType is set to 0 and Url to images so that success and reType treat
     * the reply as an upload, and then the file is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 图片选择结果回调
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Imag_Prompt.getImagPrompt().glideIv(this, selectList.get(0).getCutPath(), mImgHead);
                    diffType = 0;
                    Url = "images";
                    hashMap.put("type", "avatar");
                    picturePath = selectList.get(0).getCutPath();
                    presenter.requestFile();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen cmd) {
        // Each editor result type maps to one user field. The labels are updated before the
        // request is sent, without waiting for its reply.
        if (cmd.type.equals("CompanyName_Activity")) {
            Url = "user";
            diffType = 1;
            hashMap.put("name", cmd.content);
            mTxtCompanyname.setText(cmd.content);
            mTvCompanyName.setText(cmd.content);
            presenter.request();
        } else if (cmd.type.equals("CompanyName_Activity1")) {
            Url = "user";
            diffType = 1;
            hashMap.put("tel", cmd.content);
            mTxtTelephone.setText(cmd.content);
            presenter.request();
        } else if (cmd.type.equals("CompanyName_Activity2")) {
            Url = "user";
            diffType = 1;
            hashMap.put("contact", cmd.content);
            mTxtLinkman.setText(cmd.content);
            presenter.request();
        } else if (cmd.type.equals("ModificationAddress_Activity")) {
            mTxtCompanyAddress.setText(cmd.content);
        }
    }

}
