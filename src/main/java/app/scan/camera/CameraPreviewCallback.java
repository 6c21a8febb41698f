/*
 * Passes one camera preview frame at a time to a Handler as a Message. setPreviewHandler stores
 * the target Handler and message code. The next onPreviewFrame call sends that frame's bytes, with
 * the resolution from CameraConfigurationManager, and then clears the handler. So
 * setPreviewHandler must be called again before each further frame is delivered.
 */
package app.scan.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 相机预览扫描结果回调
 */
public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public static final String TAG = "f";
    public final CameraConfigurationManager configManager;
    public Handler previewHandler;
    public int previewMessage;

    public CameraPreviewCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Re-arms delivery for exactly one frame, because onPreviewFrame sets previewHandler back to
     * null after sending.
     */
    public void setPreviewHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        // 获取预览分辨率
        Handler thePreviewHandler = previewHandler;
        // Both values are required: the resolution fills arg1 and arg2, and a null handler means
        // no frame is currently requested.
        if (cameraResolution != null && thePreviewHandler != null) {
            // A 1280x720 preview yields arg1=1280, arg2=720 and obj set to the raw frame array.
            Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget(); // 发送预览数据
            // 只处理一帧，直到重新设置 previewHandler
            previewHandler = null;
        } else {
            // Frames that arrive while no handler is set are dropped and only logged.
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }
}
