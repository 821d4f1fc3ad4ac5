package com.xm.ark.base.net.imageLoader;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Sets up the image loader the SDK's ad views use. */
public class ImageOptionUtils {

    /** Images of the ads, kept in memory and on disk. */
    public static DisplayImageOptions getDefaultOption() {
        // Builds a new options object on each call. Caching in memory and on disk means a repeated
        // ad image is not fetched again.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static void initImageLoaderConfig(Context context) {
        // ImageLoader can be initialised only once. This check keeps the first configuration when
        // this is called again or the app has set one up already.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
    }
}
