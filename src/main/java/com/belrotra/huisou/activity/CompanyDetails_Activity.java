/*
 * Shows one company's details screen. initView reads company_id from the launching intent, builds
 * the request URL and calls presenter.request, then binds four photo grids to lists that start
 * empty. When success delivers a CompanyDetailsBean, setSuccess fills the header text views and
 * setImgData appends gallery paths to those same lists and refreshes their adapters. setLocation
 * then centres a map that takes no gestures on the company's coordinate and adds one marker
 * labelled with its address. The map view's lifecycle is forwarded from the activity callbacks,
 * and an EventBus subscription closes the screen when an event typed "CompanyPhotos_Activity"
 * arrives.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.CompanyDetailsBean;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own item binder for the four photo grids, so bind below renders the cells of every
 * grid.
 */
public class CompanyDetails_Activity extends AppActivity<CompanyDetailsBean, Nullable> implements RyItem.BindAdapter<String> {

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
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    private String company_id;
    private UiSettings mUiSettings;
    TextureMapView mMap;
    AMap aMap;
    private static MarkerOptions markerOptions;
    /**
     * Set on the first addmark call; while it is non-null, later calls add no further marker.
     */
    private Marker marker;
    CommonAdapter<String> commonAdapter_list;
    CommonAdapter<String> commonAdapter_list1;
    CommonAdapter<String> commonAdapter_list2;
    CommonAdapter<String> commonAdapter_list3;
    /**
     * The four photo lists are created in initData, handed to boundControl, then filled in place
     * by setImgData, so each must stay the same instance for its adapter to see new items.
     */
    ArrayList<String> outside_photoslist;
    ArrayList<String> inside_photoslist;
    ArrayList<String> storage_photoslist;
    ArrayList<String> car_photoslist;
    /**
     * Text for the marker label; setLocation assigns it before addmark reads it.
     */
    private String full_address;
    RyItem<String> ryItem;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_companydetails;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TextureMapView must receive onCreate with the saved state before getMap is used;
        // onResume, onPause, onSaveInstanceState and onDestroy below forward the rest of its
        // lifecycle the same way.
        mMap = findViewById(R.id.map);
        //必须执行
        mMap.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMap.getMap();
            // Pan, zoom, tilt and rotate are all switched off, so the map only shows the position
            // set later by moveMapCamera.
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setZoomControlsEnabled(false);//隐藏放大缩小按钮
            mUiSettings.setScrollGesturesEnabled(false);//禁止滑动
            mUiSettings.setZoomGesturesEnabled(false);//禁止缩放
            mUiSettings.setTiltGesturesEnabled(false);//禁止倾斜
            mUiSettings.setRotateGesturesEnabled(false);//禁止旋转
        }
    }

    @Override
    protected void initView() {
        setTitle("公司详情");
        // Registered here and unregistered in onDestroy; the event handler below depends on this
        // registration.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            company_id = getIntent().getStringExtra("company_id");
        }
        // initData must run before the boundControl calls because it creates the lists they
        // receive; assigning new lists afterwards would leave the adapters holding the old ones.
        initData();

        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // Each grid gets the same cell layout, 3 and vertical orientation; the returned adapter is
        // kept so setImgData can call notifyDataSetChanged on it.
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, outside_photoslist, mRcvRecycwap, this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL);
        commonAdapter_list1 = ryItem.boundControl(arrayClick, commonAdapter_list1, 2, inside_photoslist, mRcvRecycwap1, this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL);
        commonAdapter_list2 = ryItem.boundControl(arrayClick, commonAdapter_list2, 3, storage_photoslist, mRcvRecycwap2, this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL);
        commonAdapter_list3 = ryItem.boundControl(arrayClick, commonAdapter_list3, 3, car_photoslist, mRcvRecycwap3, this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL);
    }

    private void initData() {
        outside_photoslist = new ArrayList<>();
        inside_photoslist = new ArrayList<>();
        storage_photoslist = new ArrayList<>();
        car_photoslist = new ArrayList<>();
        // For example, company_id 42 gives "companies/42?include=company_ext,company_galleries",
        // which asks for the extension and gallery data that setSuccess and setImgData read.
        Url = "companies/" + company_id + "?include=company_ext,company_galleries";
        diffType = 0;
        presenter.request();
    }

    @Override
    public String reType() {
        // Request method reported to the base class.
        return "get";
    }

    @Override
    public Class classType() {
        // Response type reported to the base class, matching the CompanyDetailsBean passed to
        // success and fail.
        return CompanyDetailsBean.class;
    }

    @Override
    public void bind(String object, ViewHolder holder, int position, int type) {
        holder.setImageResource(R.id.Img_content, object);
    }



    @Override
    public void fail(CompanyDetailsBean data) {
        super.fail(data);
        Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(CompanyDetailsBean data) {
        super.success(data);
        // setLocation stores full_address before it reaches addmark, so the marker label is built
        // from this response.
        setSuccess(data);
        setImgData(data);
        setLocation(data);
    }

    /**
     * Grid cells have no follow, click or long-click handling; these three callbacks are left
     * empty.
     */
    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {

    }

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindItemLongClick(View v, ViewHolder holder, int position, int type) {

    }

    @OnClick(R.id.Txt_compile)
    public void onViewClicked() {
        // Opens StationInformation_Activity and passes on the same company_id.
        Intent intent = new Intent(CompanyDetails_Activity.this, StationInformation_Activity.class);
        intent.putExtra("company_id", company_id);
        Jumstart(intent);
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
        // Joins the non-empty landline entries with newlines; for example ["a", "", "b"] gives "a"
        // at i=0, skips i=1, then "a\nb" at i=2.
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
        String phone_numbers = "";
        // Each kept line is the phone, three spaces, then the contact, and an entry missing either
        // part is dropped; phone 123 with contact X plus phone 456 with no contact gives "123
        // X".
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
        String logistics = "";
        // A newline is added only once the accumulated text is non-empty, so an empty first park
        // name leaves no blank first line.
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
        // Each gallery section appends its photo paths to the list its grid already holds and
        // refreshes that adapter; an empty section leaves its grid untouched.
        if (data.getCompany_galleries().getOutside_photos().size() != 0) {
            for (int j = 0; j < data.getCompany_galleries().getOutside_photos().size(); j++) {
                outside_photoslist.add(data.getCompany_galleries().getOutside_photos().get(j).getPath());
            }
            commonAdapter_list.notifyDataSetChanged();
        }
        if (data.getCompany_galleries().getInside_photos().size() != 0) {
            for (int j = 0; j < data.getCompany_galleries().getInside_photos().size(); j++) {
                inside_photoslist.add(data.getCompany_galleries().getInside_photos().get(j).getPath());
            }
            commonAdapter_list1.notifyDataSetChanged();
        }
        if (data.getCompany_galleries().getStorage_photos().size() != 0) {
            for (int j = 0; j < data.getCompany_galleries().getStorage_photos().size(); j++) {
                storage_photoslist.add(data.getCompany_galleries().getStorage_photos().get(j).getPath());
            }
            commonAdapter_list2.notifyDataSetChanged();
        }
        if (data.getCompany_galleries().getCar_photos().size() != 0) {
            for (int j = 0; j < data.getCompany_galleries().getCar_photos().size(); j++) {
                car_photoslist.add(data.getCompany_galleries().getCar_photos().get(j).getPath());
            }
            commonAdapter_list3.notifyDataSetChanged();
        }
    }

    private void setLocation(CompanyDetailsBean data) {
        // A blank or whitespace-only coordinate skips the map update; otherwise the text before
        // the last comma becomes latitude and the rest longitude, so "30.25,120.16" gives 30.25
        // and 120.16.
        if (!StringUtils.isSpace(data.getCoordinate())) {
        full_address=data.getFull_address();
            moveMapCamera(Double.parseDouble(data.getCoordinate().substring(0, data.getCoordinate().lastIndexOf(","))), Double.parseDouble(data.getCoordinate().substring(data.getCoordinate().lastIndexOf(",") + 1)));
        }
    }

    /**
     * 地图渲染
     *
     * @param latitude
     * @param longitude
     */
    private void moveMapCamera(double latitude, double longitude) {
        // Position and zoom level 14 are applied together in one camera update.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
        addmark(latitude, longitude);
    }

    /**
     * marker设置
     *
     * @param latitude
     * @param longitude
     */
    private void addmark(double latitude, double longitude) {
        // Only the first call builds a marker; its icon is the display layout with full_address in
        // inforwindow_text, turned into a bitmap by
        // CompanyDetailsTwo_Activity.convertViewToBitmap.
        if (marker == null) {
            View view = View.inflate(this, R.layout.display, null);
            TextView inforwindow_text = view.findViewById(R.id.inforwindow_text);
            inforwindow_text.setText(full_address);
            Bitmap bitmap = CompanyDetailsTwo_Activity.convertViewToBitmap(view);
            markerOptions = new MarkerOptions()
                    .position(new LatLng(latitude, longitude))//加载经纬度
                    .draggable(true)//设置可拖动
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            marker = aMap.addMarker(markerOptions);//添加marker
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the map view and removes the EventBus registration made in initView.
        mMap.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen eventBen) {
        // ThreadMode.MAIN delivers the event on the UI thread, where finish runs; events of any
        // other type are ignored.
        if ("CompanyPhotos_Activity".equals(eventBen.type)) {
            finish();
        }
    }
}
