package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.b.B;
import b.b.J;
import b.b.K;
import b.b.N;
import b.b.j_2;
import b.b.s;
import b.b.t;

import d.g.a.d.l_2;
import d.g.a.d.o;
import d.g.a.h.h_2;
import d.g.a.p;
import d.g.a.r;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * 带类型返回值的图片请求构建器
 */
public class GlideRequest<TranscodeType> extends p<TranscodeType> implements Cloneable {

    /**
     * Copies from another request under a new transcode class. wP uses this to retarget a request
     * to File.
     */
    public GlideRequest(@J Class<TranscodeType> transcodeClass, @J p<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a request from scratch out of the given loader, manager, transcode class and context.
     */
    public GlideRequest(@J d.g.a.c_2 loader, @J r manager, @J Class<TranscodeType> transcodeClass, @J Context context) {
        super(loader, manager, transcodeClass, context);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Fc(int width, int height) {
        // Every override in this class only narrows the return type. Each cast holds only while
        // the superclass returns a GlideRequest, such as this object or a clone of it; anything
        // else throws ClassCastException.
        return (GlideRequest)super.Fc(width, height);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Gk(@B(from = 0L, to = 100L) int quality) {
        return (GlideRequest)super.Gk(quality);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Hk(@s int resourceId) {
        return (GlideRequest)super.Hk(resourceId);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Ik(int value) {
        return (GlideRequest)super.Ik(value);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Jk(@s int resourceId) {
        return (GlideRequest)super.Jk(resourceId);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Kk(@B(from = 0L) int value) {
        return (GlideRequest)super.Kk(value);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Mb(@t(from = 0.0D, to = 1.0D) float multiplier) {
        return (GlideRequest)super.Mb(multiplier);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Nb(float multiplier) {
        return (GlideRequest)super.Nb(multiplier);
    }

    @Override
    @J
    public GlideRequest<TranscodeType> PO() {
        return (GlideRequest)super.PO();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Q(@K Drawable drawable) {
        return (GlideRequest)super.Q(drawable);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> QO() {
        return (GlideRequest)super.QO();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Qd(boolean enabled) {
        return (GlideRequest)super.Qd(enabled);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> R(@K Drawable drawable) {
        return (GlideRequest)super.R(drawable);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> RO() {
        return (GlideRequest)super.RO();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Rd(boolean enabled) {
        return (GlideRequest)super.Rd(enabled);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> SO() {
        return (GlideRequest)super.SO();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Sd(boolean enabled) {
        return (GlideRequest)super.Sd(enabled);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> TO() {
        return (GlideRequest)super.TO();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> Td(boolean enabled) {
        return (GlideRequest)super.Td(enabled);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> UO() {
        return (GlideRequest)super.UO();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> VO() {
        return (GlideRequest)super.VO();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> WO() {
        return (GlideRequest)super.WO();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> d(@K h_2<TranscodeType> listener) {
        return (GlideRequest)super.d(listener);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> da(@J Class<?> resourceClass) {
        return (GlideRequest)super.da(resourceClass);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> g(@J l_2 strategy) {
        return (GlideRequest)super.g(strategy);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> ka(@B(from = 0L) long value) {
        return (GlideRequest)super.ka(value);
    }

    @Override
    @J
    public GlideRequest<TranscodeType> lock() {
        super.lock();
        // Returns this directly rather than casting the result of super.lock(), so the caller
        // always gets this exact instance back.
        return this;
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> rP() {
        return (GlideRequest)super.rP();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> sP() {
        return (GlideRequest)super.sP();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> tP() {
        return (GlideRequest)super.tP();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> uP() {
        return (GlideRequest)super.uP();
    }

    @Override
    @J
    @j_2
    public GlideRequest<File> wP() {
        // Returns a different object from this one, typed to File. The options held in p._fc are
        // applied to that new request, not to this one.
        return new GlideRequest<>(File.class, this).a(p._fc);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> F(@K Object model) {
        return (GlideRequest)super.F(model);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> S(@K Drawable drawable) {
        return (GlideRequest)super.S(drawable);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> c(@K Resources.Theme theme) {
        return (GlideRequest)super.c(theme);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> error(@s int resourceId) {
        return (GlideRequest)super.error(resourceId);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> load(@K String text) {
        return (GlideRequest)super.load(text);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> S(@K List<p<TranscodeType>> requests) {
        return (GlideRequest)super.S(requests);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> c(@K h_2<TranscodeType> listener) {
        return (GlideRequest)super.c(listener);
    }

    @Override
    @j_2
    public GlideRequest<TranscodeType> clone() {
        // The cast holds only if the superclass clone keeps the runtime class, as Object.clone
        // does.
        return (GlideRequest)super.clone();
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> error(Object model) {
        return (GlideRequest)super.error(model);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> b(@J d.g.a.d.t<Bitmap> transformation) {
        return (GlideRequest)super.b(transformation);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> e(@K Bitmap bitmap) {
        return (GlideRequest)super.e(bitmap);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> h(@K File file) {
        return (GlideRequest)super.h(file);
    }

    @Override
    @Deprecated
    @J
    @j_2
    public GlideRequest<TranscodeType> b(@J d.g.a.d.t<Bitmap>... transformations) {
        // This varargs method carries no @SafeVarargs. Calls with a generic array therefore raise
        // an unchecked generic array creation warning at the call site.
        return (GlideRequest)super.b(transformations);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> e(@K Drawable drawable) {
        return (GlideRequest)super.e(drawable);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> h(@K byte[] bytes) {
        return (GlideRequest)super.h(bytes);
    }

    @Override
    @J
    @j_2
    public <Y> GlideRequest<TranscodeType> b(@J Class<Y> type, @J d.g.a.d.t<Y> transformation) {
        return (GlideRequest)super.b(type, transformation);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> b(@K p<TranscodeType> request) {
        return (GlideRequest)super.b(request);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J d.g.a.d.b.s strategy) {
        return (GlideRequest)super.a(strategy);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J d.g.a.l_2 priority) {
        return (GlideRequest)super.a(priority);
    }

    @Override
    @J
    @j_2
    public <Y> GlideRequest<TranscodeType> a(@J o<Y> option, @J Y value) {
        return (GlideRequest)super.a(option, value);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J Bitmap.CompressFormat format) {
        return (GlideRequest)super.a(format);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J d.g.a.d.b_2 decodeFormat) {
        return (GlideRequest)super.a(decodeFormat);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J d.g.a.d.d.a.p decoder) {
        return (GlideRequest)super.a(decoder);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J d.g.a.d.t<Bitmap>... transformations) {
        // Not final and without @SafeVarargs, so call sites get the same unchecked varargs warning
        // as the deprecated b overload.
        return (GlideRequest)super.a(transformations);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J d.g.a.d.t<Bitmap> transformation) {
        return (GlideRequest)super.a(transformation);
    }

    @Override
    @J
    @j_2
    public <Y> GlideRequest<TranscodeType> a(@J Class<Y> type, @J d.g.a.d.t<Y> transformation) {
        return (GlideRequest)super.a(type, transformation);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J d.g.a.h.a_2<?> options) {
        return (GlideRequest)super.a(options);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@J d.g.a.s<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest)super.a(transitionOptions);
    }

    @Override
    @J
    public GlideRequest<TranscodeType> a(@K p<TranscodeType> request) {
        return (GlideRequest)super.a(request);
    }

    @Override
    @SafeVarargs
    @J
    @j_2
    public final GlideRequest<TranscodeType> a(@K p<TranscodeType>... requests) {
        // Java allows @SafeVarargs only on final, static or private methods, so this override has
        // to be final.
        return (GlideRequest)super.a(requests);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@K Uri uri) {
        return (GlideRequest)super.a(uri);
    }

    @Override
    @J
    @j_2
    public GlideRequest<TranscodeType> a(@K @N @s Integer resourceId) {
        // Takes a boxed Integer rather than int, so callers may pass null here.
        return (GlideRequest)super.a(resourceId);
    }

    @Override
    @Deprecated
    @j_2
    public GlideRequest<TranscodeType> a(@K URL url) {
        return (GlideRequest)super.a(url);
    }
}
