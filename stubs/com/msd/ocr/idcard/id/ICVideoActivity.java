// Stands in for the ID-card OCR SDK's ID-card scan screen, which no served library holds; app/capture's handlers, listener and threads reach its state through these static accessors.
package com.msd.ocr.idcard.id;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.capture.ICVideoClickListener;
import app.capture.IdCardScanner;
import app.capture.RecognizeThread;
import app.capture.ResultMessageHandler;
import app.capture.ScanMessageHandler;
import ocr.engine.FrameDecoder;

public class ICVideoActivity extends Activity implements SurfaceHolder.Callback {
    /** Receives each recognised card besides the activity result. */
    public interface ResultListener {
        void onResult(String resultJson, String headImg, String fullImg);
    }

    public static ResultListener resultListener;

    private Handler scanHandler;
    private Handler resultHandler;
    private FrameDecoder frameDecoder;
    private IdCardScanner scanner;
    private Rect scanRect;
    private CameraManager cameraManager;
    private FinderView finderView;
    private SurfaceView surfaceView;
    private ProgressDialog progressDialog;
    private boolean saveImage;
    private boolean restartPending = true;
    private boolean flashOn;
    private boolean canSelectImage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveImage = !"false".equals(getIntent().getStringExtra("needimg"));
        scanHandler = new ScanMessageHandler(this);
        resultHandler = new ResultMessageHandler(this);
        Bundle config = new Bundle();
        config.putBoolean("saveImage", saveImage);
        scanner = new IdCardScanner(this, resultHandler, config);
        cameraManager = new CameraManager(scanHandler, getResources().getDisplayMetrics());
        finderView = new FinderView(this);
        surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(ScanScreens.layout(this, surfaceView, finderView, new ICVideoClickListener(this)));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraManager.open(holder);
        scanHandler.sendEmptyMessage(206);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        scanHandler.removeCallbacksAndMessages(null);
        cameraManager.close();
    }

    @Override
    protected void onDestroy() {
        scanHandler.removeCallbacksAndMessages(null);
        cameraManager.close();
        scanner.release();
        if (frameDecoder != null) {
            frameDecoder.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ScanScreens.PICK_IMAGE && resultCode == RESULT_OK) {
            String path = ScanScreens.copyPicked(this, data);
            if (path != null) {
                canSelectImage = false;
                progressDialog = ProgressDialog.show(this, null, "识别中…");
                new RecognizeThread(this, path).start();
            }
        }
    }

    /** Runs on a worker thread: the scanner decodes the image file and answers the result handler. */
    public static void recognizeImage(ICVideoActivity activity, String path) {
        activity.scanner.decodeImage(path);
        activity.canSelectImage = true;
    }

    public static void finishScan(ICVideoActivity activity) {
        activity.cameraManager.close();
        activity.finish();
    }

    public static void deliverResult(ICVideoActivity activity, String resultJson, String headImg, String fullImg) {
        if (resultListener != null) {
            resultListener.onResult(resultJson, headImg, fullImg);
        }
    }

    public static void selectImage(ICVideoActivity activity) {
        ScanScreens.pickImage(activity);
    }

    public static FrameDecoder getFrameDecoder(ICVideoActivity activity) {
        return activity.frameDecoder;
    }

    public static void setFrameDecoder(ICVideoActivity activity, FrameDecoder frameDecoder) {
        activity.frameDecoder = frameDecoder;
    }

    public static Handler getScanHandler(ICVideoActivity activity) {
        return activity.scanHandler;
    }

    public static Rect getScanRect(ICVideoActivity activity) {
        return activity.scanRect;
    }

    public static void setScanRect(ICVideoActivity activity, Rect scanRect) {
        activity.scanRect = scanRect;
    }

    public static CameraManager getCameraManager(ICVideoActivity activity) {
        return activity.cameraManager;
    }

    public static FinderView getFinderView(ICVideoActivity activity) {
        return activity.finderView;
    }

    public static ProgressDialog getProgressDialog(ICVideoActivity activity) {
        return activity.progressDialog;
    }

    public static String getImagePath(ICVideoActivity activity) {
        return IdCardScanner.getSourceImgPath(activity.scanner);
    }

    public static String getHeadImagePath(ICVideoActivity activity) {
        return IdCardScanner.getHeadImgPath(activity.scanner);
    }

    public static Context getAppContext(ICVideoActivity activity) {
        return activity.getApplicationContext();
    }

    public static boolean isSaveImage(ICVideoActivity activity) {
        return activity.saveImage;
    }

    public static boolean isRestartPending(ICVideoActivity activity) {
        return activity.restartPending;
    }

    public static void setRestartPending(ICVideoActivity activity, boolean restartPending) {
        activity.restartPending = restartPending;
    }

    public static boolean isFlashOn(ICVideoActivity activity) {
        return activity.flashOn;
    }

    public static void setFlashOn(ICVideoActivity activity, boolean flashOn) {
        activity.flashOn = flashOn;
    }

    public static boolean canSelectImage(ICVideoActivity activity) {
        return activity.canSelectImage;
    }
}
