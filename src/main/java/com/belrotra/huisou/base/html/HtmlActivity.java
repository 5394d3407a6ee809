/*
 * Web page screen base: a subclass decides through IsUrl whether LoadUrl returns an address to
 * open or raw HTML text to render. initView shows mSTitle and then runs init_html, which requests
 * the content, applies WebView settings and attaches the view and chrome clients. The chrome
 * client drives the progress bar and replaces the title once the page reports one. The WebView and
 * ProgressBar fields are filled by HtmlActivity_ViewBinding before initView uses them, and
 * onDestroy releases the WebView.
 */
package com.belrotra.huisou.base.html;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belrotra.huisou.R;
import com.belrotra.huisou.base.AppActivity;

/**
 * --来自上层Activity的 继承
 */
public abstract class HtmlActivity extends AppActivity {
    //控件
    @BindView(R.id.My_Web)
    WebView mMyWeb;                                        //网页
    @BindView(R.id.myProgressBar)
    ProgressBar mMyProgressBar;                            //进度条
    //常用操作
    public String mSTitle = "";                                //标题

    /** 判断是网络地址 */
    protected abstract boolean IsUrl();
    /** 如果是网络地址就是网址。如果是本地页面就是页面内容 */
    protected abstract String LoadUrl();

    @Override
    protected void initView() {
        setTitle(mSTitle);
        init_html();
    }

    private void init_html() {
        // In HTML mode the text is rendered as data with a null base URL, so LoadUrl must not
        // return null there or toString throws NullPointerException.
        if (IsUrl()) mMyWeb.loadUrl(LoadUrl());
        else mMyWeb.loadDataWithBaseURL(null, LoadUrl().toString(), "text/html", "utf-8", null);
        {//html 特殊参数
            mMyWeb.getSettings().setJavaScriptEnabled(true); // 允许JS
            mMyWeb.getSettings().setBuiltInZoomControls(false);                                //是否支持缩放
            mMyWeb.getSettings().setDomStorageEnabled(true);                                //DOM Storage
            mMyWeb.getSettings().setDisplayZoomControls(false);                                //隐藏原生的缩放控件
            mMyWeb.getSettings().setAppCacheEnabled(true);                                     //应用可以有缓存
            mMyWeb.getSettings().setUseWideViewPort(true);                                     //将图片调整到适合WebView的大小
            mMyWeb.getSettings().setLoadWithOverviewMode(true);                                //缩放至屏幕的大小
            mMyWeb.getSettings().setSupportZoom(true);                                        //设置可以支持缩放
            // Together with the app cache flag above, this mode has resources fetched from the
            // network rather than the cache.
            mMyWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);                     //不使用缓存
            mMyWeb.getSettings().setBlockNetworkImage(false);                                 //是否使用网络图片
            mMyWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);              //是否可以打开js界面
            // setMixedContentMode only exists from API 21 (Lollipop), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {                       //兼容模式加载混合内容
                mMyWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        initProgress();                                                    //设置进度条
        mMyWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links tapped in the page are loaded into this same WebView instead of being
                // handed to another app.
                view.loadUrl(url);
                return false;
            }

            //证书错误时改为兼容模式加载混合内容
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mMyWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
            }
        });
    }


    /**
     * 设置进度条
     */
    private void initProgress() {
        mMyWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // mMyProgressBar is null-checked only in the finished branch, so any exception
                // from the bar is swallowed here, letting super still run.
                try {
                    // Example: progress 30 makes the bar visible if it was gone and sets it to 30;
                    // progress 100 hides it, and the next navigation's first lower value shows it
                    // again.
                    if (newProgress == 100) {
                        if (mMyProgressBar != null)
                            mMyProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        if (View.GONE == mMyProgressBar.getVisibility()) {//开始加载网页时显示进度条
                            mMyProgressBar.setVisibility(View.VISIBLE);
                        }
                        mMyProgressBar.setProgress(newProgress);//设置进度值
                    }
                } catch (Exception ignored) {
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // URL mode adopts the page's own title, while HTML mode always shows the fixed
                // help-center title, whatever the page reports.
                if (IsUrl()) setTitle(title);
                else setTitle("帮助中心");
            }
        });

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_html;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and nulling the field let a repeated call skip destroy.
        if (mMyWeb != null) {
            mMyWeb.destroy();
            mMyWeb = null;
        }
    }
}
