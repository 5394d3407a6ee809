// Stand-in for iFlytek speech (com.iflytek.cloud), not served by any registry here: a cloud service
// and a microphone are not rebuilt; the recognizer dialog, where the user types the sentence they
// would say.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An EditText, a "确定" button and a TextView tagged "textlink". Confirming sends the typed text
 * to the listener as one final result in the recognizer's JSON form, or, when nothing was typed,
 * {@link SpeechError#ERROR_NO_SPEECH}; then the dialog closes.
 */
public class RecognizerDialog extends Dialog {

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        EditText input = new EditText(context);
        input.setHint("请输入要说的话");
        root.addView(input);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> answer(input.getText().toString().trim()));
        root.addView(confirm);
        TextView link = new TextView(context);
        link.setTag("textlink");
        link.setText("没有麦克风，以文字代替语音");
        root.addView(link);
        setContentView(root);
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    private void answer(String text) {
        if (listener != null) {
            if (text.isEmpty()) {
                listener.onError(new SpeechError(SpeechError.ERROR_NO_SPEECH));
            } else {
                listener.onResult(new RecognizerResult(toJson(text)), true);
            }
        }
        dismiss();
    }

    /**
     * {"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":text}]},...]}; like the
     * recognizer with punctuation on (its default; the recognizer's "asr_ptt" "0" turns it off),
     * a sentence without closing punctuation gets a last word "。".
     */
    private static String toJson(String text) {
        try {
            JSONArray ws = new JSONArray().put(word(text));
            SpeechRecognizer recognizer = SpeechRecognizer.getRecognizer();
            // Punctuation follows the last-made recognizer's asr_ptt, because this dialog has no
            // setParameter of its own. The library's RecognizerDialog takes its own parameters
            // through setParameter.
            boolean punctuation = recognizer == null || !"0".equals(recognizer.getParameter("asr_ptt"));
            if (punctuation && !text.matches(".*[。！？.!?]")) {
                ws.put(word("。"));
            }
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject word(String text) throws JSONException {
        JSONObject word = new JSONObject().put("sc", 0).put("w", text);
        return new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
    }
}
