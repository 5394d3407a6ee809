/*
 * Update prompt dialog. The constructor stores the message text and download address; onCreate
 * inflates the layout, centers it at screen width and shows the message. Close dismisses; confirm
 * shows a toast, relabels the button and starts NotificationDownloadService with the address in
 * the "url" extra, leaving the dialog open.
 */
package com.belrotra.huisou.dlg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrotra.huisou.R;
import com.belrotra.huisou.app.BaseApp;
import com.belrotra.huisou.util.update.NotificationDownloadService;

public class UpdateApp extends Dialog {
    @BindView(R.id.tv_update_msg)
    TextView tvUpdateMsg;

    /**
     * txt is shown in tvUpdateMsg; url is only passed on to the download service.
     */
    String txt, url;
    Context context;

    public UpdateApp(@NonNull Context context, String txt, String url) {
        super(context, R.style.bottom_dialog2);
        this.context = context;
        this.txt = txt;
        this.url = url;
    }

    @BindView(R.id.tv_update_sure)
    TextView tv_update_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_update_app);
        ButterKnife.bind(this);


        this.getWindow().setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Height stays as the window already has it; only the width is forced to screen width.
        layoutParams.height = layoutParams.height;
        layoutParams.width = BaseApp.mScreenWidth;
        this.getWindow().setLayout(layoutParams.width, layoutParams.height);
        tvUpdateMsg.setText(txt);
    }

    @OnClick({R.id.iv_update_close, R.id.tv_update_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_update_close:
                dismiss();
                break;
            case R.id.tv_update_sure:
                Toast.makeText(context, "请在任务栏查看下载进度", Toast.LENGTH_SHORT).show();
                // The dialog stays open after confirming, and every further press calls
                // startService again with the same address.
                tv_update_sure.setText("更新中...");
                Intent intent = new Intent(context, NotificationDownloadService.class);
                intent.putExtra("url", url);
                context.startService(intent);
                break;
        }
    }
}
