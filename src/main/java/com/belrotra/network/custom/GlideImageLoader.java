/*
 * Lets the banner load its images through Glide, and first rewrites string URLs to the server set
 * in HttpConfig.
 */
package com.belrotra.network.custom;

import android.content.Context;
import android.widget.ImageView;

import com.belrotra.network.data.net.HttpConfig;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import okhttp3.HttpUrl;

/**
 * Loads the banner's images with Glide; with the server setting, from its address, as every
 * request of the app.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Paths that are not strings, such as resource ids, and strings that HttpUrl cannot parse
        // as http or https go to Glide unchanged.
        HttpUrl url = path instanceof String ? HttpUrl.parse((String) path) : null;
        HttpUrl.Builder moved = url == null ? null : HttpConfig.toServer(url);
        if (moved != null) {
            // Repeated slashes count as one, as web servers take them.
            path = moved.encodedPath(url.encodedPath().replaceAll("/{2,}", "/")).build().toString();
        }
        Glide.with(context).load(path).into(imageView);
    }
}
