// Stands in for the ID-card OCR SDK's frame decoder callback inside IdCardScanner, which no served library holds: it passes each frame answer on to the scanner's reply handler.
package app.capture;

import android.os.Handler;
import android.os.Message;

public class AdapterHost extends Handler {
    private final IdCardScanner scanner;

    public AdapterHost(IdCardScanner scanner) {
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
