// Stands in for the ID-card OCR SDK's still-image result handler inside IdCardScanner, which no served library holds: it passes each decode answer on to the scanner's reply handler.
package app.capture;

import android.os.Handler;
import android.os.Message;

public class DecodeResultHandler extends Handler {
    private final IdCardScanner scanner;

    public DecodeResultHandler(IdCardScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void handleMessage(Message msg) {
        Handler reply = IdCardScanner.getReplyHandler(scanner);
        if (reply != null) {
            reply.obtainMessage(msg.what, msg.obj).sendToTarget();
        }
    }
}
