/*
 * Privacy consent dialog. onCreate inflates the layout, centers the window at screen width,
 * prepares SharedUtil with the context and renders the agreement text, turning every 《…》 title
 * into a tappable link. Closing stores agree = 0, dismisses and finishes the host screen;
 * confirming stores agree = 1, dismisses and calls windos.ok when a callback was given. The close
 * path casts the context to Activity, so the dialog must be built with one.
 */
package com.belrotra.huisou.dlg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrotra.huisou.R;
import com.belrotra.huisou.activity.LabesHtml_Activity;
import com.belrotra.huisou.app.BaseApp;
import com.belrotra.huisou.tools.Windos;
import com.belrotra.network.SharedUtil;

public class PrivacyDlg extends Dialog {
    @BindView(R.id.tv_privacy_content)
    TextView tvPrivacyContent;

    Context context;
    /**
     * Optional callback; it stays null with the one-argument constructor, so confirming then only
     * saves and dismisses.
     */
    private Windos windos;

    public PrivacyDlg(@NonNull Context context) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
    }

    public PrivacyDlg(@NonNull Context context, Windos windos) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.windos = windos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_privacy);
        ButterKnife.bind(this);
        //屏幕的长宽--设置解决方案
        this.getWindow().setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        //不做高度限制
        layoutParams.height = layoutParams.height;
        layoutParams.width = BaseApp.mScreenWidth;
        this.getWindow().setLayout(layoutParams.width, layoutParams.height);
        // Runs in onCreate, before any button click reaches SharedUtil.saveInt.
        SharedUtil.user(context);
        layoutContent(tvPrivacyContent, context.getString(R.string.privacy_txt_agreess));
    }

    @OnClick({R.id.iv_dlg_close, R.id.tv_privacy_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dlg_close:///拒绝同意
                SharedUtil.saveInt("agree", 0);
                this.dismiss();
                ((Activity) context).finish();
                break;
            case R.id.tv_privacy_yes:///同意
                SharedUtil.saveInt("agree", 1);
                this.dismiss();
                if (null != windos) windos.ok();
                break;
        }
    }

    /**
     * 布局加载 尊重用户的内容都加到这里
     */
    private void layoutContent(TextView textView, String string) {
        // Text without any 《 is shown plain, with no spans or link handling.
        if (!string.contains("《")) {
            textView.setText(string);
            return;
        }
        SpannableStringBuilder str = new SpannableStringBuilder(string);
        int begin = 0;
        // Each pass finds the next 《 from begin, moves begin to its 》, and spans 《 through 》
        // inclusive. Example: "请阅读《隐私协议》" has 《 at 3 and 》 at 8, giving a span of 3 to 9 and the
        // next search starting at 8.
        while (string.indexOf("《", begin) != -1) {
            final int atIndex = string.indexOf("《", begin);
            begin = string.indexOf("》", atIndex);
            if (begin < atIndex) continue;
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (widget instanceof TextView) {
                        String content = ((TextView) widget).getText().toString();
                        // The link name is recomputed from the displayed text using the captured
                        // atIndex, taking the characters between 《 and 》; only "隐私协议" opens
                        // LabesHtml_Activity with the asset page under the "Url" extra, and other
                        // names do nothing.
                        int end = content.indexOf("》", atIndex);
                        String txt = content.substring(atIndex + 1, end);
                        switch (txt) {
                            case "隐私协议":
                                Intent intent = new Intent(context, LabesHtml_Activity.class);
                                intent.putExtra("Url", "file:///android_asset/user.html");
                                context.startActivity(intent);
                                break;
                        }
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are drawn in bg_headblue with no underline or shadow.
                    ds.setColor(ContextCompat.getColor(context, R.color.bg_headblue));
                    ds.setUnderlineText(false);    //去掉下划线
                    ds.clearShadowLayer();
                }
            }, atIndex, begin + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(str);
    }
}
