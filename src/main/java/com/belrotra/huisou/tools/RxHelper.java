/*
 * Counts down with RxJava 1. countdown turns a one-second interval into the remaining seconds,
 * delivered on the main thread. set_Code subscribes to it to drive a button's text and enabled
 * state, restoring both when the stream ends.
 */
package com.belrotra.huisou.tools;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Countdowns on RxJava 1.
 */
public class RxHelper {

    /**
     * Emits seconds, seconds-1, ... 0, one value a second (the first at once), on the main
     * thread, then completes.
     */
    public static Observable<Integer> countdown(final int seconds) {
        // A negative count becomes 0, which emits only 0 and completes.
        int time = seconds < 0 ? 0 : seconds;
        final int start = time;
        // take(start + 1) stops the interval: 3 gives 3, 2, 1, 0 over three seconds.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        // interval emits 0, 1, 2..., so the remaining time is start minus the tick
                        // index.
                        return start - aLong.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows the countdown on a code button ("60s"), disabled meanwhile; at the end its text and
     * enabled state come back.
     */
    public static void set_Code(final TextView textView, int seconds) {
        // Captured before the first tick overwrites the text and before the view is disabled, so
        // the earlier state is what comes back.
        final CharSequence text = textView.getText();
        final boolean enabled = textView.isEnabled();
        textView.setEnabled(false);
        countdown(seconds).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                textView.setText(text);
                textView.setEnabled(enabled);
            }

            @Override
            public void onError(Throwable e) {
                // An error restores the button the same way completion does.
                textView.setText(text);
                textView.setEnabled(enabled);
            }

            @Override
            public void onNext(Integer integer) {
                textView.setText(integer + "s");
            }
        });
    }
}
