// Stands in for the ID-card OCR SDK's licensed native recogniser (renamed here), which no served library holds; without its licence every decode is refused with 204.
package app.ocr.engine;

import android.graphics.Rect;
import android.os.Handler;

import app.ocr.result.OcrResult;

public class OcrEngine {
    private final Handler handler;
    private final int option;

    public OcrEngine(Handler handler, int option) {
        this.handler = handler;
        this.option = option;
    }

    public void decode(byte[] data, int width, int height, Rect rect) {
        // the engine is not licensed on this device: it answers "unauthorised"
        handler.sendEmptyMessage(204);
    }

    /** The last recognised card as GBK JSON; nothing is recognised without a licence. */
    public OcrResult getResult(String imagePath) {
        return new OcrResult(new byte[0]);
    }
}
