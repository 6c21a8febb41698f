// Stands in for the ID-card OCR SDK's camera manager, which no served library holds: it drives android.hardware.Camera for the scan screens.
package com.msd.ocr.idcard.id;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraManager {
    private final Handler handler;
    private final DisplayMetrics screen;
    private Camera camera;

    public CameraManager(Handler handler, DisplayMetrics screen) {
        this.handler = handler;
        this.screen = screen;
    }

    public void open(SurfaceHolder holder) {
        if (camera == null) {
            camera = Camera.open();
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    public void close() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Sends the next preview frame to the handler as message 200. */
    public void requestPreviewFrame() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    handler.obtainMessage(200, data).sendToTarget();
                }
            });
        }
    }

    public void autoFocus() {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    public void restartPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.startPreview();
        }
    }

    public boolean openFlash() {
        return setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public boolean closeFlash() {
        return setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private boolean setFlashMode(String mode) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }

    public int getPreviewWidth() {
        return camera == null ? 0 : camera.getParameters().getPreviewSize().width;
    }

    public int getPreviewHeight() {
        return camera == null ? 0 : camera.getParameters().getPreviewSize().height;
    }

    /** Maps the finder frame from screen pixels to preview pixels. */
    public Rect computeScanRect(Rect finder) {
        int width = getPreviewWidth();
        int height = getPreviewHeight();
        return new Rect(finder.left * width / screen.widthPixels, finder.top * height / screen.heightPixels,
                finder.right * width / screen.widthPixels, finder.bottom * height / screen.heightPixels);
    }

    public Rect getFramingRect(Rect finder) {
        return computeScanRect(finder);
    }
}
