/*
 * Checks that a share request enqueued on a platform reaches its dispatch and that each outcome
 * there is passed to the listener set with setListener. TestPlatform chooses the outcome from an
 * int. share records which listener method ran and which values it saw. It waits up to five
 * seconds on a latch, so the check does not depend on the thread the callback runs on.
 */
package app.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A platform's share reaches the listener set on it: complete, error and cancel. */
@RunWith(RobolectricTestRunner.class)
public class SessionShareTest {

	static class TestPlatform extends BaseTracker {
		/**
		 * 0 reports a result, 1 reports a failure, and any other value reports an event.
		 */
		final int outcome;

		TestPlatform(int outcome) {
			this.outcome = outcome;
		}

		@Override public boolean handleEvent(int action, Object data) {
			return true;
		}

		@Override public String getName() {
			return "TestPlatform";
		}

		@Override public void dispatch(Request request) {
			if (outcome == 0) {
				// listener is the one given to setListener; onResult gets the request's own params
				// back, so the text put in by share shows up in the result.
				listener.onResult(this, ACTION_SHARE, request.params);
			} else if (outcome == 1) {
				listener.onFailure(this, ACTION_SHARE, new Throwable("refused"));
			} else {
				listener.onEvent(this, ACTION_SHARE);
			}
		}
	}

	private static String share(int outcome) throws InterruptedException {
		final String[] seen = new String[1];
		final CountDownLatch done = new CountDownLatch(1);
		TestPlatform platform = new TestPlatform(outcome);
		platform.setListener(new SessionListener() {
			public void onResult(Session child, int action, HashMap<String, Object> data) {
				// Each callback writes seen before counting down, so the value is visible to the
				// test thread once await returns.
				seen[0] = "complete " + action + " " + data.get("text");
				done.countDown();
			}

			public void onFailure(Session child, int action, Throwable e) {
				seen[0] = "error " + action + " " + e.getMessage();
				done.countDown();
			}

			public void onEvent(Session child, int action) {
				seen[0] = "cancel " + action;
				done.countDown();
			}
		});
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("text", "hello");
		// The action each callback reports is ACTION_SHARE, which the assertions below expect to
		// be 9.
		platform.enqueue(new Session.Request(params));
		assertTrue(done.await(5, TimeUnit.SECONDS));
		return seen[0];
	}

	@Test public void shareCompletes() throws Exception {
		assertEquals("complete 9 hello", share(0));
	}

	@Test public void shareFails() throws Exception {
		assertEquals("error 9 refused", share(1));
	}

	@Test public void shareIsCancelled() throws Exception {
		assertEquals("cancel 9", share(2));
	}
}
