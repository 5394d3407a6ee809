// Stand-in for iFlytek speech (com.iflytek.cloud), not served by any registry here: a cloud service
// and a microphone are not rebuilt; the error the callbacks report.
package com.iflytek.cloud;

/**
 * An error code with a short description.
 */
public class SpeechError {

    /** Listening could not start: there is no microphone here. */
    public static final int ERROR_NO_MICROPHONE = 20006;
    /** Nothing was said (the dialog was confirmed with no text). */
    public static final int ERROR_NO_SPEECH = 10118;

    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The description, followed by the code when showCode is true. */
    public String getPlainDescription(boolean showCode) {
        String text;
        if (errorCode == ERROR_NO_MICROPHONE) {
            text = "无法使用麦克风";
        } else if (errorCode == ERROR_NO_SPEECH) {
            text = "您好像没有说话哦";
        } else {
            text = "识别出错";
        }
        return showCode ? text + "(错误码:" + errorCode + ")" : text;
    }
}
