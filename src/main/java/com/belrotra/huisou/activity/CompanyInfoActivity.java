/*
 * Screen for adding or editing a branch company. initView reads the mode, the company id and, in
 * edit mode, the existing record from the intent. It then fills the form, fetches the region list
 * for the address picker and builds the picker. On submit it checks three fields, builds a JSON
 * body in the inherited jsonObject, sets the inherited Url and diffType, and calls
 * presenter.jsonrequest. reType maps diffType to a request-kind string, and classType names the
 * response bean that success and fail receive.
 */
package com.belrotra.huisou.activity;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.BaseTradePickerActivity;
import com.belrotra.huisou.eventmodel.AddCompanyEvent;
import com.belrotra.huisou.model.BranchListBean;
import com.belrotra.huisou.model.Cityben;
import com.belrotra.huisou.model.CompanyInfoBean;
import com.belrotra.huisou.tools.HighRecount;
import com.belrotra.network.data.net.StartCallback;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInfoActivity extends BaseTradePickerActivity<CompanyInfoBean, Nullable> {

    @BindView(R.id.Edt_Companyname)
    EditText mEdtCompanyname;
    @BindView(R.id.Txt_choose_address)
    TextView mTxtChooseAddress;
    @BindView(R.id.Edt_CompanyAddress)
    EditText mEdtCompanyAddress;
    @BindView(R.id.Edt_telphone)
    EditText mEdtTelphone;
    @BindView(R.id.Edt_telphone1)
    EditText mEdtTelphone1;
    @BindView(R.id.Edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.Edt_phonename)
    EditText mEdtPhonename;
    /**
     * Read from the "type" extra, default 0. Value 1 also loads mBean from the intent and makes
     * submit target a path that ends in company_id.
     */
    private int mType; //0新增   1 修改
    private BranchListBean.DataBean mBean;
    /**
     * Region values sent on submit. They stay 0 until the picker callback sets them or edit mode
     * fills them from mBean.
     */
    private int province;
    private int city;
    private int district;
    /**
     * Read from the "company_id" extra, default 0. When adding it is sent in the body; when
     * editing it is appended to the URL instead.
     */
    private int company_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void initView() {
        // The window resizes when the soft keyboard opens, and the keyboard stays hidden when the
        // screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        HighRecount.assistActivity(findViewById(android.R.id.content));
        setTitle("分公司信息");

        if (getIntent() != null) {
            company_id = getIntent().getIntExtra("company_id", 0);
            Log.d("123456", "initView: " + company_id);

            mType = getIntent().getIntExtra("type", 0);
            if (mType == 1) {
                mBean = (BranchListBean.DataBean) getIntent().getSerializableExtra("Data");

            }

        }
        // SetData relies on mType and mBean, so it must run after the intent has been read above.
        SetData();
        initOptionPicker3();
    }

    private void SetData() {
        if (mType == 1) {
            mEdtCompanyname.setText(mBean.getFull_name());
            mTxtChooseAddress.setText(mBean.getFull_address());
            mEdtCompanyAddress.setText(mBean.getAddress());
            // Only the first two tel entries are shown and any further ones are ignored.
            for (int i = 0; i < mBean.getTel().size(); i++) {
                if (i == 0) {
                    mEdtTelphone.setText(mBean.getTel().get(0));
                } else if (i == 1) {
                    mEdtTelphone1.setText(mBean.getTel().get(1));
                }
            }
            mEdtPhone.setText(mBean.getPhone());
            mEdtPhonename.setText(mBean.getContact());
            // The three region values are parsed only when all of them are non-empty. Each goes
            // through Double, so a value such as "12.0" becomes 12. If any one is empty, all three
            // keep their earlier values, which start at 0.
            if (!ObjectUtils.isEmpty(mBean.getProvince()) && !ObjectUtils.isEmpty(mBean.getCity()) && !ObjectUtils.isEmpty(mBean.getDistrict())) {
                province = (int) Double.parseDouble(mBean.getProvince().toString());
                city = (int) Double.parseDouble(mBean.getCity().toString());
                district = (int) Double.parseDouble(mBean.getDistrict().toString());
            }
        }
        // The region list is fetched in both modes. The request is tagged with this activity, and
        // on success its body is passed to setDataCity for the picker.
        OkGo.<Cityben>get("https://www.shop.example/api/regions")
                .tag(this)
                .execute(new StartCallback<Cityben>(Cityben.class, this, "网络请求中", true) {
                    @Override
                    public void onSuccess(Response<Cityben> response) {
                        setDataCity(response.body());
                    }
                });

    }

    @OnClick({R.id.Rl_choose_address, R.id.Txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_choose_address:
                Display_keyboard(mEdtCompanyAddress);
                setOptionsthere("");
                // The picker callback replaces the shown address with the three names joined
                // without separators; names A, B and C give "ABC". It also stores the three values
                // passed with those names for the submit body.
                SetDatathere(new setDatathere() {
                    @Override
                    public void setData(String province_string, int province_index, String city_string, int city_index, String district_string, int district_index) {
                        mTxtChooseAddress.setText(province_string + city_string + district_string);
                        province = province_index;
                        city = city_index;
                        district = district_index;

                    }
                });

                break;
            case R.id.Txt_submit:

                // Checks run in order: name, chosen region text, street address. The first blank
                // one shows a toast, and no request is built.
                if (StringUtils.isSpace(mEdtCompanyname.getText().toString().trim())) {
                    Toast.makeText(this, "请填写分公司名称", Toast.LENGTH_SHORT).show();

                } else if (StringUtils.isSpace(mTxtChooseAddress.getText().toString().trim())) {
                    Toast.makeText(this, "请选择公司地址", Toast.LENGTH_SHORT).show();

                } else if (StringUtils.isSpace(mEdtCompanyAddress.getText().toString().trim())) {
                    Toast.makeText(this, "请填写公司地址", Toast.LENGTH_SHORT).show();

                } else {
                    jsonObject = new JSONObject();
                    // Only non-blank phone boxes are added, so tel holds zero, one or two entries
                    // in box order.
                    JSONArray arraytelPhone = new JSONArray();
                    if (!ObjectUtils.isEmpty(mEdtTelphone.getText().toString().trim())) {
                        arraytelPhone.put(mEdtTelphone.getText().toString().trim());
                    }
                    if (!ObjectUtils.isEmpty(mEdtTelphone1.getText().toString().trim())) {
                        arraytelPhone.put(mEdtTelphone1.getText().toString().trim());
                    }
                    try {
                        if (mType != 1) {
                            jsonObject.put("company_id", company_id);
                        }
                        jsonObject.put("full_name", mEdtCompanyname.getText().toString().trim());
                        jsonObject.put("province", province);
                        jsonObject.put("city", city);
                        jsonObject.put("district", district);
                        jsonObject.put("address", mEdtCompanyAddress.getText().toString().trim());
                        jsonObject.put("tel", arraytelPhone);
                        jsonObject.put("phone", mEdtPhone.getText().toString().trim());
                        jsonObject.put("contact", mEdtPhonename.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // For any mType other than 0 or 1, the body is built but no request is sent.
                    if (mType == 0) {
                        Url = "company_sub";
                        diffType = 0;
                        presenter.jsonrequest();
                    } else if (mType == 1) {
                        Url = "company_sub/" + company_id;
                        diffType = 1;
                        presenter.jsonrequest();
                    }
                }
                break;
        }
    }

    @Override
    public String reType() {
        if (diffType == 0) {
            return "jsonpost";
        } else if (diffType == 1) {
            return "jsonpatch";
        }
        return "post";
    }

    @Override
    public Class classType() {
        return CompanyInfoBean.class;
    }

    @Override
    public void success(CompanyInfoBean response) {
        super.success(response);
        if (diffType == 0) {
            EventBus.getDefault().post(new AddCompanyEvent(true, false));//刷新上页面
            finish();
        } else if (diffType == 1) {
            EventBus.getDefault().post(new AddCompanyEvent(true, true));//刷新上页面
            finish();
        }
    }

    @Override
    public void fail(CompanyInfoBean response) {
        super.fail(response);
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
