// Stands in for the scanner's camera configuration (ZXing's CameraConfigurationManager), which no served library holds: the preview resolution CameraPreviewCallback reads.
package app.scan.camera;

import android.graphics.Point;
import android.hardware.Camera;

public class CameraConfigurationManager {
    private Point cameraResolution;

    public void initFromCameraParameters(Camera camera) {
        // Reads the camera's current preview size, while ZXing's picks a best size for the screen.
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }
}
