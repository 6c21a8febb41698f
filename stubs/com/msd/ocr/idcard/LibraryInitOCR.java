// Stand-in for the ID-card OCR SDK's entry point (com.msd.ocr.idcard, a vendor AAR with native code that is not served): it holds the result handler between initDecode and closeDecode; without the recognition engine, decode recognises nothing and posts no result.
package com.msd.ocr.idcard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

public class LibraryInitOCR {
    private static Handler resultHandler;

    public static void initOCR(Context context) {
    }

    public static void initDecode(Context context, Handler handler, boolean saveImage) {
        resultHandler = handler;
    }

    public static void decode(Rect rect, int width, int height, byte[] data) {
    }

    public static void closeDecode() {
        resultHandler = null;
    }
}
