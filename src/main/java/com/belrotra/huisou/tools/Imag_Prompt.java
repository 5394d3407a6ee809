/*
 * A lazily created shared instance offers two helpers: loading an image with Glide, and opening
 * the picture selector with GlideEngine as its image engine.
 */
package com.belrotra.huisou.tools;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Image helpers: Glide loading and the picture selector.
 */
public class Imag_Prompt {

    private static Imag_Prompt imagPrompt;

    private Imag_Prompt() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized Imag_Prompt getImagPrompt() {
        if (imagPrompt == null) {
            imagPrompt = new Imag_Prompt();
        }
        return imagPrompt;
    }

    /**
     * Loads url (a web address or a local path) into the image view.
     */
    public void glideIv(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Opens the picture selector for one image, cropped square (1:1). The result comes back to
     * the activity's onActivityResult with PictureConfig.CHOOSE_REQUEST (188); the cropped file is
     * LocalMedia.getCutPath().
     *
     * @param selectList the images picked last time, shown as selected
     */
    public void ImageenableCropSwitchersquare(Activity activity, List<LocalMedia> selectList) {
        // Single mode with direct return hands back the one pick without a confirm step, and the
        // camera is offered alongside the gallery. The crop frame is shown while its grid lines
        // are hidden.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(false)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
