// Stands in for the ID-card OCR SDK's frame decode result (renamed here), which no served library holds: the decoder's GBK JSON bytes.
package ocr.result;

public class DecodeResult {
    private final byte[] data;

    public DecodeResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
