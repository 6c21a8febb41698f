/*
 * Keeps a persisted map from identity-provider id to an integer state, loaded through
 * ReportStorage when the singleton is first built and saved in full on every setState.
 */
package app.crash.report;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportStateStore {

	public static ReportStateStore instance;
	public HashMap<String, Object> states;

	public ReportStateStore() {
		states = loadStates();
		if (states == null) {
			states = new HashMap<String, Object>();
		}

		// Providers missing from the loaded map are seeded with 0; states already stored are kept.
		ArrayList<IdentityProvider> providers = DeviceIdProvider.getProviders();
		if (providers != null && !providers.isEmpty()) {
			for (IdentityProvider provider : providers) {
				String id = provider.getId();
				if (!states.containsKey(id)) {
					states.put(id, 0);
				}
			}
		}
	}

	public static ReportStateStore getInstance() {
		if (instance == null) {
			synchronized (ReportStateStore.class) {
				if (instance == null) {
					instance = new ReportStateStore();
				}
			}
		}
		return instance;
	}

	private HashMap<String, Object> loadStates() {
		try {
			return ReportStorage.load();
		} catch (Throwable t) {
			// A load failure falls back to an empty map instead of failing construction.
			t.printStackTrace();
		}
		return null;
	}

	private void saveStates(HashMap<String, Object> states) {
		try {
			ReportStorage.save(states);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public synchronized void setState(IdentityProvider provider, int state) {
		if (provider != null) {
			states.put(provider.getId(), state);
			saveStates(states);
		}
	}

	/**
	 * Returns the live map rather than a copy, so callers see later setState changes.
	 */
	public synchronized HashMap<String, Object> getStates() {
		return states;
	}
}
