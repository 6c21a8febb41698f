/*
 * Keeps a key/value record log in a text file, one line per change, with removals written as
 * markers instead of edits. Each operation wraps a task object and passes it to LockedFileRunner
 * with a fixed lock file, and all the tasks share the static file and stream held here. prepare
 * must run before any append or clear, because writes and resets use the stream it opens. A lookup
 * replays the whole log.
 */
package app.crash.report.record;

import app.push.AppEnv;
import app.net.marker.LongMarker;
import app.crash.report.FileTask;
import app.crash.report.LockedFileRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;

public final class RecordFileStore implements LongMarker
{
    public static File file;
    public static FileOutputStream stream;

    /**
     * key and value must contain no space or newline, because ReadRecordTask splits each line on
     * single spaces.
     */
    public static final synchronized void appendAddRecord(String key, String value)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(key)
          .append(" ")
          .append(value)
          .append(" ")
          .append("0")
          .append("\n");
        writeLine(sb.toString());
    }

    public static final synchronized void appendRemoveRecord(String key, String value)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(key)
          .append(" ")
          .append(value)
          .append(" ")
          .append("1")
          .append("\n");
        writeLine(sb.toString());
    }

    /**
     * Returns the oldest value still live for key, or null when there is none. After adds a then b
     * it returns a; after a later remove of a it returns b.
     */
    public static final synchronized String findRecord(String key)
    {
        LinkedList records = new LinkedList();
        runTask(new ReadRecordTask(key, records));
        if (records.size() > 0) {
            return (String) records.get(0);
        }
        return null;
    }

    public static final synchronized void clear()
    {
        runTask(new ResetRecordTask());
    }

    public static final synchronized void prepare()
    {
        runTask(new CreateRecordFileTask());
    }

    public static final void runTask(FileTask task)
    {
        LockedFileRunner.run(new File(AppEnv.getContext().getFilesDir(), "comm/locks/.mrlock"), task);
    }

    public static final void writeLine(String line)
    {
        runTask(new WriteRecordTask(line));
    }

    public static File getFile()
    {
        return RecordFileStore.file;
    }

    public static File setFile(File file)
    {
        RecordFileStore.file = file;
        return file;
    }

    public static FileOutputStream getStream()
    {
        return RecordFileStore.stream;
    }

    public static FileOutputStream setStream(FileOutputStream stream)
    {
        RecordFileStore.stream = stream;
        return stream;
    }
}
