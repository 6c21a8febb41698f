/*
 * Abstract base for drawables that fill shapes with one shared antialiased Paint; alpha, color
 * filter and color all go into it, so subclasses only draw.
 */
package ui.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 使用填充画笔绘制的Drawable基类
 */
public abstract class PaintDrawable extends Drawable {
    public Paint paint = new Paint();

    public PaintDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * A color carries its own alpha, so this replaces any earlier setAlpha.
     */
    public void setColor(int color){
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
