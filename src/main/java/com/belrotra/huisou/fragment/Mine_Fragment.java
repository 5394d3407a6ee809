/*
 * Shows the signed-in user's profile page: a header with avatar, name, verification text and
 * labels, two menu lists, and actions for logout, account cancellation and avatar upload. Every
 * server call goes through the base presenter and is steered by the shared Url and diffType
 * fields, which are set just before presenter.request(). reType() maps diffType to the HTTP
 * method, and success() or fail() branch on diffType when the reply arrives. Loading the view
 * fetches the user (diffType 0); that reply fills the header, rebuilds both lists and caches
 * fields in SharedUtil, then chains a platform request (diffType 4) that supplies the service
 * phone. Logout and cancellation use diffType 2 and end by posting IsLogin(false), while a picked
 * image is uploaded with diffType 1. Menu clicks read the verification state stored by the user
 * reply, so until it arrives they act on the field defaults.
 */
package com.belrotra.huisou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belrotra.huisou.R;
import com.belrotra.huisou.activity.BeCollected_Activity;
import com.belrotra.huisou.activity.Collect_Activity;
import com.belrotra.huisou.activity.CompanyDetails_Activity;
import com.belrotra.huisou.activity.LabesHtml_Activity;
import com.belrotra.huisou.activity.MemberCertification_Activity;
import com.belrotra.huisou.activity.MemberInformation_Activity;
import com.belrotra.huisou.activity.MyLine_Activity;
import com.belrotra.huisou.activity.MyProposal_Activity;
import com.belrotra.huisou.activity.OnThePlatform_Activity;
import com.belrotra.huisou.activity.StationInformation_Activity;
import com.belrotra.huisou.base.BaseFragment;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.eventmodel.IsLogin;
import com.belrotra.huisou.model.MineListModel;
import com.belrotra.huisou.model.UserBean;
import com.belrotra.huisou.tools.Imag_Prompt;
import com.belrotra.huisou.tools.PW_Prompt;
import com.belrotra.huisou.tools.RoundImageView;
import com.belrotra.huisou.util.Chart;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.adapter.CommonAdapter;
import com.belrotra.network.adapter.RyItem;
import com.belrotra.network.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the list callbacks for both menus. The Type argument in each callback is the number
 * given to boundControl in initView: 1 for the upper list and 2 for the lower one.
 */
public class Mine_Fragment extends BaseFragment<UserBean, Nullable> implements RyItem.BindAdapter<MineListModel> {

    @BindView(R.id.Img_head)
    RoundImageView mImgHead;
    @BindView(R.id.Txt_mycollect)
    TextView mTxtMycollect;
    @BindView(R.id.Txt_bycollect)
    TextView mTxtBycollect;

    @BindView(R.id.Rcv_recycwap)
    RecyclerView mRcvRecycwap;
    @BindView(R.id.Rcv_recycwaptwwo)
    RecyclerView mRcvRecycwaptwwo;
    @BindView(R.id.Txt_companyname)
    TextView mTxtCompanyname;
    @BindView(R.id.Txt_approveType)
    TextView mTxtApproveType;
    @BindView(R.id.Txt_approve)
    TextView mTxtApprove;
    @BindView(R.id.tv_label1)
    TextView mTvLabel1;
    @BindView(R.id.tv_label2)
    TextView mTvLabel2;
    @BindView(R.id.tv_label3)
    TextView mTvLabel3;
    @BindView(R.id.tv_label4)
    TextView mTvLabel4;
    @BindView(R.id.tv_label5)
    TextView mTvLabel5;
    @BindView(R.id.tv_label6)
    TextView mTvLabel6;
    @BindView(R.id.tv_label7)
    TextView mTvLabel7;
    @BindView(R.id.tv_label8)
    TextView mTvLabel8;

    @BindView(R.id.Ll_approveType)
    LinearLayout mLlApproveType;
    @BindView(R.id.Rl_bycollect)
    RelativeLayout mRlBycollect;

    private Unbinder unbind;
    /**
     * Passed to boundControl for the first and second list respectively; nothing else in this
     * class reads them.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    private ArrayList<Integer> arrayClickTwo = new ArrayList<>();
    RyItem<MineListModel> ryItem;
    /**
     * Backing rows of the two menus. setdata() refills them in place rather than replacing them,
     * then notifies both adapters.
     */
    ArrayList<MineListModel> arrayMe, arrayMeTwo;
    CommonAdapter<MineListModel> commonAdapter_list, commonAdapter_listtwo;
    /**
     * Compressed path of the picked image; getFile() returns it for the file upload.
     */
    private String picturePath;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set from the user reply. When it is null, empty or whitespace only, the in-station entry
     * opens the station page instead of the company page.
     */
    private String Company_id = "";
    /**
     * Service phone from the platform reply. It stays null until that reply arrives, and the phone
     * dialogs show it.
     */
    private String Phone;
    private int mType;
    private int mAuth_status = 0;//100审核中   101已审核
    private int mAuth_type = 0;// 100个人认证   101 企业认证   其他三方认证
    private int mIsRenZhen;//100 未认证  101  认证
    private int has_been_authenticated;
    private int purchase_platform_auth_count;
    /**
     * Last user reply, passed whole to the member information screen; it is null before the first
     * user reply.
     */
    private UserBean mUserBean;

    /**
     * Empty until the user reply sets it. While it equals "", the by-collected entry shows a toast
     * and the approve-type strip offers the service phone instead of the subscription length. A
     * null from the reply does not equal "", so it counts as set in these checks.
     */
    private String has_been_platform_authenticated_tips = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen before initView(), because initView hands the bound RecyclerViews to
        // boundControl.
        unbind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayMe = new ArrayList<>();
        arrayMeTwo = new ArrayList<>();
        EventBus.getDefault().register(this);
        // Both lists use the same row layout and a vertical orientation. They start empty and only
        // get rows once the user reply reaches setdata().
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, arrayMe, mRcvRecycwap, getActivity(), false, R.layout.item_minelist, 1, RecyclerView.VERTICAL);
        commonAdapter_listtwo = ryItem.boundControl(arrayClickTwo, commonAdapter_listtwo, 2, arrayMeTwo, mRcvRecycwaptwwo, getActivity(), false, R.layout.item_minelist, 1, RecyclerView.VERTICAL);

        // Must run after the adapters exist, because setdata() in the reply notifies them.
        get_user();
    }

    /**
     * Each request sets Url and diffType before presenter.request(). reType() reads diffType when
     * the call is made, and success or fail read it again when the reply comes back.
     */
    private void get_user() {
        Url = "user";
        diffType = 0;
        presenter.request();
    }


    /**
     * Logout sends a delete to the current authorization; both its success and its fail announce
     * IsLogin(false).
     */
    private void authorizationscurrent() {
        Url = "authorizations/current";
        diffType = 2;
        presenter.request();
    }

    /**
     * Account cancellation uses the same diffType 2 as logout, so it shares the same reply
     * handling.
     */
    private void logoff() {
        Url = "logoff";
        diffType = 2;
        presenter.request();
    }

    /**
     * After unbind the bound views are no longer usable, so replies that arrive later must not
     * touch them. Unregistering here pairs with the registration in initView, which runs with
     * each new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bind(MineListModel mineListModel, ViewHolder viewHolder, int position, int Type) {
        // Both branches fill the same row layout; they differ only in which list's size marks the
        // last row.
        if (Type == 1) {
            viewHolder.setImageResource(R.id.Img_ico, mineListModel.getImg());
            viewHolder.setText(R.id.Txt_title, mineListModel.getTitle());
            // Hides the divider under the last row of each list; a reused or moved row shows it again.
            if (position == arrayMe.size() - 1) {
                viewHolder.getView(R.id.mine_vie).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.mine_vie).setVisibility(View.VISIBLE);
            }
        } else if (Type == 2) {
            viewHolder.setImageResource(R.id.Img_ico, mineListModel.getImg());
            viewHolder.setText(R.id.Txt_title, mineListModel.getTitle());
            if (position == arrayMeTwo.size() - 1) {
                viewHolder.getView(R.id.mine_vie).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.mine_vie).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindItemClick(View v, ViewHolder vh, int position, int Type) {
        // Positions of list 1 follow the order of the rows built from Chart.mineimgone.
        if (Type == 1) {
            if (position == 0) {//个人信息
                Intent intent = new Intent(getActivity(), MemberInformation_Activity.class);
                intent.putExtra("User", mUserBean);
                Jumstart(intent);
            } else if (position == 1) {//认证
                // Status 101 opens the certification screen with type 1, and status 100 only shows
                // a toast. Any other value, including the default 0 before the user reply, opens
                // it with type 0.
                if (mAuth_status == 101) {//已认证
                    Intent intent = new Intent(getActivity(), MemberCertification_Activity.class);
                    intent.putExtra("type", 1);
                    Jumstart(intent);
                } else if (mAuth_status == 100) {///审核中
                    Toast.makeText(getActivity(), "信息审核中", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), MemberCertification_Activity.class);
                    intent.putExtra("type", 0);
                    Jumstart(intent);
                }
            } else if (position == 2) {//站内信息
                if (mAuth_status == 101) {//已认证
                    if (StringUtils.isSpace(Company_id)) {
                        Jumstart(StationInformation_Activity.class);
                    } else {
                        Intent intent = new Intent(getActivity(), CompanyDetails_Activity.class);
                        intent.putExtra("company_id", Company_id);
                        Jumstart(intent);
                    }
                } else {
                    Toast.makeText(getActivity(), "请先进行认证", Toast.LENGTH_SHORT).show();
                }
            } else if (position == 3) {
                if (mAuth_status == 101) {//已认证
                    // Company_id is passed even when blank, unlike the in-station entry above.
                    Intent intent = new Intent(getActivity(), MyLine_Activity.class);
                    intent.putExtra("company_id", Company_id);
                    Jumstart(intent);
                } else {
                    Toast.makeText(getActivity(), "请先进行认证", Toast.LENGTH_SHORT).show();
                }
            } else if (position == 4) {//被收藏
                // This entry is gated on the platform tips text, not on mAuth_status.
                if ("".equals(has_been_platform_authenticated_tips)) {
                    Toast.makeText(getActivity(), "请先进行平台认证", Toast.LENGTH_SHORT).show();
                } else {
                    Jumstart(BeCollected_Activity.class);
                }

            }
        } else if (Type == 2) {
            // Positions 1 and 4 both open the proposal screen; position 3 and any other position
            // do nothing.
            if (position == 0) {
                Jumstart(OnThePlatform_Activity.class);
            } else if (position == 4) {
                Jumstart(MyProposal_Activity.class);
            } else if (position == 1) {
                Jumstart(MyProposal_Activity.class);
            } else if (position == 2) {
                // Phone comes from the platform reply, so a tap before that reply passes null.
                PW_Prompt.getPW_prompt().PwPhoneCall(mLlApproveType, "客服电话：", Phone, 1);
            }
        }
    }

    @OnClick({R.id.ly_mine_privacy, R.id.Txt_withdraw_account, R.id.tv_close_account, R.id.rl_mycollect, R.id.Ll_approveType, R.id.Ll_mineidentification, R.id.Rl_bycollect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_mine_privacy:
                Intent intent = new Intent(getActivity(), LabesHtml_Activity.class);
                intent.putExtra("Url", "file:///android_asset/user.html");
                Jumstart(intent);
                break;
            case R.id.Txt_withdraw_account://退出登录
                authorizationscurrent();
                break;
            case R.id.tv_close_account:  //注销
                // Registers this fragment as the confirm callback on the shared prompt as the
                // dialog opens (another screen may have set its own since), so confirming the
                // cancellation dialog sends the logoff request.
                PW_Prompt.getPW_prompt().setCancel(new PW_Prompt.cancel() { //注销账号
                    @Override
                    public void cancel() {
                        logoff();
                    }
                });
                PW_Prompt.getPW_prompt().Pwcancel(mLlApproveType);
                break;
            case R.id.rl_mycollect:
                Jumstart(Collect_Activity.class);
                break;
            case R.id.Ll_approveType:
                // Example: with the tips set and purchase_platform_auth_count 2, the toast gives
                // the subscription as 2 years. With empty tips the service phone dialog opens
                // instead.
                if ("".equals(has_been_platform_authenticated_tips)) {
                    PW_Prompt.getPW_prompt().PwPhoneCall(mLlApproveType, "客服电话：", Phone, 1);
                } else {
                    Toast.makeText(getActivity(), "您的平台认证为" + purchase_platform_auth_count + "年", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Ll_mineidentification:
                // Same three-way choice as position 1 of the upper list.
                if (mAuth_status == 101) {//已认证
                    Intent intent1 = new Intent(getActivity(), MemberCertification_Activity.class);
                    intent1.putExtra("type", 1);
                    Jumstart(intent1);
                } else if (mAuth_status == 100) {///审核中
                    Toast.makeText(getActivity(), "信息审核中", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent(getActivity(), MemberCertification_Activity.class);
                    intent1.putExtra("type", 0);
                    Jumstart(intent1);
                }
                break;
            case R.id.Rl_bycollect:
                // Unlike position 4 of the upper list, this entry opens without checking the tips.
                // setdata() hides it for mType 101 and for a type-100 user under review or not yet
                // authenticated.
                Jumstart(BeCollected_Activity.class);
                break;
        }
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int Type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int Type) {

    }

    @Override
    public String reType() {
        // Maps diffType to the HTTP method: 0 and 4 use get, 2 uses delete, and 1, 3 and any other
        // value use post.
        String retype = "post";
        if (diffType == 0 || diffType == 4) {
            retype = "get";
        } else if (diffType == 1) {
            retype = "post";
        } else if (diffType == 2) {
            retype = "delete";
        } else if (diffType == 3) {
            retype = "post";
        }
        return retype;
    }

    @Override
    public Class classType() {
        // Every reply is parsed as UserBean, including the platform and image replies.
        return UserBean.class;
    }

    @Override
    public String getFile() {
        return picturePath;
    }

    @Override
    public void success(UserBean bean) {
        super.success(bean);
        // diffType 0 is the user reply. Its steps run in order, and an exception anywhere ends the
        // block early, which skips the later caching and the platform request.
        if (diffType == 0) {
            try {

                SharedUtil.saveBoolean("IsReuo", true);
                SharedUtil.saveInt("Jpush_num", bean.getNotification_count());
                // This fragment's own event() ignores this post, because it only reacts to the
                // "MainActivity" type.
                EventBus.getDefault().post(new BaseEventBen("Jpush", "增加"));
                has_been_platform_authenticated_tips = bean.getHas_been_platform_authenticated_tips();
                if (!ObjectUtils.isEmpty(bean.getAuth_type())) {
                    // The value is converted through its string form, so 101 and 101.0 both give
                    // 101; an empty value gives 0.
                    mAuth_type = (int) Double.parseDouble(bean.getAuth_type().toString());
                } else {
                    mAuth_type = 0;
                }
                if (!ObjectUtils.isEmpty(bean.getAuth_status())) {
                    mAuth_status = (int) Double.parseDouble(bean.getAuth_status().toString());
                } else {
                    mAuth_status = 0;
                }
                if (!ObjectUtils.isEmpty(bean.getType())) {
                    mType = (int) Double.parseDouble(bean.getType().toString());
                } else {
                    mType = 0;
                }
                // These fields must be set before setHeadData() and setdata() run, because both
                // read them.
                Company_id = bean.getCompany_id();
                has_been_authenticated = bean.getHas_been_authenticated();
                mIsRenZhen = bean.getHas_been_authenticated();
                purchase_platform_auth_count = bean.getPurchase_platform_auth_count();
                mTxtMycollect.setText(bean.getCollection_count() + "");
                if (mTxtBycollect != null) {
                    mTxtBycollect.setText(bean.getBe_collection_count() + "");
                }
                setHeadData(bean);
                setdata();
                SharedUtil.saveString("avatar", bean.getAvatar() + "");///保存头像
                SharedUtil.saveString("company_name", bean.getCompany_name() + "");///保存公司
                SharedUtil.saveString("name", bean.getName());
                SharedUtil.saveInt("type", mType);
                // Unlike the fields above, an empty auth type or status is cached as 100, not 0.
                if (!ObjectUtils.isEmpty(bean.getAuth_type())) {
                    SharedUtil.saveInt("auth_type", (int) Double.parseDouble(bean.getAuth_type().toString()));
                } else {
                    SharedUtil.saveInt("auth_type", 100);
                }
                if (!ObjectUtils.isEmpty(bean.getAuth_status())) {
                    SharedUtil.saveInt("auth_status", (int) Double.parseDouble(bean.getAuth_status().toString()));
                } else {
                    SharedUtil.saveInt("auth_status", 100);
                }
                mUserBean = bean;
                // Chains the platform request from inside this reply. Setting diffType to 4 makes
                // reType() choose get and sends the next success call to the service phone branch.
                Url = "platform";
                diffType = 4;
                presenter.request();

            } catch (Exception ex) {

            }
        } else {
            // diffType 2 covers both logout and cancellation.
            if (diffType == 2) {
                Toast.makeText(getActivity(), "请登录后使用", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new IsLogin(false));
            } else if (diffType == 4) {
                SharedUtil.saveString("ServicePhone", bean.getService_tel());
                Phone = bean.getService_tel();
            } else {
                // Reached for any other diffType, including 1 for the avatar upload, and it only
                // logs.
                Log.e("TAG", "success:图片接收成功 ");
            }
        }
    }

    /**
     * Fills the header from the reply; it reads mType, mAuth_type, has_been_authenticated and the
     * tips field, so the caller must set those first.
     */
    private void setHeadData(UserBean bean) {
        if (bean.getAvatar() != null) {
            Imag_Prompt.getImagPrompt().glideIv(getActivity(), bean.getAvatar(), mImgHead);
        }
        if (mTxtCompanyname != null) {
            mTxtCompanyname.setText(bean.getName().toString());
        }
        // For mType 100 the status text depends only on has_been_authenticated. For 101, an
        // authenticated user's text comes from mAuth_type, and any value other than 100 or 101
        // counts as third-party. Any other combination leaves the previous text in place.
        if (mType == 100) {
            if (has_been_authenticated == 100) {
                mTxtApprove.setText("未认证");
            } else if (has_been_authenticated == 101) {
                mTxtApprove.setText("专线认证");
            }
            if (!"".equals(has_been_platform_authenticated_tips)) {
                // The background is only ever set here, never reset by a later reply.
                mLlApproveType.setBackgroundResource(R.drawable.bg_minelv);
            }
        } else if (mType == 101) {
            if (has_been_authenticated == 100) {
                mTxtApprove.setText("未认证");
            } else if (has_been_authenticated == 101) {
                if (mAuth_type == 100) {//个人认证
                    mTxtApprove.setText("个人认证");
                } else if (mAuth_type == 101) {//企业
                    mTxtApprove.setText("企业认证");
                } else {//三方认证
                    mTxtApprove.setText("三方认证");
                }
            }
        }
        // All eight labels are hidden first, so a refresh with fewer labels clears the old ones.
        // Example: three labels show label1 to label3 and leave label4 to label8 gone; labels
        // beyond the eighth are never shown.
        mTvLabel1.setVisibility(View.GONE);
        mTvLabel2.setVisibility(View.GONE);
        mTvLabel3.setVisibility(View.GONE);
        mTvLabel4.setVisibility(View.GONE);
        mTvLabel5.setVisibility(View.GONE);
        mTvLabel6.setVisibility(View.GONE);
        mTvLabel7.setVisibility(View.GONE);
        mTvLabel8.setVisibility(View.GONE);
        if (!ObjectUtils.isEmpty(bean.getLabels())) {
            for (int i = 0; i < bean.getLabels().size(); i++) {
                if (i == 0) {
                    mTvLabel1.setVisibility(View.VISIBLE);
                    mTvLabel1.setText(bean.getLabels().get(i));
                } else if (i == 1) {
                    mTvLabel2.setVisibility(View.VISIBLE);
                    mTvLabel2.setText(bean.getLabels().get(i));
                } else if (i == 2) {
                    mTvLabel3.setVisibility(View.VISIBLE);
                    mTvLabel3.setText(bean.getLabels().get(i));
                } else if (i == 3) {
                    mTvLabel4.setVisibility(View.VISIBLE);
                    mTvLabel4.setText(bean.getLabels().get(i));
                } else if (i == 4) {
                    mTvLabel5.setVisibility(View.VISIBLE);
                    mTvLabel5.setText(bean.getLabels().get(i));
                } else if (i == 5) {
                    mTvLabel6.setVisibility(View.VISIBLE);
                    mTvLabel6.setText(bean.getLabels().get(i));
                } else if (i == 6) {
                    mTvLabel7.setVisibility(View.VISIBLE);
                    mTvLabel7.setText(bean.getLabels().get(i));
                } else if (i == 7) {
                    mTvLabel8.setVisibility(View.VISIBLE);
                    mTvLabel8.setText(bean.getLabels().get(i));
                }
            }

        }
    }

    private void setdata() {
        // Only the upper list depends on the user type; for an mType other than 100 or 101 it
        // stays empty.
        arrayMe.clear();
        if (mType == 101) {
            mRlBycollect.setVisibility(View.GONE);
            mLlApproveType.setVisibility(View.GONE);
            // A type-101 user sees just the first two rows.
            setDataList(2);
        } else if (mType == 100) {
            mLlApproveType.setVisibility(View.VISIBLE);
            // Example: a type-100 user under review gets every row of Chart.mineimgone except the
            // last, so that row appears only after authentication.
            if (mAuth_status == 100 || has_been_authenticated == 100) {
                mRlBycollect.setVisibility(View.GONE);
                setDataList(Chart.mineimgone.length - 1);
            } else {
                mRlBycollect.setVisibility(View.VISIBLE);
                setDataList(Chart.mineimgone.length);
            }
        }
        arrayMeTwo.clear();
        // minetvtwo is indexed with the same i, so it must be at least as long as mineimgtwo.
        for (int i = 0; i < Chart.mineimgtwo.length; i++) {
            MineListModel listModel = new MineListModel();
            listModel.setImg(Chart.mineimgtwo[i]);
            listModel.setTitle(Chart.minetvtwo[i]);
            arrayMeTwo.add(listModel);
        }
        commonAdapter_list.notifyDataSetChanged();
        commonAdapter_listtwo.notifyDataSetChanged();
    }

    /**
     * count must not exceed the length of Chart.mineimgone or Chart.minetvone. Rows are appended
     * to arrayMe, which the caller clears first.
     */
    private void setDataList(int count) {
        for (int i = 0; i < count; i++) {
            MineListModel listModel = new MineListModel();
            listModel.setImg(Chart.mineimgone[i]);
            listModel.setTitle(Chart.minetvone[i]);
            arrayMe.add(listModel);
        }
    }

    @Override
    public String getHint() {
        // The progress hint differs only between the user request and every other request.
        return diffType == 0 ? "网络请求中" : "资料验证中";
    }

    @Override
    public void fail(UserBean bean) {
        super.fail(bean);
        // Shows the reply's message for any failed request.
        Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
        // A failed logout or cancellation still signals logged-out, the same as a successful one.
        if (diffType == 2) {
            EventBus.getDefault().post(new IsLogin(false));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first picked item's compressed image is shown at once and then uploaded as the
        // avatar. picturePath must be set before requestFile(), because getFile() returns it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Imag_Prompt.getImagPrompt().glideIv(getActivity(), selectList.get(0).getCompressPath(), mImgHead);
                    // diffType 1 makes reType() choose post and sends the reply to the logging
                    // branch of success().
                    diffType = 1;
                    Url = "images";
                    // hashMap comes from the base class; the type entry tags the upload as an
                    // avatar.
                    hashMap.put("type", "avatar");
                    picturePath = selectList.get(0).getCompressPath();
                    presenter.requestFile();
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread, so get_user() and the view updates of its reply start from
     * there. Events of other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen event) {
        if (event.type.equals("MainActivity")) {
            get_user();
        }
    }

    /**
     * Returned as the key that goes with getFile() for the file upload.
     */
    @Override
    public String getKey() {
        return "image";
    }
}
