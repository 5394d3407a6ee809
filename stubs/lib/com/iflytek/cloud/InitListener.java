// Stand-in for iFlytek speech (com.iflytek.cloud), not served by any registry here: a cloud service
// and a microphone are not rebuilt; the init callback the app passes.
package com.iflytek.cloud;

/**
 * Told once whether the recognizer is ready; 0 means ready.
 */
public interface InitListener {

    void onInit(int code);
}
