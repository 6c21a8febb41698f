/*
 * Image engine for the Matisse picker that loads every request through Glide with center cropping.
 * Thumbnails are square at imageSize with the caller's placeholder, full images are resized to
 * width by height, and the GIF variants decode with asGif so the animation plays.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class PictureStyle implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int imageSize, Drawable placeholder, ImageView imageView, Uri uri) {
        // override(imageSize, imageSize) makes a square target, so 200 gives a 200 by 200 image
        // cropped from the center.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .override(imageSize,imageSize);

        // asBitmap decodes a still bitmap, so an animated source shows one frame in this
        // thumbnail.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int imageSize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .override(imageSize,imageSize);

        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Unlike the sized overloads, there is no placeholder, width and height may differ, and
     * Priority.HIGH is passed.
     */
    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width,height)
                .priority(Priority.HIGH);

        // Without asBitmap or asGif, Glide picks the resource type from the loaded data.
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * The same as loadImage above, but with asGif() and without Priority.HIGH.
     */
    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width,height);
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Tells the picker that this engine can play animated GIFs, which the asGif methods above
     * provide.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
