/*
 * Builds and shows a configured PopupWindow. The nested Builder writes option fields through the
 * static setters, and create() calls build(), which takes or inflates the content view, optionally
 * dims the host activity window, sizes the window, applies the options and registers this object
 * as the window's dismiss listener. The show methods do nothing until build() has run. As built,
 * closing the window routes through dismissWindow(), which runs the user dismiss listener once,
 * restores the dimmed window alpha and closes the window if it is still showing.
 */
package app.ui.popup2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

public class CustomPopWindow implements PopupWindow.OnDismissListener {
    public static final String TAG = "CustomPopWindow";
    /**
     * Null until build() runs; the show methods check this and do nothing before then.
     */
    public PopupWindow popupWindow;
    //PopupWindow对象
    public boolean focusable = true;
    //是否获取焦点，默认为ture
    public boolean outsideTouchable = true;
    //是否PopupWindow 以外触摸dissmiss
    public int width;
    //宽
    public int height;
    //高
    public int layoutId = -1;
    //设置PopupWindow的View
    public View contentView;
    //设置PopupWindow展示的view
    public PopupWindow.OnDismissListener dismissListener;
    //dismiss监听
    public View.OnTouchListener touchInterceptor;
    //自定义的touch处理
    public int animationStyle = -1;
    //自定义Pop展示和消失的样式
    public boolean clippingEnabled = true;
    /**
     * Only true has an effect: applyOptions calls setIgnoreCheekPress(), and no call here clears
     * it again.
     */
    public boolean ignoreCheekPress = false;
    /**
     * -1 means keep the PopupWindow default, and applyOptions passes any other value through;
     * softInputMode below and animationStyle in build() use the same rule.
     */
    public int inputMethodMode = -1;
    public int softInputMode = -1;
    //软键盘模式
    public boolean touchable = true;
    //是否消费touch
    public boolean backgroundAlphaEnabled = false;
    //是否启动背景透明
    public float backgroundAlpha = 0f;
    //透明的值
    public Window mWindow;
    //窗体window
    public boolean defaultBackground = true;
    //是否使用系统的背景色
    public Context mContext;
    /**
     * Used by build() whenever backgroundAlpha is not strictly between 0 and 1, which includes the
     * default of 0.
     */
    public static final float DEFAULT_DIM_ALPHA = 0.7f;
    //透明度

    public CustomPopWindow(Context context) {
        mContext = context;
    }

    /**
     * Each call creates a new PopupWindow and overwrites the field; Builder.create() reaches it
     * through buildPopupWindow.
     */
    private PopupWindow build() {

        if (null == contentView) {
            // Reached only when no view was given, so layoutId must then name a layout, since the
            // -1 default is not a resource.
            contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        }
        // The content view's context must be an Activity, because its window is the one that gets
        // dimmed; a view inflated from an application context fails this cast.
        Activity activity = (Activity) contentView.getContext();
        if (activity != null && backgroundAlphaEnabled) {
            // Out-of-range values fall back to the default: 0.5 stays 0.5, while 0, 1 or 1.2 all
            // become 0.7.
            float alpha = backgroundAlpha > 0 && backgroundAlpha < 1 ? backgroundAlpha : DEFAULT_DIM_ALPHA;
            mWindow = activity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            // This sets the alpha of the activity window itself, so the screen behind the popup
            // turns translucent; mWindow is kept so dismissWindow() can set it back to 1.
            params.alpha = alpha;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
        }

        // Both sizes must be nonzero to be used as given; LayoutParams constants such as
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are nonzero and pass straight through. If either
        // is 0, as in setSize(300, 0), both become WRAP_CONTENT.
        if (width != 0 && height != 0) {
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Options are applied before setOnDismissListener(this) below, so a dismissListener set
        // here is replaced and is then reached only through dismissWindow().
        applyOptions(popupWindow);
        // The view is measured without constraints and the result overwrites the fields, so
        // getWidth() and getHeight() then report the content size instead of 0.
        if (width == 0 || height == 0) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //如果外面没有设置宽高的情况下,计算宽高并赋值
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }
        popupWindow.setOnDismissListener(this);
        // This branch ignores the focusable and outsideTouchable fields; the content view takes
        // focus so PopupKeyListener can catch the back key, and the interceptor set here replaces
        // any touchInterceptor from applyOptions.
        if (!defaultBackground) {
            //设置popupwindow的背景
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new PopupKeyListener(CustomPopWindow.this));
            //外部点击事件处理
            popupWindow.setTouchInterceptor(new PopupTouchInterceptor(CustomPopWindow.this));
        } else {
            popupWindow.setFocusable(focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
        }
        popupWindow.update();
        return popupWindow;
    }

    /**
     * Fluent front for the static setters. Each call only stores a value on popup; nothing reaches
     * the PopupWindow until create(), so setters called after create() do not change the built
     * window.
     */
    public static class Builder {
        public CustomPopWindow popup;

        public Builder(Context context) {
            popup = new CustomPopWindow(context);
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            CustomPopWindow.setOnDismissListener(popup, onDismissListener);
            return this;
        }

        /**
         * Returns the wrapper, not the PopupWindow; getPopupWindow() gives the latter.
         */
        public CustomPopWindow create() {
            CustomPopWindow.buildPopupWindow(popup);
            return popup;
        }

        public Builder setBackgroundAlphaEnabled(boolean enabled) {
            CustomPopWindow.setBackgroundAlphaEnabled(popup, enabled);
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            CustomPopWindow.setBackgroundAlpha(popup, alpha);
            return this;
        }

        public Builder setSize(int width, int height) {
            CustomPopWindow.setWidth(popup, width);
            CustomPopWindow.setHeight(popup, height);
            return this;
        }

        public Builder setDefaultBackground(boolean enabled) {
            CustomPopWindow.setDefaultBackground(popup, enabled);
            return this;
        }

        public Builder setClippingEnabled(boolean enabled) {
            CustomPopWindow.setClippingEnabled(popup, enabled);
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            CustomPopWindow.setAnimationStyle(popup, animationStyle);
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            CustomPopWindow.setFocusable(popup, focusable);
            return this;
        }

        public Builder setInputMethodMode(int mode) {
            CustomPopWindow.setInputMethodMode(popup, mode);
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            CustomPopWindow.setOutsideTouchable(popup, outsideTouchable);
            return this;
        }

        public Builder setSoftInputMode(int softInputMode) {
            CustomPopWindow.setSoftInputMode(popup, softInputMode);
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            CustomPopWindow.setTouchable(popup, touchable);
            return this;
        }

        /**
         * Clears any content view so build() inflates this layout; the View overload does the
         * reverse, so whichever setView runs last decides.
         */
        public Builder setView(int layoutId) {
            CustomPopWindow.setLayoutId(popup, layoutId);
            CustomPopWindow.setContentView(popup, null);
            return this;
        }

        public Builder setIgnoreCheekPress(boolean ignoreCheekPress) {
            CustomPopWindow.setIgnoreCheekPress(popup, ignoreCheekPress);
            return this;
        }

        public Builder setTouchInterceptor(View.OnTouchListener touchInterceptor) {
            CustomPopWindow.setTouchInterceptor(popup, touchInterceptor);
            return this;
        }

        public Builder setView(View contentView) {
            CustomPopWindow.setContentView(popup, contentView);
            CustomPopWindow.setLayoutId(popup, -1);
            return this;
        }
    }

    /**
     * Also reached from onDismiss. The isShowing check ends the loop when dismiss() calls back in,
     * and leaves the listener to that call, so it runs once.
     */
    public void dismissWindow() {
        if (null != dismissListener && (popupWindow == null || !popupWindow.isShowing())) {
            dismissListener.onDismiss();
        }
        // mWindow is set only when build() dimmed the activity, so undimmed popups skip this; it
        // runs on both passes of the dismiss loop, and setting alpha to 1 twice changes nothing.
        if (null != mWindow) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.setAttributes(params);
        }

        // True only on the first pass; dismiss() then calls onDismiss, which re-enters
        // dismissWindow().
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    /**
     * Registered in build(), so closing the window by outside touch or the back key also goes
     * through dismissWindow() and restores the window alpha.
     */
    @Override
    public void onDismiss() {
        dismissWindow();
    }

    /**
     * show在相应view的正下方
     *
     * @param anchor 相对的view
     * @return PopupWindow实例对象
     */
    public CustomPopWindow showAsDropDown(View anchor) {
        // Each show method returns this without showing anything when build() has not run, so
        // create() must come first.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    /**
     * @param parent  父窗体
     * @param gravity 对齐方式
     * @param x       x 偏移值
     * @param y       y 偏移值
     *
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (null != popupWindow) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * show的时候加一个偏移显示
     *
     * @param anchor  相对的view
     * @param xoff    x 偏移值
     * @param yoff    y 偏移值
     * @param gravity 对齐方式
     * @return PopupWindow实例对象
     */
    @RequiresApi(api = 19)
    public CustomPopWindow showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    // ---------------------------内置方法----------------------------------------

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    private void applyOptions(PopupWindow popupWindow) {
        // Always written, so the default true matches the PopupWindow default.
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchInterceptor != null) {
            popupWindow.setTouchInterceptor(touchInterceptor);
        }
        popupWindow.setTouchable(touchable);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Static accessors give PopupKeyListener and other callers the built window and sizes; they
     * return null and 0 before build().
     */
    public static PopupWindow getPopupWindowOf(CustomPopWindow popup) {
        return popup.popupWindow;
    }

    public static int getWidthOf(CustomPopWindow popup) {
        return popup.width;
    }

    public static int getHeightOf(CustomPopWindow popup) {
        return popup.height;
    }

    public static PopupWindow buildPopupWindow(CustomPopWindow popup) {
        return popup.build();
    }

    /**
     * Each static setter assigns one field and returns the value assigned; the change only matters
     * if made before build().
     */
    public static View setContentView(CustomPopWindow popup, View contentView) {
        return popup.contentView = contentView;
    }

    public static int setLayoutId(CustomPopWindow popup, int layoutId) {
        return popup.layoutId = layoutId;
    }

    public static View.OnTouchListener setTouchInterceptor(CustomPopWindow popup, View.OnTouchListener touchInterceptor) {
        return popup.touchInterceptor = touchInterceptor;
    }

    public static int setAnimationStyle(CustomPopWindow popup, int animationStyle) {
        return popup.animationStyle = animationStyle;
    }

    public static boolean setClippingEnabled(CustomPopWindow popup, boolean enabled) {
        return popup.clippingEnabled = enabled;
    }

    public static boolean setIgnoreCheekPress(CustomPopWindow popup, boolean ignore) {
        return popup.ignoreCheekPress = ignore;
    }

    public static int setInputMethodMode(CustomPopWindow popup, int mode) {
        return popup.inputMethodMode = mode;
    }

    public static int setSoftInputMode(CustomPopWindow popup, int mode) {
        return popup.softInputMode = mode;
    }

    public static PopupWindow.OnDismissListener setOnDismissListener(CustomPopWindow popup, PopupWindow.OnDismissListener onDismissListener) {
        return popup.dismissListener = onDismissListener;
    }

    public static boolean setTouchable(CustomPopWindow popup, boolean touchable) {
        return popup.touchable = touchable;
    }

    public static boolean setBackgroundAlphaEnabled(CustomPopWindow popup, boolean enabled) {
        return popup.backgroundAlphaEnabled = enabled;
    }

    public static float setBackgroundAlpha(CustomPopWindow popup, float alpha) {
        return popup.backgroundAlpha = alpha;
    }

    public static boolean setFocusable(CustomPopWindow popup, boolean focusable) {
        return popup.focusable = focusable;
    }

    public static boolean setOutsideTouchable(CustomPopWindow popup, boolean outsideTouchable) {
        return popup.outsideTouchable = outsideTouchable;
    }

    public static int setWidth(CustomPopWindow popup, int width) {
        return popup.width = width;
    }

    public static int setHeight(CustomPopWindow popup, int height) {
        return popup.height = height;
    }

    public static boolean setDefaultBackground(CustomPopWindow popup, boolean isDefaultBackground) {
        return popup.defaultBackground = isDefaultBackground;
    }
}
