/*
 * Uploads stored logs. It queries the given tables into batches and puts each batch's rows under
 * errmsg in the parameter map built by LogWriter. It then JSON-encodes and encrypts the result and
 * sends it. Batches go out one at a time in the order the query returned them. A batch is deleted
 * only after its send reports success.
 */
package app.log.store;

import app.crash.report.FileTask;
import rx.flow.ErrorReporter;
import app.android.util.FileLocker;
import app.android.util.JsonCodec;

import java.util.ArrayList;
import java.util.HashMap;

public class SendLogTask implements FileTask {

    public final LogWriter manager;
    public final String[] tableNames;
    public final int level;
    public final String tag;

    public SendLogTask(LogWriter manager, String[] tableNames, int level, String tag) {
        this.manager = manager;
        this.tableNames = tableNames;
        this.level = level;
        this.tag = tag;
    }

    @Override
    public boolean execute(FileLocker lock) {
        try {
            ArrayList<LogBatch> allBatches = LogStorage.query(tableNames);
            for (int i = 0; i < allBatches.size(); i++) {
                LogBatch batch = allBatches.get(i);
                HashMap payload = LogWriter.buildParams(manager, level, tag);
                payload.put("errmsg", batch.rows);

                JsonCodec json = new JsonCodec();
                String jsonString = json.encode(payload);
                byte[] gzipCode = LogWriter.encrypt(manager, jsonString);
                boolean sent = LogWriter.sendPayload(manager, gzipCode, true);
                // Only batches that were sent successfully are removed from storage.
                if (sent) {
                    LogStorage.delete(batch.ids);
                }
            }
        } catch (Throwable t) {
            ErrorReporter.getInstance().reportWarning(t);
        }
        return false;
    }
}
