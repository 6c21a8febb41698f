// Stands in for the ID-card OCR SDK's still-image decode settings (renamed here), which no served library holds.
package idcard.decode;

public class DecodeConfig {
    public boolean imageMode;
    public int width;
    public int height;

    public void setImageMode(boolean imageMode) {
        this.imageMode = imageMode;
    }

    public void setImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
