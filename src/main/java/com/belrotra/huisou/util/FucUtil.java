/*
 * Reads an asset fully into memory for the speech recognizer.
 */
package com.belrotra.huisou.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for the speech recognizer.
 */
public class FucUtil {

    /**
     * Bytes of the asset named assetName, or null when it cannot be read.
     */
    public static byte[] readAudioFile(Context context, String assetName) {
        // try-with-resources closes the asset stream on both the success and the failure path.
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Reads until -1, so any size works and the whole file ends up in memory; a 20000-byte
            // asset takes three reads of up to 8192.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
