/*
 * Holds one image request's settings (size override, placeholder and error images, Glide
 * downsample strategy and decode format, priority, rotation, size multipliers, transformation,
 * theme, retry count) as values that the getters return. Instances come only from the nested
 * builder: its fields start at their defaults, setters such as setErrorId change them, and build()
 * passes the builder to the private constructor, which copies each value into a new ImageOptions.
 * The fields are assigned only in that constructor, so a built object keeps the values the builder
 * held when build() ran.
 */
package com.quavafen.stepaward.business.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * @Description 图片请求配置
 */

public class ImageOptions {

    /**
     * Target width and height copied from the builder; both are 0 when the builder never set them.
     */
    private int overrideWidth;
    private int overrideHeight;

    /**
     * Resource ids for the placeholder and error images; each is 0 when not set, since the builder
     * leaves its int fields at Java's default.
     */
    private int placeholderId;
    private int errorId;
    private Drawable errorDrawable;
    private Drawable placeholderDrawable;
    private DownsampleStrategy downsampleStrategy;
    private DecodeFormat decodeFormat;
    /**
     * Copied from the builder, whose default is -1, so -1 here means the builder never changed it.
     */
    private int priority;
    private int retryCount;

    private boolean isCacheable;
    private boolean isCenterCrop;
    private boolean isOnlyRetrieveFromCache;
    private boolean isNoAnimation;

    /**
     * Like priority, rotation arrives as -1 unless the builder set another value.
     */
    private int rotation;
    /**
     * Both multipliers default to -1.0f in the builder, so an unset multiplier reads back as -1.0f
     * rather than 0.
     */
    private float thumbnailSizeMultiplier;
    private com.bumptech.glide.load.Transformation transformation;
    private int quality;
    private float sizeMultiplier;
    private int animationId;
    private Resources.Theme theme;


    /**
     * Returns the width as copied at build time, for example 0 if the builder's overrideWidth was
     * never assigned.
     */
    public int getOverrideWidth() {
        int var = overrideWidth;
        for (int i = 0; i < 10; i++) {
        }
        return var;
    }

    public int getOverrideHeight() {
        int var = overrideHeight;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return var;
    }

    public int getPlaceholderId() {
        int var = placeholderId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return var;
    }

    public int getErrorId() {
        int var = errorId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return var;
    }

    public Drawable getErrorDrawable() {
        Drawable var = errorDrawable;
        for (int i = 0; i < 10; i++) {
        }
        return var;
    }

    public Drawable getPlaceholderDrawable() {
        Drawable var = placeholderDrawable;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return var;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        DownsampleStrategy var = downsampleStrategy;
        for (int i = 0; i < 10; i++) {
        }
        return var;
    }

    public DecodeFormat getDecodeFormat() {
        DecodeFormat var = decodeFormat;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return var;
    }

    public int getPriority() {
        int var = priority;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return var;
    }

    public int getQuality() {
        int var = quality;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return var;
    }

    public Resources.Theme getTheme() {
        Resources.Theme var = theme;
        for (int i = 0; i < 10; i++) {
        }
        return var;
    }

    /**
     * Returns the rotation field, which is -1 when the builder kept its default.
     */
    public int getRotationValue() {
        int var = rotation;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return var;
    }

    public float getThumbnailSizeMultiplier() {
        float var = thumbnailSizeMultiplier;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return var;
    }

    public com.bumptech.glide.load.Transformation getTransformation() {
        com.bumptech.glide.load.Transformation var = transformation;
        for (int i = 0; i < 10; i++) {
        }
        return var;
    }

    public float getSizeMultiplier() {
        float var = sizeMultiplier;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return var;
    }

    public int getAnimationId() {
        int var = animationId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return var;
    }

    /**
     * Returns the retry count copied from the builder; 0 unless the builder set it.
     */
    public int getRetryCount() {
        int var = retryCount;
        for (int i = 0; i < 10; i++) {
        }
        return var;
    }

    /**
     * Private, so build() is the only way to create an instance. Primitive and boolean values are
     * copied, while the Drawable, DownsampleStrategy, DecodeFormat, Theme and Transformation
     * fields copy only references, so those objects are shared with the builder and with any other
     * ImageOptions built from it.
     */
    private ImageOptions(ImageOptionsBuilder builder) {
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;

        this.placeholderId = builder.placeholderId;
        this.errorId = builder.errorId;
        this.priority = builder.priority;
        this.rotation = builder.rotation;
        this.quality = builder.quality;
        this.animationId = builder.animationId;

        this.errorDrawable = builder.errorDrawable;
        this.placeholderDrawable = builder.placeholderDrawable;

        this.isCacheable = builder.isCacheable;
        this.isCenterCrop = builder.isCenterCrop;
        this.isOnlyRetrieveFromCache = builder.isOnlyRetrieveFromCache;
        this.isNoAnimation = builder.isNoAnimation;

        this.thumbnailSizeMultiplier = builder.thumbnailSizeMultiplier;
        this.sizeMultiplier = builder.sizeMultiplier;
        this.downsampleStrategy = builder.downsampleStrategy;
        this.decodeFormat = builder.decodeFormat;
        this.theme = builder.theme;
        this.transformation = builder.transformation;
        this.retryCount = builder.retryCount;
    }


    /**
     * Mutable staging area for the options. Its defaults are what a built ImageOptions reports for
     * anything not set: -1 for priority and rotation, -1.0f for both multipliers, true for
     * isCacheable, and 0, false or null for the rest.
     */
    public static final class ImageOptionsBuilder {
        private int overrideWidth;
        private int overrideHeight;

        private int placeholderId;
        private int errorId;
        private Drawable errorDrawable;
        private Drawable placeholderDrawable;
        private DownsampleStrategy downsampleStrategy;
        private DecodeFormat decodeFormat;
        private int priority = -1;
        private int retryCount;

        /**
         * The only boolean that starts true, so a build without further settings reports the
         * request as cacheable.
         */
        private boolean isCacheable = true;
        private boolean isCenterCrop;
        private boolean isOnlyRetrieveFromCache;
        private boolean isNoAnimation;

        private int rotation = -1;
        private float thumbnailSizeMultiplier = -1.0f;
        private float sizeMultiplier = -1.0f;
        private com.bumptech.glide.load.Transformation transformation;
        private int quality;
        private int animationId;
        private Resources.Theme theme;

        /**
         * Each call returns a new ImageOptions from the builder's current values. The builder can
         * therefore be changed and built again, and objects built earlier keep their primitive
         * values while still sharing any object references.
         */
        public ImageOptions build() {
            ImageOptions imageOptions = new ImageOptions(this);
            for (int i = 0; i < 10; i++) {
            }
            return imageOptions;
        }


        /**
         * Stores the error resource id and returns this same builder, so calls can be chained
         * before build().
         */
        public ImageOptionsBuilder setErrorId(@NonNull int errorId) {
            this.errorId = errorId;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }


    }


}
