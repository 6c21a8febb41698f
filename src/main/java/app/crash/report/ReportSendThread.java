package app.crash.report;

import java.util.HashMap;

public final class ReportSendThread extends Thread {
	@Override
	public void run() {
		synchronized (LockedFileRunner.lock) {
			try {
				CrashReporter.getInstance().setStatus(11);
				LockedFileRunner.lock.wait();
				HashMap<String, Object> e = (HashMap<String, Object>) ConsentState.getPendingData();
				if (e != null && e.size() > 0) {
					CrashReporter.getInstance().setStatus(12);
					Object um = e.get("");
					Object fm = e.get("");
					Object ram = e.get("");
					Object cm = e.get("");
					Object dm = e.get("");
					Object ubm = e.get("");
					e.clear();
					ReportSender.getInstance().send(um, fm, ram, cm, dm, ubm);
				}
			} catch (Throwable t) {
				CrashReporter.getInstance().reportError(3, t);
			}
		}
	}
}
