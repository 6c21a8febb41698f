/*
 * Helpers that load a model of any type Glide accepts into an ImageView, with a circular crop or
 * rounded corners and full disk caching; load and loadPlain only fill in arguments for
 * loadWithOptions.
 */
package app.camera;

import android.content.Context;
import android.widget.ImageView;

import com.nn.velrilia.R;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.image.GlideHelper;
import app.ui.menu.RoundTransform;

public class ImageLoader {
    /**
     * 加载图片，使用默认头像作为占位图和错误图
     */
    public static <T> void load(Context context, ImageView view,
                                T url) {
        // Circle crop with the default user icon as placeholder and error image; the zero radius
        // is not used on the circle path.
        loadWithOptions(context, view, url, true, 0, R.mipmap.icon_default_user, R.mipmap.icon_default_user);
    }

    /**
     * 加载图片，不设置占位图和错误图
     */
    public static <T> void loadPlain(Context context, ImageView view,
                                     T url) {
        // Not circular, so a zero-radius RoundTransform is applied, which is a plain center crop.
        loadWithOptions(context, view, url, false, 0, 0, 0);
    }


    public static <T> void loadWithOptions(Context context,
                                           ImageView view, T url, boolean circle, int roundersRadius, int defaultImg, int errorImg) {
        // RoundTransform takes the radius in dp and converts it to px itself.
        GlideHelper.with(context)
                .load(url)
                .transform(!circle ? new RoundTransform(context, roundersRadius)
                        : new CircleCrop())
                .placeholder(defaultImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }


    public static <T> void loadRounded(Context context, ImageView view, T url, int rounder) {
        // Here the dp radius is converted before use, e.g. 8 dp at density 3 gives 24 px; no
        // placeholder or error image is set.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(rounder)));
        GlideHelper.with(context)
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
}
