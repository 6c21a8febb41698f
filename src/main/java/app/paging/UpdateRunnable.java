/*
 * A Runnable that calls PageHost.performUpdate for the host it holds when run.
 */
package app.paging;

public class UpdateRunnable implements Runnable {

	private final PageHost host;
	
	public UpdateRunnable(PageHost host) {
		
		this.host = host;
	}

	@Override
	public void run() {
		
		PageHost.performUpdate(host);
	}
}
