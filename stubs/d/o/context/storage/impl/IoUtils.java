// Stands in for AGConnect core's config.impl.Utils, which no served library holds; StreamSource closes its stream through it.
package d.o.context.storage.impl;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // closing is best effort
        }
    }
}
