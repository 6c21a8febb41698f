/*
 * Typed request builder: each fluent method calls the RequestBuilder version and casts the result
 * back to GlideRequest, so chains keep the subtype and TranscodeType. The base either changes this
 * object or, once autoClone has locked it, works on a clone; a clone keeps its runtime class, so
 * the cast holds. lock instead returns this directly. getDownloadOnlyRequest switches the type to
 * File by copying through the two-argument constructor.
 */
package app.image;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;



import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * 带类型返回值的图片请求构建器
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies from another request under a new transcode class. getDownloadOnlyRequest uses this to
     * retarget a request to File.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a request with no model; the arguments go straight to RequestBuilder, which keeps the
     * manager so the finished request is tracked against its lifecycle.
     */
    public GlideRequest(@NonNull Glide loader, @NonNull RequestManager manager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(loader, manager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the target size in pixels instead of measuring the view; for example,
        // override(200, 100) decodes for a 200 by 100 target.
        return (GlideRequest)super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        // Quality from 0 to 100, used when the decoded bitmap is encoded for the disk cache in the
        // format set by encodeFormat.
        return (GlideRequest)super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Shown when the model passed to load is null; error drawables cover loads that fail.
        return (GlideRequest)super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int value) {
        // Same as override(value, value), which gives a square target.
        return (GlideRequest)super.override(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest)super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0L) int value) {
        // Timeout in milliseconds for fetching remote data; the range annotation allows 0.
        return (GlideRequest)super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
        // Scales the target size; for example, 0.5 on a 400 by 300 view decodes for 200 by 150.
        return (GlideRequest)super.sizeMultiplier(multiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float multiplier) {
        // Loads the same model a second time at a fraction of the size as a quick preview; for
        // example, 0.1 on a 1000 px target asks for 100 px.
        return (GlideRequest)super.thumbnail(multiplier);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> autoClone() {
        // After this call, each modifying call returns a changed copy and leaves this locked
        // builder as it is.
        return (GlideRequest)super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest)super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest)super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean enabled) {
        // With true, a miss in both the memory and disk caches ends in failure rather than a
        // fetch.
        return (GlideRequest)super.onlyRetrieveFromCache(enabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest)super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest)super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean enabled) {
        // With true, a result is neither read from nor stored in the memory cache; the disk cache
        // still applies.
        return (GlideRequest)super.skipMemoryCache(enabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest)super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean enabled) {
        return (GlideRequest)super.useAnimationPool(enabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Keeps bitmaps out of the hardware config, so their pixels can be read or drawn on a
        // software canvas.
        return (GlideRequest)super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean enabled) {
        return (GlideRequest)super.useUnlimitedSourceGeneratorsPool(enabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        // Turns off transition animations when the result is shown.
        return (GlideRequest)super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes every transformation set earlier in the chain, including those added by
        // centerCrop or transform.
        return (GlideRequest)super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest)super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        // Replaces any listener set earlier; addListener below appends one instead.
        return (GlideRequest)super.listener(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Limits decoding to resources of this class, for example Bitmap.
        return (GlideRequest)super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // The key becomes part of the cache keys, so changing it forces a reload when the data
        // behind an unchanged model has changed.
        return (GlideRequest)super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0L) long value) {
        // For video models, gives the time of the frame to extract, in microseconds.
        return (GlideRequest)super.frame(value);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> lock() {
        // Once locked, any further change throws IllegalStateException unless autoClone was
        // enabled. No cast is needed because this object already has the subtype.
        super.lock();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // If the decoded resource class has no matching transformation, this step is skipped
        // rather than failing the load; the other optional methods behave the same way.
        return (GlideRequest)super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest)super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest)super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest)super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> getDownloadOnlyRequest() {
        // Returns a different object from this one, typed to File. The options held in DOWNLOAD_ONLY_OPTIONS are
        // applied to that new request, not to this one.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // The runtime type of the model selects a loader from Glide's registry; a null model leads
        // to the fallback drawable, or to the error drawable if no fallback is set.
        return (GlideRequest)super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest)super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        // Used when resolving drawable resource ids, so themed attributes match the caller's
        // screen.
        return (GlideRequest)super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest)super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String text) {
        return (GlideRequest)super.load(text);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> requests) {
        return (GlideRequest)super.thumbnail(requests);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        // Adds this listener to those already set, unlike listener.
        return (GlideRequest)super.addListener(listener);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        // The copy is unlocked, so it can be changed even when this builder is locked.
        return (GlideRequest)super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(Object model) {
        // If the main load fails, this other model is loaded in its place.
        return (GlideRequest)super.error(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Marks the transformation as required, so the load fails when the resource class has
        // none; optionalTransform skips instead.
        return (GlideRequest)super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequest)super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        // Loads the data from this file through the registered file loaders.
        return (GlideRequest)super.load(file);
    }

    @Override
    @Deprecated
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Older form of transform with several transformations; it applies them the same way.
        return (GlideRequest)super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest)super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
        // Unless set earlier in the chain, a byte array load skips the memory cache and uses no
        // disk cache, because the array has no lasting key.
        return (GlideRequest)super.load(bytes);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> type, @NonNull Transformation<Y> transformation) {
        // Sets a transformation for one resource class, for example Bitmap, while leaving other
        // classes untransformed.
        return (GlideRequest)super.transform(type, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> request) {
        // Runs this separate request next to the main one and shows its result until the main load
        // completes.
        return (GlideRequest)super.thumbnail(request);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which of source data and decoded results are written to the disk cache and read
        // from it.
        return (GlideRequest)super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest)super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores a typed value that is read by the loaders and decoders that declare this option.
        return (GlideRequest)super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest)super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
        // PREFER_RGB_565, for example, uses 2 bytes per pixel instead of the 4 of ARGB_8888,
        // halving bitmap memory when there is no alpha.
        return (GlideRequest)super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // Decides how the source is scaled down to the target size before any transformation runs.
        return (GlideRequest)super.downsample(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Combines the transformations into one and applies them in the given order.
        return (GlideRequest)super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest)super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> type, @NonNull Transformation<Y> transformation) {
        return (GlideRequest)super.optionalTransform(type, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges options into this builder; values set in options replace ones already here.
        return (GlideRequest)super.apply(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets the animation used when the result replaces the placeholder.
        return (GlideRequest)super.transition(transitionOptions);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> request) {
        // Runs only if the main request fails, and its result is shown instead of the error
        // drawable.
        return (GlideRequest)super.error(request);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requests) {
        // Declared final because @SafeVarargs on an instance method needs the method to be final
        // or private.
        return (GlideRequest)super.thumbnail(requests);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        // Accepts a raw or drawable resource id, resolved with the theme if one was set.
        return (GlideRequest)super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        // Older way to load from a URL, kept for callers that still pass java.net.URL.
        return (GlideRequest)super.load(url);
    }
}
