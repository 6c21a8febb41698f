// Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview:FlycoRoundView_Lib, not served): paints the view's rounded background.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // When no stroke width is set, it becomes one density unit (at least 1 px), so setting a
        // color alone draws a border; the library's setter only stores the color.
        if (strokeWidth == 0) {
            strokeWidth = Math.max(1, (int) view.getResources().getDisplayMetrics().density);
        }
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setBgSelector() {
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
