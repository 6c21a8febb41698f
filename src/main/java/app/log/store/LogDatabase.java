/*
 * Wraps the SQLite database owned by a DbHelper behind a lazily created shared instance, and
 * offers a raw query, insert-or-replace, delete and a row count. Each call takes the writable
 * database from the helper. Each call also reports any exception to ErrorReporter instead of
 * throwing it. It then returns a fallback value: a null cursor, -1 or 0.
 */
package app.log.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rx.flow.ErrorReporter;

public class LogDatabase {

    public static LogDatabase instance;
    public DbHelper helper;

    public static synchronized LogDatabase getInstance() {
        if (instance == null) {
            instance = new LogDatabase();
        }
        return instance;
    }

    public LogDatabase() {
        helper = new DbHelper();
    }

    /**
     * The caller owns the returned cursor and must close it. The cursor is null when the query
     * threw.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            ErrorReporter.getInstance().reportError(e);
        }
        return cursor;
    }

    public long insert(String table, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long rowId = -1L;
        try {
            // replace inserts the row, or swaps out an existing row that conflicts on a unique
            // key. So writing the same key again overwrites the stored entry instead of failing.
            rowId = db.replace(table, null, values);
        } catch (Exception e) {
            ErrorReporter.getInstance().reportErrorFormat(e, "when insert database occur error table:%s,", new Object[]{table});
        }
        return rowId;
    }

    public int delete(String table, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int deletedRowCount = 0;
        try {
            // Delete the matching log entries and return the actual count of deleted entries.
            deletedRowCount = db.delete(table, selection, selectionArgs);
            ErrorReporter.getInstance().info("Deleted %d rows from table: %s", deletedRowCount, table);
        } catch (Exception e) {
            ErrorReporter.getInstance().reportErrorFormat(e, "when delete database occur error table:%s,", new Object[]{table});
        }
        return deletedRowCount;
    }

    public int count(String table) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            // This counts by loading every row of the table and reading getCount. The finally
            // block closes the cursor even when the query or the count throws.
            cursor = db.query(table, null, null, null, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (Throwable e) {
            ErrorReporter.getInstance().reportError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }
}
