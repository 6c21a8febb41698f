/*
 * Adjusts the current activity's status bar: its color, whether it is translucent, whether its
 * icons draw dark, and whether the content root leaves room for it. Icon darkness has three
 * routes, chosen by setDarkStatusIcon: the platform light-status-bar flag from API 23, otherwise
 * one of two vendor window extensions reached by reflection and picked through RomUtils detection.
 * Each route returns false instead of throwing when its API is absent. Every method works on the
 * activity's window or decor view, so the activity's window must already exist.
 */
package app.view.capture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Type codes for setStatusBarMode; any value other than TYPE_MIUI or TYPE_FLYME, including an
     * unknown one, takes the API 23 route.
     */
    public static final int TYPE_MIUI = 0;
    public static final int TYPE_FLYME = 1;
    public static final int TYPE_MARSHMALLOW = 3;

    /**
     * Source-only marker for the type parameter; it lists no allowed values, so nothing checks
     * that callers pass one of the constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StatusBarMode {
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return result status bar height (PX)
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimension by name; getIdentifier returns 0 when it does not
        // exist, and the height then stays 0 px.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置状态栏颜色模式
     *
     * @param type   see{@link StatusBarMode}
     * @param isDark 状态栏图标是否显示为深色
     * @return true: 这个API支持修改状态栏模式; false: 这个API不支持修改状态栏模式
     */
    public static boolean setStatusBarMode(Activity activity, @StatusBarMode int type, boolean isDark) {
        switch (type) {
            case TYPE_MIUI:
                return setMiuiDarkMode(activity, isDark);
            case TYPE_FLYME:
                return setFlymeDarkMode(activity, isDark);
            case TYPE_MARSHMALLOW:
            default:
                return setMarshmallowDarkMode(activity, isDark);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color color值
     */

    public static void setStatusBarColor(Activity activity, int color) {
        //5.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the window colors the bar itself; on API 19–20 the bar is first made
            // translucent and BarUtils draws the color; below 19 nothing changes.
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //4.4到5.0
            //首先设通明,清除状态栏本来的颜色
            setTranslucentStatus(activity);

            //再设置副颜色
            com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(activity, true);
            com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity, color);
        }

    }


    public static boolean setMarshmallowDarkMode(Activity activity, boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Only the light-status-bar bit is touched; every other visibility flag already
                // set on the decor view is kept.
                int vis = decorView.getSystemUiVisibility();
                if (isDark) {
                    //状态栏图标显示为黑色
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    //状态栏图标显示为白色
                    vis &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // The flags are written back only when the bit actually changed, skipping a
                // redundant visibility update.
                if (decorView.getSystemUiVisibility() != vis) {
                    decorView.setSystemUiVisibility(vis);
                }
                // true means the API 23 route applied; below API 23 the method returns false
                // without changing anything.
                return true;
            }
        }
        return false;
    }

    public static boolean setFlymeDarkMode(Activity activity, boolean isDark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields exist only on builds that add them; elsewhere getDeclaredField throws
            // and the catch returns false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static, so it is read with a null instance; the flag set itself
            // lives on this window's own layout params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (isDark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The edited params object has to be passed back through setAttributes for the window
            // to apply the change.
            window.setAttributes(lp);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setMiuiDarkMode(Activity activity, boolean isDark) {
        try {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow().getClass();
            // The flag class is loaded by name; on builds without it Class.forName throws and the
            // method returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            // getDeclaredMethod searches only the window's concrete class, not its superclasses.
            Method setExtraFlags = clazz.getDeclaredMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.setAccessible(true);
            if (isDark) {
                // setExtraFlags takes a value and a mask: passing the flag as both sets the dark
                // bit, while value 0 with the same mask clears it.
                setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                setExtraFlags.invoke(window, 0, darkModeFlag);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置内容根布局是否fitSystemWindows
     *
     * @param needsOffset 需不需和相应的偏移，一般为true
     */
    public static void setRootFitsSystemWindows(Activity activity, boolean needsOffset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup winContent = activity.findViewById(android.R.id.content);
            // Only the first child of the content frame, normally the activity's own layout, is
            // changed; with no child yet nothing happens.
            if (winContent.getChildCount() > 0) {
                ViewGroup rootView = (ViewGroup) winContent.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(needsOffset);
                }
            }
        }
    }


    /**
     * 改变Activity状态栏字体颜色
     *
     * @param activity activity
     * @param isDark   是否是深色模式
     * @return 该设备是否支持深色模式
     */
    public static boolean setDarkStatusIcon(Activity activity, boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 23 the platform route is used on every device; the vendor routes are tried
            // only on API 19–22, in this order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarMode(activity, StatusBarUtils.TYPE_MARSHMALLOW, isDark);
            } else if (RomUtils.isMiui()) {
                setStatusBarMode(activity, StatusBarUtils.TYPE_MIUI, isDark);
            } else if (RomUtils.isFlyme()) {
                setStatusBarMode(activity, StatusBarUtils.TYPE_FLYME, isDark);
            } else {
                return false;
            }
            // true reports that a route was chosen; the setter's own boolean result is not
            // consulted.
            return true;
        } else {
            //低于4.4的手机就不修改了
            return false;
        }
    }

    /**
     * 设置状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content extend under the status bar while the bar stays
            // visible.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; //此时的目标是：在状态栏为正常模式下展开空间
            // This replaces all existing visibility flags instead of adding to them, so a
            // light-status-bar bit set earlier by setMarshmallowDarkMode is cleared; call
            // setDarkStatusIcon after this.
            decorView.setSystemUiVisibility(option);
            // The window must draw system bar backgrounds for the transparent status bar color to
            // take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // On API 19–20 the older translucent flag is OR-ed into the window's existing flags
            // and the params are reapplied.
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }
}
