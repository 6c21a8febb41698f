// Stands in for the ID-card OCR SDK's licensed native frame decoder (renamed here), which no served library holds; without its licence every decode is refused with 204.
package ocr.engine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import ocr.result.DecodeResult;

public class FrameDecoder {
    private Handler handler;

    public FrameDecoder(Handler handler, Context context) {
        this.handler = handler;
    }

    public void decode(byte[] data, int width, int height, Rect rect) {
        // the decoder is not licensed on this device: it answers "unauthorised"
        if (handler != null) {
            handler.sendEmptyMessage(204);
        }
    }

    /** The last recognised card as GBK JSON; nothing is recognised without a licence. */
    public DecodeResult getResult(String imagePath, String headImagePath) {
        return new DecodeResult(new byte[0]);
    }

    public void release() {
        handler = null;
    }
}
