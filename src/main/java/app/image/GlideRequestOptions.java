package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.b.B;
import b.b.J;
import b.b.K;
import b.b.j_2;
import b.b.s;
import b.b.t;

import d.g.a.d.d.a.p;
import d.g.a.d.l_2;
import d.g.a.d.o;
import d.g.a.h.i_2;

/**
 * 带类型返回值的请求选项，静态方法用于快速创建常用配置
 */
public final class GlideRequestOptions extends i_2 implements Cloneable {
    /**
     * These caches are public and non-final. Assigning null to one makes the matching shared
     * method build a fresh instance on its next call.
     */
    public static GlideRequestOptions cachedDontAnimate;
    public static GlideRequestOptions cachedCenterInside;
    public static GlideRequestOptions cachedCircleCrop;
    public static GlideRequestOptions cachedCenterCrop;
    public static GlideRequestOptions cachedFitCenter;
    public static GlideRequestOptions cachedDontTransform;

    // 共享配置在首次调用时创建，之后复用同一个实例
    @J
    @j_2
    public static GlideRequestOptions sharedCenterCrop() {
        // The instance is built on the first call only. Every later call returns this same object,
        // not a copy, so all callers share one instance.
        if (cachedCenterCrop == null) {
            cachedCenterCrop = (new GlideRequestOptions()).SO().PO();
        }
        return cachedCenterCrop;
    }

    @J
    @j_2
    public static GlideRequestOptions sharedDontAnimate() {
        // Same lazy pattern as sharedCenterCrop, cached in cachedDontAnimate.
        if (cachedDontAnimate == null) {
            cachedDontAnimate = (new GlideRequestOptions()).WO().PO();
        }
        return cachedDontAnimate;
    }

    @J
    @j_2
    public static GlideRequestOptions sharedDontTransform() {
        // Same lazy pattern, cached in cachedDontTransform.
        if (cachedDontTransform == null) {
            cachedDontTransform = (new GlideRequestOptions()).UO().PO();
        }
        return cachedDontTransform;
    }

    @J
    @j_2
    public static GlideRequestOptions sharedFitCenter() {
        // Same lazy pattern, cached in cachedFitCenter.
        if (cachedFitCenter == null) {
            cachedFitCenter = (new GlideRequestOptions()).VO().PO();
        }
        return cachedFitCenter;
    }

    @J
    @j_2
    public static GlideRequestOptions overrideSize2(int width, int height) {
        // Each non-shared factory starts from a new instance on every call. Unlike the shared
        // ones, its result belongs to the caller alone.
        return (new GlideRequestOptions()).Fc(width, height);
    }

    @J
    @j_2
    public static GlideRequestOptions withQuality(@B(from = 0L, to = 100L) int quality) {
        // quality is declared within 0 to 100 inclusive.
        return (new GlideRequestOptions()).Gk(quality);
    }

    @J
    @j_2
    public static GlideRequestOptions withErrorResource(@s int resourceId) {
        return (new GlideRequestOptions()).error(resourceId);
    }

    @J
    @j_2
    public static GlideRequestOptions withTimeout(int value) {
        return (new GlideRequestOptions()).Ik(value);
    }

    @J
    @j_2
    public static GlideRequestOptions withSizeMultiplier(@t(from = 0.0D, to = 1.0D) float multiplier) {
        // multiplier is declared within 0.0 to 1.0 inclusive.
        return (new GlideRequestOptions()).Mb(multiplier);
    }

    @J
    @j_2
    public static GlideRequestOptions withPlaceholder(@s int resourceId) {
        return (new GlideRequestOptions()).Jk(resourceId);
    }

    @J
    @j_2
    public static GlideRequestOptions withRetryCount(@B(from = 0L) int value) {
        // value is declared non-negative, with no upper bound.
        return (new GlideRequestOptions()).Kk(value);
    }

    @J
    @j_2
    public static GlideRequestOptions withPlaceholderDrawable(@K Drawable drawable) {
        return (new GlideRequestOptions()).Q(drawable);
    }

    @J
    @j_2
    public static GlideRequestOptions withErrorDrawable(@K Drawable drawable) {
        return (new GlideRequestOptions()).S(drawable);
    }

    @J
    @j_2
    public static GlideRequestOptions withSkipMemoryCache(boolean enabled) {
        return (new GlideRequestOptions()).Rd(enabled);
    }

    @J
    @j_2
    public static GlideRequestOptions withResourceClass(@J Class<?> resourceClass) {
        return (new GlideRequestOptions()).da(resourceClass);
    }

    @J
    @j_2
    public static GlideRequestOptions withDiskCacheStrategy(@J l_2 strategy) {
        return (new GlideRequestOptions()).g(strategy);
    }

    @J
    @j_2
    public static GlideRequestOptions withFrameTime(@B(from = 0L) long value) {
        // value is declared non-negative, with no upper bound.
        return (new GlideRequestOptions()).ka(value);
    }

    @J
    @j_2
    public static GlideRequestOptions sharedCircleCrop() {
        if (cachedCircleCrop == null) {
            // Same lazy pattern, cached in cachedCircleCrop.
            cachedCircleCrop = (new GlideRequestOptions()).QO().PO();
        }
        return cachedCircleCrop;
    }

    @J
    @j_2
    public static GlideRequestOptions sharedCenterInside() {
        if (cachedCenterInside == null) {
            // Same lazy pattern, cached in cachedCenterInside.
            cachedCenterInside = (new GlideRequestOptions()).RO().PO();
        }
        return cachedCenterInside;
    }

    @J
    @j_2
    public static GlideRequestOptions withTransformation(@J d.g.a.d.t<Bitmap> transformation) {
        return (new GlideRequestOptions()).b(transformation);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Fc(int width, int height) {
        // Every override below only narrows the return type. Each cast holds only while the
        // superclass hands back an instance of this class, such as this object or a clone of it;
        // anything else throws ClassCastException.
        return (GlideRequestOptions) super.Fc(width, height);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Gk(@B(from = 0L, to = 100L) int quality) {
        return (GlideRequestOptions) super.Gk(quality);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Hk(@s int resourceId) {
        return (GlideRequestOptions) super.Hk(resourceId);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Ik(int value) {
        return (GlideRequestOptions) super.Ik(value);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Jk(@s int resourceId) {
        return (GlideRequestOptions) super.Jk(resourceId);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Kk(@B(from = 0L) int value) {
        return (GlideRequestOptions) super.Kk(value);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Mb(@t(from = 0.0D, to = 1.0D) float multiplier) {
        return (GlideRequestOptions) super.Mb(multiplier);
    }

    @Override
    @J
    public GlideRequestOptions PO() {
        return (GlideRequestOptions) super.PO();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Q(@K Drawable drawable) {
        return (GlideRequestOptions) super.Q(drawable);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions QO() {
        return (GlideRequestOptions) super.QO();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Qd(boolean enabled) {
        return (GlideRequestOptions) super.Qd(enabled);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions R(@K Drawable drawable) {
        return (GlideRequestOptions) super.R(drawable);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions RO() {
        return (GlideRequestOptions) super.RO();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Rd(boolean enabled) {
        return (GlideRequestOptions) super.Rd(enabled);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions S(@K Drawable drawable) {
        return (GlideRequestOptions) super.S(drawable);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions SO() {
        return (GlideRequestOptions) super.SO();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Sd(boolean enabled) {
        return (GlideRequestOptions) super.Sd(enabled);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions TO() {
        return (GlideRequestOptions) super.TO();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions Td(boolean enabled) {
        return (GlideRequestOptions) super.Td(enabled);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions UO() {
        return (GlideRequestOptions) super.UO();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions VO() {
        return (GlideRequestOptions) super.VO();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions WO() {
        return (GlideRequestOptions) super.WO();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions da(@J Class<?> resourceClass) {
        return (GlideRequestOptions) super.da(resourceClass);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions error(@s int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions g(@J l_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions ka(@B(from = 0L) long value) {
        return (GlideRequestOptions) super.ka(value);
    }

    @Override
    @J
    public GlideRequestOptions lock() {
        // Returns this directly rather than casting the result of super.lock(), so the caller
        // always gets this exact instance back.
        super.lock();
        return this;
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions rP() {
        return (GlideRequestOptions) super.rP();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions sP() {
        return (GlideRequestOptions) super.sP();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions tP() {
        return (GlideRequestOptions) super.tP();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions uP() {
        return (GlideRequestOptions) super.uP();
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions c(@K Resources.Theme theme) {
        return (GlideRequestOptions) super.c(theme);
    }

    @Override
    @j_2
    public GlideRequestOptions clone() {
        // The cast holds only if the superclass clone keeps the runtime class, as Object.clone
        // does.
        return (GlideRequestOptions) super.clone();
    }

    @J
    @j_2
    public static GlideRequestOptions withDownsampleStrategy(@J d.g.a.d.b.s strategy) {
        return (new GlideRequestOptions()).a(strategy);
    }

    @J
    @j_2
    public static GlideRequestOptions withPriority(@J d.g.a.l_2 priority) {
        return (new GlideRequestOptions()).a(priority);
    }

    @J
    @j_2
    public static <T> GlideRequestOptions withOption(@J o<T> option, @J T value) {
        // The type parameter T ties the value's type to the option's type at compile time.
        return (new GlideRequestOptions()).a(option, value);
    }

    @J
    @j_2
    public static GlideRequestOptions withDecodeFormat(@J d.g.a.d.b_2 decodeFormat) {
        return (new GlideRequestOptions()).a(decodeFormat);
    }

    @J
    @j_2
    public static GlideRequestOptions withBitmapDecoder(@J p decoder) {
        return (new GlideRequestOptions()).a(decoder);
    }

    @J
    @j_2
    public static GlideRequestOptions withCompressFormat(@J Bitmap.CompressFormat format) {
        return (new GlideRequestOptions()).a(format);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions b(@J d.g.a.d.t<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions a(@J d.g.a.d.b.s strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @J
    @j_2
    public final GlideRequestOptions b(@J d.g.a.d.t<Bitmap>... transformations) {
        return (GlideRequestOptions) super.b(transformations);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions a(@J d.g.a.l_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    @J
    @j_2
    public <Y> GlideRequestOptions b(@J Class<Y> type, @J d.g.a.d.t<Y> transformation) {
        return (GlideRequestOptions) super.b(type, transformation);
    }

    @Override
    @J
    @j_2
    public <Y> GlideRequestOptions a(@J o<Y> option, @J Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions a(@J Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions a(@J d.g.a.d.b_2 decodeFormat) {
        return (GlideRequestOptions) super.a(decodeFormat);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions a(@J p decoder) {
        return (GlideRequestOptions) super.a(decoder);
    }

    @Override
    @SafeVarargs
    @J
    @j_2
    public final GlideRequestOptions a(@J d.g.a.d.t<Bitmap>... transformations) {
        // Final for the same reason: @SafeVarargs requires it.
        return (GlideRequestOptions) super.a(transformations);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions a(@J d.g.a.d.t<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    @J
    @j_2
    public <Y> GlideRequestOptions a(@J Class<Y> type, @J d.g.a.d.t<Y> transformation) {
        return (GlideRequestOptions) super.a(type, transformation);
    }

    @Override
    @J
    @j_2
    public GlideRequestOptions a(@J d.g.a.h.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }
}
