/*
 * Builds a form for creating or editing a freight line, sends it as JSON, and first loads the
 * keyword list from the server. initView makes the input lists, fills the five sections with rows
 * (blank for a new line, or filled from the passed-in MyLineBean when "type" is 1), then starts a
 * GET. Each setEdt method adds one row and its EditTexts to parallel lists, counted by the
 * childXCount fields. On submit, the matching set methods read the rows back into JSON arrays.
 * diffType tells reType and success which request is running.
 */
package com.belrotra.huisou.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belrotra.huisou.R;
import com.belrotra.huisou.base.BaseTradePickerActivity;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.model.LineInformationBean;
import com.belrotra.huisou.model.MyLineBean;
import com.belrotra.huisou.tools.HighRecount;
import com.belrotra.huisou.tools.PW_Prompt;
import com.belrotra.network.SharedUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:线路信息的界面
 **/
public class LineInformation_Activity extends BaseTradePickerActivity<LineInformationBean, Nullable> {
    @BindView(R.id.Ll_Line)
    LinearLayout mLlLine;
    @BindView(R.id.Ll_Circuit_description)
    LinearLayout mLlCircuitDescription;
    @BindView(R.id.Ll_direct_aging)
    LinearLayout mLlDirectAging;
    @BindView(R.id.Ll_shipping_charge)
    LinearLayout mLlShippingCharge;
    @BindView(R.id.LL_increase_transfer)
    LinearLayout mLLIncreaseTransfer;
    @BindView(R.id.Txt_keyword)
    TextView mTxtKeyword;
    @BindView(R.id.Edt_company_number)
    EditText mEdtCompanyNumber;

    /**
     * Each child count equals the size of its section's lists, so each add(childCount, ...)
     * appends at the end and index i finds the same row in every list of that section.
     */
    private int childOneCount = 0;//循环添加进去的行数
    private int childTwoCount = 0;//循环添加进去的行数
    private int childThreeCount = 0;//循环添加进去的行数
    private int childFourCount = 0;//循环添加进去的行数
    private int childFiveCount = 0;//循环添加进去的行数
    /**
     * Parallel lists: for one index, the from, to-one and to-two entries belong to the same
     * direct-route row, and the deadweight and shaped price entries belong to the same charge row.
     */
    private ArrayList<EditText> mLineinformationfrom, mLineinformationtoone, mLineinformationtotwo, mLind, mLimitation, mDeadweightPrice, mshapedPrice;//布局中的View
    private ArrayList<EditText> mShipmentName, mShipmentCircuit, mShipmentAging;//布局中的View
    /**
     * 0 means create, which needs company_id; 1 means edit, which needs id and the bean from the
     * intent.
     */
    private int mType;//是否是编辑页面
    private String company_id;//保存公司的ID
    private MyLineBean.DataBeanX mDataBeanX;//绑定数据行
    /**
     * Stays 0 until a keyword is chosen or loaded in setData; submit leaves keyword_id out while
     * it is 0.
     */
    private int keyword_id;//关键词id
    private int id; //专线id


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lineinformation;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.line_information));
        //防止点击输入框被键盘挡住
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        HighRecount.assistActivity(findViewById(android.R.id.content));
        // The lists must exist before addinview, because every setEdt call adds to them.
        mLineinformationfrom = new ArrayList<>();
        mLineinformationtoone = new ArrayList<>();
        mLineinformationtotwo = new ArrayList<>();
        mLind = new ArrayList<>();
        mLimitation = new ArrayList<>();
        mDeadweightPrice = new ArrayList<>();
        mshapedPrice = new ArrayList<>();
        mShipmentName = new ArrayList<>();
        mShipmentCircuit = new ArrayList<>();
        mShipmentAging = new ArrayList<>();
        initOptionPicker1();
        addinview();
        // Url and diffType are set before request(), so reType returns "get" and success passes
        // the reply to setKeywords.
        Url = "keywords";
        diffType = 0;
        presenter.request();
    }

    /**
     * 添加布局进去
     */
    private void addinview() {
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
            // Create mode starts each section with one blank row. Edit mode lets setData add as
            // many rows as the bean holds.
            if (mType == 0) {
                company_id = getIntent().getStringExtra("company_id");
                setEdtOne();
                setEdtTwo();
                setEdtThree();
                setEdtFour();
                setEdtFive();
            } else if (mType == 1) {//1是编辑
                id = getIntent().getIntExtra("id", 0);
                mDataBeanX = (MyLineBean.DataBeanX) getIntent().getSerializableExtra("Data");
                setData(mDataBeanX);
            }
        }
        // Both prompt callbacks close the screen. The prompt is shown only after a save succeeds,
        // so dismissing it either way leaves the form.
        PW_Prompt.getPW_prompt().setSend_notify(new PW_Prompt.send_notify() {
            @Override
            public void call(String name) {
                finish();
            }
        });
        PW_Prompt.getPW_prompt().setCancel(new PW_Prompt.cancel() {
            @Override
            public void cancel() {
                finish();
            }
        });
    }

    @OnClick({R.id.Img_LineAdd, R.id.Img_Circuit_description, R.id.Img_direct_aging, R.id.Img_shipping_charge, R.id.Ll_increase, R.id.Txt_keyword, R.id.Txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Img_LineAdd://添加一条直达路线
                setEdtOne();
                break;
            case R.id.Img_Circuit_description://添加一条路线说明
                setEdtTwo();
                break;
            case R.id.Img_direct_aging://添加一条直达时效
                setEdtThree();
                break;
            case R.id.Img_shipping_charge://添加一条运费
                setEdtFour();
                break;
            case R.id.Ll_increase://添加一条中转路线
                setEdtFive();
                break;
            case R.id.Txt_keyword://选择关键词
                // The picker result comes back through the callback. The text is shown and the id
                // is kept for the submit body.
                setOptionsOne("");
                SetDataOne(new setDataOne() {
                    @Override
                    public void setData(String content, int id) {
                        mTxtKeyword.setText(content);
                        keyword_id = id;
                    }
                });
                break;
            case R.id.Txt_submit://提交
                // A route needs row 0's origin and at least one row with a first destination.
                // Otherwise the toast shows and nothing is sent.
                if (StringUtils.isSpace(mLineinformationfrom.get(0).getText().toString().trim()) || setDirectRoute().length() < 1) {
                    Toast.makeText(this, "请输入直达路线", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only non-empty parts are added, so a section with every row blank is left out of
                // the body rather than sent as an empty array.
                jsonObject = new JSONObject();
                try {
                    if (mType == 0) {
                        jsonObject.put("company_id", company_id);
                    }
                    if (!ObjectUtils.isEmpty(mLineinformationfrom.get(0).getText().toString().trim())) {
                        jsonObject.put("from", mLineinformationfrom.get(0).getText().toString().trim());//出发地址
                    }
                    if (setDirectRoute().length() != 0) {
                        jsonObject.put("to", setDirectRoute());//直达路线
                    }
                    if (setLineDescription().length() != 0) {
                        jsonObject.put("description", setLineDescription());//路线说明
                    }
                    if (setLimitation().length() != 0) {
                        jsonObject.put("aging", setLimitation());//直达时效
                    }
                    if (setshipping().length() != 0) {
                        jsonObject.put("price", setshipping());//运费
                    }
                    if (keyword_id != 0) {
                        jsonObject.put("keyword_id", keyword_id);//关键词
                    }
                    if (setTransitRoute().length() != 0) {
                        jsonObject.put("transfer_lines", setTransitRoute());//增值服务
                    }
                    if (!ObjectUtils.isEmpty(mEdtCompanyNumber.getText().toString().trim())) {
                        jsonObject.put("active_code", mEdtCompanyNumber.getText().toString().trim());//专线码
                    }
                    Log.d("123456", "onViewClicked: " + jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same form posts to "exclusive" when creating and puts to "exclusive/" + id
                // when editing. diffType is set to match so that reType and success follow.
                if (0 == mType) {
                    Url = "exclusive";
                    diffType = 1;
                } else if (1 == mType) {
                    Url = "exclusive/" + id;
                    diffType = 2;
                }
                presenter.jsonrequest();
                break;
        }
    }

    /**
     * 线路信息的输入框
     * 直达路线
     */
    private void setEdtOne() {
        // The row is inflated with attachToRoot false and then added by hand, so the returned
        // LinearLayout is the row itself and its fields can be looked up in it.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_lineinformation, mLlLine, false);
        mLlLine.addView(layout);
        mLineinformationfrom.add(childOneCount, layout.findViewById(R.id.Edt_line));
        mLineinformationtoone.add(childOneCount, layout.findViewById(R.id.Edt_line1));
        mLineinformationtotwo.add(childOneCount, layout.findViewById(R.id.Edt_line2));
        //给不是同一次所点快捷添加的Edit不能输入 且设置为一样的值
        if (childOneCount != 0) {
            mLineinformationfrom.get(childOneCount).setText(mLineinformationfrom.get(0).getText().toString().trim());
            mLineinformationfrom.get(childOneCount).setEnabled(false);
        }
        childOneCount++;
    }

    /**
     * 设置直达路线
     *
     * @return 直达路线
     */
    private JSONArray setDirectRoute() {
        // Each row with a first destination becomes an inner array, with the second destination
        // added only if present. For example, rows ("A",""), ("","B") and ("C","D") give
        // [["A"],["C","D"]]. The middle row is dropped because its first field is empty.
        JSONArray array = new JSONArray();
        for (int i = 0; i < childOneCount; i++) {
            if (!ObjectUtils.isEmpty(mLineinformationtoone.get(i).getText().toString().trim())) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(mLineinformationtoone.get(i).getText().toString().trim());
                if (!ObjectUtils.isEmpty(mLineinformationtotwo.get(i).getText().toString().trim())) {
                    jsonArray.put(mLineinformationtotwo.get(i).getText().toString().trim());
                }
                array.put(jsonArray);
            }
        }
        return array;
    }

    /**
     * 线路说明的输入框
     */
    private void setEdtTwo() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_circuit_description, mLlCircuitDescription, false);
        mLlCircuitDescription.addView(layout);
        mLind.add(childTwoCount, layout.findViewById(R.id.Edt_line));
        childTwoCount++;
    }

    /**
     * 设置路线说明
     */
    private JSONArray setLineDescription() {
        JSONArray array = new JSONArray();
        // Blank description rows are skipped, so rows "x", "" and "y" give ["x","y"].
        for (int i = 0; i < childTwoCount; i++) {
            if (!ObjectUtils.isEmpty(mLind.get(i).getText().toString().trim())) {
                array.put(mLind.get(i).getText().toString().trim());
            }
        }
        return array;
    }

    /**
     * 直达时效的输入框
     */
    private void setEdtThree() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_circuit_description, mLlDirectAging, false);
        mLlDirectAging.addView(layout);
        mLimitation.add(childThreeCount, layout.findViewById(R.id.Edt_line));
        // This section reuses the description row layout, so only the hint differs.
        mLimitation.get(childThreeCount).setHint(this.getString(R.string.please_direst));
        childThreeCount++;
    }

    /**
     * 设置直达时效
     */
    private JSONArray setLimitation() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < childThreeCount; i++) {
            if (!ObjectUtils.isEmpty(mLimitation.get(i).getText().toString().trim())) {
                array.put(mLimitation.get(i).getText().toString().trim());
            }
        }
        return array;
    }

    /**
     * 运费的输入框
     */
    private void setEdtFour() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_shipping_charge, mLlShippingCharge, false);
        mLlShippingCharge.addView(layout);
        mDeadweightPrice.add(childFourCount, layout.findViewById(R.id.Edt_line));
        mshapedPrice.add(childFourCount, layout.findViewById(R.id.Edt_line1));
        childFourCount++;
    }

    /**
     * 设置运费
     */
    private JSONArray setshipping() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < childFourCount; i++) {
            // A charge row counts only when both prices are filled. Rows "5"/"3" give
            // [[{"type":"重货","price":"5"},{"type":"泡货","price":"3"}]]. The deadweight value always
            // comes first, and setData relies on that order when reading index 0 and 1 back.
            if (!ObjectUtils.isEmpty(mDeadweightPrice.get(i).getText().toString().trim()) && !ObjectUtils.isEmpty(mshapedPrice.get(i).getText().toString().trim())) {
                JSONArray array2 = new JSONArray();
                JSONObject jsonObject0 = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject0.put("type", "重货");
                    jsonObject0.put("price", mDeadweightPrice.get(i).getText().toString().trim());
                    array2.put(jsonObject0);
                    jsonObject1.put("type", "泡货");
                    jsonObject1.put("price", mshapedPrice.get(i).getText().toString().trim());
                    array2.put(jsonObject1);
                    array.put(array2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }


    /**
     * 增值服务
     */
    private void setEdtFive() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_increase_transfer, mLLIncreaseTransfer, false);
        mLLIncreaseTransfer.addView(layout);
        mShipmentName.add(childFiveCount, layout.findViewById(R.id.Edt_line));
        mShipmentCircuit.add(childFiveCount, layout.findViewById(R.id.Edt_line1));
        mShipmentAging.add(childFiveCount, layout.findViewById(R.id.Edt_line2));
        childFiveCount++;
    }

    /**
     * 设置中转路线
     */
    private JSONArray setTransitRoute() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < childFiveCount; i++) {
            // Name and area are both needed for a transit row, while transfer_aging is optional.
            // For example, ("N","Z","") gives {"name":"N","area":"Z"}.
            if (!ObjectUtils.isEmpty(mShipmentName.get(i).getText().toString().trim()) && !ObjectUtils.isEmpty(mShipmentCircuit.get(i).getText().toString().trim())) {
                JSONObject jsonObject0 = new JSONObject();
                try {
                    jsonObject0.put("name", mShipmentName.get(i).getText().toString().trim());
                    jsonObject0.put("area", mShipmentCircuit.get(i).getText().toString().trim());
                    if (!ObjectUtils.isEmpty(mShipmentAging.get(i).getText().toString().trim())) {
                        jsonObject0.put("transfer_aging", mShipmentAging.get(i).getText().toString().trim());
                    }
                    array.put(jsonObject0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    /**
     * 返回请求方式
     */
    @Override
    public String reType() {
        // Any other diffType returns an empty string.
        if (diffType == 0) {
            return "get";
        } else if (diffType == 1) {
            return "jsonpost";
        } else if (diffType == 2) {
            return "jsonput";
        } else return "";
    }

    /**
     * 返回对应的JavaBean的class类型
     */
    @Override
    public Class classType() {
        return LineInformationBean.class;
    }

    /**
     * 请求成功后调用对应的成功方法
     * @param bean Bean
     */
    @Override
    public void success(LineInformationBean bean) {
        super.success(bean);
        // For diffType 0 the reply is the keyword list for the picker. For 1 or 2 the save is
        // done: a call prompt is shown using the stored ServicePhone, and a "LineInformation"
        // event is posted.
        if (diffType == 0) {
            Log.d("123456", "success: "+bean.getData().size());
            setKeywords(bean);
        } else if (diffType == 1 || diffType == 2) {
            PW_Prompt.getPW_prompt().PwPhoneCall(mLlDirectAging, false, "编辑专线成功,联系客服", SharedUtil.getString("ServicePhone", ""), "可加快审核,是否拨打?");
            EventBus.getDefault().post(new BaseEventBen("LineInformation"));
        }
    }

    /**
     * The shared prompt lets go of this screen's callbacks, which addinview set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PW_Prompt.getPW_prompt().setSend_notify(null);
        PW_Prompt.getPW_prompt().setCancel(null);
    }

    /**
     * 编辑状态下进入绑定数据
     * @param mDataBeanX
     */
    private void setData(MyLineBean.DataBeanX mDataBeanX) {
        // Each stored destination list makes a row. Entries 0 and 1 fill the two destination
        // fields, and any later entries are not shown. Rows after the first get the stored origin
        // here as well.
        for (int i = 0; i < mDataBeanX.getTo().size(); i++) {
            setEdtOne();
            mLineinformationfrom.get(i).setText(mDataBeanX.getFrom());
            for (int j = 0; j < mDataBeanX.getTo().get(i).getTo().size(); j++) {
                if (j == 0) {
                    mLineinformationtoone.get(i).setText(mDataBeanX.getTo().get(i).getTo().get(j));
                } else if (j == 1) {
                    mLineinformationtotwo.get(i).setText(mDataBeanX.getTo().get(i).getTo().get(j));
                }
            }
        }
        // For each of the remaining sections, an empty list still adds one blank row, so the user
        // can always type into every section.
        if (mDataBeanX.getDescription().size() != 0) {
            for (int i = 0; i < mDataBeanX.getDescription().size(); i++) {
                setEdtTwo();
                mLind.get(i).setText(mDataBeanX.getDescription().get(i));
            }
        } else {
            setEdtTwo();
        }
        if (mDataBeanX.getAging().size() != 0) {
            for (int i = 0; i < mDataBeanX.getAging().size(); i++) {
                setEdtThree();
                mLimitation.get(i).setText(mDataBeanX.getAging().get(i));
            }
        } else {
            setEdtThree();
        }
        if (mDataBeanX.getPrice().size() != 0) {
            for (int i = 0; i < mDataBeanX.getPrice().size(); i++) {
                setEdtFour();
                // Entry 0 of each price pair goes to the deadweight field and entry 1 to the
                // shaped field, in the same order setshipping writes them.
                mDeadweightPrice.get(i).setText(mDataBeanX.getPrice().get(i).get(0).getPrice() + "");
                mshapedPrice.get(i).setText(mDataBeanX.getPrice().get(i).get(1).getPrice() + "");
            }
        } else {
            setEdtFour();
        }
        if (mDataBeanX.getTransferLine().getData().size() != 0) {
            for (int i = 0; i < mDataBeanX.getTransferLine().getData().size(); i++) {
                setEdtFive();
                mShipmentName.get(i).setText(mDataBeanX.getTransferLine().getData().get(i).getName() + "");
                mShipmentCircuit.get(i).setText(mDataBeanX.getTransferLine().getData().get(i).getArea() + "");
                mShipmentAging.get(i).setText(mDataBeanX.getTransferLine().getData().get(i).getTransfer_aging() + "");
            }
        } else {
            setEdtFive();
        }
        // The stored keyword is restored, so editing without choosing again keeps the same
        // keyword_id in the submit body.
        mTxtKeyword.setText(mDataBeanX.getKeyword().getName());
        keyword_id = mDataBeanX.getKeyword().getId();
    }

}
