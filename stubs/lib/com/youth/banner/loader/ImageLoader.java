// Stand-in for youth Banner 1.x (com.youth.banner), not served by any registry here (the served
// 2.x differs): the image loader the app hands to the banner.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes one ImageView per banner image and fills it from the image's path.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
