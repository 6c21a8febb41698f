/*
 * Glide transformation that center-crops the image to the target size, then paints it through a
 * shader into a rounded rectangle. The radius, given in dp and kept in px, is its identity for
 * equality, hashing and the disk cache key.
 */
package app.ui.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 描述： 圆角处理
 */

public class RoundTransform extends BitmapTransformation {
    public float radius;
    public static final String ID = "com.fzwsc.commonlib.weight.GlideRoundTransform";
    /**
     * The ID encoded with Glide's Key.CHARSET for the disk cache key.
     */
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    /**
     * 设置圆角  dp
     */
    public RoundTransform(Context context, int radius) {
        // Density comes from the system display metrics, not from the passed context.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Stored in pixels, for example 8 dp at density 2.0 gives 16 px.
        this.radius = radius * dm.density;
    }

    public Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Output comes from Glide's bitmap pool at the source size, with a new ARGB_8888 bitmap
        // when the pool returns null.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The CLAMP shader paints source pixels at their own positions inside the round rect; the
        // corners outside it are left undrawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the radius apply to the displayed size.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, bitmap);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius);
    }

    public String getId() {
        // The radius is rounded, e.g. 16.4 px gives a suffix of 16.
        return RoundTransform.class.getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The fixed ID bytes and the radius go into the digest, matching hashCode and equals.
        messageDigest.update(ID_BYTES);
        // ByteBuffer writes the float as 4 big-endian bytes.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
