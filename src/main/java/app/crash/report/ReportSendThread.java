/*
 * Waits on LockedFileRunner.lock for a notify, then forwards six values from ConsentState's
 * pending data to ReportSender, marking progress with statuses 11 and 12.
 */
package app.crash.report;

import java.util.HashMap;

public final class ReportSendThread extends Thread {
	@Override
	public void run() {
		synchronized (LockedFileRunner.lock) {
			try {
				CrashReporter.getInstance().setStatus(11);
				LockedFileRunner.lock.wait();
				HashMap<String, Object> pendingData = (HashMap<String, Object>) ConsentState.getPendingData();
				if (pendingData != null && pendingData.size() > 0) {
					CrashReporter.getInstance().setStatus(12);
					Object um = pendingData.get("");
					Object fm = pendingData.get("");
					Object ram = pendingData.get("");
					Object cm = pendingData.get("");
					Object dm = pendingData.get("");
					Object ubm = pendingData.get("");
					// Cleared before sending, so the values are handed over only once even if send
					// throws.
					pendingData.clear();
					ReportSender.getInstance().send(um, fm, ram, cm, dm, ubm);
				}
			} catch (Throwable t) {
				CrashReporter.getInstance().reportError(3, t);
			}
		}
	}
}
