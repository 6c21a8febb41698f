// Stands in for the ID-card OCR SDK's licence scan screen, which no served library holds; app/capture's handler, listener and threads reach its state through these static accessors.
package com.msd.ocr.idcard.id;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.capture.DIVideoClickListener;
import app.capture.DIVideoHandler;
import app.capture.DIVideoInitRunnable;
import app.capture.DIVideoWorkerThread;
import app.ocr.engine.OcrEngine;
import app.scan.BitmapDecoder;

import java.io.ByteArrayOutputStream;

public class DIVideoActivity extends Activity implements SurfaceHolder.Callback {
    private Handler handler;
    private OcrEngine recognizer;
    private int recognizerOption;
    private Rect scanRect;
    private CameraManager cameraManager;
    private FinderView finderView;
    private SurfaceView surfaceView;
    private boolean saveImage;
    private boolean needsFocus = true;
    private boolean flashOn;
    private boolean canSelectImage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveImage = !"false".equals(getIntent().getStringExtra("needimg"));
        recognizerOption = getIntent().getIntExtra("type", 0);
        handler = new DIVideoHandler(this);
        cameraManager = new CameraManager(handler, getResources().getDisplayMetrics());
        finderView = new FinderView(this);
        surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(ScanScreens.layout(this, surfaceView, finderView, new DIVideoClickListener(this)));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        handler.post(new DIVideoInitRunnable(this));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        handler.removeCallbacksAndMessages(null);
        cameraManager.close();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        cameraManager.close();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ScanScreens.PICK_IMAGE && resultCode == RESULT_OK) {
            String path = ScanScreens.copyPicked(this, data);
            if (path != null) {
                canSelectImage = false;
                new DIVideoWorkerThread(this, path).start();
            }
        }
    }

    /** Opens the camera and starts the focus and frame loop. */
    public static void initialize(DIVideoActivity activity) {
        activity.cameraManager.open(activity.surfaceView.getHolder());
        activity.handler.sendEmptyMessage(206);
    }

    /** Runs on a worker thread: decodes the picked image file with the recognizer. */
    public static void recognizeFile(DIVideoActivity activity, String path) {
        try {
            Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(activity, path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            if (activity.recognizer == null) {
                activity.recognizer = new OcrEngine(activity.handler, activity.recognizerOption);
            }
            activity.recognizer.decode(out.toByteArray(), bitmap.getWidth(), bitmap.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.canSelectImage = true;
        }
    }

    public static void selectImage(DIVideoActivity activity) {
        ScanScreens.pickImage(activity);
    }

    public static OcrEngine getRecognizer(DIVideoActivity activity) {
        return activity.recognizer;
    }

    public static void setRecognizer(DIVideoActivity activity, OcrEngine recognizer) {
        activity.recognizer = recognizer;
    }

    public static int getRecognizerOption(DIVideoActivity activity) {
        return activity.recognizerOption;
    }

    public static Handler getHandler(DIVideoActivity activity) {
        return activity.handler;
    }

    public static Rect getScanRect(DIVideoActivity activity) {
        return activity.scanRect;
    }

    public static void setScanRect(DIVideoActivity activity, Rect scanRect) {
        activity.scanRect = scanRect;
    }

    public static CameraManager getCameraManager(DIVideoActivity activity) {
        return activity.cameraManager;
    }

    public static FinderView getFinderView(DIVideoActivity activity) {
        return activity.finderView;
    }

    public static boolean isSaveImage(DIVideoActivity activity) {
        return activity.saveImage;
    }

    public static boolean needsFocus(DIVideoActivity activity) {
        return activity.needsFocus;
    }

    public static void setNeedsFocus(DIVideoActivity activity, boolean needsFocus) {
        activity.needsFocus = needsFocus;
    }

    public static boolean isFlashOn(DIVideoActivity activity) {
        return activity.flashOn;
    }

    public static void setFlashOn(DIVideoActivity activity, boolean flashOn) {
        activity.flashOn = flashOn;
    }

    public static boolean canSelectImage(DIVideoActivity activity) {
        return activity.canSelectImage;
    }
}
