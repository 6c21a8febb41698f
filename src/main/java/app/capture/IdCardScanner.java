/*
 * Feeds images to the recognizer, either live camera frames through decodeFrame into a
 * FrameDecoder, or a stored file through decodeImage, which runs a DecodeTask that reports to
 * decodeHandler. The constructor builds two handlers around this scanner and gives callbackHandler
 * to the FrameDecoder. The static accessors expose the shared fields to code holding a scanner,
 * and release is meant to come last.
 */
package app.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;

import com.StoragePaths;

import idcard.decode.DecodeConfig;
import idcard.decode.DecodeTask;
import ocr.engine.FrameDecoder;
import app.scan.BitmapDecoder;

import java.io.ByteArrayOutputStream;

public class IdCardScanner {
    public Context context;
    public boolean saveImage;
    public String sourceImgPath;
    public String headImgPath;
    public int scanType;

    public Handler replyHandler;
    public Handler decodeHandler;
    public Handler callbackHandler;

    public FrameDecoder decoder;

    /**
     * configData may be null; saveImage and scanType then keep their field defaults of false and
     * 0, the same values used when a key is absent.
     */
    public IdCardScanner(Context context, Handler replyHandler, Bundle configData) {
        this.context = context;
        this.decodeHandler = new DecodeResultHandler(this);
        this.callbackHandler = new AdapterHost(this);
        this.replyHandler = replyHandler;
        decoder = new FrameDecoder(callbackHandler, context);
        if (configData != null) {
            saveImage = configData.getBoolean("saveImage", false);
            scanType = configData.getInt("type", 0);
        }
    }

    public static String getSourceImgPath(IdCardScanner scanner) {
        return scanner.sourceImgPath;
    }

    public static String getHeadImgPath(IdCardScanner scanner) {
        return scanner.headImgPath;
    }

    public static Handler getReplyHandler(IdCardScanner scanner) {
        return scanner.replyHandler;
    }

    public static Handler getCallbackHandler(IdCardScanner scanner) {
        return scanner.callbackHandler;
    }

    public static FrameDecoder getDecoder(IdCardScanner scanner) {
        return scanner.decoder;
    }

    public static boolean isSaveImage(IdCardScanner scanner) {
        return scanner.saveImage;
    }

    public static Context getContext(IdCardScanner scanner) {
        return scanner.context;
    }

    /**
     * Any exception from the decoder is swallowed, and since the null assignment comes after it, a
     * throwing release leaves replyHandler set.
     */
    public void release(){
        try {
            decoder.release();
            replyHandler = null;
        } catch (Exception ex) {}
    }
    /**
     * The arguments are reordered for FrameDecoder.decode, which takes the data first and the rect
     * last.
     */
    public void decodeFrame(Rect rect,int width, int height, byte[] data) {
        decoder.decode(data, width, height, rect);
    }

    public void decodeImage(String sourceImgPath) {
        try {
            Bitmap bitmap=BitmapDecoder.decodeSampledBitmap(context,sourceImgPath);

            // The bitmap is re-encoded as a quality-100 JPEG, and the rect spans the whole image,
            // so a 1200x800 bitmap gives Rect(0, 0, 1200, 800).
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] data = baos.toByteArray();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            DecodeConfig config = new DecodeConfig();
            config.setImageMode(true);
            config.setImageSize(bitmap.getWidth(), bitmap.getHeight());
            this.sourceImgPath = sourceImgPath;
            headImgPath = StoragePaths.imageDir + "/" + System.currentTimeMillis() + "-head.jpg";
            // run() is called directly, so decoding happens on the calling thread and blocks it
            // until done.
            new DecodeTask(decodeHandler, data, config, rect, true, true, "", headImgPath).run();
        } catch (Exception e){

            e.printStackTrace();
            // Any failure while loading, compressing or decoding is reported to decodeHandler as
            // message code 3.
            decodeHandler.sendEmptyMessage(3);
        }
    }
}
