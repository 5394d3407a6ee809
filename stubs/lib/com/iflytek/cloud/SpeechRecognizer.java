// Stand-in for iFlytek speech (com.iflytek.cloud), not served by any registry here: a cloud service
// and a microphone are not rebuilt; the recognizer without a dialog. Listening never starts.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters are kept for the recognizer dialog, which shares them ("asr_ptt" "0": no
 * punctuation); {@link #startListening} returns {@link SpeechError#ERROR_NO_MICROPHONE} because
 * no microphone is available here, so no session ever runs.
 */
public class SpeechRecognizer {

    private static SpeechRecognizer recognizer;
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** Makes the recognizer and tells the listener it is ready (code 0). */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(0);
        }
        return recognizer;
    }

    /** The recognizer made last, or null. */
    public static SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    /** Keeps the value; "params" with null clears them all. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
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
