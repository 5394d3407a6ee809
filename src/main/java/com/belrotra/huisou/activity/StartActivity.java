/*
 * Runs the splash flow. If the stored "agree" flag is 0, a privacy dialog must be accepted first.
 * Next, a LeanCloud object is fetched by a fixed id. If its server data has isshow == 1, its url
 * opens in WebActivity. Any other result, including an error, leads to toinit. toinit asks for
 * runtime permissions and then opens AppIntroActivity. At the same time it refreshes the stored
 * access token by sending a PUT with the current Authorization header.
 */
package com.belrotra.huisou.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;
import cn.leancloud.json.JSON;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.belrotra.huisou.R;
import com.belrotra.huisou.activity.web.HttpJsonBean;
import com.belrotra.huisou.activity.web.LeanBean;
import com.belrotra.huisou.activity.web.WebActivity;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.dlg.PrivacyDlg;
import com.belrotra.huisou.intro.AppIntroActivity;
import com.belrotra.huisou.model.HomePagerBean;
import com.belrotra.huisou.tools.RxHelper;
import com.belrotra.huisou.tools.Windos;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.data.net.StartCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StartActivity extends AppActivity {


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_start;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        //判断是否弹出过协议
        if (SharedUtil.getInt("agree", 0) == 0) {
            // Only the ok button continues to init. Choosing no leaves the activity on the splash
            // screen.
            PrivacyDlg dlg = new PrivacyDlg(this, new Windos() {
                @Override
                public void ok() {
                    init();
                }

                @Override
                public void no() {

                }
            });
            // Not cancelable, so back or an outside tap cannot dismiss it without a choice.
            dlg.setCancelable(false);
            dlg.show();
        } else {
            init();
        }


    }

    private void init() {
        //获取一个对象
        AVQuery<AVObject> query = new AVQuery<>("TestBean");
        // Fetches one object by its fixed id. The result is read only through its serialized JSON
        // below.
        query.getInBackground("61015df523353c0ba5536cac").subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(AVObject o) {
                Log.e("yp>>>>>>", "url:" + JSON.toJSONString(o));
                // The object is turned into JSON and parsed into LeanBean. A missing bean or
                // missing serverData takes the normal toinit path.
                HttpJsonBean<LeanBean> leanRecord = new HttpJsonBean<>(JSON.toJSONString(o), LeanBean.class);
                if (leanRecord.getBean() != null && leanRecord.getBean().getServerData() != null) {
                    // Only isshow == 1 switches to the web page. Any other value continues normal
                    // startup.
                    if (leanRecord.getBean().getServerData().getIsshow() == 1) {
                        loadWebview(leanRecord.getBean().getServerData().getUrl());
                    } else {
                        toinit();
                    }
                } else {
                    toinit();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed fetch does not stop startup; it falls through to the same path as
                // isshow != 1.
                toinit();
                Log.e("yp>>>>>>>>>>>", "throwable:" + throwable.getMessage());

            }

            @Override
            public void onComplete() {
            }
        });

    }

    private void loadWebview(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        // finish removes the splash screen, so back from WebActivity does not return here.
        finish();
    }

    private void toinit() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // A true result means every listed permission was granted. On denial the app still opens
        // AppIntroActivity, just without the countdown.
        rxPermissions.request(Manifest.permission.CAMERA
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.CALL_PHONE
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        // Waits out a one-step countdown before the intro. Completion and error
                        // both open AppIntroActivity and finish, so the splash always moves on.
                        RxHelper.countdown(1).subscribe(new rx.Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {
                                Jumstart(AppIntroActivity.class);
                                finish();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Jumstart(AppIntroActivity.class);
                                finish();
                            }

                            @Override
                            public void onNext(Integer integer) {

                            }
                        });

                    } else {
                        Jumstart(AppIntroActivity.class);
                        finish();
                    }
                });
        // Runs right after the permission request is subscribed, without waiting for its result,
        // so the token refresh and the permission prompt happen in parallel.
        HttpHeaders headers = new HttpHeaders();
        // The header is the stored type and token strings joined directly. Both default to empty,
        // so with nothing saved the header value is empty.
        headers.put("Authorization", SharedUtil.getString("bearer", "") +
                SharedUtil.getString("access_token", ""));
        OkGo.<HomePagerBean>put("https://service.example/api/authorizations/current")
                .tag(this)
                .headers(headers)
                .execute(new StartCallback<HomePagerBean>(HomePagerBean.class, this, "", false) {
                    @Override
                    public void onSuccess(Response<HomePagerBean> response) {

                        // On 200 the returned token and token type replace the stored ones, and
                        // the next Authorization header is built from them.
                        if (response.code() == 200) {
                            SharedUtil.saveString("access_token", response.body().getAccess_token());
                            SharedUtil.saveString("bearer", response.body().getToken_type());
                        }


                    }
                });
    }


}
