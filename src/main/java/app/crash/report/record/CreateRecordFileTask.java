/*
 * Points RecordFileStore at the .mrecord file in the app files directory, creates it only when
 * missing, and stores an append stream there for later writes; errors are reported rather than
 * thrown.
 */
package app.crash.report.record;

import app.push.AppEnv;
import rx.flow.ErrorReporter;
import app.android.util.FileLocker;
import app.crash.report.FileTask;

import java.io.File;
import java.io.FileOutputStream;

public final class CreateRecordFileTask implements FileTask
{
    public CreateRecordFileTask()
    {
    }

    @Override
    public boolean execute(final FileLocker locker)
    {
        try {
            File file = new File(AppEnv.getContext().getFilesDir(), ".mrecord");
            RecordFileStore.setFile(file);
            if (! RecordFileStore.getFile().exists()) {
                RecordFileStore.getFile().createNewFile();
            }
            // Append mode keeps earlier records, which ReadRecordTask replays on every lookup.
            RecordFileStore.setStream(new FileOutputStream(RecordFileStore.getFile(), true));
        } catch (Throwable e) {
            ErrorReporter.getInstance().error(e);
        }
        return false;
    }
}
