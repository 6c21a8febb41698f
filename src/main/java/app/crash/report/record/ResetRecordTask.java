/*
 * Empties the record log: it closes the current stream, deletes the file, creates a fresh empty
 * .mrecord and opens a new append stream in RecordFileStore. It needs an earlier prepare, because
 * with no stream the first step fails and only the error is reported.
 */
package app.crash.report.record;

import app.push.AppEnv;
import rx.flow.ErrorReporter;
import app.android.util.FileLocker;
import app.crash.report.FileTask;

import java.io.File;
import java.io.FileOutputStream;

public final class ResetRecordTask implements FileTask
{
    public ResetRecordTask()
    {
    }

    @Override
    public boolean execute(final FileLocker locker)
    {
        try {
            RecordFileStore.getStream().close();
            RecordFileStore.getFile().delete();
            File file = new File(AppEnv.getContext().getFilesDir(), ".mrecord");
            RecordFileStore.setFile(file);
            RecordFileStore.getFile().createNewFile();
            RecordFileStore.setStream(new FileOutputStream(RecordFileStore.getFile(), true));
        } catch (Throwable e) {
            ErrorReporter.getInstance().error(e);
        }
        return false;
    }
}
