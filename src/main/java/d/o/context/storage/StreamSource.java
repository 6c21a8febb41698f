/*
 * Opens its stream lazily through the subclass's get on the first getStream call and caches it;
 * later calls reuse it, and close shuts it quietly.
 */
package d.o.context.storage;

import android.content.Context;

import d.o.context.storage.impl.IoUtils;

import java.io.InputStream;

/**
 * 数据流资源接口类。
 */

public abstract class StreamSource {
    public final Context mContext;
    public InputStream stream;

    public StreamSource(Context context) {
        mContext = context;
    }

    public InputStream getStream() {
        // If get returns null, the next call tries again.
        if (stream == null) {
            stream = get(mContext);
        }
        return stream;
    }

    public abstract InputStream get(Context context);

    public final void close(){
        IoUtils.closeQuietly(stream);
    }
}
