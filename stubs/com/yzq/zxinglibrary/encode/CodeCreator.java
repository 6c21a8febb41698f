// Stand-in for yzq zxinglibrary's CodeCreator (com.github.yuzhiqiang1993:zxing, not served): draws the QR code, with the logo in its middle, through the repo's own QR builder (qrcode.QrBitmapBuilder).
package com.yzq.zxinglibrary.encode;

import android.graphics.Bitmap;

import qrcode.QrBitmapBuilder;

public class CodeCreator {

    /**
     * Returns null for empty content or content that cannot be encoded.
     */
    public static Bitmap createQRCode(String content, int w, int h, Bitmap logo) {
        QrBitmapBuilder builder = new QrBitmapBuilder();
        builder.setSize(w, h);
        builder.setPoints(0, 0, w, h);
        builder.setContentText(content);
        builder.setLogoBitmap(logo, true);
        try {
            return builder.build();
        } catch (Throwable t) {
            return null;
        }
    }
}
