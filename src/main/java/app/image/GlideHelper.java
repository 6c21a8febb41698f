/*
 * Static access to the shared Glide instance: each method forwards one call to Glide. The with...
 * methods cast the request manager Glide returns to ImageRequests, so callers get typed builders.
 * The initialize, enableHardwareBitmaps and tearDown methods change or discard that shared
 * instance, so they belong before first use or in tests; the other methods read it or build
 * requests on it.
 */
package app.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import java.io.File;

/**
 * 图片加载的静态入口，全部委托给图片库，并返回带类型的请求管理器
 */
public final class GlideHelper {

    @Nullable
    public static File getCacheDirectory(@NonNull Context context, @NonNull String cacheName) {
        // Returns null when Glide can't find or create the cache directory, so callers must check
        // before writing files.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static ImageRequests withSupportFragment(@NonNull Fragment fragment) {
        // The cast throws ClassCastException unless the manager Glide returns is an ImageRequests;
        // every with... method here depends on the same condition.
        return (ImageRequests) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequests withView(@NonNull View view) {
        // Glide looks for the fragment or activity that holds the view, so requests follow that
        // screen's lifecycle.
        return (ImageRequests) Glide.with(view);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(Glide instance) {
        Glide.init(instance);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initialize(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Replaces the shared instance with one built from builder; calls made before this use the
        // previous configuration.
        Glide.init(context, builder);
    }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static ImageRequests withActivity(@NonNull Activity activity) {
        return (ImageRequests) Glide.with(activity);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Drops the singleton, so the next get or with call builds a fresh one.
        Glide.tearDown();
    }

    @NonNull
    public static ImageRequests with(@NonNull Context context) {
        // A context that is not an activity ties the requests to the application lifecycle, so
        // they are not cancelled when a screen closes.
        return (ImageRequests) Glide.with(context);
    }

    @NonNull
    public static ImageRequests withFragmentActivity(@NonNull FragmentActivity activity) {
        return (ImageRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static ImageRequests withLegacyFragment(@NonNull android.app.Fragment fragment) {
        return (ImageRequests) Glide.with(fragment);
    }
}
