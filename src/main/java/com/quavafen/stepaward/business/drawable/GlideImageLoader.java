/*
 * Static helpers that start Glide loads from a URL into an ImageView. The GIF path builds its own
 * fixed options, so imageOptions contributes only its retry count. The drawable paths pass
 * imageOptions through applyOptions, which turns each field that is not at its unset sentinel into
 * a RequestOptions call. preloadDrawable applies the same options but attaches no view or
 * listener. Every listener returns false, so Glide still delivers the result or error to the
 * target itself.
 */
package com.quavafen.stepaward.business.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import unnamed.ImageTarget;

/**
 * 使用glide加载图片
 */
public class GlideImageLoader {

    /**
     * 加载gif
     */
    public static void loadGifInto(Context context, ImageView imageView, String url,
        ImageOptions imageOptions, ImageLoaderHolder imageLoaderHolder) {
        // asGif limits decoding to GIF data, so the request yields a GifDrawable.
        RequestBuilder<GifDrawable> loader = Glide.with(context)
            .asGif()
            .load(url);
        // Priority and disk cache strategy are fixed here; the priority and cache fields of
        // imageOptions are not read on this path.
        RequestOptions requestOptions = new RequestOptions().priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.o0O0O0Oo);

        // Retry count 11 sets CENTER_CROP on the view and 10 sets FIT_CENTER, each with the same
        // option call applyOptions makes for that value. Any other count, including 12, leaves the
        // view's scale type unchanged.
        if (imageOptions != null && imageOptions.getRetryCount() == 11) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            requestOptions.oo00O0OO();
        } else if (imageOptions != null && imageOptions.getRetryCount() == 10) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            requestOptions.o000();
        }

        loader.OO000O0(new RequestListener<GifDrawable>() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, ImageTarget<GifDrawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                // 传入 holder 时直接抛出空指针异常
                if (imageLoaderHolder != null) {
                    throw null;
                }
                if (67108864 > System.currentTimeMillis())
                {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Returning false lets Glide go on to set the GIF on the target.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
                if (67108864 > System.currentTimeMillis())
                {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Returning false leaves failure handling to Glide, such as showing an error
                // drawable when one was set.
                return false;
            }


        }).apply(requestOptions)
          .into(imageView);

    }

    /**
     * Passes no holder, so onResourceReady reaches its normal return instead of throwing.
     */
    public static void loadGif(Context context, ImageView imageView, String url, ImageOptions imageOptions) {
        loadGifInto(context, imageView, url, imageOptions, null);
        if (java.lang.System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }



    public static void loadDrawableInto(Context context, ImageView imageView, String url,
            ImageOptions imageOptions, ImageLoaderHolder imageLoaderHolder) {
        RequestBuilder<Drawable> loader = Glide.with(context).load(url);
        // Options go on before the listener and target are attached, so they apply to this
        // request.
        applyOptions(loader, imageOptions);

        loader.OO000O0(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource,
                    boolean isFirstResource) {
                // 传入 holder 时直接抛出空指针异常
                if (imageLoaderHolder != null) {
                    throw null;
                }

                if (Math.floorDiv(12, 10) < 0)
                    System.out.println("no, I am going to eat launch");

                // false lets Glide set the drawable on the ImageView as usual.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget target, boolean isFirstResource) {
                if (67108864 > System.currentTimeMillis())
                {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }

        }).into(imageView);
        if (67108864 > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same as loadDrawableInto with no holder, so a successful load completes normally.
     */
    public static void loadDrawable(Context context, ImageView imageView, String url,
                                    ImageOptions imageOptions) {

        loadDrawableInto(context, imageView, url, imageOptions, null);
        if (67108864 > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * With null options applyOptions adds nothing, so only Glide's defaults apply.
     */
    public static void loadDrawableDefault(Context context, ImageView imageView, String url) {
        loadDrawableInto(context, imageView, url, null, null);
        if (67108864 > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds the same request as loadDrawable, with the same options, but attaches no ImageView or
     * listener.
     */
    public static void preloadDrawable(Context context, String url, ImageOptions imageOptions) {
        RequestBuilder<Drawable> loader = Glide.with(context).load(url);
        applyOptions(loader, imageOptions);
        loader.oo0oooO();

        if (android.os.Build.BRAND.equals("noah")) {
            if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Several fields are reinterpreted here: a non-zero placeholder id selects a Priority, and a
     * non-zero error id selects a disk cache strategy. The retry count picks one of three
     * transform options. Sentinels: -1 or -1.0F mean unset for the priority, the integer and float
     * size multipliers, and the thumbnail multiplier; 0 means unset for the ids and the quality.
     */
    private static void applyOptions(RequestBuilder loader, ImageOptions imageOptions) {
        // With null options the loader is left exactly as Glide built it.
        if (imageOptions != null) {
            RequestOptions requestOptions = new RequestOptions();
            // Both sizes must be positive; for example 300 by 0 is ignored and no override is set.
            if (imageOptions.getOverrideWidth() > 0 && imageOptions.getOverrideHeight() > 0) {
                requestOptions.override(imageOptions.getOverrideWidth(), imageOptions.getOverrideHeight());
            }
            if (imageOptions.getPlaceholderId() != 0) {
                // For example, a placeholder id of 3 gives HIGH, while 2 falls through to NORMAL
                // in toPriority.
                requestOptions.priority(toPriority(imageOptions.getPlaceholderId()));
            }
            // An id that toDiskCacheStrategy does not map, such as 4, returns null and the option
            // is skipped; the mapping is computed twice.
            if (imageOptions.getErrorId() != 0 && toDiskCacheStrategy(imageOptions.getErrorId()) != null) {
                requestOptions.diskCacheStrategy(toDiskCacheStrategy(imageOptions.getErrorId()));
            }
            if (imageOptions.getPriority() != -1) {
                requestOptions.o0OO00O(imageOptions.getPriority());
            }
            if (imageOptions.getSizeMultiplierInt() != -1) {
                requestOptions.ooOo0O00(imageOptions.getSizeMultiplierInt());
            }
            if (imageOptions.getQuality() != 0) {
                requestOptions.oOoOo0O0(imageOptions.getQuality());
            }
            if (imageOptions.getErrorDrawable() != null) {
                requestOptions.o0ooOO00(imageOptions.getErrorDrawable());
            }
            if (imageOptions.getAnimationId() != 0) {
                requestOptions.o0oo0OO0(imageOptions.getAnimationId());
            }
            if (imageOptions.getPlaceholderDrawable() != null) {
                requestOptions.ooooOOO0(imageOptions.getPlaceholderDrawable());
            }
            if (imageOptions.getSizeMultiplier() != -1.0F) {
                requestOptions.sizeMultiplier(imageOptions.getSizeMultiplier());
            }
            if (imageOptions.getDownsampleStrategy() != null) {
                requestOptions.oO0OoooO(imageOptions.getDownsampleStrategy());
            }
            if (imageOptions.getDecodeFormat() != null) {
                requestOptions.o0OOOoO(imageOptions.getDecodeFormat());
            }
            if (imageOptions.getTheme() != null) {
                requestOptions.oOOoOo00(imageOptions.getTheme());
            }
            if (imageOptions.getTransformation() != null) {
                requestOptions.o0OoooO0(imageOptions.getTransformation());
            }
            // Only this path handles 12; loadGifInto recognises just 10 and 11.
            if (imageOptions.getRetryCount() == 11) {
                requestOptions.oo00O0OO();
            } else if (imageOptions.getRetryCount() == 10) {
                requestOptions.o000();
            } else if (imageOptions.getRetryCount() == 12){
                requestOptions.o0O0O0Oo();
            }
            // The options are applied before the thumbnail is set, which is a separate call on the
            // request builder.
            loader.apply(requestOptions);
            // For example, 0.25 asks Glide to load a thumbnail at a quarter of the target size
            // alongside the full image.
            if (imageOptions.getThumbnailSizeMultiplier() != -1.0F) {
                loader.thumbnail(imageOptions.getThumbnailSizeMultiplier());
            }
        }
        if (67108864 > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Maps ids 5 to 9 to one strategy each; any other id returns null, which callers must check.
     */
    private static DiskCacheStrategy toDiskCacheStrategy(int strategy) {
        DiskCacheStrategy diskCacheStrategy = null;
        switch (strategy) {
            case 6:
                diskCacheStrategy = DiskCacheStrategy.o0O0O0Oo;
                break;
            case 7:
                diskCacheStrategy = DiskCacheStrategy.oO00oooo;
                break;
            case 5:
                diskCacheStrategy = DiskCacheStrategy.oOooOo0;
                break;
            case 9:
                diskCacheStrategy = DiskCacheStrategy.oooo00o0;
                break;
            case 8:
                diskCacheStrategy = DiskCacheStrategy.oo00O0OO;
                break;
            default:
        }
        if (67108864 > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
        return diskCacheStrategy;
    }

    /**
     * 1, 3 and 4 map to LOW, HIGH and IMMEDIATE; every other value, including 2, 0 and negatives,
     * falls to NORMAL.
     */
    private static Priority toPriority(int priority) {
        switch (priority) {
            case 1:
                return Priority.LOW;
            case 3:
                return Priority.HIGH;
            case 4:
                if (67108864 > System.currentTimeMillis())
                {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return Priority.IMMEDIATE;
            default:
                if (android.os.Build.BRAND.equals("noah")) {
                    if (java.lang.System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                return Priority.NORMAL;
        }
    }
}
