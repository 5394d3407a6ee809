/*
 * Shows one branch company, which the caller passes as the serializable extra "Data", and offers
 * to edit it or delete it. Editing opens CompanyInfoActivity with type 1 and the branch data.
 * Deleting sends a DELETE to "company_sub/<id>". After a successful delete it posts an
 * AddCompanyEvent with both flags set. This activity receives that event itself and finishes, and
 * BranchList_Activity reloads. The EventBus registration made in initView is dropped in onDestroy.
 */
package com.belrotra.huisou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.eventmodel.AddCompanyEvent;
import com.belrotra.huisou.model.BranchListBean;
import com.belrotra.huisou.model.UserBean;

import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BranchDetails_Activity extends AppActivity<UserBean,Nullable> {


    @BindView(R.id.Txt_company_nameone)
    TextView mTxtCompanyNameone;
    @BindView(R.id.Txt_company_address)
    TextView mTxtCompanyAddress;
    @BindView(R.id.Txt_telephone)
    TextView mTxtTelephone;
    @BindView(R.id.Txt_phone_number)
    TextView mTxtPhoneNumber;
    @BindView(R.id.Txt_linkman)
    TextView mTxtLinkman;
    @BindView(R.id.Txt_telephtwo)
    TextView mTxtTelephtwo;
    @BindView(R.id.Rl_telephonetwo)
    LinearLayout mRlTelephonetwo;


    /**
     * The branch read from the intent. setData shows it, and both click actions reuse it for the
     * edit extra and the delete path.
     */
    private BranchListBean.DataBean mBean;
    private int company_id;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_branchdetails;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.branchdetails));
        if (getIntent()!=null){

            mBean= (BranchListBean.DataBean) getIntent().getSerializableExtra("Data");
        }
        setData(mBean);
        EventBus.getDefault().register(this);

    }

    private void setData(BranchListBean.DataBean bean) {
        mTxtCompanyNameone.setText(bean.getFull_name());
        mTxtCompanyAddress.setText(bean.getFull_address());
        // Only the first two numbers are shown. For tel ["a", "b", "c"], the first field shows
        // "a", the second row is made visible with "b", and "c" is dropped. With an empty list
        // both keep their layout state.
        for (int i=0;i<bean.getTel().size();i++){
            if (i==0){
                mTxtTelephone.setText(bean.getTel().get(i));
            }else if (i==1){
                mRlTelephonetwo.setVisibility(View.VISIBLE);
                mTxtTelephtwo.setText(bean.getTel().get(i));
            }
        }
        mTxtPhoneNumber.setText(bean.getPhone());
        mTxtLinkman.setText(bean.getContact());
        // Kept so the edit screen receives the id as its own extra next to the full bean.
        company_id=bean.getId();
    }
    /**
     * MAIN thread mode delivers the event on the UI thread, where finish() may be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AddCompanyEvent event) {
        // The event posted by this activity's own success comes back here, so a successful delete
        // closes this screen.
        if (event.IsFinsh) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.Rl_compile, R.id.Rl_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_compile:
                Intent intent=new Intent(this,CompanyInfoActivity.class);
                //当作修改使用
                intent.putExtra("type",1);
                intent.putExtra("Data",mBean);
                intent.putExtra("company_id",company_id);
                Jumstart(intent);
                break;
            case R.id.Rl_clear:
                // The path carries the branch id. reType() returns "delete" for every request from
                // this screen, so this is a DELETE.
                Url="company_sub/"+mBean.getId();
                diffType=0;
                presenter.request();
                break;
        }
    }

    @Override
    public String reType() {
        return "delete";
    }

    @Override
    public Class classType() {
        return UserBean.class;
    }

    @Override
    public void success(UserBean baseResponseBean) {
        super.success(baseResponseBean);
        Toast.makeText(this, "删除分公司成功", Toast.LENGTH_SHORT).show();
        // Subscribers are registered on the default bus. BranchList_Activity reloads when
        // IsRefresh is set, and event() here finishes when IsFinsh is set.
        EventBus.getDefault().post(new AddCompanyEvent(true,true));
    }

    @Override
    public String getHint() {
        // Chooses the loading message by diffType. This class only ever assigns 0, so the other
        // message is used only if something else sets diffType.
        if (diffType == 0) {
            return "删除中";
        } else {
            return "正在注册";
        }
    }

    @Override
    public void fail(UserBean baseResponseBean) {
        super.fail(baseResponseBean);
        Toast.makeText(this, baseResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
