// Stands in for the ID-card OCR SDK's finder view, which no served library holds: the card frame and the moving scan line over the preview.
package com.msd.ocr.idcard.id;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class FinderView extends View {
    private final Paint paint = new Paint();
    private final Rect finder = new Rect();
    private int lineTop = -1;

    public FinderView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // an ID card is 1.58 times as wide as it is high
        int width = w * 4 / 5;
        int height = (int) (width / 1.58f);
        finder.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
    }

    public Rect getFinder() {
        return finder;
    }

    public void setLineRect(int top) {
        lineTop = top;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(finder, paint);
        if (lineTop >= 0) {
            canvas.drawLine(finder.left, lineTop, finder.right, lineTop, paint);
        }
    }
}
