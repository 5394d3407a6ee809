// Stand-in for iFlytek speech (com.iflytek.cloud), not served by any registry here: a cloud service
// and a microphone are not rebuilt; the recognizer without a dialog. It keeps its parameters, but
// listening never starts.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters are stored; {@link #startListening} returns {@link SpeechError#ERROR_NO_MICROPHONE}
 * because no microphone is available here, so no session ever runs.
 */
public class SpeechRecognizer {

    private final Map<String, String> parameters = new HashMap<>();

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

    /** Stores a value; a null value removes the key, and ("params", null) clears them all. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            if ("params".equals(key)) {
                parameters.clear();
            } else {
                parameters.remove(key);
            }
        } else {
            parameters.put(key, value);
        }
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

    /** Drops the stored parameters. */
    public void destroy() {
        parameters.clear();
    }
}
