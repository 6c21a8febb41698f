// Stands in for the ID-card OCR SDK's recognition result (renamed here), which no served library holds: the engine's GBK JSON bytes.
package app.ocr.result;

public class OcrResult {
    private final byte[] data;

    public OcrResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
