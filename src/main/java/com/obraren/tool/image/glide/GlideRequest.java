/*
 * Wraps a RequestBuilder so that chained option calls return GlideRequest rather than the base
 * builder or options types. Most settings come as a pair. An override of a superclass method
 * returns the base type and forwards to a typed method in this class. That typed method calls the
 * superclass version through super and casts the result back to GlideRequest<TranscodeType>.
 * Because the typed side always goes through super, the two halves do not call each other in a
 * loop. Most methods also pass a guarded print or an empty loop that leaves the returned request
 * unchanged.
 */
package com.obraren.tool.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

// Request builder whose inherited overrides delegate to variants returning this type.
public class GlideRequest<TranscodeType> extends RequestBuilder implements Cloneable {

  /**
   * The constructor is package-private, so only code in this package can create requests directly.
   * All four arguments go to the superclass unchanged, and no fields are declared here, so every
   * setting lives in superclass state.
   */
  GlideRequest(@NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class resourceClass,
      @NonNull Context context) {
    super(glide, requestManager, resourceClass, context);
  }

  /**
   * Overrides the superclass entry point and routes to applyOptions, which calls super.OO000O0.
   * The raw listener is passed into a RequestListener<TranscodeType> parameter, which is an
   * unchecked conversion.
   */
  @Override
  @CheckResult
  @NonNull
  public RequestBuilder OO000O0(@Nullable RequestListener listener) {

    GlideRequest<TranscodeType> request = applyOptions(listener);
    // The print runs only when the current time in milliseconds is below this constant. It does
    // not touch the request, which is returned exactly as applyOptions produced it.
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return request ;
  }

  /**
   * Returns a copy made by copy(), so the result comes from super.oo0ooOo_2 and has passed the
   * GlideRequest cast there.
   */
  @Override
  @CheckResult
  public BaseRequestOptions OOOO0o_3() {
    GlideRequest<TranscodeType> copy = copy();
    // Math.floorDiv(12, 10) is 1, so this test is false and the print is skipped; the copy is
    // returned as is.
    if (Math.floorDiv(12,10)<0){
                        System.out.println("no, I am going to eat launch");
                    }
    return copy ;
  }

  /**
   * Calls super.oO0OoooO rather than this.oO0OoooO. The override of oO0OoooO further down calls
   * downsample, so dispatching through this would recurse until the stack overflows.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    // The cast succeeds only if the superclass returns this builder or another GlideRequest
    // instance; any other runtime type throws ClassCastException here.
    GlideRequest<TranscodeType> strategy1 =(GlideRequest<TranscodeType>) super.oO0OoooO(strategy);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return strategy1 ;
  }

  /**
   * Produces the same kind of copy as copy() and OOOO0o_3, but typed as Object, so callers must
   * cast the result back to GlideRequest themselves.
   */
  @Override
  @CheckResult
  public Object clone() throws CloneNotSupportedException {
    GlideRequest<TranscodeType> copy = copy();
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return copy ;
  }

  /**
   * The typed half of the pair with ooooOoo. The wildcard Class<?> accepts any class, and the
   * class is handed to super.ooooOoo unchanged.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> asClass(@NonNull Class<?> resourceClass) {
    GlideRequest<TranscodeType> resourceClass1 =(GlideRequest<TranscodeType>) super.ooooOoo(resourceClass);
    // The print needs two things: the device brand must equal this string, and the millisecond
    // clock must read below the SDK level. The request is returned either way.
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return resourceClass1 ;
  }

  /**
   * Width and height pass straight through overrideSize to super.o00OO0o. This class does no range
   * check on zero or negative sizes.
   */
  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o00OO0o(int width, int height) {
    GlideRequest<TranscodeType> request = overrideSize(width, height);
    if (Math.floorDiv(12,10)<0){
                        System.out.println("no, I am going to eat launch");
                    }
    return request ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o00Oo0oo() {
    GlideRequest<TranscodeType> disableAnimation = disableAnimation();
    // Compares the clock in milliseconds with the integer SDK level and prints only when the clock
    // is lower; the result of disableAnimation is returned unchanged.
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return disableAnimation ;
  }

  /**
   * Calls super.oooO0oO0 directly, because the override oooO0oO0 near the end of the class
   * forwards back into this method.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> noTransition() {
    GlideRequest<TranscodeType> transition =(GlideRequest<TranscodeType>) super.oooO0oO0();
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return transition ;
  }

  /**
   * Typed half of the ooo0oooO pair. The priority object goes unchanged to the superclass, which
   * holds the setting.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    GlideRequest<TranscodeType> priority1 =(GlideRequest<TranscodeType>) super.ooo0oooO(priority);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return priority1 ;
  }

  /**
   * The FloatRange annotation only documents a 0 to 1 range for lint. Nothing here enforces it, so
   * a value such as 1.5 still reaches super.oOOO0o0O.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    GlideRequest<TranscodeType> ratio =(GlideRequest<TranscodeType>) super.oOOO0o0O(sizeMultiplier);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return ratio ;
  }

  /**
   * The string may be null according to the annotation. It is forwarded to super.ooO00o, and
   * ooO00o further down routes back here.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> loadString(@Nullable String string) {
    GlideRequest<TranscodeType> string1 =(GlideRequest<TranscodeType>) super.ooO00o(string);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return string1 ;
  }

  /**
   * The cast uses the raw GlideRequest type, so the result becomes GlideRequest<TranscodeType>
   * without a generic check. Y ties the option and its value to one type at compile time only.
   */
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> setOption(@NonNull Option<Y> option,
      @NonNull Y value) {
    GlideRequest option1 = (GlideRequest) super.ooOOO0o0(option, value);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return option1 ;
  }

  /**
   * Takes a raw Transformation and hands it to transform, which expects Transformation<Bitmap>.
   * Because the conversion is unchecked, a transformation of any type compiles and passes through.
   */
  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o0Oo0o0o(@NonNull Transformation transformation) {
    GlideRequest<TranscodeType> transform = transform(transformation);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return transform ;
  }

  /**
   * Passes the request listener to super.ooo0oOO, and the override ooo0oOO further down forwards
   * here.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestListener<TranscodeType> thumbnailRequest) {
    GlideRequest<TranscodeType> thumbnail =(GlideRequest<TranscodeType>) super.ooo0oOO(thumbnailRequest);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return thumbnail ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o0Ooo0o(@NonNull DiskCacheStrategy strategy) {
    // Resolves to the typed diskCacheStrategy, which calls super.o0Ooo0o, so the strategy is
    // stored by the superclass once.
    GlideRequest<TranscodeType> glideRequest = diskCacheStrategy(strategy);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return glideRequest ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o0OoooO0(@NonNull Key key) {
    GlideRequest<TranscodeType> transitionWith = transitionWith(key);
    // The loop body is empty, so its ten iterations change nothing, and the request from
    // transitionWith is returned.
    for (int now = 0; now < 10; now++) {
                    }
    return transitionWith ;
  }

  /**
   * Typed target of o0Oo0o0o. It calls super.o0Oo0o0o rather than the override, which prevents a
   * call cycle.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    GlideRequest<TranscodeType> transform =(GlideRequest<TranscodeType>) super.o0Oo0o0o(transformation);
    if (Math.floorDiv(12,10)<0){
                        System.out.println("no, I am going to eat launch");
                    }
    return transform ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o0oo0OO0(@DrawableRes int resourceId) {
    // The drawable resource id is forwarded through placeholderResource to super.o0oo0OO0 without
    // any check for zero or invalid ids.
    GlideRequest<TranscodeType> placeholderResource = placeholderResource(resourceId);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return placeholderResource ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o0ooOO00(@Nullable Drawable placeholderDrawable) {
    // A null placeholder drawable is allowed by the annotation and is forwarded as is through
    // placeholderDrawable.
    GlideRequest<TranscodeType> placeholderDrawable1 = placeholderDrawable(placeholderDrawable);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return placeholderDrawable1 ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions o0ooooOo(boolean onlyRetrieveFromCache) {
    // Both true and false are forwarded unchanged through onlyRetrieveFromCache to super.o0ooooOo.
    GlideRequest<TranscodeType> onlyRetrieveFromCache1 = onlyRetrieveFromCache(
        onlyRetrieveFromCache);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return onlyRetrieveFromCache1 ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    GlideRequest<TranscodeType> cache =(GlideRequest<TranscodeType>) super.o0ooooOo(onlyRetrieveFromCache);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return cache ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> loadResource(@DrawableRes int resInt) {
    // Calls super.oOoOo0O0 directly, because the override oOoOo0O0 further down delegates back to
    // this method.
    GlideRequest<TranscodeType> int1 =(GlideRequest<TranscodeType>) super.oOoOo0O0(resInt);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return int1 ;
  }

  /**
   * Typed target of OO000O0. A null listener is permitted by the annotation and is passed through.
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> applyOptions(
      @Nullable RequestListener<TranscodeType> options) {
    GlideRequest<TranscodeType> options1 =(GlideRequest<TranscodeType>) super.OO000O0(options);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return options1 ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions oO0OoooO(@NonNull DownsampleStrategy strategy) {
    // Override half of the downsample pair. The strategy reaches the superclass through
    // downsample's super call.
    GlideRequest<TranscodeType> downsample = downsample(strategy);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return downsample ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> scaleFactor(float scaleFactor) {
    // Unlike sizeMultiplier, this parameter carries no range annotation, so any float, including
    // zero or a negative value, is forwarded.
    GlideRequest<TranscodeType> scaleFactor1 =(GlideRequest<TranscodeType>) super.ooOOoOOo(scaleFactor);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return scaleFactor1 ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> overrideSize(int width, int height) {
    // Typed target of o00OO0o. It must keep calling super.o00OO0o, or the pair would call itself
    // without end.
    GlideRequest<TranscodeType> sizeContainer =(GlideRequest<TranscodeType>) super.o00OO0o(width, height);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return sizeContainer ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transitionEnabled(boolean enabled) {
    // Typed half of the oOO0oooO pair. It forwards the flag to the superclass.
    GlideRequest<TranscodeType> enabled1 =(GlideRequest<TranscodeType>) super.oOO0oooO(enabled);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return enabled1 ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions oOO0oooO(boolean enabled) {
    // Routes to transitionEnabled, which stores the flag through super.oOO0oooO.
    GlideRequest<TranscodeType> transitionEnabled = transitionEnabled(enabled);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return transitionEnabled ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions oOOO0o0O(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    // Forwards to the typed sizeMultiplier. The same unenforced 0 to 1 range applies.
    GlideRequest<TranscodeType> sizeMultiplier1 = sizeMultiplier(sizeMultiplier);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return sizeMultiplier1 ;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder oOOOooOO_2(@NonNull BaseRequestOptions thumbnailRequest) {
    // Returns the base RequestBuilder type. It shares thumbnailRequest with oOooOo0, so both end
    // in super.oOOOooOO_2.
    GlideRequest<TranscodeType> glideRequest = thumbnailRequest(thumbnailRequest);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return glideRequest ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions oOOo0o0O() {
    // Routes to clearOptions, which calls super.oOOo0o0O.
    GlideRequest<TranscodeType> cleared = clearOptions();
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return cleared ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions oOOoOo00(@Nullable Resources.Theme theme) {
    // A null theme is permitted by the annotation and reaches super.oOOoOo00 through theme.
    GlideRequest<TranscodeType> theme1 = theme(theme);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return theme1 ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> clearOptions() {
    GlideRequest<TranscodeType> options =(GlideRequest<TranscodeType>) super.oOOo0o0O();
    // An empty ten-step loop that leaves the cleared request untouched before it is returned.
    for (int now = 0; now < 10; now++) {
                    }
    return options ;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder oOoOOOO(@Nullable Object model) {
    // Routes the model of any type to loadModel, which calls super.oOoOOOO.
    GlideRequest<TranscodeType> loaded = loadModel(model);
    if (Math.floorDiv(12,10)<0){
                        System.out.println("no, I am going to eat launch");
                    }
    return loaded ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions oOoOo0O0(@DrawableRes int resourceId) {
    // Forwards the resource id to loadResource, which calls super.oOoOo0O0.
    GlideRequest<TranscodeType> loaded = loadResource(resourceId);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return loaded ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholderDrawable(@Nullable Drawable placeholderDrawable) {
    // Typed target of o0ooOO00. The drawable may be null.
    GlideRequest<TranscodeType> drawable =(GlideRequest<TranscodeType>) super.o0ooOO00(placeholderDrawable);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return drawable ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    // Typed target of oOOoOo00. The theme is passed to the superclass unchanged.
    GlideRequest<TranscodeType> theme1 =(GlideRequest<TranscodeType>) super.oOOoOo00(theme);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return theme1 ;
  }

  /**
   * Unlike the other overrides, this one never reaches super.oOooOo0. It forwards to
   * thumbnailRequest, which calls super.oOOOooOO_2, so oOooOo0 and oOOOooOO_2 end in the same
   * superclass method.
   */
  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions oOooOo0(@NonNull BaseRequestOptions thumbnailRequest) {
    GlideRequest<TranscodeType> glideRequest = thumbnailRequest(thumbnailRequest);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return glideRequest ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholderResource(@DrawableRes int placeholderResourceId) {
    // Typed target of o0oo0OO0. It calls super directly to break the pair's cycle.
    GlideRequest<TranscodeType> resourceId =(GlideRequest<TranscodeType>) super.o0oo0OO0(placeholderResourceId);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return resourceId ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transitionWith(@NonNull Key key) {
    // Typed target of o0OoooO0. The key goes to super.o0OoooO0 unchanged.
    GlideRequest<TranscodeType> signed =(GlideRequest<TranscodeType>) super.o0OoooO0(key);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return signed ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    // Typed target of o0Ooo0o. The empty loop after the call has no effect on the returned
    // request.
    GlideRequest<TranscodeType> glideRequest =(GlideRequest<TranscodeType>) super.o0Ooo0o(strategy);
    for (int now = 0; now < 10; now++) {
                    }
    return glideRequest ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> disableAnimation() {
    // Typed target of o00Oo0oo. It takes no argument and returns the cast superclass result.
    GlideRequest<TranscodeType> animation =(GlideRequest<TranscodeType>) super.o00Oo0oo();
    if (Math.floorDiv(12,10)<0){
                        System.out.println("no, I am going to eat launch");
                    }
    return animation ;
  }

  @Override
  @CheckResult
  public RequestBuilder oo0ooOo_2() {
    // Builds the copy through copy(), which calls super.oo0ooOo_2. Because copy uses super rather
    // than this, it and this override do not call each other forever.
    GlideRequest<TranscodeType> clone = copy();
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return clone ;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder ooO00o(@Nullable String string) {
    // Forwards the possibly null string to loadString, which calls super.ooO00o.
    GlideRequest<TranscodeType> glideRequest = loadString(string);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return glideRequest ;
  }

  @CheckResult
  public GlideRequest<TranscodeType> copy() {
    GlideRequest<TranscodeType> copy =(GlideRequest<TranscodeType>) super.oo0ooOo_2();
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return copy ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> loadModel(@Nullable Object model) {
    // Any object may be the model, and null is allowed. It is forwarded to super.oOoOOOO, whose
    // override above routes back here.
    GlideRequest<TranscodeType> model1 =(GlideRequest<TranscodeType>) super.oOoOOOO(model);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return model1 ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions ooOOO0o0(@NonNull Option option, @NonNull Object value) {
    // The raw Option and Object parameters are passed into the generic setOption, so Y is inferred
    // as Object and nothing checks that the value matches the option's type.
    GlideRequest request = setOption(option, value);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return request ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> thumbnailRequest(
      @NonNull BaseRequestOptions<?> thumbnailRequest) {
    // Target of both oOOOooOO_2 and oOooOo0. BaseRequestOptions<?> accepts options of any type.
    GlideRequest<TranscodeType> applied =(GlideRequest<TranscodeType>) super.oOOOooOO_2(thumbnailRequest);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return applied ;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder ooOOoOOo(float scaleFactor) {
    // Forwards to scaleFactor. The empty loop after the call leaves the returned request
    // unchanged.
    GlideRequest<TranscodeType> scaleFactor1 = scaleFactor(scaleFactor);
    for (int now = 0; now < 10; now++) {
                    }
    return scaleFactor1 ;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable fallbackDrawable) {
    // Typed target of ooooOOO0. A null fallback drawable is allowed and forwarded.
    GlideRequest<TranscodeType> drawable =(GlideRequest<TranscodeType>) super.ooooOOO0(fallbackDrawable);
    if (67108864L>System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
    return drawable ;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder ooo0oOO(
      @Nullable RequestListener listener) {
    // Routes the raw listener to thumbnail, which calls super.ooo0oOO.
    GlideRequest<TranscodeType> thumbnail = thumbnail(listener);
    if (System.currentTimeMillis()  < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
    return thumbnail ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions ooo0oooO(@NonNull Priority priority) {
    // Forwards to priority, which stores the value through super.ooo0oooO. The floorDiv test below
    // is always false.
    GlideRequest<TranscodeType> priority1 = priority(priority);
    if (Math.floorDiv(12,10)<0){
                        System.out.println("no, I am going to eat launch");
                    }
    return priority1 ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions oooO0oO0() {
    // Forwards to noTransition, which calls super.oooO0oO0, closing the pair begun above.
    GlideRequest<TranscodeType> transition = noTransition();
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return transition ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions ooooOOO0(@Nullable Drawable fallbackDrawable) {
    // Forwards the drawable to fallback, which calls super.ooooOOO0.
    GlideRequest<TranscodeType> drawable = fallback(fallbackDrawable);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return drawable ;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions ooooOoo(@NonNull Class resourceClass) {
    // Routes the raw class to asClass, which calls super.ooooOoo. This closes the last override
    // pair in the class.
    GlideRequest<TranscodeType> glideRequest = asClass(resourceClass);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
    return glideRequest ;
  }
}
