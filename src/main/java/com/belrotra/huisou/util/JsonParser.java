/*
 * Static helpers that pull text out of JSON strings, returning "" instead of throwing.
 */
package com.belrotra.huisou.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the speech recognizer's JSON results.
 */
public class JsonParser {

    /**
     * Dictation result: the first candidate word of every ws entry, joined, e.g.
     * {"ws":[{"cw":[{"w":"苏州"}]},{"cw":[{"w":"到"}]}]} gives "苏州到". "" for bad JSON.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            // The catch also covers NullPointerException, so a null string gives "" as well.
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate is taken. An empty cw array throws, and the words
                // already joined are discarded in favour of "".
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (JSONException | NullPointerException e) {
            return "";
        }
        return ret.toString();
    }

    /**
     * Translation result: trans_result.key ("src" the original, "dst" the translation).
     * "" for bad JSON or a missing field.
     */
    public static String parseTransResult(String json, String key) {
        try {
            JSONObject transResult = new JSONObject(json).optJSONObject("trans_result");
            if (transResult == null) {
                return "";
            }
            // optString gives "" for a missing key and turns a non-string value into its text.
            return transResult.optString(key);
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }
}
