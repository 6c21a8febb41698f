/*
 * Appends one preformatted line to the shared record stream as UTF-8 and flushes at once, so the
 * next read task sees it; failures are reported rather than thrown.
 */
package app.crash.report.record;

import rx.flow.ErrorReporter;
import app.android.util.FileLocker;
import app.crash.report.FileTask;

public final class WriteRecordTask implements FileTask
{
    public final String text;

    public WriteRecordTask(String text)
    {
        this.text = text;
    }

    @Override
    public boolean execute(final FileLocker locker)
    {
        try {
            RecordFileStore.getStream().write(text.getBytes("utf-8"));
            RecordFileStore.getStream().flush();
        } catch (Throwable e) {
            ErrorReporter.getInstance().error(e);
        }
        return false;
    }
}
