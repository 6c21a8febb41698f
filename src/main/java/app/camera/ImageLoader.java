package app.camera;

import android.content.Context;
import android.widget.ImageView;

import com.nn.velrilia.R;

import d.f.a.b.Ra;
import d.g.a.d.b.s;
import d.g.a.d.d.a.G;
import d.g.a.d.d.a.n;
import d.g.a.h.i_2;

import app.image.GlideHelper;
import app.ui.menu.RoundTransform;

public class ImageLoader {
    /**
     * 加载图片，使用默认头像作为占位图和错误图
     */
    public static <T> void load(Context context, ImageView view,
                                T url) {
        // Because circle is true, RoundTransform is not used here, so the zero radius has no
        // effect.
        loadWithOptions(context, view, url, true, 0, R.mipmap.icon_default_user, R.mipmap.icon_default_user);
    }

    /**
     * 加载图片，不设置占位图和错误图
     */
    public static <T> void loadPlain(Context context, ImageView view,
                                     T url) {
        // Because circle is false, corners go through a RoundTransform with radius 0.
        loadWithOptions(context, view, url, false, 0, 0, 0);
    }


    /**
     * roundersRadius is in dp and is only used when circle is false. RoundTransform converts it to
     * pixels using the screen density.
     */
    public static <T> void loadWithOptions(Context context,
                                           ImageView view, T url, boolean circle, int roundersRadius, int defaultImg, int errorImg) {
        GlideHelper.with(context)
                .F(url)
                .b(!circle ? new RoundTransform(context, roundersRadius)
                        : new n())
                .Jk(defaultImg)
                .error(errorImg)
                .a(s.Ojc)
                .i(view);
    }


    public static <T> void loadRounded(Context context, ImageView view, T url, int rounder) {
        i_2 options = i_2.c(new G(Ra.U(rounder)));
        GlideHelper.with(context)
                .F(url)
                .a(options)
                .a(s.Ojc)
                .i(view);
    }
}
