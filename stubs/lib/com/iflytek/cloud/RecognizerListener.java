// Stand-in for iFlytek speech (com.iflytek.cloud), not served by any registry here: a cloud service
// and a microphone are not rebuilt; the callbacks of a recognition session.
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Events of one listening session.
 */
public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
