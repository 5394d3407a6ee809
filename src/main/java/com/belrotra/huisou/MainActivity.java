/*
 * The main tabbed screen of the app. It swaps four lazily created tab fragments by hiding and
 * showing them inside one transaction, and it sends the user to the login screen before opening
 * any tab except home, and before voice search. At startup it registers for EventBus events, which
 * keep the unread badge and the login state in step, and it requests the platform config, whose
 * version string decides whether an update dialog appears. Voice input goes through the speech
 * SDK: each recognized segment is merged by its sn key into `mIatResults`, and the first merged
 * text of a session is turned into a search intent.
 */
package com.belrotra.huisou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.belrotra.huisou.activity.LogIn_Activity;
import com.belrotra.huisou.activity.Search_Activity;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.dlg.PrivacyDlg;
import com.belrotra.huisou.dlg.UpdateApp;
import com.belrotra.huisou.eventmodel.BaseEventBen;
import com.belrotra.huisou.eventmodel.IsLogin;
import com.belrotra.huisou.fragment.HomePage_Fragment;
import com.belrotra.huisou.fragment.Information_Fragment;
import com.belrotra.huisou.fragment.Mine_Fragment;
import com.belrotra.huisou.fragment.Search_New_Fragment;
import com.belrotra.huisou.intro.AppIntroActivity;
import com.belrotra.huisou.model.UserBean;
import com.belrotra.huisou.util.FucUtil;
import com.belrotra.huisou.util.JsonParser;
import com.belrotra.network.HuiSouCation;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.util.ActivityManager;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UserBean is the response type that the base class hands to `success`, and `classType` reports
 * it.
 */
public class MainActivity extends AppActivity<UserBean, Nullable> {

    private FragmentTransaction transaction;
    /**
     * Time of the last back press in milliseconds. Starting at 0 means the first press always
     * shows the exit prompt.
     */
    private long exitTime = 0;
    private HomePage_Fragment mHomePageFragment;
    private Information_Fragment mInformationFragment;
    private Search_New_Fragment mSearchFragment;
    private Mine_Fragment mMineFragment;
    /**
     * Only the information tab sets this to 1, and every call to `setTabSelection` first resets it
     * to 0.
     */
    private int onclick = 0;
    @BindView(R.id.Img_home_page)
    ImageView mImgHomePage;
    @BindView(R.id.Txt_home_page)
    TextView mTxtHomePage;
    @BindView(R.id.Img_information)
    ImageView mImgInformation;
    @BindView(R.id.Txt_information)
    TextView mTxtInformation;
    @BindView(R.id.Txt_informationnum)
    TextView mTxtInformationnum;
    @BindView(R.id.Img_collect)
    ImageView mImgCollect;
    @BindView(R.id.Txt_collect)
    TextView mTxtCollect;
    @BindView(R.id.Img_mine)
    ImageView mImgMine;
    @BindView(R.id.Txt_mine)
    TextView mTxtMine;
    @BindView(R.id.Rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.Img_search)
    ImageView mImgSearch;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Registration has to come before the "Jpush" post below. A MAIN-mode subscriber is called
        // straight away when the post happens on the main thread, so without it the badge would
        // not be set on launch.
        EventBus.getDefault().register(this);
        // Drops any fragments already attached and nulls the four fields, so the next call adds a
        // fresh home fragment instead of showing one that may be stale.
        removeFragment();
        setTabSelection(1);
        SharedUtil.user(this);
        EventBus.getDefault().post(new BaseEventBen("Jpush", "增加"));
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(MainActivity.this, mInitListener);
        mIatDialog = new RecognizerDialog(MainActivity.this, mInitListener);
        // This preference file holds the speech settings that `setParam` and `discern` read, such
        // as language, punctuation and whether to show the dialog.
        mSharedPreferences = getSharedPreferences("com.iflytek.setting",
                MODE_PRIVATE);
        // The privacy dialog cannot be cancelled and appears on each launch while the stored
        // "agree" value is still 0.
        if (SharedUtil.getInt("agree", 0) == 0) {
            PrivacyDlg dlg = new PrivacyDlg(MainActivity.this);
            dlg.setCancelable(false);
            dlg.show();
        }
        // Starts the config request. Its reply arrives in `success`.
        getsystem_config();
    }

    /**
     * The success check compares the versionCode against the digits left in the server's version
     * string.
     */
    public int getVersionCode() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        int version = packInfo.versionCode;
        return version;
    }

    @Override
    public void success(UserBean bean) {
        super.success(bean);
        try {
            Log.e("TAG", "success: >>" + Integer.parseInt(bean.getApp_version().replace("v", "").replace(".", "")));
            Log.e("TAG", "success: >>>" + getVersionCode());
            // Strips "v" and the dots, then compares the digits that remain. For example, "v1.2.3"
            // becomes 123, and the update dialog shows only when versionCode is below 123. Any
            // parse failure lands in the catch and no dialog appears.
            if (getVersionCode() < Integer.parseInt(bean.getApp_version().replace("v", "").replace(".", "").trim())) {
                UpdateApp updateDialog = new UpdateApp(MainActivity.this, bean.getUpdate_des(), bean.getApp_download_url());
                updateDialog.show();
                updateDialog.setCancelable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the path and type fields that the base presenter reads, then sends the request.
     */
    private void getsystem_config() {
        Url = "platform";
        diffType = 8;
        presenter.request();
    }

    @Override
    public Class classType() {
        return UserBean.class;
    }

    /**
     * Home opens with no check. The information tab (index 2), the collect tab (index 4), the mine
     * tab (index 5) and voice search open only after `Is_Login` passes.
     */
    @OnClick({R.id.Ll_home_page, R.id.Ll_information, R.id.Ll_collect, R.id.Ll_mine, R.id.Rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Ll_home_page:
                setTabSelection(1);
                break;
            case R.id.Ll_information:
                if (Is_Login()) {
                    setTabSelection(2);
                }

                break;
            case R.id.Ll_collect:
                if (Is_Login()) {
                    setTabSelection(4);
                }
                break;
            case R.id.Ll_mine:
                if (Is_Login()) {
                    setTabSelection(5);
                }
                break;
            case R.id.Rl_search:
                if (Is_Login()) {
                    discern();
                }
                break;
        }

    }

    /**
     * A stored Is_Login of 0 means logged out. In that case it opens the login screen and returns
     * false so the caller does nothing more.
     */
    private boolean Is_Login() {
        if (SharedUtil.user(this).getInt("Is_Login", 0) == 0) {
            Jumstart(LogIn_Activity.class);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Resets every tab icon and label to unselected and hides every fragment that exists. It then
     * adds the chosen fragment the first time, or shows it afterwards, and marks that tab
     * selected.
     */
    private void setTabSelection(int index) {
        SharedUtil.saveBoolean("IsReuo", false);

        onclick = 0;
        mImgHomePage.setImageResource(R.drawable.ic_unhome_page);
        mImgInformation.setImageResource(R.drawable.ic_uninformation);
        mImgCollect.setImageResource(R.drawable.main_seacher);
        mImgMine.setImageResource(R.drawable.ic_unmine);

        mTxtHomePage.setTextColor(ContextCompat.getColor(this, R.color.txt_unselected));
        mTxtInformation.setTextColor(ContextCompat.getColor(this, R.color.txt_unselected));
        mTxtCollect.setTextColor(ContextCompat.getColor(this, R.color.txt_unselected));
        mTxtMine.setTextColor(ContextCompat.getColor(this, R.color.txt_unselected));
        // A new transaction is started on every call. The field only holds the latest one.
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1:
                if (mHomePageFragment == null) {
                    mHomePageFragment = new HomePage_Fragment();
                    transaction.add(R.id.tab_content, mHomePageFragment);
                } else {
                    transaction.show(mHomePageFragment);
                }

                mImgHomePage.setImageResource(R.drawable.ic_home_page);
                mTxtHomePage.setTextColor(ContextCompat.getColor(this, R.color.txt_selected));
                break;
            case 2:
                onclick = 1;
                if (mInformationFragment == null) {
                    mInformationFragment = new Information_Fragment();
                    transaction.add(R.id.tab_content, mInformationFragment);
                } else {
                    transaction.show(mInformationFragment);
                }
                // This activity's own subscriber ignores the "清空" content, so the badge text is
                // not changed here. The line after it also clears the push notifications in the
                // system tray.
                EventBus.getDefault().post(new BaseEventBen("Jpush", "清空"));

                JPushInterface.clearAllNotifications(this);

                mImgInformation.setImageResource(R.drawable.ic_information);
                mTxtInformation.setTextColor(ContextCompat.getColor(this, R.color.txt_selected));
                break;

            case 4:
                if (mSearchFragment == null) {
                    mSearchFragment = new Search_New_Fragment();
                    transaction.add(R.id.tab_content, mSearchFragment);
                } else {
                    transaction.show(mSearchFragment);
                }

                mImgCollect.setImageResource(R.drawable.main_seacher_up);
                mTxtCollect.setTextColor(ContextCompat.getColor(this, R.color.txt_selected));
                break;

            case 5:
                if (mMineFragment == null) {
                    mMineFragment = new Mine_Fragment();
                    transaction.add(R.id.tab_content, mMineFragment);
                } else {
                    // Only a Mine fragment that already exists gets this refresh event. A new one
                    // is just added.
                    EventBus.getDefault().post(new BaseEventBen("MainActivity"));
                    transaction.show(mMineFragment);
                }

                mImgMine.setImageResource(R.drawable.ic_mine);
                mTxtMine.setTextColor(ContextCompat.getColor(this, R.color.txt_selected));
                break;
        }
        // Unlike `commit`, this does not throw when called after the state is saved, which can
        // happen when it runs from an event handler.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Fields that are still null are skipped, so only fragments created so far are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mHomePageFragment != null) {
            transaction.hide(mHomePageFragment);
        }
        if (mInformationFragment != null) {
            transaction.hide(mInformationFragment);
        }
        if (mSearchFragment != null) {
            transaction.hide(mSearchFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    /**
     * Both branches call `exitback`, store Is_Login as 0 and rebuild the tabs on home. When
     * Is_Login is false, the login screen opens only if the stored flag was still 1, which is why
     * the check comes before the reset. When it is true, the login screen always opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IsLogin login) {
        if (!login.Is_Login) {
            HuiSouCation.getHuiSouCation().exitback();
            if (SharedUtil.getInt("Is_Login", 0) == 1) {
                Jumstart(LogIn_Activity.class);
            }
            SharedUtil.saveInt("Is_Login", 0);
            removeFragment();
            setTabSelection(1);
        } else {
            HuiSouCation.getHuiSouCation().exitback();
            Jumstart(LogIn_Activity.class);
            SharedUtil.saveInt("Is_Login", 0);
            removeFragment();
            setTabSelection(1);
        }
    }

    /**
     * Only "Jpush" with "增加" is handled. A stored Jpush_num greater than 0 shows the badge, and
     * any other value hides it. The text is set in both cases, so a count of 3 shows "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBen ben) {
        if ("Jpush".equals(ben.type) && "增加".equals(ben.content)) {
            if (SharedUtil.getInt("Jpush_num", 0) > 0) {
                mTxtInformationnum.setVisibility(View.VISIBLE);
            } else {
                mTxtInformationnum.setVisibility(View.GONE);
            }

            mTxtInformationnum.setText("" + SharedUtil.getInt("Jpush_num", 0));
        }
    }

    /**
     * The fields must be nulled after clearing, or `setTabSelection` would call show on fragments
     * that were removed.
     */
    public void removeFragment() {
        clearStack();
        mHomePageFragment = null;
        mInformationFragment = null;
        mSearchFragment = null;
        mMineFragment = null;
    }

    /**
     * First pops as many back-stack entries as were counted at the start. Then it removes each
     * attached fragment in its own transaction. Those commits are scheduled rather than run at
     * once, so the fragment list does not shrink while the loop walks it.
     */
    @SuppressLint("RestrictedApi")
    public void clearStack() {
        int num = getSupportFragmentManager().getBackStackEntryCount();
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                Fragment fragment = getSupportFragmentManager().getFragments().get(i);
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }

    }

    /**
     * Stops any recognition in progress and frees the recognizer. After this, `discern` and
     * `executeStream` must not be called again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
    }

    /**
     * Passes every result to each attached fragment, so a request started from a fragment reaches
     * its own handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                //这里就会执行fragment的onActivityResult
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * The request method that the base class uses for the config call.
     */
    @Override
    public String reType() {
        return "get";
    }


    /**
     * Back is consumed in both cases. A press more than 2000 ms after the last one only shows a
     * toast and records the time. For example, presses at 10000 and 11500 are 1500 ms apart, so
     * the second one closes the intro activity and ends the process.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().finishActivity(AppIntroActivity.class);
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 语音听写UI
    private RecognizerDialog mIatDialog;
    // 语音听写对象
    private SpeechRecognizer mIat;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private SharedPreferences mSharedPreferences;
    // 引擎类型
    private String mEngineType = "cloud";
    /**
     * Read again from preferences on each `setParam` call, and checked by both listeners to choose
     * the translation path.
     */
    private boolean mTranslateEnable = false;// 是否开启翻译

    /**
     * Resets `first` so that only the first merged result of this session can launch a search. It
     * also clears the previous text before setting parameters.
     */
    public void discern() {
        ActivityManager.getInstance().finishActivity(AppIntroActivity.class);
        first = true;
        buffer.setLength(0);
        mIatResults.clear();
        // 设置参数
        setParam();
        // The dialog mode is the default when no preference is stored. Otherwise it listens
        // without any UI and reports start failures with the return code.
        if (mSharedPreferences.getBoolean("iat_show", true)) {
            // 显示听写对话框
            mIatDialog.setListener(mRecognizerDialogListener);
            mIatDialog.show();
            // Hides the view tagged "textlink" inside the recognizer dialog's layout.
            TextView txt = mIatDialog.getWindow().getDecorView().findViewWithTag("textlink");
            txt.setVisibility(View.GONE);
            txt.setText("11111111");
        } else {
            ret = mIat.startListening(mRecognizerListener);
            if (ret != 0) {
                Toast.makeText(this, "识别失败,错误码：" + ret, Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "请开始说话", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clears old parameters first, so no setting from an earlier session carries over. A stored
     * language of "en_us" sets English with no accent. Any other value sets zh_cn and uses that
     * value as the accent, with "mandarin" as the default. Translation direction follows the
     * language, and translation is on only when "translate" is true.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);

        mTranslateEnable = mSharedPreferences.getBoolean("translate", false);
        if (mTranslateEnable) {
            mIat.setParameter("asr_sch", "1");
            mIat.setParameter("addcap", "translate");
            mIat.setParameter("trssrc", "its");
        }

        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter("language", "en_us");
            mIat.setParameter("accent", null);

            if (mTranslateEnable) {
                mIat.setParameter("orilang", "en");
                mIat.setParameter("translang", "cn");
            }
        } else {
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", lag);

            if (mTranslateEnable) {
                mIat.setParameter("orilang", "cn");
                mIat.setParameter("translang", "en");
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "4000"));
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "1000"));
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"));
        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        // Each session's recorded audio is written to this file on external storage and replaces
        // the previous one.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Shared by the recognizer and the dialog. Any nonzero code means initialization failed.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != 0) {
                Toast.makeText(MainActivity.this, "初始化失败，错误码", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // With translation on, results are only logged. Otherwise `printResult` merges them and
        // may open a search.
        public void onResult(RecognizerResult results, boolean isLast) {
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }

        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            // Error code 14002 while translation is on shows the description with a hint and
            // leaves the dialog open. Any other error closes the dialog.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Toast.makeText(MainActivity.this, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能", Toast.LENGTH_SHORT).show();
            } else {
                mIatDialog.dismiss();
                Toast.makeText(MainActivity.this, "没有检测到说话哦...", Toast.LENGTH_SHORT).show();
                Log.e("TAG", "onError: 》》1111111》》说话失败");
            }
        }

    };


    //持续识别服务
    int ret = 0;
    /**
     * True until the first `printResult` after `discern`. `executeStream` does not reset it.
     */
    boolean first = true;
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            Toast.makeText(MainActivity.this, "开始说话...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Toast.makeText(MainActivity.this, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("TAG", "onError: 》》》》说话失败");
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            Toast.makeText(MainActivity.this, "结束说话", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResult(final RecognizerResult results, boolean isLast) {
            if (resultType.equals("json")) {
                if (mTranslateEnable) {
                    printTransResult(results);
                } else {
                    printResult(results);

                    Log.e("TAG", "onResult: >>>>>>>>>识别1");
                }
            } else if (resultType.equals("plain")) {
                buffer.append(results.getResultString());
                Log.e("TAG", "onResult: >>>>>>>>>>" + buffer.toString());
            }
            if (cyclic & isLast) {

                Message msg = Message.obtain();
                msg.what = 1;
                han.sendMessageDelayed(msg, 100);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Shows a toast on every volume callback while recording.
            Toast.makeText(MainActivity.this, "当前正在说话，音量大小：" + volume, Toast.LENGTH_SHORT).show();
            Log.d("TAG", "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Reads the "dst" and "src" fields. If either one is empty, parsing is treated as failed.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            Toast.makeText(MainActivity.this, "解析结果失败，请确认是否已开通翻译功能。", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("TAG", "onResult: >>>>>>>>>>原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    /**
     * Stores the segment under its sn key, so a repeated sn replaces the earlier text, and then
     * joins all segments. If the JSON fails to parse, sn stays null and the text is stored under
     * the single null key.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e("TAG", "onResult: >>>>>>>2222>>>" + resultBuffer.toString());
        if (first) {
            first = false;
            // Text containing "到" becomes a route search (type 1). data3 is everything before the
            // last "到", so "北京到上海的物流" gives "北京". data1 is the part after the first "到", ending at
            // "的物流" when that comes later in the text, which gives "上海".
            if (!StringUtils.isEmpty(resultBuffer.toString()) && resultBuffer.toString().contains("到")) {
                Intent intent = new Intent(MainActivity.this, Search_Activity.class);
                intent.putExtra("type", 1);
                Log.e("TAG", "onResult: >>>>>>>666>>>" + resultBuffer.toString().substring(0, resultBuffer.toString().lastIndexOf("到")));
                intent.putExtra("data3", resultBuffer.toString().substring(0, resultBuffer.toString().lastIndexOf("到")));
                if (resultBuffer.toString().lastIndexOf("的物流") > resultBuffer.toString().indexOf("到")) {
                    intent.putExtra("data1", resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1, resultBuffer.toString().lastIndexOf("的物流")));
                } else {
                    Log.e("TAG", "printResult:截取 " + resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1).replaceFirst("\\p{P}$", ""));
                    // Without "的物流" after the "到", data1 runs from just after the first "到" to the
                    // end, less a closing punctuation mark. "A到B。" and "A到B" both give "B".
                    intent.putExtra("data1", resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1).replaceFirst("\\p{P}$", ""));
                }
                Jumstart(intent);
            } else if (!StringUtils.isEmpty(resultBuffer.toString()) && resultBuffer.toString().contains("物流")) {
                Log.e("TAG", "printResult: >>" + resultBuffer.toString().replace("。", ""));
                Intent intent = new Intent(MainActivity.this, Search_Activity.class);

                intent.putExtra("type", 2);
                intent.putExtra("data", "company_name=" + resultBuffer.toString().replace("。", "") + "&logistics_park=");
                intent.putExtra("data1", "");
                intent.putExtra("data2", "&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others=");
                Jumstart(intent);
            } else {
                // Text with neither keyword only shows the format hint, and no search opens.
                ToastUtils.showLong("请严格按照以下格式进行语音搜索\n1、xx  到  xx  或者  xx 到 xx 的物流。\n" + "2、xx物流");
            }
        }
    }

    /**
     * Collects plain-format results. Both `discern` and `executeStream` clear it.
     */
    private StringBuffer buffer = new StringBuffer();

    //持续识别
    private boolean cyclic = false;//音频流识别是否循环调用

    // 返回结果格式
    private String resultType = "json";


    /**
     * Recognizes an audio file instead of the microphone. It sets the audio source to -1 after
     * `setParam` so that clearing the parameters does not undo it. The whole file is written in
     * one call and then listening stops. If the file cannot be read, the session is cancelled.
     */
    private void executeStream() {
        buffer.setLength(0);
        mIatResults.clear();
        // 设置参数
        setParam();

        // 设置音频来源为外部文件
        mIat.setParameter("audio_source", "-1");

        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            Toast.makeText(MainActivity.this, "识别失败,错误码：" + ret, Toast.LENGTH_SHORT).show();
        } else {
            byte[] audioData = FucUtil.readAudioFile(MainActivity.this, "iattest.wav");

            if (null != audioData) {
                Toast.makeText(MainActivity.this, "开始音频流识别", Toast.LENGTH_SHORT).show();
                // 一次写入全部音频数据
                mIat.writeAudio(audioData, 0, audioData.length);
                mIat.stopListening();
            } else {
                mIat.cancel();
                Toast.makeText(MainActivity.this, "读取音频流失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Created as a field on the main thread, so it is bound to the main looper. Message 1 runs
     * `executeStream` there.
     */
    Handler han = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                executeStream();
            }
        }
    };

}
