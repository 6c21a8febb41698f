package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import d.B.a.a.a_2;
import d.g.a.c_2;
import d.g.a.h.i_2;
import d.g.a.l_2;

public class PictureStyle implements a_2 {

    @Override
    public void a(Context context, int imageSize, Drawable placeholder, ImageView imageView, Uri uri) {
        i_2 options = new i_2()
                .QO()
                .S(placeholder)
                .Fc(imageSize,imageSize);

        c_2.with(context)
                .lN()
                .a(uri)
                .a(options)
                .i(imageView);
    }

    @Override
    public void b(Context context, int imageSize, Drawable placeholder, ImageView imageView, Uri uri) {
        i_2 options = new i_2()
                .QO()
                .S(placeholder)
                .Fc(imageSize,imageSize);

        c_2.with(context)
                .oN()
                .a(uri)
                .a(options)
                .i(imageView);
    }

    /**
     * Unlike the sized overloads, there is no placeholder, width and height may differ, and
     * l_2.HIGH is passed.
     */
    @Override
    public void a(Context context, int width, int height, ImageView imageView, Uri uri) {
        i_2 options = new i_2()
                .QO()
                .Fc(width,height)
                .a(l_2.HIGH);

        c_2.with(context)
                .a(uri)
                .a(options)
                .i(imageView);
    }

    /**
     * The same as the a overload above, but with oN() and without l_2.HIGH.
     */
    @Override
    public void b(Context context, int width, int height, ImageView imageView, Uri uri) {
        i_2 options = new i_2()
                .QO()
                .Fc(width,height);
        c_2.with(context)
                .oN()
                .a(uri)
                .a(options)
                .i(imageView);
    }

    @Override
    public boolean Kc() {
        return true;
    }
}
