/*
 * Wraps a ShareListener in a Runnable, but its run method does nothing with it.
 */
package app.exit.share.image;

public class CallbackRunnable implements Runnable {

	public final ShareListener listener;

	public CallbackRunnable(ShareListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {

	}
}
