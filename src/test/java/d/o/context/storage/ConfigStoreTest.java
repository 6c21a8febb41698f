/*
 * Exercises ConfigStore, which reads a JSON document and answers lookups by slash-separated paths,
 * with typed getters and defaults for missing keys. Data arrives either eagerly through load with
 * a stream or lazily through setSource with a StreamSource that is read on the first lookup.
 * getInstance must return the same store for the application and its application context.
 */
package d.o.context.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
    /**
     * Two sections, client and region, hold the string, int and boolean values the lookups read.
     */
    private static final String JSON =
            "{\"client\":{\"app_id\":\"104578\",\"cp_id\":\"2850086000\"},\"region\":{\"count\":3,\"crash\":true}}";

    private final Context context = RuntimeEnvironment.getApplication();

    private static InputStream stream() {
        // A new stream per call, since a stream can be read only once.
        return new ByteArrayInputStream(JSON.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readsValuesByPathFromALoadedStream() {
        ConfigStore store = ConfigStore.getInstance(context);
        store.load(stream());

        // A path such as client/app_id walks into the client object and reads its app_id key.
        assertEquals("104578", store.getString("client/app_id"));
        assertEquals(3, store.getInt("region/count"));
        assertTrue(store.getBoolean("region/crash"));
        // Missing keys return the default passed in: none for a string, 7 for an int.
        assertEquals("none", store.getString("client/api_key", "none"));
        assertEquals(7, store.getInt("region/missing", 7));
    }

    @Test
    public void readsASourceLazilyAndClosesIt() {
        // One-slot arrays let the anonymous source count opens and record the close.
        final int[] opened = {0};
        final boolean[] closed = {false};
        ConfigStore store = ConfigStore.getInstance(context);
        store.setSource(new StreamSource(context) {
            @Override
            public InputStream get(Context context) {
                opened[0]++;
                return new ByteArrayInputStream(JSON.getBytes(StandardCharsets.UTF_8)) {
                    @Override
                    public void close() {
                        closed[0] = true;
                    }
                };
            }
        });
        // No lookup has happened yet, so the source must not have been opened.
        assertEquals(0, opened[0]);

        assertEquals("2850086000", store.getString("client/cp_id"));
        assertEquals("104578", store.getString("client/app_id"));
        // Two lookups open the source only once, so the parsed data is kept after the first read,
        // and the stream is closed after reading.
        assertEquals(1, opened[0]);
        assertTrue(closed[0]);
    }

    @Test
    public void keepsOneStorePerPackage() {
        assertSame(ConfigStore.getInstance(context), ConfigStore.getInstance(context.getApplicationContext()));
    }
}
