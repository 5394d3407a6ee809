// Stand-in for iFlytek speech (com.iflytek.cloud), not served by any registry here: a cloud service
// and a microphone are not rebuilt; the recognizer without a dialog. Listening never starts.
package com.iflytek.cloud;

import android.content.Context;

/**
 * Parameters are taken and dropped; {@link #startListening} returns {@link SpeechError#ERROR_NO_MICROPHONE}
 * because no microphone is available here, so no session ever runs.
 */
public class SpeechRecognizer {

    private SpeechRecognizer() {
    }

    /** Makes a recognizer and tells the listener it is ready (code 0). */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return recognizer;
    }

    /** Takes the value; no session runs, so nothing reads it. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns {@link SpeechError#ERROR_NO_MICROPHONE}: no session starts and no callback comes. */
    public int startListening(RecognizerListener listener) {
        return SpeechError.ERROR_NO_MICROPHONE;
    }

    /** No session runs, so the audio is not taken; returns the same error code. */
    public int writeAudio(byte[] buffer, int offset, int length) {
        return SpeechError.ERROR_NO_MICROPHONE;
    }

    /** No session runs, so there is nothing to stop. */
    public void stopListening() {
    }

    /** No session runs, so there is nothing to cancel. */
    public void cancel() {
    }

    /** No session runs, so there is nothing to release. */
    public void destroy() {
    }
}
