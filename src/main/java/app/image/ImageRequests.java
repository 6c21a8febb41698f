/*
 * A Glide RequestManager whose request methods hand back GlideRequest objects. as() is where each
 * typed request is built; the other overrides call the superclass and cast the result, so they
 * only work while Glide builds its requests through as(). The default-option and listener methods
 * delegate to the superclass and return this, so calls can keep chaining on the subclass type.
 */
package app.image;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;



import java.io.File;
import java.net.URL;

/**
 * Subclass of RequestManager whose request-starting methods return GlideRequest, so callers can chain the
 * GlideRequest type without casting.
 */
public class ImageRequests extends RequestManager {

    /**
     * Passes all four arguments straight to RequestManager; the subclass adds no state of its own.
     */
    public ImageRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions defaultOptions) {
        // Options already of type GlideRequestOptions are passed on as they are; any other options are
        // first applied onto a new GlideRequestOptions, so the stored defaults are always one.
        if (defaultOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(defaultOptions);
        }
        else {
            super.setRequestOptions(new GlideRequestOptions().apply(defaultOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        // The cast holds only because as() below builds every request as a GlideRequest; super.download is
        // assumed to route through as().
        return (GlideRequest) super.download(model);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed request starts here, so all the narrowed return types in this class rely on
        // this line creating a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // Like download, this relies on the superclass building the request through
        // as(Bitmap.class), which yields a GlideRequest.
        return (GlideRequest) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        // Same reliance on as(): here as(Drawable.class).
        return (GlideRequest) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        // Same reliance on as(): here as(GifDrawable.class), so the returned GlideRequest is typed
        // to GifDrawable.
        return (GlideRequest) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    /**
     * Each load overload below relies on Glide implementing load(x) as asDrawable().load(x), so
     * the object is the GlideRequest from asDrawable() and the Drawable cast holds.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Overridden only so the deprecated URL overload also returns the narrowed GlideRequest type.
     */
    @Override
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    /**
     * In Glide, applying default options merges them into the current defaults rather than
     * replacing them; returning this keeps chained calls typed as ImageRequests.
     */
    @NonNull
    @Override
    public synchronized ImageRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @Override
    public synchronized ImageRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Unlike the method above, setting defaults replaces the existing default options; super
        // routes them through setRequestOptions, which wraps them as GlideRequestOptions.
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @Override
    public ImageRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // Not synchronized, unlike the two option methods; it only forwards the listener to the
        // superclass and returns this.
        super.addDefaultRequestListener(requestListener);
        return this;
    }
}
