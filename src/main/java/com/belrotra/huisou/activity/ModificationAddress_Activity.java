/*
 * Lets a member pick a province, city and district, enter a detailed address, and save them with a
 * PATCH to user. On start it prepares the picker and loads the region list over HTTP, feeding that
 * list to the base picker. Picking a region stores its three codes in fields that the confirm
 * click later sends. On a successful save it publishes the new address text on the EventBus and
 * closes.
 */
package com.belrotra.huisou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.BaseTradePickerActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.Cityben;
import com.belrotra.huisou.model.MemberInformationBean;
import com.belrotra.huisou.tools.Imag_Prompt;
import com.belrotra.huisou.tools.RoundImageView;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.data.net.StartCallback;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改地址
 */

public class ModificationAddress_Activity extends BaseTradePickerActivity<MemberInformationBean, Nullable> {

    @BindView(R.id.img_head)
    RoundImageView mImgHead;
    @BindView(R.id.Txt_companyname)
    TextView mTxtCompanyname;
    @BindView(R.id.Txt_company_address)
    TextView mTxtCompanyAddress;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    /**
     * Region codes from the last picker choice; they start at 0 and are sent as "0" if nothing was
     * picked.
     */
    private int mProvinceCode;
    private int mCityCode;
    private int mDistrictCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modificationaddress;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.member_information));
        if (SharedUtil.getString("avatar", "") != null)
            Imag_Prompt.getImagPrompt().glideIv(this, SharedUtil.getString("avatar", ""), mImgHead);
        if (SharedUtil.getString("name", "") != null)
            mTxtCompanyname.setText(SharedUtil.getString("name", ""));
        SetData();
    }

    private void SetData() {
        // Picker setup runs before the region data is requested; setDataCity receives the parsed
        // list when the reply arrives.
        initOptionPicker3();
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<Cityben>get("https://www.company.example/api/regions")
                .tag(this)
                .execute(new StartCallback<Cityben>(Cityben.class, this, "网络请求中", true) {
                    @Override
                    public void onSuccess(Response<Cityben> response) {
                        setDataCity(response.body());
                    }
                });
    }


    @OnClick({R.id.Rl_company_address, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_company_address:
                // Opens the three-level picker and registers a callback for the chosen region.
                setOptionsthere("");
                SetDatathere(new setDatathere() {
                    @Override
                    public void setData(String province, int provinceCode, String city, int cityCode, String district, int districtCode) {
                        // Names are joined without separators, so province "A", city "B" and
                        // district "C" are shown as "ABC".
                        mTxtCompanyAddress.setText(province + city + district);
                        mProvinceCode = provinceCode;
                        mCityCode = cityCode;
                        mDistrictCode = districtCode;

                    }
                });
                break;

            case R.id.tv_confirm:
                // isSpace rejects null, empty and whitespace-only text; the address itself is sent
                // untrimmed.
                if (StringUtils.isSpace(mEdtName.getText().toString())) {
                    Toast.makeText(this, "请输入公司详细地址", Toast.LENGTH_SHORT).show();
                } else {
                    Url = "user";
                    diffType = 1;
                    // Codes are sent as decimal strings, so 440305 becomes "440305".
                    hashMap.put("province", mProvinceCode + "");
                    hashMap.put("city", mCityCode + "");
                    hashMap.put("district", mDistrictCode + "");
                    hashMap.put("address", mEdtName.getText().toString());
                    presenter.request();
                }
                break;
        }
    }

    @Override
    public Class classType() {
        return MemberInformationBean.class;
    }

    @Override
    public String reType() {
        // Only the save request (diffType 1) uses PATCH; any other value answers POST.
        if (diffType == 1)
            return "patch";
        else
            return "post";
    }

    @Override
    public void success(MemberInformationBean bean) {
        super.success(bean);
        // Only the save request acts here. The event carries this class's name as a tag and the
        // address text so subscribers can update their display, and then the screen closes.
        if (diffType == 1) {
            EventBus.getDefault().post(new BaseEventBen("ModificationAddress_Activity", mEdtName.getText().toString()));
            finish();
        }

    }
}
