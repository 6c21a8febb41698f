/*
 * Typed request options: each instance method calls the RequestOptions version and casts the
 * result back, so chains keep this class. Static with... factories each build a fresh unlocked
 * instance carrying one setting. The shared... factories build one instance per setting on first
 * call and store it in a static field. autoClone locks that stored instance, so later changes land
 * on copies and it keeps a single setting. lock returns this without a cast.
 */
package app.image;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;



/**
 * 带类型返回值的请求选项，静态方法用于快速创建常用配置
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Built by sharedFitCenter on its first call; while this field is null, the next call rebuilds
     * it.
     */
    public static GlideRequestOptions cachedFitCenter;
    /**
     * Built by sharedCenterInside on its first call; null means not yet built.
     */
    public static GlideRequestOptions cachedCenterInside;
    /**
     * Built by sharedCenterCrop on its first call; null means not yet built.
     */
    public static GlideRequestOptions cachedCenterCrop;
    /**
     * Built by sharedCircleCrop on its first call; null means not yet built.
     */
    public static GlideRequestOptions cachedCircleCrop;
    /**
     * Built by sharedDontTransform on its first call; null means not yet built.
     */
    public static GlideRequestOptions cachedDontTransform;
    /**
     * Built by sharedDontAnimate on its first call; null means not yet built.
     */
    public static GlideRequestOptions cachedDontAnimate;

    // 共享配置在首次调用时创建，之后复用同一个实例
    @NonNull
    @CheckResult
    public static GlideRequestOptions sharedCircleCrop() {
        if (cachedCircleCrop == null) {
            // autoClone also locks the instance, so a caller who chains, for example,
            // .override(100) onto the shared object gets a changed copy, and the stored one keeps
            // only circle crop.
            cachedCircleCrop = (new GlideRequestOptions()).circleCrop().autoClone();
        }
        return cachedCircleCrop;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sharedFitCenter() {
        // Same lazy pattern as sharedCircleCrop, cached in cachedFitCenter.
        if (cachedFitCenter == null) {
            // Only fitCenter is set here, so the image is scaled to fit inside the target while
            // keeping its aspect ratio.
            cachedFitCenter = (new GlideRequestOptions()).fitCenter().autoClone();
        }
        return cachedFitCenter;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sharedDontAnimate() {
        // Same lazy pattern, cached in cachedDontAnimate.
        if (cachedDontAnimate == null) {
            // Shared instance that only turns off transition animations.
            cachedDontAnimate = (new GlideRequestOptions()).dontAnimate().autoClone();
        }
        return cachedDontAnimate;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sharedDontTransform() {
        if (cachedDontTransform == null) {
            // Shared instance that only clears transformations, which matters when merged with
            // options that set one.
            cachedDontTransform = (new GlideRequestOptions()).dontTransform().autoClone();
        }
        return cachedDontTransform;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withOverride(int width, int height) {
        // Unlike the shared... methods, each call returns a new unlocked instance that the caller
        // owns and may keep changing.
        return (new GlideRequestOptions()).override(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withQuality(@IntRange(from = 0L, to = 100L) int quality) {
        // Quality from 0 to 100 for encoding bitmaps into the disk cache; for example,
        // withQuality(80) trades detail for smaller cached files.
        return (new GlideRequestOptions()).encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withErrorResource(@DrawableRes int resourceId) {
        // Drawable shown when the load fails.
        return (new GlideRequestOptions()).error(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withOverride(int size) {
        // Square target; for example, withOverride(64) means 64 by 64 pixels.
        return (new GlideRequestOptions()).override(size);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
        // Scales the target; for example, 0.25 on a 800 by 600 view decodes for 200 by 150.
        return (new GlideRequestOptions()).sizeMultiplier(multiplier);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPlaceholder(@DrawableRes int resourceId) {
        // Drawable resource shown while the load is in progress.
        return (new GlideRequestOptions()).placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withTimeout(@IntRange(from = 0L) int value) {
        // Timeout in milliseconds for remote fetches; the range annotation allows 0.
        return (new GlideRequestOptions()).timeout(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withErrorDrawable(@Nullable Drawable drawable) {
        return (new GlideRequestOptions()).error(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return (new GlideRequestOptions()).placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withSkipMemoryCache(boolean enabled) {
        // With true, the result bypasses the memory cache only.
        return (new GlideRequestOptions()).skipMemoryCache(enabled);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        // Limits decoding to resources of this class.
        return (new GlideRequestOptions()).decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withSignature(@NonNull Key signature) {
        // The key joins the cache keys, so a new signature forces a fresh load for an unchanged
        // model.
        return (new GlideRequestOptions()).signature(signature);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withFrameTime(@IntRange(from = 0L) long value) {
        // Frame time in microseconds for video models.
        return (new GlideRequestOptions()).frame(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sharedCenterCrop() {
        if (cachedCenterCrop == null) {
            // Same lazy pattern, cached in cachedCenterCrop.
            cachedCenterCrop = (new GlideRequestOptions()).centerCrop().autoClone();
        }
        return cachedCenterCrop;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sharedCenterInside() {
        if (cachedCenterInside == null) {
            // Shared instance with centerInside only: scales the image down to fit if needed, but
            // never scales it up.
            cachedCenterInside = (new GlideRequestOptions()).centerInside().autoClone();
        }
        return cachedCenterInside;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        // Single required bitmap transformation, applied to any image that arrives as a bitmap.
        return (new GlideRequestOptions()).transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions override(int width, int height) {
        // The base returns this object, or a clone once autoClone is on, and a clone keeps this
        // class, so the cast holds for every override below.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions override(int value) {
        return (GlideRequestOptions) super.override(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions timeout(@IntRange(from = 0L) int value) {
        // Timeout in milliseconds.
        return (GlideRequestOptions) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float multiplier) {
        // Range from 0 to 1, so a value of 1 keeps the full target size.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // Locks the options and switches on copying, so later changes return clones.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions onlyRetrieveFromCache(boolean enabled) {
        // With true, a cache miss fails the load instead of fetching.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(enabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions skipMemoryCache(boolean enabled) {
        return (GlideRequestOptions) super.skipMemoryCache(enabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions useAnimationPool(boolean enabled) {
        return (GlideRequestOptions) super.useAnimationPool(enabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions disallowHardwareConfig() {
        // Keeps bitmaps out of hardware memory so their pixels stay readable.
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean enabled) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(enabled);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions dontTransform() {
        // Clears every transformation set so far.
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions frame(@IntRange(from = 0L) long value) {
        // Time in microseconds for picking a video frame.
        return (GlideRequestOptions) super.frame(value);
    }

    @Override
    @NonNull
    public GlideRequestOptions lock() {
        // Once locked, changes throw IllegalStateException unless autoClone was enabled. This
        // object is returned uncast because it already has this class.
        super.lock();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalCenterCrop() {
        // Skipped without error when the resource class has no matching transformation; the
        // optional methods below behave the same way.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        // Theme used to resolve drawable resource ids.
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // The copy is unlocked, so it can be changed even when this instance is locked or shared.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // New instance that sets only the disk cache strategy, for example no disk caching at all.
        return (new GlideRequestOptions()).diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        // New instance that sets only the priority used when the loads waiting to run are ordered.
        return (new GlideRequestOptions()).priority(priority);
    }

    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // New instance holding one typed option value, read by the loaders or decoders that
        // declare it.
        return (new GlideRequestOptions()).set(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDecodeFormat(@NonNull DecodeFormat decodeFormat) {
        // New instance that sets only the bitmap config, for example 2 bytes per pixel with
        // PREFER_RGB_565 instead of 4.
        return (new GlideRequestOptions()).format(decodeFormat);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        // New instance that sets only how the source is scaled down before any transformation.
        return (new GlideRequestOptions()).downsample(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        // New instance that sets only the format used to encode bitmaps into the disk cache.
        return (new GlideRequestOptions()).encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Final because @SafeVarargs on an instance method needs the method to be final or
        // private.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> type, @NonNull Transformation<Y> transformation) {
        // Sets a transformation for one resource class and leaves other classes alone.
        return (GlideRequestOptions) super.transform(type, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // The value type must match the option's declared type, as the generic signature enforces.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Final for @SafeVarargs; combines the transformations and applies them in the given
        // order.
        return (GlideRequestOptions) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> type, @NonNull Transformation<Y> transformation) {
        // Transformation for one resource class, skipped when that class is not decoded.
        return (GlideRequestOptions) super.optionalTransform(type, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Copies the settings made in options over this instance's own; this is how shared
        // instances are combined with per-call ones.
        return (GlideRequestOptions) super.apply(options);
    }
}
