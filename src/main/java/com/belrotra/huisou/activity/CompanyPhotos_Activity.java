/*
 * Lets a company edit its logo and four photo galleries and submit them with an optional
 * activation code. initView gives each gallery a list that ends in a null add cell, then loads
 * what the company already has. Tapping the add cell or the logo records the target in mPickType
 * and opens the cropping picker. onActivityResult uploads the cropped file, and success either
 * inserts the returned image before the add cell or keeps its id as the logo. Submit gathers every
 * gallery's ids into a JSON body and saves it; diffType, set before each request, tells success
 * which answer it is handling.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.CompanyPhotosBean;
import com.belrotra.huisou.tools.Imag_Prompt;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logo and the four galleries (exterior, interior, warehouse, vehicle) of the company in the
 * "company_id" extra. Each picked image is uploaded at once (POST images); submit saves the image
 * ids to the company (PATCH companies/{id}), posts BaseEventBen("CompanyPhotos_Activity") and
 * closes.
 */
public class CompanyPhotos_Activity extends AppActivity<CompanyPhotosBean, Nullable> implements RyItem.BindAdapter<CompanyPhotosBean.ImageBean> {

    @BindView(R.id.Rv_exterior)
    RecyclerView mRvExterior;
    @BindView(R.id.Ll_exterior)
    LinearLayout mLlExterior;
    @BindView(R.id.Rv_interior)
    RecyclerView mRvInterior;
    @BindView(R.id.Ll_interior)
    LinearLayout mLlInterior;
    @BindView(R.id.Rv_warehouse)
    RecyclerView mRvWarehouse;
    @BindView(R.id.Ll_warehouse)
    LinearLayout mLlWarehouse;
    @BindView(R.id.Rv_vehicle)
    RecyclerView mRvVehicle;
    @BindView(R.id.Ll_vehicle)
    LinearLayout mLlVehicle;
    @BindView(R.id.Edt_companycode)
    EditText mEdtCompanycode;
    @BindView(R.id.img_addLog)
    ImageView mImgAddLog;

    /**
     * The gallery keys of the company, in the order of the four lists; also the upload's type.
     */
    private static final String[] GALLERIES = {"outside_photos", "inside_photos", "storage_photos", "car_photos"};
    /**
     * From the "company_id" extra; used in the load and save URLs.
     */
    private String company_id;
    /**
     * Each gallery's images; the last entry is always null, the cell that adds an image.
     */
    private final ArrayList<ArrayList<CompanyPhotosBean.ImageBean>> photos = new ArrayList<>();
    /**
     * One adapter per gallery, in the same order as photos and GALLERIES.
     */
    private final ArrayList<CommonAdapter<CompanyPhotosBean.ImageBean>> adapters = new ArrayList<>();
    RyItem<CompanyPhotosBean.ImageBean> ryItem;
    /**
     * What the picked image is for: -1 the logo, else the gallery's index.
     */
    private int mPickType;
    /**
     * 0 keeps the company's logo.
     */
    private int logo_image_id;
    private String picturePath;
    /**
     * Passed to the picker and replaced by each result; only its first entry is uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_companyphotos;
    }

    @Override
    protected void initView() {
        setTitle("公司照片");
        if (getIntent() != null) {
            company_id = getIntent().getStringExtra("company_id");
        }
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        RecyclerView[] recyclerViews = {mRvExterior, mRvInterior, mRvWarehouse, mRvVehicle};
        for (int i = 0; i < recyclerViews.length; i++) {
            ArrayList<CompanyPhotosBean.ImageBean> list = new ArrayList<>();
            // The add cell; every later change keeps it as the last entry.
            list.add(null);
            photos.add(list);
            // The list type is the gallery's index.
            adapters.add(ryItem.boundControl(null, null, i, list, recyclerViews[i], this, false, R.layout.item_companydetails, 3, RecyclerView.VERTICAL));
        }
        // diffType 0 loads the logo and galleries the company has.
        Url = "companies/" + company_id + "?include=company_galleries";
        diffType = 0;
        presenter.request();
    }

    @OnClick({R.id.img_addLog, R.id.Txt_add_information, R.id.Txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_addLog:
                mPickType = -1;
                Imag_Prompt.getImagPrompt().ImageenableCropSwitchersquare(this, selectList);
                break;
            case R.id.Txt_add_information://回到公司信息
                finish();
                break;
            case R.id.Txt_submit:
                // A fresh body on each submit, so nothing from an earlier submit is carried over.
                jsonObject = new JSONObject();
                try {
                    for (int i = 0; i < GALLERIES.length; i++) {
                        JSONArray ids = new JSONArray();
                        // Example: a gallery holding image id 5, an image with id 0 and path p,
                        // and the add cell gives [5,"p"]; the null cell is skipped.
                        for (CompanyPhotosBean.ImageBean image : photos.get(i)) {
                            // A photo the company already had may come without an id: its path is kept.
                            if (image != null) {
                                ids.put(image.getId() != 0 ? image.getId() : image.getPath());
                            }
                        }
                        jsonObject.put(GALLERIES[i], ids);
                    }
                    // The logo is sent only after a new one was uploaded.
                    if (logo_image_id != 0) {
                        jsonObject.put("logo_image_id", logo_image_id);
                    }
                    if (!ObjectUtils.isEmpty(mEdtCompanycode.getText().toString().trim())) {
                        jsonObject.put("active_code", mEdtCompanycode.getText().toString().trim());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Url = "companies/" + company_id;
                diffType = 2;
                // The PATCH targets the company itself and carries the four arrays plus the
                // optional logo id and code.
                presenter.jsonrequest();
                break;
        }
    }

    /**
     * 0 loads the company (GET), 1 uploads an image (requestFile), 2 saves (jsonpatch).
     */
    @Override
    public String reType() {
        if (diffType == 1) {
            return "post";
        } else if (diffType == 2) {
            return "jsonpatch";
        }
        return "get";
    }

    @Override
    public Class classType() {
        return CompanyPhotosBean.class;
    }

    @Override
    public String getFile() {
        // The cropped file chosen in onActivityResult just before requestFile.
        return picturePath;
    }

    @Override
    public String getKey() {
        // Name of the form field for the uploaded file.
        return "image";
    }

    @Override
    public void success(CompanyPhotosBean bean) {
        super.success(bean);
        if (diffType == 0) {
            if (!ObjectUtils.isEmpty(bean.getLogo())) {
                Imag_Prompt.getImagPrompt().glideIv(this, bean.getLogo(), mImgAddLog);
            }
            if (bean.getCompany_galleries() != null) {
                setGallery(0, bean.getCompany_galleries().getOutside_photos());
                setGallery(1, bean.getCompany_galleries().getInside_photos());
                setGallery(2, bean.getCompany_galleries().getStorage_photos());
                setGallery(3, bean.getCompany_galleries().getCar_photos());
            }
        } else if (diffType == 1) {
            // The uploaded image: the logo's id is kept for the save, a gallery image goes in
            // before the add cell.
            if (mPickType == -1) {
                logo_image_id = bean.getId();
                Imag_Prompt.getImagPrompt().glideIv(this, bean.getPath(), mImgAddLog);
            } else {
                ArrayList<CompanyPhotosBean.ImageBean> list = photos.get(mPickType);
                // Inserting at size minus one keeps the add cell last: [a, null] becomes [a, new,
                // null].
                list.add(list.size() - 1, new CompanyPhotosBean.ImageBean(bean.getId(), bean.getPath()));
                adapters.get(mPickType).notifyDataSetChanged();
            }
        } else if (diffType == 2) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new BaseEventBen("CompanyPhotos_Activity"));
            finish();
        }
    }

    private void setGallery(int type, List<CompanyPhotosBean.ImageBean> images) {
        // When the answer has no such gallery, the list stays as it was, add cell included.
        if (images == null) {
            return;
        }
        ArrayList<CompanyPhotosBean.ImageBean> list = photos.get(type);
        list.clear();
        list.addAll(images);
        // The add cell is appended again after the server's images.
        list.add(null);
        adapters.get(type).notifyDataSetChanged();
    }

    @Override
    public void fail(CompanyPhotosBean bean) {
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bind(CompanyPhotosBean.ImageBean image, ViewHolder holder, int position, int type) {
        // The null add cell shows the platform's plus icon.
        if (image == null) {
            holder.setImageResource(R.id.Img_content, android.R.drawable.ic_input_add);
        } else {
            holder.setImageResource(R.id.Img_content, image.getPath());
        }
    }

    /**
     * The add cell opens the picker for its gallery.
     */
    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        // type is the gallery index passed to boundControl in initView, so it selects the matching
        // list.
        if (photos.get(type).get(position) == null) {
            mPickType = type;
            Imag_Prompt.getImagPrompt().ImageenableCropSwitchersquare(this, selectList);
        }
    }

    /**
     * A long press takes the image out of its gallery (saved with the next submit).
     */
    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {
        // The add cell is never removed, so each list keeps its final null.
        if (photos.get(type).get(position) != null) {
            photos.get(type).remove(position);
            adapters.get(type).notifyDataSetChanged();
        }
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Only a confirmed pick from the picker's request goes on; a cancel leaves everything
            // as it was.
            selectList = PictureSelector.obtainMultipleResult(data);
            // The picker crops, so the cut path is the file to upload.
            picturePath = selectList.get(0).getCutPath();
            Url = "images";
            diffType = 1;
            // The upload's type is "logo" or the gallery key at mPickType; for example, 2 gives
            // storage_photos.
            hashMap.put("type", mPickType == -1 ? "logo" : GALLERIES[mPickType]);
            presenter.requestFile();
        }
    }
}
