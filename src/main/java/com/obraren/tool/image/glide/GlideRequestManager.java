/*
 * Makes Glide's RequestManager hand out request builders of the app's GlideRequest type, and makes
 * its default options a CustomRequestOptions. Each public override (load, as, asDrawable,
 * asBitmap, asGif) delegates to a typed companion (loadUrl, asType, asDrawableBuilder,
 * asBitmapBuilder, asGifBuilder). The companions call the superclass and cast its result. The
 * casts hold because the superclass builds its requests through as(), which here routes to asType
 * and constructs a GlideRequest directly.
 */
package com.obraren.tool.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {


    /**
     * Passes Glide's four collaborators straight to the superclass, with no extra state of its
     * own.
     */
    public GlideRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle,
                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable String url) {
        // super.load goes through asDrawable(), which this class overrides, so the returned
        // builder is a GlideRequest and the cast succeeds; a null url is passed on unchanged.
        GlideRequest<Drawable> requestBuilder = (GlideRequest<Drawable>) super.load(url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestBuilder;
    }

    // Options of any other type are copied into the app's own options class
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // An instance already of the custom type is kept as given, so no copy is made.
        if (requestOptions instanceof CustomRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new CustomRequestOptions().apply(requestOptions));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawableBuilder() {
        // super.asDrawable() calls as(Drawable.class), which resolves to this class's override and
        // then to asType, producing the GlideRequest that is cast here.
        GlideRequest<Drawable> requestBuilder = (GlideRequest<Drawable>) super.asDrawable();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asBitmap() {
        // Delegates to the typed variant so both entry points yield the same builder; the return
        // type stays raw to match the overridden signature.
        GlideRequest<Bitmap> requestBuilder = asBitmapBuilder();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestBuilder;
    }

    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGifBuilder() {
        // super.asGif() builds its request through as(GifDrawable.class), which routes to asType,
        // so the cast holds.
        GlideRequest<GifDrawable> requestBuilder = (GlideRequest<GifDrawable>) super.asGif();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestBuilder;
    }

    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        // This is the one place in the class where a GlideRequest is constructed, and the other
        // builder methods reach it through the superclass's call to as(); glide and context are
        // inherited fields.
        GlideRequest<ResourceType> requestBuilder = new GlideRequest<>(
                glide, this, resourceClass, context);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asGif() {
        GlideRequest<GifDrawable> requestBuilder = asGifBuilder();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class resourceClass) {
        // The raw Class is passed into the generic method unchecked, so the builder's resource
        // type is whatever class the caller gave.
        GlideRequest<?> requestBuilder = asType(resourceClass);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String value) {
        // Routes through loadUrl so the typed and untyped load paths share one implementation.
        GlideRequest<Drawable> requestBuilder = loadUrl(value);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return requestBuilder;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder asDrawable() {
        // Returns the typed builder as a raw RequestBuilder to satisfy the superclass signature.
        GlideRequest<Drawable> requestBuilder = asDrawableBuilder();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return requestBuilder;
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmapBuilder() {
        // As with the other companions, the superclass routes through as(Bitmap.class) and thus
        // asType, which is what makes this cast valid.
        GlideRequest<Bitmap> requestBuilder = (GlideRequest<Bitmap>) super.asBitmap();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return requestBuilder;
    }
}
