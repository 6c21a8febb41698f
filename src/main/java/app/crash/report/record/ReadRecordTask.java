/*
 * Replays the record log for one key into a caller-supplied list. An add line appends its value
 * and a remove line deletes the first equal value, so the list ends with the values still live, in
 * the order they were added. A read error is logged as a warning and leaves whatever was gathered
 * so far.
 */
package app.crash.report.record;

import android.text.TextUtils;

import rx.flow.ErrorReporter;
import app.android.util.FileLocker;
import app.crash.report.FileTask;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

public final class ReadRecordTask implements FileTask
{
    public final String key;
    /**
     * Output list filled in place; the caller reads it after the task runs.
     */
    public final LinkedList records;

    public ReadRecordTask(String key, LinkedList records)
    {
        this.key = key;
        this.records = records;
    }

    @Override
    public boolean execute(final FileLocker locker)
    {
        try (FileInputStream fis = new FileInputStream(RecordFileStore.getFile())) {
            InputStreamReader isr = new InputStreamReader(fis, "utf-8");
            BufferedReader br = new BufferedReader(isr);
            // isEmpty is true for both null at end of file and an empty line, so a blank line ends
            // the scan early.
            String line = br.readLine();

            // Each line is "<key> <value> <0 = added | 1 = removed>".
            while (! TextUtils.isEmpty(line)) {
                // Fields are split on single spaces, so a line with fewer than three fields throws
                // and ends the read through the catch.
                String[] token = line.split(" ");
                if (key.equals(token[0])) {
                    if ("0".equals(token[2])) {
                        records.add(token[1]);
                    } else if ("1".equals(token[2])) {
                        // Only the first equal value is removed, so two adds of a and one remove
                        // leave one a. Example for key k: "k a 0", "k b 0", "k a 1" gives [b].
                        int index = records.indexOf(token[1]);
                        if (index != -1) {
                            records.remove(index);
                        }
                    }
                }
                line = br.readLine();
            }
            br.close();
        } catch (Throwable e) {
            ErrorReporter.getInstance().warn(e);
        }
        return false;
    }
}
