/*
 * Checks RecordFileStore as a per-key list of add and remove records. findRecord returns the value
 * left after the records for a key, or null for an unknown key, and clear empties the store
 * without stopping later adds.
 */
package app.crash.report.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordFileStoreTest {

    @Before
    public void prepare() {
        // The store is used only through static methods, so prepare runs before every test.
        RecordFileStore.prepare();
    }

    @Test
    public void addRemoveFindAndClear() {
        RecordFileStore.appendAddRecord("push", "first");
        RecordFileStore.appendAddRecord("push", "second");
        RecordFileStore.appendAddRecord("share", "other");
        // Removing first leaves second as the surviving push record, and the share record is
        // untouched.
        RecordFileStore.appendRemoveRecord("push", "first");

        assertEquals("second", RecordFileStore.findRecord("push"));
        assertEquals("other", RecordFileStore.findRecord("share"));
        assertNull(RecordFileStore.findRecord("none"));

        RecordFileStore.clear();
        assertNull(RecordFileStore.findRecord("push"));
        // An add after clear still works, so clear leaves the store usable.
        RecordFileStore.appendAddRecord("push", "again");
        assertEquals("again", RecordFileStore.findRecord("push"));
    }
}
