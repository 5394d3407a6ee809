/*
 * Shows one company's details and lets the user collect it or call it. initView reads the id,
 * binds four image grids to empty lists and then requests the company. Every request first sets
 * Url and diffType, and sometimes puts an entry into the inherited hashMap, before
 * presenter.request() runs. success branches on that same diffType to tell which answer arrived.
 * The call button opens a dial prompt with the company's numbers. Dialling starts the phone-state
 * listener; when the call goes off-hook, the listener stops and sends a notice that carries the
 * phone stored at login.
 */
package com.belrotra.huisou.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.CompanyDetailsBean;
import com.belrotra.huisou.tools.PW_Prompt;
import com.belrotra.huisou.tools.phonelisten.CallingStateListener;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 公司详情（货主）
 * The company in the "id" extra: header texts and four photo galleries, a collect button and a
 * call button. diffType 0 loads the company (GET), 1 collects it (POST), 2 sends the call notice
 * (POST) once the call is off-hook.
 */
public class CompanyDetailsTwo_Activity extends AppActivity<CompanyDetailsBean, Nullable> implements RyItem.BindAdapter<String>, CallingStateListener.OnCallStateChangedListener {

    @BindView(R.id.Rcv_recycwap)
    RecyclerView mRcvRecycwap;
    @BindView(R.id.Rcv_recycwap1)
    RecyclerView mRcvRecycwap1;
    @BindView(R.id.Rcv_recycwap2)
    RecyclerView mRcvRecycwap2;
    @BindView(R.id.Rcv_recycwap3)
    RecyclerView mRcvRecycwap3;
    @BindView(R.id.Txt_companyname)
    TextView mTxtCompanyname;
    @BindView(R.id.Txt_companynameone)
    TextView mTxtCompanynameone;
    @BindView(R.id.Txt_companynametwo)
    TextView mTxtCompanynametwo;
    @BindView(R.id.Txt_telephone)
    TextView mTxtTelephone;
    @BindView(R.id.Txt_phone_number)
    TextView mTxtPhoneNumber;
    @BindView(R.id.Txt_address)
    TextView mTxtAddress;
    @BindView(R.id.Txt_logistics)
    TextView mTxtLogistics;
    @BindView(R.id.Txt_hairmodels)
    TextView mTxtHairmodels;
    @BindView(R.id.Txt_class_time)
    TextView mTxtClassTime;
    @BindView(R.id.Txt_andforth)
    TextView mTxtAndforth;
    @BindView(R.id.Txt_Todaypreferential)
    TextView mTxtTodaypreferential;
    @BindView(R.id.Txt_Holidays)
    TextView mTxtHolidays;
    @BindView(R.id.Txt_operations)
    TextView mTxtOperations;
    @BindView(R.id.Txt_storage)
    TextView mTxtStorage;
    @BindView(R.id.Txt_profile)
    TextView mTxtProfile;
    @BindView(R.id.Txt_other)
    TextView mTxtOther;
    @BindView(R.id.Txt_collect)
    TextView mTxtCollect;
    @BindView(R.id.Txt_call)
    TextView mTxtCall;
    /**
     * Handed to every boundControl call below; this class never reads it itself.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    /**
     * Company id from the "id" extra, used in the load, collect and notice URLs; it stays null
     * when the extra or the intent is missing.
     */
    private String id;
    /** The loaded company; null until the first answer, so the call button does nothing before. */
    private CompanyDetailsBean mCompanyDetailsBean;
    /**
     * Adapters for the four grids, as returned by boundControl; setImgData notifies each one after
     * refilling its list.
     */
    CommonAdapter<String> commonAdapter_list;
    CommonAdapter<String> commonAdapter_list1;
    CommonAdapter<String> commonAdapter_list2;
    CommonAdapter<String> commonAdapter_list3;
    /**
     * Image paths for each grid. initView binds these same objects, so they are cleared and
     * refilled, never replaced.
     */
    ArrayList<String> outside_photoslist;
    ArrayList<String> inside_photoslist;
    ArrayList<String> storage_photoslist;
    ArrayList<String> car_photoslist;
    RyItem<String> ryItem;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_companydetailstwo;
    }

    @Override
    protected void initView() {
        setTitle("公司详情");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        // Registered before any call, so onCallStateChanged receives state changes once the prompt
        // starts the listener.
        mCallingStateListener.setOnCallStateChangedListener(this);
        outside_photoslist = new ArrayList<>();
        inside_photoslist = new ArrayList<>();
        storage_photoslist = new ArrayList<>();
        car_photoslist = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // Each grid gets its own list and a type argument, three columns, vertical layout and
        // item_companydetails cells; the lists stay empty until the load answers.
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, outside_photoslist, mRcvRecycwap, this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL);
        commonAdapter_list1 = ryItem.boundControl(arrayClick, commonAdapter_list1, 2, inside_photoslist, mRcvRecycwap1, this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL);
        commonAdapter_list2 = ryItem.boundControl(arrayClick, commonAdapter_list2, 3, storage_photoslist, mRcvRecycwap2, this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL);
        commonAdapter_list3 = ryItem.boundControl(arrayClick, commonAdapter_list3, 3, car_photoslist, mRcvRecycwap3, this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL);
        // Requested last, after the lists and adapters exist, because success writes into them.
        get_companies();
    }

    /**
     * 公司详情（同时计一次浏览）
     */
    private void get_companies() {
        // Asks for the company with its extension and galleries in one GET; diffType 0 makes
        // reType return get and makes success fill the screen.
        Url = "companies/" + id + "?include=company_ext,company_galleries";
        diffType = 0;
        presenter.request();
    }

    @OnClick({R.id.Txt_collect, R.id.Txt_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Txt_collect:
                //收藏
                Url = "collections";
                diffType = 1;
                // The id goes into the inherited hashMap as the body of the collect POST.
                hashMap.put("company_id", id);
                presenter.request();
                break;
            case R.id.Txt_call:
                //拨打
                if (mCompanyDetailsBean != null) {
                    // The listener starts only once a number is dialled from the prompt, so the
                    // notice follows a call to this company.
                    PW_Prompt.getPW_prompt().setSend_notify(new PW_Prompt.send_notify() {
                        @Override
                        public void call(String number) {
                            mCallingStateListener.startListener();
                        }
                    });
                    // The prompt is anchored to the call button and given the telephone list from
                    // the last load.
                    PW_Prompt.getPW_prompt().PwItmeCall(mTxtCall, mCompanyDetailsBean.getTel());
                }
                break;
        }
    }

    @Override
    public String reType() {
        // Any diffType other than 0 gives post.
        return diffType == 0 ? "get" : "post";
    }

    @Override
    public Class classType() {
        return CompanyDetailsBean.class;
    }

    @Override
    public void success(CompanyDetailsBean data) {
        // The branch follows diffType as set by the most recent request.
        super.success(data);
        if (diffType == 0) {
            // Kept so the call button can read the telephone numbers.
            mCompanyDetailsBean = data;
            setSuccess(data);
            setImgData(data);
        } else if (diffType == 1) {
            Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
            // The collection lists and the home page reload on this event.
            EventBus.getDefault().post(new BaseEventBen("CompanyDetailsTwo_Activity"));
        } else if (diffType == 2) {
            Toast.makeText(this, "短信发送成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fail(CompanyDetailsBean data) {
        super.fail(data);
        // The failure body carries the server's message.
        Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error(String message) {
        super.error(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 表头设置数据
     *
     * @param data
     */
    private void setSuccess(CompanyDetailsBean data) {
        mTxtCompanyname.setText("公司简称：" + data.getShort_name());
        mTxtCompanynameone.setText("公司名称：" + data.getFull_name());
        mTxtCompanynametwo.setText("公司名称：" + data.getFull_name_alias());
        // Joins the non-empty numbers one per line: ["123","456"] gives "123\n456".
        String telephones = "";
        for (int i = 0; i < data.getTel().size(); i++) {
            if (i == 0 && !ObjectUtils.isEmpty(data.getTel().get(i))) {
                telephones = data.getTel().get(i);
            } else {
                if (!ObjectUtils.isEmpty(data.getTel().get(i)))
                    telephones = telephones + "\n" + data.getTel().get(i);
            }
        }
        mTxtTelephone.setText(telephones);
        // An entry is shown only when it has both a phone and a contact, as phone, three spaces,
        // contact, one per line: ("139","A") and ("138","") give "139   A".
        String phone_numbers = "";
        for (int i = 0; i < data.getPhones().size(); i++) {
            if (i == 0 && !ObjectUtils.isEmpty(data.getPhones().get(i).getPhone()) && !ObjectUtils.isEmpty(data.getPhones().get(i).getContact())) {
                phone_numbers = data.getPhones().get(i).getPhone() + "   " + data.getPhones().get(i).getContact();
            } else {
                if (!ObjectUtils.isEmpty(data.getPhones().get(i).getPhone()) && !ObjectUtils.isEmpty(data.getPhones().get(i).getContact()))
                    phone_numbers = phone_numbers + "\n" + data.getPhones().get(i).getPhone() + "   " + data.getPhones().get(i).getContact();
            }
        }
        mTxtPhoneNumber.setText(phone_numbers);
        mTxtAddress.setText(data.getFull_address());
        // The first park starts the text and each later one follows on a new line: ["A","B"] gives
        // "A\nB".
        String logistics = "";
        for (int i = 0; i < data.getLogistics_park().size(); i++) {
            if (ObjectUtils.isEmpty(logistics)) {
                logistics = data.getLogistics_park().get(i);
            } else {
                logistics = logistics + "\n" + data.getLogistics_park().get(i);
            }
        }
        mTxtLogistics.setText(logistics);
        mTxtHairmodels.setText("主发车型：" + data.getCar_type());
        mTxtClassTime.setText("卡班时间：" + data.getCombine_time());
        mTxtAndforth.setText("往返路线：" + data.getForth_back_line());
        mTxtTodaypreferential.setText("今日优惠：" + data.getToday_discounts());
        mTxtHolidays.setText("节 假 日：" + data.getHolidays());
        mTxtOperations.setText("经营年限：" + data.getBusiness_years());
        mTxtStorage.setText("仓库面积：" + data.getStorage_area());
        mTxtOther.setText(data.getOthers());
        mTxtProfile.setText(data.getIntroduce());
    }

    /**
     * rcv设置数据
     *
     * @param data
     */
    private void setImgData(CompanyDetailsBean data) {
        // Each grid is cleared first so a reload does not append to old paths; only each image's
        // path is kept, and bind loads it later.
        outside_photoslist.clear();
        for (int j = 0; j < data.getCompany_galleries().getOutside_photos().size(); j++) {
            outside_photoslist.add(data.getCompany_galleries().getOutside_photos().get(j).getPath());
        }
        commonAdapter_list.notifyDataSetChanged();
        inside_photoslist.clear();
        for (int j = 0; j < data.getCompany_galleries().getInside_photos().size(); j++) {
            inside_photoslist.add(data.getCompany_galleries().getInside_photos().get(j).getPath());
        }
        commonAdapter_list1.notifyDataSetChanged();
        storage_photoslist.clear();
        for (int j = 0; j < data.getCompany_galleries().getStorage_photos().size(); j++) {
            storage_photoslist.add(data.getCompany_galleries().getStorage_photos().get(j).getPath());
        }
        commonAdapter_list2.notifyDataSetChanged();
        car_photoslist.clear();
        for (int j = 0; j < data.getCompany_galleries().getCar_photos().size(); j++) {
            car_photoslist.add(data.getCompany_galleries().getCar_photos().get(j).getPath());
        }
        commonAdapter_list3.notifyDataSetChanged();
    }

    /**
     * Draws a view that is not on screen into a bitmap of its wrapped size (e.g. a map marker).
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED with size 0 lets the view take its wrapped size; layout must run before draw
        // so the children have positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 keeps transparency; a view that measures 0 wide or 0 high makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Each gallery item shows the image at the path string stored in the list.
     */
    @Override
    public void bind(String object, ViewHolder holder, int position, int type) {
        // setImageResource receives the path string here, not a resource id.
        holder.setImageResource(R.id.Img_content, object);
    }

    /**
     * Grid cells ignore clicks, long clicks and follow changes.
     */
    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {

    }

    /**
     * 拨打手机后的回调: off-hook sends the notice with the stored phone, once: the
     * listener stops as it goes out.
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Only off-hook acts; ringing and idle are ignored.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            // Stopped first, so later state changes during the same call do not send the notice
            // again.
            mCallingStateListener.stopListener();
            Url = id + "/send_notify";
            diffType = 2;
            // The phone saved at login by LogIn_Activity, or an empty string when nobody has
            // logged in.
            hashMap.put("phone", SharedUtil.getString("phone", ""));
            presenter.request();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the listener in case the call never reached off-hook, so it does not outlive the
        // screen.
        super.onDestroy();
        if (mCallingStateListener != null) {
            mCallingStateListener.stopListener();
        }
    }
}
