/*
 * Checks LogDatabase's insert, count, rawQuery and delete against LogStorage.TABLE. It also checks
 * that a bad table name gives a sentinel return value instead of an exception. The singleton
 * instance is cleared before each test, so getInstance opens the database again.
 */
package app.log.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogDatabaseTest {

    private LogDatabase db;

    @Before
    public void open() {
        LogDatabase.instance = null;
        db = LogDatabase.getInstance();
    }

    private long insert(String module, String msg) {
        ContentValues values = new ContentValues();
        values.put("module", module);
        values.put("msg", msg);
        // Returns the new row id, which the caller expects to be positive on success.
        return db.insert(LogStorage.TABLE, values);
    }

    @Test
    public void insertQueryAndDelete() {
        long first = insert("SHARESDK", "one");
        insert("MOBTOOLS", "two");
        assertTrue(first > 0);
        assertEquals(2, db.count(LogStorage.TABLE));

        Cursor cursor = db.rawQuery("SELECT msg FROM " + LogStorage.TABLE + " WHERE module = ?", new String[]{"MOBTOOLS"});
        assertTrue(cursor.moveToFirst());
        assertEquals("two", cursor.getString(0));
        cursor.close();

        // Deleting by _id removes exactly the first row, leaving the MOBTOOLS row as the only one
        // counted.
        assertEquals(1, db.delete(LogStorage.TABLE, "_id = ?", new String[]{String.valueOf(first)}));
        assertEquals(1, db.count(LogStorage.TABLE));
    }

    @Test
    public void errorsAreReportedNotThrown() {
        // A missing table gives -1 from insert and 0 from delete and count, so callers must check
        // return values instead of catching exceptions.
        assertEquals(-1, db.insert("missing", new ContentValues()));
        assertEquals(0, db.delete("missing", null, null));
        assertEquals(0, db.count("missing"));
    }
}
