/*
 * Background thread that passes the environment's report data to ReportManager.upload for the held
 * uploader, logging any throwable instead of letting it escape.
 */
package app.exit;

import app.push.AppEnv;
import sdk.auth.core.log.SdkLogger;

public class UploadThread extends Thread {
    public final ReportManager uploader;

    public UploadThread(ReportManager uploader) {
        this.uploader = uploader;
    }

    public void run() {
        try {
            ReportManager.upload(this.uploader, AppEnv.getReportData());
        } catch (Throwable th) {
            SdkLogger.getInstance().error(th);
        }
    }
}
