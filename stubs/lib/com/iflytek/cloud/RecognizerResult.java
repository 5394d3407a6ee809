// Stand-in for iFlytek speech (com.iflytek.cloud), not served by any registry here: a cloud service
// and a microphone are not rebuilt; one recognition result.
package com.iflytek.cloud;

/**
 * A result in the recognizer's JSON form, e.g.
 * {"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":"..."}]}]}.
 */
public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
