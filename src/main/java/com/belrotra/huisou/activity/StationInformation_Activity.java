/*
 * Edits or creates the user's company. initView loads the region tree, and with a company id also
 * the company, and showRegion runs after both answers since either may come last. Submit checks
 * the required fields, then setJson builds the body and diffType chooses the request: 1 for
 * jsonpost of a new company, 2 for jsonpatch of an existing one. success either fills the form
 * (diffType 0) or opens CompanyPhotos_Activity with the company id. A POST answer also stores that
 * id, so later saves become PATCHes.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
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
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.Cityben;
import com.belrotra.huisou.model.CompanyDetailsBean;
import com.belrotra.huisou.tools.HighRecount;
import com.belrotra.network.data.net.StartCallback;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The own company's information form. With the "company_id" extra it loads that company and saves
 * with PATCH companies/{id}; without it the first save creates the company (POST companies). After
 * a save CompanyPhotos_Activity opens for the company. Closes when the photos are submitted.
 */
public class StationInformation_Activity extends BaseTradePickerActivity<CompanyDetailsBean, Nullable> {

    @BindView(R.id.Edt_short_name)
    EditText mEdtShortName;
    @BindView(R.id.Edt_full_name)
    EditText mEdtFullName;
    @BindView(R.id.Edt_telphone)
    EditText mEdtTelphone;
    @BindView(R.id.Edt_telphone1)
    EditText mEdtTelphone1;
    @BindView(R.id.Edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.Edt_phonename)
    EditText mEdtPhonename;
    @BindView(R.id.Edt_phone1)
    EditText mEdtPhone1;
    @BindView(R.id.Edt_phonename1)
    EditText mEdtPhonename1;
    @BindView(R.id.Txt_choose_address)
    TextView mTxtChooseAddress;
    @BindView(R.id.Edt_CompanyAddress)
    EditText mEdtCompanyAddress;
    @BindView(R.id.Edt_logistics)
    EditText mEdtLogistics;
    @BindView(R.id.Edt_logistics1)
    EditText mEdtLogistics1;
    @BindView(R.id.Edt_car_type)
    EditText mEdtCarType;
    @BindView(R.id.Edt_combine_time)
    EditText mEdtCombineTime;
    @BindView(R.id.Edt_forth_back_line)
    EditText mEdtForthBackLine;
    @BindView(R.id.Edt_today_discounts)
    EditText mEdtTodayDiscounts;
    @BindView(R.id.Edt_holidays)
    EditText mEdtHolidays;
    @BindView(R.id.Edt_business_years)
    EditText mEdtBusinessYears;
    @BindView(R.id.Edt_storage_area)
    EditText mEdtStorageArea;
    @BindView(R.id.Edt_others)
    EditText mEdtOthers;
    @BindView(R.id.Edt_introduce)
    EditText mEdtIntroduce;

    /**
     * Empty while the company does not exist yet; set from the POST answer, so a second save
     * after coming back from the photos is a PATCH.
     */
    private String company_id;
    /**
     * Region values sent as province, city and district. They stay 0 until the picker sets them or
     * the loaded company does, and showRegion compares them with the region codes.
     */
    private int province;
    private int city;
    private int district;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_stationinformation;
    }

    @Override
    protected void initView() {
        // The window resizes for the keyboard instead of covering fields, and the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        HighRecount.assistActivity(findViewById(android.R.id.content));
        setTitle(getString(R.string.company_information));
        // Registered here and unregistered in onDestroy, so the photos' submit event can close
        // this form.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            company_id = getIntent().getStringExtra("company_id");
        }
        initOptionPicker3();
        OkGo.<Cityben>get("https://www.shop.example/api/regions")
                .tag(this)
                .execute(new StartCallback<Cityben>(Cityben.class, this, "网络请求中", true) {
                    @Override
                    public void onSuccess(Response<Cityben> response) {
                        setDataCity(response.body());
                        // The regions and the company load at the same time. showRegion runs after
                        // each of them, so whichever answers last puts the region name on the
                        // label.
                        showRegion();
                    }
                });
        // diffType 0 loads the company being edited into the form.
        if (!StringUtils.isSpace(company_id)) {
            Url = "companies/" + company_id + "?include=company_ext,company_galleries";
            diffType = 0;
            presenter.request();
        }
    }

    @OnClick({R.id.Rl_choose_address, R.id.Rl_branch, R.id.Txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_choose_address:
                Display_keyboard(mEdtCompanyAddress);
                setOptionsthere("");
                SetDatathere(new setDatathere() {
                    @Override
                    public void setData(String province_string, int province_index, String city_string, int city_index, String district_string, int district_index) {
                        // The label shows the three names joined with no separator. The values
                        // kept below are what gets sent.
                        mTxtChooseAddress.setText(province_string + city_string + district_string);
                        province = province_index;
                        city = city_index;
                        district = district_index;
                    }
                });
                break;
            case R.id.Rl_branch://分公司
                Intent intent = new Intent(this, BranchList_Activity.class);
                // BranchList_Activity reads an int; 0 stands for the user's own company.
                intent.putExtra("company_id", StringUtils.isSpace(company_id) ? 0 : Integer.parseInt(company_id));
                Jumstart(intent);
                break;
            case R.id.Txt_submit:
                // The checks run in order. The region label is blank until the picker or
                // showRegion has filled it.
                if (StringUtils.isSpace(mEdtShortName.getText().toString())) {
                    Toast.makeText(this, "请填写公司简称", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isSpace(mEdtFullName.getText().toString())) {
                    Toast.makeText(this, "请填写公司全称", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isSpace(mTxtChooseAddress.getText().toString())) {
                    Toast.makeText(this, "请选择公司地址", Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isSpace(mEdtCompanyAddress.getText().toString())) {
                    Toast.makeText(this, "请填写公司地址", Toast.LENGTH_SHORT).show();
                } else {
                    // The body is rebuilt from the current fields on every submit.
                    setJson();
                    // diffType 1 creates the company, 2 saves the existing one.
                    if (StringUtils.isSpace(company_id)) {
                        Url = "companies";
                        diffType = 1;
                    } else {
                        Url = "companies/" + company_id;
                        diffType = 2;
                    }
                    presenter.jsonrequest();
                }
                break;
        }
    }

    /**
     * The form as JSON. Blank telephones, phones (a phone needs its number) and parks are left
     * out of their arrays.
     */
    private void setJson() {
        // A blank field adds nothing to its array. With only the second telephone filled, "tel"
        // holds one element, not an empty string and a number.
        jsonObject = new JSONObject();
        JSONArray tel = new JSONArray();
        putText(tel, mEdtTelphone);
        putText(tel, mEdtTelphone1);
        JSONArray phones = new JSONArray();
        JSONArray logistics = new JSONArray();
        putText(logistics, mEdtLogistics);
        putText(logistics, mEdtLogistics1);
        try {
            // A phone entry is added only when its number is present. A contact without a number
            // is dropped, and a number without a contact is sent with an empty contact.
            putPhone(phones, mEdtPhone, mEdtPhonename);
            putPhone(phones, mEdtPhone1, mEdtPhonename1);
            jsonObject.put("short_name", mEdtShortName.getText().toString().trim());
            jsonObject.put("full_name", mEdtFullName.getText().toString().trim());
            jsonObject.put("tel", tel);
            jsonObject.put("phones", phones);
            // Sent as numbers. They are 0 if no region was picked or loaded, but the label check
            // above requires a region to have been named.
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("district", district);
            jsonObject.put("address", mEdtCompanyAddress.getText().toString().trim());
            jsonObject.put("logistics_park", logistics);
            jsonObject.put("car_type", mEdtCarType.getText().toString().trim());
            jsonObject.put("combine_time", mEdtCombineTime.getText().toString().trim());
            jsonObject.put("forth_back_line", mEdtForthBackLine.getText().toString().trim());
            jsonObject.put("today_discounts", mEdtTodayDiscounts.getText().toString().trim());
            jsonObject.put("holidays", mEdtHolidays.getText().toString().trim());
            jsonObject.put("business_years", mEdtBusinessYears.getText().toString().trim());
            jsonObject.put("storage_area", mEdtStorageArea.getText().toString().trim());
            jsonObject.put("others", mEdtOthers.getText().toString().trim());
            jsonObject.put("introduce", mEdtIntroduce.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void putText(JSONArray array, EditText editText) {
        if (!ObjectUtils.isEmpty(editText.getText().toString().trim())) {
            array.put(editText.getText().toString().trim());
        }
    }

    private void putPhone(JSONArray array, EditText phone, EditText contact) throws JSONException {
        if (!ObjectUtils.isEmpty(phone.getText().toString().trim())) {
            JSONObject object = new JSONObject();
            object.put("phone", phone.getText().toString().trim());
            object.put("contact", contact.getText().toString().trim());
            array.put(object);
        }
    }

    /**
     * 0 loads with GET; 1 is jsonpost (new company), 2 jsonpatch.
     */
    @Override
    public String reType() {
        // Example: loading gives diffType 0 and "get", creating gives 1 and "jsonpost", and saving
        // an existing company gives 2 and "jsonpatch".
        if (diffType == 1) {
            return "jsonpost";
        } else if (diffType == 2) {
            return "jsonpatch";
        }
        return "get";
    }

    @Override
    public Class classType() {
        return CompanyDetailsBean.class;
    }

    @Override
    public void success(CompanyDetailsBean bean) {
        super.success(bean);
        if (diffType == 0) {
            setData(bean);
        } else {
            if (diffType == 1) {
                // Storing the new id makes the next save a PATCH and gives the photos screen its
                // company.
                company_id = "" + bean.getId();
                // The mine tab reloads the user, who now has a company.
                EventBus.getDefault().post(new BaseEventBen("MainActivity"));
            }
            // Both a create and an edit continue to the photos screen with the id.
            Intent intent = new Intent(this, CompanyPhotos_Activity.class);
            intent.putExtra("company_id", company_id);
            Jumstart(intent);
        }
    }

    @Override
    public void fail(CompanyDetailsBean bean) {
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the form from the loaded company: the first two telephones, phones and parks.
     */
    private void setData(CompanyDetailsBean bean) {
        mEdtShortName.setText(bean.getShort_name());
        mEdtFullName.setText(bean.getFull_name());
        // Only the first two entries fit the two fields. Since setJson reads only these fields,
        // entries past the second are not in the next save.
        if (bean.getTel() != null) {
            for (int i = 0; i < bean.getTel().size() && i < 2; i++) {
                (i == 0 ? mEdtTelphone : mEdtTelphone1).setText(bean.getTel().get(i));
            }
        }
        if (bean.getPhones() != null) {
            for (int i = 0; i < bean.getPhones().size() && i < 2; i++) {
                (i == 0 ? mEdtPhone : mEdtPhone1).setText(bean.getPhones().get(i).getPhone());
                (i == 0 ? mEdtPhonename : mEdtPhonename1).setText(bean.getPhones().get(i).getContact());
            }
        }
        if (bean.getLogistics_park() != null) {
            for (int i = 0; i < bean.getLogistics_park().size() && i < 2; i++) {
                (i == 0 ? mEdtLogistics : mEdtLogistics1).setText(bean.getLogistics_park().get(i));
            }
        }
        // The loaded codes replace any picked values, and showRegion turns them into the label if
        // the regions are already there.
        province = bean.getProvince();
        city = bean.getCity();
        district = bean.getDistrict();
        showRegion();
        mEdtCompanyAddress.setText(bean.getAddress());
        mEdtCarType.setText(bean.getCar_type());
        mEdtCombineTime.setText(bean.getCombine_time());
        mEdtForthBackLine.setText(bean.getForth_back_line());
        mEdtTodayDiscounts.setText(bean.getToday_discounts());
        mEdtHolidays.setText(bean.getHolidays());
        mEdtBusinessYears.setText(bean.getBusiness_years());
        mEdtStorageArea.setText(bean.getStorage_area());
        mEdtOthers.setText(bean.getOthers());
        mEdtIntroduce.setText(bean.getIntroduce());
    }

    /**
     * Names the company's region codes as the picker does ("江苏省苏州市相城区") once both the
     * regions and the company have come.
     */
    private void showRegion() {
        // Before the regions arrive there is nothing to match. The call after the region load
        // covers this case.
        if (cityben == null || cityben.getProvince() == null) {
            return;
        }
        for (Cityben.ProvinceBean p : cityben.getProvince()) {
            // Only a province, city and district that all match by code set the label. If any one
            // is not found, the label stays as it was.
            if (p.getCode() != province) {
                continue;
            }
            for (Cityben.ProvinceBean.CityBean c : p.getCity()) {
                if (c.getCode() != city) {
                    continue;
                }
                for (Cityben.ProvinceBean.CityBean.DistrictBean d : c.getDistrict()) {
                    if (d.getCode() == district) {
                        mTxtChooseAddress.setText(p.getName() + c.getName() + d.getName());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen eventBen) {
        // The photos of this company were submitted: the form is done too.
        if ("CompanyPhotos_Activity".equals(eventBen.type)) {
            // The form closes after the photos step, so the user does not come back to it.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
