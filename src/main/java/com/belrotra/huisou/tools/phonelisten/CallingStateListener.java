/*
 * Wraps TelephonyManager call-state listening. The constructor builds one PhoneStateListener that
 * forwards each change to the listener set later. startListener and stopListener register and
 * unregister that same object, so stopping only works on the instance that started.
 */
package com.belrotra.huisou.tools.phonelisten;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Reports the phone's call state (0 idle, 1 ringing, 2 off-hook) while started.
 */
public class CallingStateListener {

    private final TelephonyManager telephonyManager;
    private final PhoneStateListener phoneStateListener;
    private OnCallStateChangedListener onCallStateChangedListener;

    public interface OnCallStateChangedListener {
        void onCallStateChanged(int state, String incomingNumber);
    }

    public CallingStateListener(Context context) {
        // The application context is used for the service lookup, so no activity is held.
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // Changes arriving before a listener is set are dropped; the listener can be
                // swapped while listening.
                if (onCallStateChangedListener != null) {
                    onCallStateChangedListener.onCallStateChanged(state, phoneNumber);
                }
            }
        };
    }

    public void setOnCallStateChangedListener(OnCallStateChangedListener listener) {
        this.onCallStateChangedListener = listener;
    }

    /**
     * 开始监听通话状态
     */
    public void startListener() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 停止监听
     */
    public void stopListener() {
        // LISTEN_NONE removes this listener's registration.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
