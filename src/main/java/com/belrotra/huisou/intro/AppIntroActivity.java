/*
 * Runs a start screen that may play a voice clip, shows a random guide image, counts down and then
 * opens the main screen. Url and diffType are set before each presenter.request(), and success
 * reads diffType to tell which reply it got. The voice settings reply (diffType 0) starts the clip
 * if enabled and sends the guide page request (diffType 1). That reply picks an image and starts
 * the countdown. The countdown's end, the skip area or a logged-in tap on the image each lead to
 * openMain, which starts MainActivity and finishes this screen.
 */
package com.belrotra.huisou.intro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrotra.huisou.MainActivity;
import com.belrotra.huisou.R;
import com.belrotra.huisou.activity.CompanyDetailsTwo_Activity;
import com.belrotra.huisou.activity.LogIn_Activity;
import com.belrotra.huisou.base.AppActivity;
import com.belrotra.huisou.model.IntroBean;
import com.belrotra.network.SharedUtil;
import com.belrotra.network.util.ActivityManager;

import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

public class AppIntroActivity extends AppActivity<IntroBean, Nullable> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Null until the guide page reply arrives, which is why every cancel checks it first.
     */
    StartTime startTime;
    int index;
    MediaPlayer mediaPlayer;
    /**
     * Company of the chosen guide image; it stays 0 when the guide list is empty.
     */
    int company_id;

    @Override
    protected void initView() {
        // Listeners are attached before any data source is set, so onPrepared can start playback
        // as soon as the asynchronous prepare in success ends.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        Url = "voice_settings";
        diffType = 0;
        presenter.request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from calling openMain() after the activity is destroyed.
        if (startTime != null) startTime.cancel();
        // Stopping and releasing here keeps the clip from playing on after the screen is gone, and
        // the null guard skips a player that was never made.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Log.e("TAG", "onCompletion: >>>销毁了");

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_intro;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("TAG", "onCompletion: >>>>>>>>>执行关闭 ");
        ActivityManager.getInstance().finishActivity(AppIntroActivity.class);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false means the error is not handled, so MediaPlayer goes on to call
        // onCompletion, and a failed clip also finishes this activity.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }


    class StartTime extends CountDownTimer {
        public StartTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down: with 4,600 ms left the label reads "跳过 4s".
            tvStart.setText("跳过 " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            openMain();
        }
    }

    @OnClick({R.id.ly_start,R.id.iv_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The order here is harmless, since the click runs on the main thread before any
            // further timer callback.
            case R.id.ly_start:
                openMain();
                if (startTime != null) startTime.cancel();
                break;
            case R.id.iv_bg:
                // A flag of 0 or no flag counts as logged out; the toast is shown, the screen
                // stays and the countdown keeps running.
                if (SharedUtil.user(this).getInt("Is_Login", 0) == 0) {
                        Toast.makeText(this, "还未登录,暂不能查看!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The timer is cancelled so that onFinish cannot run openMain() a second time.
                    if (startTime != null) startTime.cancel();
                    openMain();
                    Intent intent = new Intent(this, CompanyDetailsTwo_Activity.class);
                    // Sent as a string, so with an empty guide list the detail screen gets "0".
                    intent.putExtra("id", "" + company_id);
                    Jumstart(intent);
                }
                break;
        }
    }

    private void openMain() {
        Jumstart(MainActivity.class);
        // Called right after starting MainActivity, so that switch fades instead of using the
        // default animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityManager.getInstance().addActivity(this);
        finish();
    }

    @Override
    public Class classType() {
        return IntroBean.class;
    }

    @SuppressLint("NewApi")
    @Override
    public void success(IntroBean introBean) {
        super.success(introBean);
        // Voice settings reply: the clip is played only when enabled, and the guide page request
        // is sent either way.
        if (diffType == 0) {
            if (introBean.isOpen_voice_tips()) {
                mediaPlayer.reset();//在播放器播放前,先清除历史
                try {
                    mediaPlayer.setDataSource(this, Uri.parse(introBean.getVoice_file()));
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Url = "guide_page";
            diffType = 1;
            presenter.request();
        } else {
            // The upper bound is exclusive, so a page is picked only when there is one; without a
            // page the countdown runs over the plain background.
            if (introBean.getData().size() > 0) {
                index = ThreadLocalRandom.current().nextInt(0, introBean.getData().size());
                company_id = introBean.getData().get(index).getCompany_id();
                Glide.with(this).load(introBean.getData().get(index).getImage()).into(ivBg);
            }
            // The show time is a string of seconds: "3" gives a 3,000 ms timer ticking every 1,000
            // ms, and a non-numeric value makes parseInt throw NumberFormatException.
            startTime = new StartTime(Integer.parseInt(introBean.getMeta().getGuide_page_show_time()) * 1000, 1000);
            startTime.start();
        }
    }

    @Override
    public String reType() {
        return "get";
    }

    @Override
    public boolean Loading() {
        return false;
    }

    private boolean Is_Login() {
        // Sends the user to the login screen and returns false when the flag is 0 or absent;
        // otherwise returns true.
        if (SharedUtil.user(this).getInt("Is_Login", 0) == 0) {
            Jumstart(LogIn_Activity.class);
            return false;
        }
        return true;
    }
}
