package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.b.J;
import b.b.K;
import b.b.N;
import b.b.j_2;

import d.g.a.e.m_2;
import d.g.a.e.s;
import d.g.a.h.h_2;
import d.g.a.h.i_2;
import d.g.a.r;

import java.io.File;
import java.net.URL;

/**
 * Subclass of r whose request-starting methods return ImageRequest, so callers can chain the
 * ImageRequest type without casting.
 */
public class ImageRequests extends r {

    public ImageRequests(@J d.g.a.c_2 glide, @J m_2 lifecycle, @J s treeNode, @J Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void c(@J i_2 defaultOptions) {
        // Options already of type ImageCache are passed on as they are; any other options are
        // first applied onto a new ImageCache, so the stored defaults are always an ImageCache.
        if (defaultOptions instanceof ImageCache) {
            super.c(defaultOptions);
        }
        else {
            super.c(new ImageCache().a(defaultOptions));
        }
    }

    @Override
    @J
    @j_2
    public ImageRequest<File> Qb(@K Object model) {
        // The cast holds only because V below builds every request as an ImageRequest; super.Qb is
        // assumed to route through V.
        return (ImageRequest) super.Qb(model);
    }

    @Override
    @J
    @j_2
    public <ResourceType> ImageRequest<ResourceType> V(@J Class<ResourceType> resourceClass) {
        // Every typed request starts here, so all the narrowed return types in this class rely on
        // this line creating an ImageRequest.
        return new ImageRequest<>(cfc, this, resourceClass, context);
    }

    @Override
    @J
    @j_2
    public ImageRequest<Bitmap> lN() {
        return (ImageRequest) super.lN();
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> mN() {
        return (ImageRequest) super.mN();
    }

    @Override
    @J
    @j_2
    public ImageRequest<File> nN() {
        return (ImageRequest) super.nN();
    }

    @Override
    @J
    @j_2
    public ImageRequest<d.g.a.d.d.e.c_2> oN() {
        return (ImageRequest) super.oN();
    }

    @Override
    @J
    @j_2
    public ImageRequest<File> pN() {
        return (ImageRequest) super.pN();
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> F(@K Object model) {
        return (ImageRequest<Drawable>) super.F(model);
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> load(@K String model) {
        return (ImageRequest<Drawable>) super.load(model);
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> e(@K Bitmap bitmap) {
        return (ImageRequest<Drawable>) super.e(bitmap);
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> h(@K File file) {
        return (ImageRequest<Drawable>) super.h(file);
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> e(@K Drawable drawable) {
        return (ImageRequest<Drawable>) super.e(drawable);
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> h(@K byte[] model) {
        return (ImageRequest<Drawable>) super.h(model);
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> a(@K Uri uri) {
        return (ImageRequest<Drawable>) super.a(uri);
    }

    @Override
    @J
    @j_2
    public ImageRequest<Drawable> a(@K @N @b.b.s Integer resourceId) {
        return (ImageRequest<Drawable>) super.a(resourceId);
    }

    /**
     * Kept deprecated to match the overridden method; it still delegates like the other load
     * variants.
     */
    @Override
    @Deprecated
    @j_2
    public ImageRequest<Drawable> a(@K URL url) {
        return (ImageRequest<Drawable>) super.a(url);
    }

    @J
    @Override
    public synchronized ImageRequests a(@J i_2 requestOptions) {
        super.a(requestOptions);
        return this;
    }

    @J
    @Override
    public synchronized ImageRequests b(@J i_2 requestOptions) {
        super.b(requestOptions);
        return this;
    }

    @J
    @Override
    public ImageRequests b(h_2<Object> requestListener) {
        super.b(requestListener);
        return this;
    }
}
