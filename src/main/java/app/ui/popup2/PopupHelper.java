/*
 * Wraps one inflated layout in a lazily built CustomPopWindow. Setters called before the first
 * show choose size, focus, outside touch and dimming; showAsDropDown or showAtLocation call
 * create() once, after which those settings are fixed. Views inside the layout are found through a
 * per-id cache for setting text, color, visibility and clicks.
 */
package app.ui.popup2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopupHelper {
    public View contentView;
    public Context mContext;
    public CustomPopWindow popupWindow;
    public boolean outsideTouchable = true;
    public boolean backgroundDim = true;
    public boolean matchWidth = true;
    public boolean focusable = true;
    /**
     * Keyed by view id; a missing id stores null, which reads back as absent, so that lookup
     * repeats on each call.
     */
    public SparseArray<View> viewCache = new SparseArray<>();
    public PopupWindow.OnDismissListener dismissListener;

    public PopupHelper(Context context, int layoutId) {
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * The id must exist in the layout; getView returns null otherwise and setText then throws
     * NullPointerException.
     */
    public void setText(int viewId, CharSequence sequence) {
        TextView textView = getView(viewId);
        textView.setText(sequence);
    }

    public void setTextColor(int viewId, int resId) {
        TextView textView = getView(viewId);
        textView.setTextColor(mContext.getResources().getColor(resId));
    }

    public void setViewVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void dismissWindow() {
        if (null != popupWindow) {
            popupWindow.dismissWindow();
        }
    }

    public PopupHelper setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public CustomPopWindow getPopupWindow() {
        return this.popupWindow;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }

    public void setInputAdjustPan() {
        // It requires create() first, since popupWindow is null until then.
        popupWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /**
     * Each call builds a new CustomPopWindow from the current fields; the show methods call it
     * only while popupWindow is null.
     */
    public PopupHelper create() {

        // matchWidth sets both dimensions, so true gives MATCH_PARENT by MATCH_PARENT and false
        // gives WRAP_CONTENT by WRAP_CONTENT; both are nonzero, so build() uses them directly and
        // skips measuring.
        popupWindow = new CustomPopWindow.Builder(mContext)
                .setView(contentView)
                .setSize(matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(focusable)
                .setOutsideTouchable(outsideTouchable)
                .setBackgroundAlpha(backgroundDim ? 0.5f : 0f)//透明度
                .create();

        // Written again on the built PopupWindow directly, after what build() applied.
        popupWindow.getPopupWindow().setOutsideTouchable(outsideTouchable);

        if (null != dismissListener) {
            // Set straight on the PopupWindow, this replaces the CustomPopWindow as its listener,
            // so closing by outside touch or back key calls only this listener and skips
            // dismissWindow().
            popupWindow.getPopupWindow().setOnDismissListener(dismissListener);
        }

        return this;

    }

    /**
     * Unchecked cast: a T that does not match the view's class fails with ClassCastException at
     * the caller's assignment.
     */
    public <T extends View> T getView(int viewId) {
        View view = viewCache.get(viewId);
        if (null == view) {
            view = contentView.findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * Builds lazily on the first show; later setter calls do not reach an existing window.
     */
    public void showAsDropDown(View view) {
        if (popupWindow == null) {
            create();
        }
        popupWindow.showAsDropDown(view);

    }

    public PopupHelper setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public PopupHelper setMatchWidth(boolean match) {
        this.matchWidth = match;
        return this;
    }

    /**
     * 设置窗口外部区域是否消耗触摸事件
     *
     * @param outsideTouchable
     * @return PopupHelper实例对象
     */
    public PopupHelper setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /**
     * 设置是否窗口背景变暗
     *
     * @param isDim
     * @return PopupHelper实例对象
     */
    public PopupHelper setDimBackground(boolean isDim) {
        this.backgroundDim = isDim;
        return this;
    }

    /**
     * 显示PopupWindow
     */
    public void showAtLocation(View parent, int gravity) {

        if (popupWindow == null) {
            create();
        }

        // Offsets are fixed at 0, so placement comes from gravity alone.
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }

}
