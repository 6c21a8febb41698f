package app.log.store;

import android.os.Handler;
import android.os.Message;

import app.crash.report.ConsentState;
import app.crash.report.StartupInit;

public class LogHandlerCallback implements Handler.Callback {
    public final LogWriter manager;

    public LogHandlerCallback(LogWriter manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        StartupInit.init();
        // Messages are only processed while the consent check does not report true.
        if (!ConsentState.isRefused())
            this.manager.process(msg);
        return false;
    }
}
