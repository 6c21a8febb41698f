// Stands in for the ID-card OCR SDK's still-image result handler inside IdCardScanner, which no served library holds: like AdapterHost, it passes each decode answer on to the scanner's reply handler.
package app.capture;

public class DecodeResultHandler extends AdapterHost {

    public DecodeResultHandler(IdCardScanner scanner) {
        super(scanner);
    }
}
