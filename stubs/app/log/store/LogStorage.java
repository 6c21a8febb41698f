// Stand-in for MobTools' log store (com.mob.tools.log, not served): saves, reads and deletes log lines in the log database.
package app.log.store;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class LogStorage {

    public static final String TABLE = "logs";

    /**
     * The most rows one batch carries.
     */
    public static final int BATCH_SIZE = 50;

    public static void save(Object state, String module, int priority, String msg) {
        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis());
        values.put("module", module);
        values.put("priority", priority);
        values.put("msg", msg);
        values.put("state", String.valueOf(state));
        if (LogDatabase.getInstance().insert(TABLE, values) == -1) {
            throw new RuntimeException("log line not saved");
        }
    }

    /**
     * The rows of the tables in batches; each id is "table:rowid".
     */
    public static ArrayList<LogBatch> query(String[] tableNames) {
        ArrayList<LogBatch> batches = new ArrayList<LogBatch>();
        for (String table : tableNames) {
            Cursor cursor = LogDatabase.getInstance().rawQuery(
                    "SELECT _id, time, module, priority, msg FROM " + table + " ORDER BY _id", null);
            if (cursor == null) {
                continue;
            }
            try {
                LogBatch batch = null;
                while (cursor.moveToNext()) {
                    if (batch == null || batch.ids.size() >= BATCH_SIZE) {
                        batch = new LogBatch();
                        batches.add(batch);
                    }
                    batch.ids.add(table + ":" + cursor.getLong(0));
                    HashMap<String, Object> row = new HashMap<String, Object>();
                    row.put("time", cursor.getLong(1));
                    row.put("module", cursor.getString(2));
                    row.put("priority", cursor.getInt(3));
                    row.put("msg", cursor.getString(4));
                    batch.rows.add(row);
                }
            } finally {
                cursor.close();
            }
        }
        return batches;
    }

    public static void delete(ArrayList<String> ids) {
        for (String id : ids) {
            int split = id.lastIndexOf(':');
            LogDatabase.getInstance().delete(id.substring(0, split), "_id = ?", new String[]{id.substring(split + 1)});
        }
    }
}
