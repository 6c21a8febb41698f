package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b.b.J;
import b.b.K;
import b.b.aa;

import java.io.File;

/**
 * 图片加载的静态入口，全部委托给图片库，并返回带类型的请求管理器
 */
public final class GlideHelper {

    @K
    public static File getCacheDirectory(@J Context context, @J String cacheName) {
        return d.g.a.c_2.I(context, cacheName);
    }

    @J
    public static ImageRequests withSupportFragment(@J Fragment fragment) {
        return (ImageRequests) d.g.a.c_2.J(fragment);
    }

    @J
    public static ImageRequests withView(@J View view) {
        return (ImageRequests) d.g.a.c_2.Oe(view);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @aa
    public static void initialize(d.g.a.c_2 instance) {
        d.g.a.c_2.a(instance);
    }

    @SuppressLint("VisibleForTests")
    @aa
    public static void initialize(@J Context context, @J d.g.a.f_2 builder) {
        d.g.a.c_2.b(context, builder);
    }

    @K
    public static File getCacheDir(@J Context context) {
        return d.g.a.c_2.cb(context);
    }

    @J
    public static ImageRequests withActivity(@J Activity activity) {
        return (ImageRequests) d.g.a.c_2.ea(activity);
    }

    @SuppressLint("VisibleForTests")
    @aa
    public static void clearMemoryCache() {
        d.g.a.c_2.fN();
    }

    @J
    public static d.g.a.c_2 get(@J Context context) {
        // Unlike the with* methods, this returns the shared instance as it is, with no cast to a
        // typed class.
        return d.g.a.c_2.get(context);
    }

    @SuppressLint("VisibleForTests")
    @aa
    public static void tearDown() {
        d.g.a.c_2.tearDown();
    }

    @J
    public static ImageRequests with(@J Context context) {
        // The cast throws ClassCastException unless the returned manager is an ImageRequests.
        // Every with* method in this class depends on that same rule.
        return (ImageRequests) d.g.a.c_2.with(context);
    }

    @J
    public static ImageRequests withFragmentActivity(@J FragmentActivity activity) {
        return (ImageRequests) d.g.a.c_2.a(activity);
    }

    @Deprecated
    @J
    public static ImageRequests withLegacyFragment(@J android.app.Fragment fragment) {
        // android.app.Fragment is the platform fragment, which the platform itself deprecates.
        // Support fragments go through withSupportFragment instead.
        return (ImageRequests) d.g.a.c_2.b(fragment);
    }
}
