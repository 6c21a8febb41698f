// Stands in for the ID-card OCR SDK's licensed still-image decode task (renamed here), which no served library holds; without its licence it answers 204.
package idcard.decode;

import android.graphics.Rect;
import android.os.Handler;

public class DecodeTask implements Runnable {
    private final Handler handler;

    public DecodeTask(Handler handler, byte[] data, DecodeConfig config, Rect rect, boolean saveHead, boolean saveImage,
                      String imagePath, String headImagePath) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // the engine is not licensed on this device: it answers "unauthorised"
        handler.sendEmptyMessage(204);
    }
}
